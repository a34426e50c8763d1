/*
 * Shows one job offer and forwards each user action to JobSearchDetailPresenter, which calls back
 * the JobSearchDetailView methods below to fill the screen. onCreate binds the views and listeners
 * before handing the extras to the presenter, because the presenter may call back at once.
 * setLoadingState switches the loading, error and content panes together, while the agency block
 * and the take-job button have their own loaders. Dialogs are built with CustomDialogFragment.
 * Back presses go to the presenter, which lets them through by calling hideApplyButton.
 */
package com.midevio.worker.module.jobsearchdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.data.model.AgencyDetails;
import com.midevio.worker.data.model.ContractTimeType;
import com.midevio.worker.data.model.FullOffer;
import com.midevio.worker.data.model.Location;
import com.midevio.worker.data.model.OfferContractType;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.util.Utils;

import java.util.List;

import kotlin.Unit;

/**
 * One job offer: its details, its agency, a map preview, and the take-job, share, map, call and
 * quick match actions. The offer id comes in the "fullOfferId" extra, its source in "offerSource".
 */
public final class JobSearchDetailActivity extends BaseActivity implements JobSearchDetailView {

    public static final String EXTRA_FULL_OFFER_ID = "fullOfferId";
    public static final String EXTRA_OFFER_SOURCE = "offerSource";

    /**
     * Created with the activity itself as its view, so the presenter exists before onCreate runs.
     */
    private final JobSearchDetailPresenter presenter = new JobSearchDetailPresenter(this);

    private View loading;
    private View loadingProgressBar;
    private View retryContainer;
    private View content;
    private TextView title;
    private TextView contractType;
    private TextView contractTimeType;
    private TextView location;
    private TextView endDate;
    private TextView salary;
    private TextView shift;
    private TextView description;
    private View skillsContainer;
    private TextView skills;
    private View toolsContainer;
    private TextView tools;
    private View softwaresContainer;
    private TextView softwares;
    private View languagesContainer;
    private TextView languages;
    private View mapPreview;
    private View agencyContainer;
    private View agencyLoader;
    private TextView agencyName;
    private TextView agencyAddress;
    private TextView agencyPhone;
    private Button takeJob;
    private View takeJobLoader;

    public JobSearchDetailActivity() {
        // Passes the layout and the title resource; BaseActivity reads the flags.
        super(R.layout.activity_job_search_detail, false, true, R.string.job_search_detail_title, true);
    }

    @Override
    protected JobSearchDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
        // The top bar's right icon becomes the share action, handled in onRightIconClick.
        setRightIcon(R.drawable.ic_share);
        shouldShowIcRight(true);
        String fullOfferId = getIntent().getStringExtra(EXTRA_FULL_OFFER_ID);
        // Without an offer id there is nothing to load, so the screen closes before the presenter
        // is involved.
        if (fullOfferId == null || fullOfferId.isEmpty()) {
            finish();
            return;
        }
        presenter.handleExtra(fullOfferId, getIntent().getStringExtra(EXTRA_OFFER_SOURCE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is logged again each time it comes back to the foreground, not only when it
        // is created.
        Analytics.logScreen(this, ScreenName.JOB_SEARCH_DETAIL);
    }

    @Override
    protected void onRightIconClick() {
        super.onRightIconClick();
        presenter.onShareClick();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while an application is being sent.
        presenter.onBackPressed();
    }

    /**
     * Must run before initListeners, which sets listeners on these fields.
     */
    private void initViews() {
        loading = findViewById(R.id.loading);
        loadingProgressBar = findViewById(R.id.loading_progress_bar);
        retryContainer = findViewById(R.id.retry_container);
        content = findViewById(R.id.job_search_detail_content);
        title = findViewById(R.id.job_search_detail_job_title);
        contractType = findViewById(R.id.job_search_detail_contract_type);
        contractTimeType = findViewById(R.id.job_search_detail_contract_time_type);
        location = findViewById(R.id.job_search_detail_location);
        endDate = findViewById(R.id.job_search_detail_end_date);
        salary = findViewById(R.id.job_search_detail_salary);
        shift = findViewById(R.id.job_search_detail_shift);
        description = findViewById(R.id.job_search_detail_description);
        skillsContainer = findViewById(R.id.job_search_detail_skills_container);
        skills = findViewById(R.id.job_search_detail_skills);
        toolsContainer = findViewById(R.id.job_search_detail_tools_container);
        tools = findViewById(R.id.job_search_detail_tools);
        softwaresContainer = findViewById(R.id.job_search_detail_softwares_container);
        softwares = findViewById(R.id.job_search_detail_softwares);
        languagesContainer = findViewById(R.id.job_search_detail_languages_container);
        languages = findViewById(R.id.job_search_detail_languages);
        mapPreview = findViewById(R.id.job_search_detail_map_preview);
        agencyContainer = findViewById(R.id.job_search_detail_agency_container);
        agencyLoader = findViewById(R.id.job_search_detail_agency_loader);
        agencyName = findViewById(R.id.job_search_detail_agency_name);
        agencyAddress = findViewById(R.id.job_search_detail_agency_address);
        agencyPhone = findViewById(R.id.job_search_detail_agency_phone);
        takeJob = findViewById(R.id.job_search_detail_take_job);
        takeJobLoader = findViewById(R.id.job_search_detail_take_job_loader);
    }

    private void initListeners() {
        findViewById(R.id.retry).setOnClickListener(v -> presenter.onRetryClick());
        takeJob.setOnClickListener(v -> presenter.onTakeJobClick());
        mapPreview.setOnClickListener(v -> presenter.onMapClick());
        agencyAddress.setOnClickListener(v -> presenter.onAgencyAddressClick());
        agencyPhone.setOnClickListener(v -> presenter.onAgencyPhoneClick());
        findViewById(R.id.job_search_detail_quick_match).setOnClickListener(v -> presenter.onQuickMatchClick());
    }

    @Override
    public void setLoadingState(boolean isLoading, boolean isError) {
        // Worked cases: loading alone shows the overlay with the spinner; an error alone shows the
        // overlay with the retry block; neither hides the overlay and shows the content. The
        // content is never visible together with the overlay.
        loading.setVisibility(isLoading || isError ? View.VISIBLE : View.GONE);
        loadingProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        retryContainer.setVisibility(isError ? View.VISIBLE : View.GONE);
        content.setVisibility(isLoading || isError ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setAgencyLoading(boolean isLoading) {
        agencyLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setApplyForOfferLoading(boolean isLoading) {
        takeJobLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // Disabling the button while an application is being sent stops a second tap from starting
        // another one.
        takeJob.setEnabled(!isLoading);
    }

    @Override
    public void showAgencyDetails(AgencyDetails agencyDetails) {
        // The agency block stays hidden until agency details arrive.
        agencyContainer.setVisibility(View.VISIBLE);
        agencyName.setText(agencyDetails.getName());
        agencyAddress.setText(Utils.INSTANCE.formatAddressTwoLines(agencyDetails.getAddress()));
        agencyPhone.setText(agencyDetails.getPhone());
        // TextUtils.isEmpty treats null like an empty string, so a missing phone hides the line
        // and its tap action.
        agencyPhone.setVisibility(TextUtils.isEmpty(agencyDetails.getPhone()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showFullOffer(FullOffer fullOffer) {
        title.setText(fullOffer.getTitle());
        OfferContractType offerContractType = fullOffer.getOfferContractType();
        // The contract type's key is shown as is, with no mapping to a label.
        contractType.setText(offerContractType != null ? offerContractType.getKey() : null);
        String text = fullOffer.getDescription();
        // Legacy mode parses the description as HTML, so its tags become styled text instead of
        // appearing literally.
        description.setText(text != null ? HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) : null);
        // The address is a first value; showLocation replaces it with the location's name when the
        // presenter calls it.
        location.setText(fullOffer.getAddress());
    }

    @Override
    public void showContractTimeType(ContractTimeType type) {
        contractTimeType.setText(type.getTitle());
        // The text is still set for UNDEFINED, but the line is hidden.
        contractTimeType.setVisibility(type == ContractTimeType.UNDEFINED ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLocation(Location offerLocation) {
        location.setText(offerLocation.getName());
        // The map preview appears only once a location is known; tapping it reaches onMapClick.
        mapPreview.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSkills(List<String> values) {
        showList(skillsContainer, skills, values);
    }

    @Override
    public void showTools(List<String> values) {
        showList(toolsContainer, tools, values);
    }

    @Override
    public void showSoftwares(List<String> values) {
        showList(softwaresContainer, softwares, values);
    }

    @Override
    public void showLanguages(List<String> values) {
        showList(languagesContainer, languages, values);
    }

    /**
     * Shared by the four list sections: the section is made visible and the values are joined one
     * per line, so ["French", "English"] reads as two lines.
     */
    private void showList(View container, TextView textView, List<String> values) {
        container.setVisibility(View.VISIBLE);
        textView.setText(TextUtils.join("\n", values));
    }

    @Override
    public void showSalary(String value) {
        salary.setText(value);
    }

    @Override
    public void showNoSalary() {
        salary.setText(R.string.not_specified);
    }

    @Override
    public void showEndDate(String value) {
        endDate.setText(value);
    }

    @Override
    public void showNoEndDate() {
        endDate.setText(R.string.not_specified);
    }

    @Override
    public void showShift(String value) {
        shift.setText(value);
    }

    @Override
    public void showNoShift() {
        shift.setText(R.string.not_specified);
    }

    @Override
    public void showUpdateRequired(String linkToMarket) {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.dialog_information_title));
        dialog.description(getString(R.string.job_search_detail_update_required));
        // The null first argument with mask 1 makes that parameter take its Kotlin default value;
        // the lambda returns Unit because the button callback is a Kotlin function.
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> {
            // With an empty or missing store link, the button starts no intent.
            if (linkToMarket != null && !linkToMarket.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkToMarket)));
            }
            return Unit.INSTANCE;
        }, 1, null);
        dialog.screenTag("job_search_detail_update_dialog_fragment");
        dialog.launch();
    }

    @Override
    public void navigateToLogin() {
        getNavigator().goToAuthentication();
    }

    @Override
    public void showApplyToOfferError() {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.no_right_to_go_title));
        dialog.description(getString(R.string.common_error_job_offer));
        // Acknowledging the error runs no further action.
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> Unit.INSTANCE, 1, null);
        dialog.screenTag("job_search_detail_error_dialog_fragment");
        dialog.launch();
    }

    /**
     * Called by the presenter once back is allowed: the default back handling runs.
     */
    @Override
    public void hideApplyButton() {
        super.onBackPressed();
    }

    /**
     * An application was left pending (for example while signing in): it is offered again.
     */
    @Override
    public void showApplicationConfirmation() {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.dialog_information_title));
        dialog.description(getString(R.string.job_search_detail_application_confirmation));
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.job_search_application_to_apply), () -> {
            // Confirming sends the application again through the presenter; the dialog has no
            // other button.
            presenter.onApplyToOfferClick();
            return Unit.INSTANCE;
        }, 1, null);
        dialog.screenTag("job_search_detail_confirmation_dialog_fragment");
        dialog.launch();
    }

    @Override
    public void setTitle(String title) {
        // The screen keeps the title given to the base activity.
    }
}
