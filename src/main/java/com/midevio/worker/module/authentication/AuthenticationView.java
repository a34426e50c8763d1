/*
 * Defines the calls the authentication presenter makes on its screen: loading a URL, toggling
 * views, showing errors and enabling push.
 */
package com.midevio.worker.module.authentication;

import com.midevio.worker.module.common.base.BaseView;

/**
 * Contract interface between presenter and view ( activity ) for the [AuthenticationActivity]
 */
public abstract interface AuthenticationView extends BaseView {
    
    /**
     * Loads the URL and makes the WebView visible.
     */
    public abstract void startWebView(@org.jetbrains.annotations.NotNull()
    java.lang.String url);
    
    public abstract void webViewVisible(boolean visible);
    
    /**
     * Reports an account that is still pending creation.
     */
    public abstract void displayPartialContentError();
    
    public abstract void loaderVisible(boolean visible);
    
    public abstract void showErrorPopup();
    
    public abstract void enablePushNotification();
}
