/*
 * Screen shown before applying to a job offer, acting as the passive view of a presenter. It
 * passes its layout id to the base class, binds widgets and click listeners in onCreate, and
 * otherwise only renders what the presenter pushes through the JobSearchApplyView methods. Every
 * click and the back key go to the presenter, which decides whether back navigation happens by
 * calling applyOnBackPressed. Error states appear as modal CustomDialogFragment dialogs, and the
 * expired-offer dialog reports its closing back to the presenter.
 */
package com.midevio.worker.module.jobsearchapply;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.midevio.worker.R;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.dialog.CustomDialogFragment;

import java.util.HashMap;

import kotlin.Unit;

public final class JobSearchApplyActivity extends BaseActivity implements JobSearchApplyView {

    /**
     * Created in the field initializer with this activity as its view, so it exists before
     * onCreate; its constructor only stores the reference, and the widget fields are still null
     * until initViews runs.
     */
    private final JobSearchApplyPresenter presenter = new JobSearchApplyPresenter(this);

    private TextView description;
    private TextView jobDescription;
    private Button login;
    private Button register;
    private View registerContainer;
    private ImageButton back;
    private ProgressBar applyForOfferLoading;

    public JobSearchApplyActivity() {
        super(R.layout.activity_job_search_apply);
    }

    /**
     * Must run after initViews, because the listeners are set on the bound fields and would throw
     * a NullPointerException on null widgets.
     */
    private void initListeners() {
        login.setOnClickListener(v -> getPresenter().onLoginClick());
        register.setOnClickListener(v -> getPresenter().onRegisterClick());
        back.setOnClickListener(v -> getPresenter().handleBackClick());
    }

    @Override
    protected JobSearchApplyPresenter getPresenter() {
        return presenter;
    }

    private void initViews() {
        description = findViewById(R.id.job_search_apply_description);
        jobDescription = findViewById(R.id.job_search_apply_job);
        login = findViewById(R.id.job_search_apply_login);
        register = findViewById(R.id.job_search_apply_register);
        registerContainer = findViewById(R.id.job_search_apply_register_container);
        back = findViewById(R.id.job_search_apply_back);
        applyForOfferLoading = findViewById(R.id.job_search_apply_loader);
    }

    @Override
    public void showUnavailableOfferError() {
        // The OK button's callback returns Unit because the dialog expects a Kotlin function;
        // closing the popup lets the presenter navigate away from the expired offer.
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.dialog_information_title));
        dialog.description(getString(R.string.ciam_apply_unavailable_offer));
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> {
            getPresenter().onExpiredOfferPopupClosed();
            return Unit.INSTANCE;
        }, 1, null);
        dialog.transparent(false);
        dialog.screenTag("error_dialog_fragment");
        dialog.launch();
    }


    @Override
    public void toggleApplyForOfferLoading(boolean show) {
        // GONE rather than INVISIBLE, so the hidden loader takes no space in the layout.
        int viewVisibility = show ? View.VISIBLE : View.GONE;
        applyForOfferLoading.setVisibility(viewVisibility);
        // The button text is hidden while the loader is shown
        login.setTextColor(show ? 0 : ContextCompat.getColor(this, R.color.white));
        applyForOfferLoading.setVisibility(viewVisibility);
    }

    @Override
    public void onBackPressed() {
        // Does not call super directly; the presenter calls applyOnBackPressed only when no apply
        // request is loading, so the back key is ignored during a request.
        presenter.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        initListeners();
    }


    @Override
    public void setLoggedIn(boolean loggedIn) {
        // Called by the presenter on every resume, so the matching analytics screen is logged each
        // time the screen returns to the foreground.
        if (loggedIn) {
            description.setText(R.string.job_search_application_connected_description);
            login.setText(R.string.job_search_application_to_apply);
            registerContainer.setVisibility(View.GONE);
            Analytics.logScreen(this, ScreenName.JOB_SEARCH_CONFIRMATION);
        } else {
            description.setText(R.string.job_search_application_not_connected_description);
            login.setText(R.string.job_search_application_to_login);
            Analytics.logScreen(this, ScreenName.JOB_SEARCH_NON_CONNECTED_APPLICATION);
        }
    }

    @Override
    public void applyOnBackPressed() {
        // Runs the platform's default back handling and skips the override above, which would
        // otherwise route straight back to the presenter.
        super.onBackPressed();
    }

    @Override
    public void setOfferInfo(String job,
                             String contract,
                             String location) {
        // The format string receives job, contract and location in that order; the presenter
        // replaces missing values with empty strings, so "null" never appears.
        jobDescription.setText(getString(R.string.job_search_application_job_format,
                job,
                contract,
                location));
    }

    @Override
    public void showError() {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.no_right_to_go_title));
        dialog.description(getString(R.string.common_error_job_offer));
        // The OK button carries a shared action that does nothing and only returns Unit.
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), NoOpAction.INSTANCE, 1, null);
        dialog.screenTag("error_dialog_fragment");
        dialog.launch();
    }

    @Override
    public void setTitle(String title) {
        // Intentionally left empty
    }

    /**
     * Maps view ids to views; it is created lazily on the first lookup.
     */
    private HashMap cachedViews;

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        // An id that findViewById cannot resolve is stored as null, so every later lookup for that
        // id calls findViewById again.
        if (view == null) {
            view = this.findViewById(i);
            this.cachedViews.put(i, view);
        }

        return view;
    }
}
