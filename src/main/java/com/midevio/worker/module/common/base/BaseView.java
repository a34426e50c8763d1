package com.midevio.worker.module.common.base;

public interface BaseView {

    /**
     * Kept for the screens that still override it; nothing calls it.
     */
    default void showMessage(String msg) {
    }

    void setTitle(String title);

    /**
     * Receives an empty string when the server sends no maintenance message.
     */
    void  goToMaintenance(String msg);
}
