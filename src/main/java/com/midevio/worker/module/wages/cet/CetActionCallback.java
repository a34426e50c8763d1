/*
 * Declares one callback method, onAction, which takes no arguments and returns nothing.
 */
package com.midevio.worker.module.wages.cet;

public interface CetActionCallback {

    void onAction();
}
