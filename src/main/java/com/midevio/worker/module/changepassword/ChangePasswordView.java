/*
 * Callbacks the change-password presenter uses to drive the WebView, loader and error dialog.
 */
package com.midevio.worker.module.changepassword;

import com.midevio.worker.module.common.base.BaseView;

public interface ChangePasswordView extends BaseView {

    void startWebView(final String url);

    void webViewVisible(final boolean visible);

    void loaderVisible(final boolean visible);

    void showErrorPopup();

}
