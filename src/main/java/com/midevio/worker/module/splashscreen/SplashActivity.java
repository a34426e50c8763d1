/*
 * Launcher screen that records in DeepLinkHandler any VIEW link it is opened or reopened with. It
 * shows a loading view and the version dialogs that SplashPresenter asks for, and it passes every
 * button press and startup callback back to that presenter, which chooses the next screen. The
 * presenter is built with this activity as its view, so the two call each other for the life of
 * the screen.
 */
package com.midevio.worker.module.splashscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.AppVersion;
import com.midevio.worker.deeplink.DeepLinkHandler;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.misc.calendarview.CalendarUtils;
import com.midevio.worker.module.common.base.BaseActivity;

import kotlin.Unit;

/**
 * The launcher: keeps the link the app was opened with, then shows the versions check and moves
 * on to Home or Welcome.
 */
public final class SplashActivity extends BaseActivity implements SplashView {
    private final SplashPresenter presenter = new SplashPresenter(this);
    private View loading;

    public SplashActivity() {
        super(R.layout.activity_splash);
    }

    @Override
    protected SplashPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading = findViewById(R.id.splash_loading);
        ((TextView) findViewById(R.id.splash_copyright))
                .setText(String.format(getString(R.string.splash_app_name), CalendarUtils.getCurrentYear()));
        handleDeepLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // created the activity.
        setIntent(intent);
        handleDeepLink(intent);
    }

    /**
     * A link tapped on the web or in a notification is kept; the screens reached after sign-in
     * read it from DeepLinkHandler.
     */
    private void handleDeepLink(Intent intent) {
        // A normal launcher start has no ACTION_VIEW data and passes through with nothing stored.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            DeepLinkHandler.INSTANCE.handle(intent.getData());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the SPLASH screen each time the activity comes to the front.
        presenter.onScreenShown(this);
    }

    @Override
    public void onStartupComplete() {
        presenter.onStartupComplete();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * An optional update: the user may update now or go on.
     */
    @Override
    public void showAppStatus(AppVersion appVersion) {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.splash_update_available_title));
        // A null version shows an empty name in the text.
        dialog.description(getString(R.string.splash_update_available, appVersion != null ? appVersion.getName() : ""));
        dialog.firstButton(ButtonStyle.POSITIVE_HORIZONTAL, getString(R.string.splash_update), () -> {
            presenter.onUpdateClicked();
            return Unit.INSTANCE;
        });
        // Later continues the normal startup, the same path taken when no update is pending.
        dialog.secondButton(ButtonStyle.POSITIVE_HORIZONTAL, getString(R.string.splash_later), () -> {
            presenter.onStartupComplete();
            return Unit.INSTANCE;
        });
        dialog.screenTag("splash_update_available");
        dialog.launch();
    }

    /**
     * A required update: the app can't go on with this version.
     */
    @Override
    public void showVersionRequired(AppVersion appVersion) {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.splash_update_required_title));
        dialog.description(getString(R.string.splash_update_required, appVersion != null ? appVersion.getName() : ""));
        dialog.firstButton(ButtonStyle.POSITIVE_HORIZONTAL, getString(R.string.splash_update), () -> {
            presenter.onUpdateClicked();
            return Unit.INSTANCE;
        });
        // With the negative button hidden and cancelling turned off, the update button, which
        // opens the store URL through the presenter, is the only way out of this dialog.
        dialog.buttonVisibility(R.id.negative_button, false);
        dialog.cancellable(false);
        dialog.screenTag("splash_update_required");
        dialog.launch();
    }

    @Override
    public void setTitle(String title) {
    }
}
