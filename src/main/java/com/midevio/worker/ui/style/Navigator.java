package com.midevio.worker.ui.style;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.Settings;

import com.midevio.worker.R;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.module.agencies.AgenciesActivity;
import com.midevio.worker.module.agencydetail.AgencyDetailActivity;
import com.midevio.worker.module.assignmentdetails.AssignmentDetailsActivity;
import com.midevio.worker.module.assignments.AssignmentsPagerActivity;
import com.midevio.worker.module.authentication.AuthenticationActivity;
import com.midevio.worker.module.changepassword.ChangePasswordActivity;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.contracts.ContractActivity;
import com.midevio.worker.module.documentupload.DocumentUploadActivity;
import com.midevio.worker.module.documentuploaddetails.DocumentUploadDetailsActivity;
import com.midevio.worker.module.editbankinfos.EditBankInfoActivity;
import com.midevio.worker.module.editbankinfos.PaymentMethodSummaryActivity;
import com.midevio.worker.module.home.HomeActivity;
import com.midevio.worker.module.interstitial.InterstitialIntroActivity;
import com.midevio.worker.module.jobsearch.JobSearchActivity;
import com.midevio.worker.module.jobsearch.filterchoices.JobSearchFilterChoicesActivity;
import com.midevio.worker.module.jobsearchapply.JobSearchApplyActivity;
import com.midevio.worker.module.jobsearchdetail.JobSearchDetailActivity;
import com.midevio.worker.module.jobsearchdetail.map.JobSearchDetailMapActivity;
import com.midevio.worker.module.jobsearchfilter.JobSearchFilterActivity;
import com.midevio.worker.module.legalinformation.LegalInformationActivity;
import com.midevio.worker.module.maintenance.MaintenanceActivity;
import com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsActivity;
import com.midevio.worker.module.perkscategories.PerksCategoriesActivity;
import com.midevio.worker.module.planning.PlanningActivity;
import com.midevio.worker.module.preferences.PreferencesActivity;
import com.midevio.worker.module.profilepager.ProfilePagerActivity;
import com.midevio.worker.module.signup.SignupActivity;
import com.midevio.worker.module.splashscreen.SplashActivity;
import com.midevio.worker.module.timerecord.TimeRecordsActivity;
import com.midevio.worker.module.wages.WagesActivity;
import com.midevio.worker.module.wages.certificates.CertificatesActivity;
import com.midevio.worker.module.wages.cet.cancelsuspension.CancelSuspensionActivity;
import com.midevio.worker.module.wages.cet.demandunblock.DemandUnblockActivity;
import com.midevio.worker.module.wages.cet.editcet.EditCetActivity;
import com.midevio.worker.module.wages.cet.opencet.OpenCetActivity;
import com.midevio.worker.module.wages.cet.suspend.SuspendCetActivity;
import com.midevio.worker.module.requestpayment.RequestPaymentActivity;
import com.midevio.worker.module.welcome.WelcomeActivity;

import java.util.Calendar;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Opens the app's screens from the given activity, with the extras each screen reads, and hands
 * the outside actions (web page, phone, e-mail, map, calendar, share) to the apps that do them.
 */
public final class Navigator {

    /** Read by WelcomeActivity and AuthenticationActivity; the value picks the web page. */
    public static final String EXTRA_AUTHENTICATION = "authenticationKey";
    public static final String AUTHENTICATION_LOGIN = "login";
    /** Read by ProfilePagerActivity to land on its second tab once the password is set. */
    public static final String EXTRA_DIALOG_DISPLAY = "DialogDisplayKey";
    /** Read by PlanningActivity: the index of the page to show. */
    public static final String EXTRA_PLANNING_PAGE = "planningPageId";

    private final BaseActivity activity;

    public Navigator(BaseActivity activity) {
        this.activity = activity;
    }

    private void open(Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    /**
     * Starts the screen as the only one of a new task, so back leaves the app.
     */
    private void restart(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private void openOutside(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    // region start, session and maintenance
    public void openSplash() {
        restart(new Intent(activity, SplashActivity.class));
    }

    public void goToWelcome() {
        restart(new Intent(activity, WelcomeActivity.class));
    }

    /**
     * The session is gone: Welcome alone, which forwards to the login page.
     */
    public void goToLogin() {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.putExtra(EXTRA_AUTHENTICATION, AUTHENTICATION_LOGIN);
        restart(intent);
    }

    public void goToAuthentication() {
        Intent intent = new Intent(activity, AuthenticationActivity.class);
        intent.putExtra(EXTRA_AUTHENTICATION, AUTHENTICATION_LOGIN);
        activity.startActivity(intent);
    }

    public void openAccountCreation() {
        open(SignupActivity.class);
    }

    public void openInterstitialIntro() {
        open(InterstitialIntroActivity.class);
    }

    /**
     * The maintenance screen reads the server's message from the repository, which keeps the last
     * versions check; it never opens on top of itself.
     */
    public void goToMaintenance(String serverMessage) {
        if (activity instanceof MaintenanceActivity) {
            return;
        }
        restart(new Intent(activity, MaintenanceActivity.class));
    }

    public void goToEditPassword() {
        open(ChangePasswordActivity.class);
    }

    public void goToPasswordSet() {
        Intent intent = new Intent(activity, ProfilePagerActivity.class);
        intent.putExtra(EXTRA_DIALOG_DISPLAY, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public void goBack() {
        activity.finish();
    }
    // endregion

    // region drawer screens
    public void goToHome() {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void goToJobSearch() {
        open(JobSearchActivity.class);
    }

    public void goToProfile() {
        open(ProfilePagerActivity.class);
    }

    public void goToAssignments() {
        open(AssignmentsPagerActivity.class);
    }

    public void goToPlanning() {
        open(PlanningActivity.class);
    }

    public void goToPlanning(String pageId) {
        Intent intent = new Intent(activity, PlanningActivity.class);
        intent.putExtra(EXTRA_PLANNING_PAGE, pageId);
        // Back on the planning below (a request or leave opened from it), built again on that page
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public void goToWages() {
        open(WagesActivity.class);
    }

    public void goToTimeRecords() {
        open(TimeRecordsActivity.class);
    }

    public void goToContracts() {
        open(ContractActivity.class);
    }

    public void goToPerks() {
        open(PerksCategoriesActivity.class);
    }

    public void goToAgencies() {
        open(AgenciesActivity.class);
    }

    public void goToCertificates() {
        open(CertificatesActivity.class);
    }

    public void goToPreferences() {
        open(PreferencesActivity.class);
    }

    public void goToLegalInformation() {
        open(LegalInformationActivity.class);
    }
    // endregion

    // region outside the app
    private static final String HELP_URL = "https://portal.example/contact";

    public void helpAndSupport() {
        openUrl(HELP_URL);
    }

    public void openUrl(String url) {
        openOutside(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void callPhone(String phone) {
        openOutside(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    public void sendEmail(String email) {
        openOutside(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)));
    }

    public void sendEmail(String subject, String body, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email == null ? "" : email, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        openOutside(intent);
    }

    public void sendEmail(String subject, String body, String email, String copyEmail) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email == null ? "" : email, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (copyEmail != null) {
            intent.putExtra(Intent.EXTRA_CC, new String[]{copyEmail});
        }
        openOutside(intent);
    }

    public void shareText(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        openOutside(Intent.createChooser(intent, subject));
    }

    public void openMaps(String address) {
        openOutside(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }

    public void addToCalendar(String title, Calendar start, Calendar end, String location, String description) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, title);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start.getTimeInMillis());
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTimeInMillis());
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        openOutside(intent);
    }
    // endregion

    // region home area: profile tabs, document upload, bank details, perks, notification settings
    /** Read by ProfilePagerActivity: the index of the tab to show, as a String. */
    public static final String EXTRA_PROFILE_TAB = "selectedTab";
    /** Read by PerkCategoryDetailsActivity: the id of the category to show. */
    public static final String EXTRA_PERK_CATEGORY_ID = "perkCategoryIdKey";

    /**
     * The profile opened on the given tab; "1" is the documents tab, which then goes on to the
     * document upload.
     */
    public void goToProfile(String selectedTab) {
        Intent intent = new Intent(activity, ProfilePagerActivity.class);
        intent.putExtra(EXTRA_PROFILE_TAB, selectedTab);
        activity.startActivity(intent);
    }

    public void goToDocumentUpload() {
        open(DocumentUploadActivity.class);
    }

    /** Step 2 of the upload; the document type chosen in step 1 is kept in ModelCache. */
    public void openDocumentUploadDetails() {
        open(DocumentUploadDetailsActivity.class);
    }

    public void goToEditBankInfo() {
        open(EditBankInfoActivity.class);
    }

    /**
     * The new bank details go to their summary, which saves them. The new method is always a
     * transfer, so the name of the current one is not passed on.
     */
    public void postPaymentMethod(String paymentMethodName, String iban, String beneficiary) {
        Intent intent = new Intent(activity, PaymentMethodSummaryActivity.class);
        intent.putExtra(PaymentMethodSummaryActivity.IBAN_KEY, iban);
        intent.putExtra(PaymentMethodSummaryActivity.BENEFICIARY_KEY, beneficiary);
        activity.startActivity(intent);
    }

    public void openPerkDetails(String perkCategoryId) {
        Intent intent = new Intent(activity, PerkCategoryDetailsActivity.class);
        intent.putExtra(EXTRA_PERK_CATEGORY_ID, perkCategoryId);
        activity.startActivity(intent);
    }

    public void openWelcomingPack() {
        openUrl(activity.getString(R.string.perks_welcoming_pack_url));
    }

    /** The system settings where the user allows this app's notifications. */
    public void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        openOutside(intent);
    }
    // endregion

    // region jobs: job search, offers, applications, agencies and assignments
    private static final String QUICK_MATCH_URL = "https://quickmatch.example/";
    /** The web page of an offer; the deep link handler opens it as a job detail link. */
    private static final String JOB_OFFER_URL = "https://jobs.example/offres-d-emploi/?ID=";

    public void openJobSearchFilter() {
        open(JobSearchFilterActivity.class);
    }

    /** The facet is a FilterType name, read by JobSearchFilterChoicesActivity. */
    public void openFilterValues(String filterType) {
        Intent intent = new Intent(activity, JobSearchFilterChoicesActivity.class);
        intent.putExtra("jobSearchFilterType", filterType);
        activity.startActivity(intent);
    }

    public void finishWithResult() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public void goToJobOfferDetail(String offerId, String offerSource) {
        Intent intent = new Intent(activity, JobSearchDetailActivity.class);
        intent.putExtra(JobSearchDetailActivity.EXTRA_FULL_OFFER_ID, offerId);
        intent.putExtra(JobSearchDetailActivity.EXTRA_OFFER_SOURCE, offerSource);
        activity.startActivity(intent);
    }

    public void goToJobOfferMapDetail() {
        open(JobSearchDetailMapActivity.class);
    }

    public void openQuickMatch() {
        openUrl(QUICK_MATCH_URL);
    }

    public void shareJobOffer(String jobReferenceId) {
        shareText(activity.getString(R.string.job_search_detail_share_subject), JOB_OFFER_URL + Uri.encode(jobReferenceId));
    }

    public void goToApplication() {
        open(JobSearchApplyActivity.class);
    }

    public void openApplicationConfirmation() {
        showApplicationSent(activity.getString(R.string.job_search_application_sent));
    }

    public void openEmailConfirmation(String email) {
        showApplicationSent(activity.getString(R.string.job_search_application_email_sent, email));
    }

    /**
     * The application is sent: a message, then back to the job search.
     */
    private void showApplicationSent(String message) {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(activity.getSupportFragmentManager());
        dialog.title(activity.getString(R.string.dialog_information_title));
        dialog.description(message);
        dialog.firstButton(ButtonStyle.POSITIVE_HORIZONTAL, activity.getString(R.string.ok), () -> {
            closeExpiredOffer();
            return Unit.INSTANCE;
        });
        dialog.screenTag("application_sent_dialog_fragment");
        dialog.launch();
    }

    /**
     * Leaves the offer (detail and application screens) for the job search under them.
     */
    public void closeExpiredOffer() {
        Intent intent = new Intent(activity, JobSearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The marker's position, as AgencyDetailActivity reads it. */
    public void openAgencyDetail(String latitude, String longitude) {
        Intent intent = new Intent(activity, AgencyDetailActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        activity.startActivity(intent);
    }

    /** With a contract code, the assignments screen opens the matching assignment. */
    public void goToAssignments(String contractCode) {
        Intent intent = new Intent(activity, AssignmentsPagerActivity.class);
        intent.putExtra(AssignmentsPagerActivity.EXTRA_CONTRACT_CODE, contractCode);
        activity.startActivity(intent);
    }

    /** The id has its "/" replaced by "-"; AssignmentDetailsPresenter turns them back. */
    public void goToAssignmentDetails(String assignmentId) {
        Intent intent = new Intent(activity, AssignmentDetailsActivity.class);
        intent.putExtra("assignmentIdKey", assignmentId);
        activity.startActivity(intent);
    }
    // endregion

    // region planning, time records, summary sheet and Beeple
    /** Read by PaidLeaveRequestActivity: the day (yyyy-MM-dd) whose month the calendar opens on. */
    public static final String EXTRA_PAID_LEAVE_REQUEST_DATE = "paidLeaveRequestDate";
    /** Read by TimeRecordsActivity and BeepleActivity: the index of the tab to show. */
    public static final String EXTRA_SELECTED_TAB = "selectedTab";

    public void openLeaveDetails(String leaveId) {
        Intent intent = new Intent(activity, com.midevio.worker.module.planning.paidLeaveDetail.PaidLeaveDetailActivity.class);
        intent.putExtra(com.midevio.worker.module.planning.paidLeaveDetail.PaidLeaveDetailActivity.PAID_LEAVE_ID, leaveId);
        activity.startActivity(intent);
    }

    public void openPaidLeaveRequest(String date) {
        Intent intent = new Intent(activity, com.midevio.worker.module.planning.paidLeaveRequest.PaidLeaveRequestActivity.class);
        intent.putExtra(EXTRA_PAID_LEAVE_REQUEST_DATE, date);
        activity.startActivity(intent);
    }

    public void openNewPaidLeaveRequest() {
        open(com.midevio.worker.module.planning.paidLeaveRequest.PaidLeaveRequestActivity.class);
    }

    public void goToTimeRecords(String selectedTab) {
        Intent intent = new Intent(activity, TimeRecordsActivity.class);
        intent.putExtra(EXTRA_SELECTED_TAB, selectedTab);
        activity.startActivity(intent);
    }

    public void openTimeRecordSubmission(String timeRecordId) {
        Intent intent = new Intent(activity, com.midevio.worker.module.timerecord.detail.TimeRecordDetailActivity.class);
        intent.putExtra(com.midevio.worker.module.timerecord.detail.TimeRecordDetailActivity.TIME_RECORD_ID, timeRecordId);
        activity.startActivity(intent);
    }

    public void openSummarySheet() {
        open(com.midevio.worker.module.summarysheet.SummarySheetActivity.class);
    }

    public void openBeeple() {
        open(com.midevio.worker.module.beeple.BeepleActivity.class);
    }
    // endregion

    // region wages (area wages)
    /**
     * Opens the wages pager on the given tab, "0" advance payments, "1" payslips, "2" CET, or
     * brings it back to the front on that tab when it is already open.
     */
    public void navigateTo(String selectedTab) {
        Intent intent = new Intent(activity, WagesActivity.class);
        intent.putExtra(WagesActivity.SELECTED_TAB, selectedTab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public void navigateToRequestPayment() {
        open(RequestPaymentActivity.class);
    }

    public void navigateToOpenCet() {
        open(OpenCetActivity.class);
    }

    public void navigateToCetEdition() {
        open(EditCetActivity.class);
    }

    public void navigateToCetUnblockCreation() {
        open(DemandUnblockActivity.class);
    }

    public void navigateToCetSuspension() {
        open(SuspendCetActivity.class);
    }

    public void navigateToCetSuspensionCancellation() {
        open(CancelSuspensionActivity.class);
    }
    // endregion
}
