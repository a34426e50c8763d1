/*
 * Empty marker for views a ViewBoundPresenter can bind to.
 */
package com.midevio.worker.module.common.base;

public interface ViewContract {
}
