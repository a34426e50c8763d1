/*
 * Intro screen that offers two choices, with or without an account, and hands both to a presenter.
 * onCreate looks up the two buttons, attaches click listeners that forward to the presenter, and
 * only then tells the presenter the intro was shown. The presenter holds no view reference here;
 * it is created with the activity and returned by getPresenter.
 */
package com.midevio.worker.module.interstitial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.midevio.worker.R;
import com.midevio.worker.module.common.base.BaseActivity;

public final class InterstitialIntroActivity extends BaseActivity {
    /**
     * Built at field initialisation, so it exists before onCreate, and getPresenter always returns
     * this same instance.
     */
    private final InterstitialIntroPresenter presenter = new InterstitialIntroPresenter();

    private Button withAccountBtn;
    private Button withoutAccountBtn;

    public InterstitialIntroActivity() {
        // Kotlin default-arguments constructor: the mask marks the arguments left at their defaults.
        super(R.layout.activity_interstitial_intro, false, false, 0, false, 10, null);
    }

    @Override
    protected InterstitialIntroPresenter getPresenter() {
        return presenter;
    }

    private void initViews() {
        View withAccountView = findViewById(R.id.intro_with_account_btn);
        // The cast throws ClassCastException if the layout's view with this id is not a Button.
        withAccountBtn = (Button) withAccountView;
        View withoutAccountView = findViewById(R.id.intro_without_account_btn);
        withoutAccountBtn = (Button) withoutAccountView;
    }

    private void initListeners() {
        withAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                presenter.onWithAccountClicked();
            }
        });
        withoutAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                presenter.onWithoutAccountClicked();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews must run before initListeners, which calls setOnClickListener on the fields it
        // assigns; reversed, both would still be null.
        initViews();
        initListeners();
        // Called last, after both buttons are wired, so the presenter is notified only once clicks
        // can reach it.
        presenter.onIntroShown();
    }

    @Override
    public void setTitle(String title) {
        // This screen shows no title.
    }
}
