package com.midevio.worker.module.common.base;

public interface BaseView {

    void showMessage(String msg);

    /**
     * Receives an empty string when the server sends no maintenance message.
     */
    void  goToMaintenance(String msg);
}
