/*
 * Hosts the change-password web page in a WebView with JavaScript and DOM storage enabled. The
 * WebView's page-start, page-finish and error callbacks are passed to the presenter. The presenter
 * answers through the view methods here: it loads the URL, shows or hides the loader and the
 * WebView, or shows an error dialog. The view fields are only set in onCreate, so every view
 * method works only after onCreate has run. Pages with SSL errors are refused rather than shown.
 */
package com.midevio.worker.module.changepassword;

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

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.dialog.CustomDialogFragment;

import kotlin.Unit;

public final class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    private WebView webView;
    private ProgressBar loader;

    /**
     * Created at field initialisation with this activity, before any view exists, so the presenter
     * must not call view methods until onCreate has bound the widgets.
     */
    private final ChangePasswordPresenter presenter = new ChangePasswordPresenter(this);

    public ChangePasswordActivity() {
        // mask 26 leaves the second, fourth and fifth arguments at their defaults
        super(R.layout.activity_change_password, false, false, 0, false, 26, null);
    }

    @Override
    protected ChangePasswordPresenter getPresenter() {
        return presenter;
    }

    /**
     * Binds the WebView and loader fields. It must run before anything touches webView or loader,
     * or those calls hit null fields.
     */
    private void initViews() {
        final View findViewById = findViewById(R.id.webview);
        webView = (WebView) findViewById;
        final View findViewById2 = findViewById(R.id.loader);
        loader = (ProgressBar) findViewById2;
    }

    private void setupWebView() {
        // JavaScript, script-opened windows and DOM storage are all enabled so the web page's
        // scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With LOAD_NO_CACHE every load goes to the network and never shows a
        // cached page.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Each navigation callback is relayed to the presenter, which decides loader visibility,
        // deep-link handling and whether to show an error.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView webView, final String url) {
                super.onPageFinished(webView, url);
                presenter.onPageFinished(url);
            }

            @Override
            public void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                presenter.onPageStarted(url);
            }

            @Override
            public void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                final ChangePasswordPresenter changePasswordPresenter = presenter;
                // The failing request's URL is passed as a string so the presenter can skip URLs
                // that start with the mobile target prefix.
                final String uri = webResourceRequest.getUrl().toString();
                changePasswordPresenter.onErrorReceived(uri);
            }

            @Override
            public void onReceivedHttpError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                final ChangePasswordPresenter changePasswordPresenter = presenter;
                // HTTP error statuses, including those of sub-resources, take the same path as
                // network errors.
                final String uri = webResourceRequest.getUrl().toString();
                changePasswordPresenter.onErrorReceived(uri);
            }

            @Override
            public void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
                // Cancelling refuses the connection, so a page with a certificate problem stays
                // unloaded and nothing is reported to the presenter from here.
                sslErrorHandler.cancel();
            }
        });
    }

    @Override
    public void startWebView(final String s) {
        // Loads the URL and also shows the WebView again, undoing any earlier
        // webViewVisible(false).
        webView.loadUrl(s);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void webViewVisible(final boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        webView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loaderVisible(final boolean visible) {
        loader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorPopup() {
        // Builds an error dialog whose single OK button makes the presenter navigate back.
        final CustomDialogFragment.Companion companion = CustomDialogFragment.Companion;
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final CustomDialogFragment create = companion.create(supportFragmentManager);
        final String string = getString(R.string.dialog_oups_title);
        create.title(string);
        final String string2 = getString(R.string.common_error);
        create.description(string2);
        final String string3 = getString(R.string.ok);
        // mask 1 leaves the first argument at its default
        CustomDialogFragment.firstButton$default(create, null, string3, () -> {
            presenter.back();
            return Unit.INSTANCE;
        }, 1, null);
        create.screenTag("show_error_change_password_dialog_fragment");
        create.launch();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // BlendModeColorFilter exists only from API 29 (Q), so older devices use the PorterDuff
        // overload; both tint the spinner with colorPrimary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final Drawable indeterminateDrawable = loader.getIndeterminateDrawable();
            indeterminateDrawable.setColorFilter(new BlendModeColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), BlendMode.SRC_IN));
        }
        else {
            loader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        // The WebView client is attached last, after initViews has set webView.
        setupWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, so returning to this screen is counted again.
        Analytics.logScreen(this, ScreenName.CHANGE_PASSWORD);
    }

    @Override
    public void setTitle(final String title) {
    }
}
