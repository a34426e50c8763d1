/*
 * Callback through which NoRightsCetPresenter sets the screen's title text.
 */
package com.midevio.worker.module.wages.cet.norights;

import com.midevio.worker.module.common.base.BaseView;

public interface NoRightsCetView extends BaseView {
    void showError(String errorMessage);
}
