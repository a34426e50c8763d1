/*
 * Shows a login or forgot-password web page, chosen by an intent extra, inside a WebView and acts
 * as the view half of a presenter pair. In onCreate the chosen URL is handed to the presenter and
 * the WebView client is installed. Each page start and finish is forwarded to the presenter, which
 * toggles the loader and intercepts mobile-prefixed URLs as navigation events. The presenter then
 * calls back into the view methods here to load the page, hide the WebView, show error dialogs or
 * enable push.
 */
package com.midevio.worker.module.authentication;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.ad4screen.sdk.A4S;
import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.utils.OAuthHelper;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.dialog.CustomDialogFragment;

import java.util.HashMap;

import kotlin.Unit;

/**
 * Authentication screen
 */
public final class AuthenticationActivity extends BaseActivity implements AuthenticationView {
    /**
     * Lazily created map from view id to the View found for it, filled only by
     * _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    
    /**
     * Built during field initialization with this activity as its view, so it exists before
     * onCreate runs.
     */
    private final AuthenticationPresenter presenter = new AuthenticationPresenter(this);
    /**
     * Assigned in initViews and null until onCreate has called it.
     */
    private WebView webView;
    private ProgressBar loader;
    
    private static final String LOGIN_KEY = "login";
    private static final String FORGOT_PASSWORD_KEY = "forgot_password";
    /**
     * Intent extra name whose value must equal one of the AuthenticationMode keys for the page to
     * be set up.
     */
    private static final String EXTRA_WEBSITE_TO_REDIRECT = "authenticationKey";

    static {
        new Companion();
    }
    
    public AuthenticationActivity() {
        // Passes the authentication layout id to BaseActivity along with the remaining
        // construction arguments.
        super(R.layout.activity_authentication, false, false, 0, false, 30, null);
    }
    
    private final void initViews() {
        webView = (WebView) findViewById(R.id.authentication_webview);
        loader = (ProgressBar) findViewById(R.id.loader);
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    private final void setupWebView() {
        // JavaScript, script-opened windows and DOM storage are all turned on so the hosted page
        // can run as in a browser.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached pages.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The presenter hides the loader and treats a URL with the mobile prefix as a deep
                // link.
                presenter.onPageFinished(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                presenter.onPageStarted(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding with it.
                handler.cancel();
            }
        });
    }
    
    @java.lang.Override()
    public void startWebView(@org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        webView.loadUrl(url);
        // The WebView is made visible here because handleDeepLink in the presenter may have hidden
        // it.
        webView.setVisibility(View.VISIBLE);
    }
    
    @java.lang.Override()
    public void webViewVisible(boolean visible) {
        // GONE removes the WebView from layout rather than only hiding it.
        webView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    @java.lang.Override()
    public void showErrorPopup() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(supportFragmentManager);
        dialog.title(getString(R.string.dialog_oups_title));
        dialog.description(getString(R.string.common_error));
        String okText = getString(R.string.ok);
        // The OK button sends the user back through the presenter's router.
        CustomDialogFragment.firstButton$default(dialog, null, okText, () -> {
            presenter.back();
            return Unit.INSTANCE;
        }, 1, null);
        // This uses the same screen tag as the partial-content dialog below.
        dialog.screenTag("show_error_partial_content_dialog_fragment");
        dialog.launch();
    }
    
    @java.lang.Override()
    public void loaderVisible(boolean visible) {
        loader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    @java.lang.Override()
    public void displayPartialContentError() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(supportFragmentManager);
        dialog.title(getString(R.string.dialog_title_error));
        // Shown when authentication fails with a partial-content status, meaning the account is
        // still pending creation.
        dialog.description(getString(R.string.account_pending_creation));
        String okText = getString(R.string.ok);
        CustomDialogFragment.firstButton$default(dialog, null, okText, () -> {
            presenter.back();
            return Unit.INSTANCE;
        }, 1, null);
        dialog.screenTag("show_error_partial_content_dialog_fragment");
        dialog.launch();
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Without this extra, or with a value matching no key, onCreate returns early: no URL
        // reaches the presenter and no WebView client is installed. For example, "forgot_password"
        // fails the LOGIN check and then matches FORGOT_PASSWORD.
        if (getIntent().hasExtra(EXTRA_WEBSITE_TO_REDIRECT)) {
            String stringExtra = getIntent().getStringExtra(EXTRA_WEBSITE_TO_REDIRECT);
            String url;
            if (AuthenticationMode.LOGIN.getKey().equals(stringExtra)) {
                url = AuthenticationMode.LOGIN.getUrl();
            } else {
                if (!AuthenticationMode.FORGOT_PASSWORD.getKey().equals(stringExtra)) {
                    return;
                }
                url = AuthenticationMode.FORGOT_PASSWORD.getUrl();
            }
            // The presenter stores this URL and later passes it to startWebView from its onResume.
            presenter.prepareExtra(url);
            // From API 29 a BlendModeColorFilter is used, and older versions take the PorterDuff
            // overload. Both tint the spinner with colorPrimary using SRC_IN, which keeps the
            // drawable's shape and replaces its color.
            if (Build.VERSION.SDK_INT >= 29) {
                Drawable indeterminateDrawable = loader.getIndeterminateDrawable();
                indeterminateDrawable.setColorFilter(new BlendModeColorFilter(
                        ContextCompat.getColor(this, R.color.colorPrimary), BlendMode.SRC_IN));
            } else {
                loader.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }
            setupWebView();
        }
    }
    
    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        // Logs the LOGIN screen name whichever mode was opened, including forgot-password.
        Analytics.logScreen(this, ScreenName.LOGIN);
    }
    
    @java.lang.Override()
    public void enablePushNotification() {
        // Turns on push delivery through the A4S SDK after a successful authentication.
        A4S.get(this).setPushEnabled(true);
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    protected com.midevio.worker.module.authentication.AuthenticationPresenter getPresenter() {
        // Returns the same presenter instance that the WebView callbacks and dialog buttons use.
        return presenter;
    }
    
    /**
     * The empty body means a title set through this method has no effect on screen.
     */
    @java.lang.Override()
    public void setTitle(@org.jetbrains.annotations.NotNull()
    java.lang.String title) {
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int id) {
        // The map is created on first use.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            // A null result is stored too, but get returns null for it, so that id is looked up
            // again on the next call.
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public enum AuthenticationMode {
        
        /**
         * Each URL is fetched from OAuthHelper once, when the enum class is initialized.
         */
        LOGIN(LOGIN_KEY, OAuthHelper.INSTANCE.getLoginUrl()),
        FORGOT_PASSWORD(FORGOT_PASSWORD_KEY, OAuthHelper.INSTANCE.getForgotPasswordUrl());
        
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String key;
        @org.jetbrains.annotations.NotNull()
        private final java.lang.String url;
        
        AuthenticationMode(java.lang.String key, java.lang.String url) {
            this.key = key;
            this.url = url;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getKey() {
            return key;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getUrl() {
            return url;
        }
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
