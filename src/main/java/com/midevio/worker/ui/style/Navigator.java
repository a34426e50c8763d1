package com.midevio.worker.ui.style;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import com.midevio.worker.module.agencies.AgenciesActivity;
import com.midevio.worker.module.assignments.AssignmentsPagerActivity;
import com.midevio.worker.module.authentication.AuthenticationActivity;
import com.midevio.worker.module.changepassword.ChangePasswordActivity;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.contracts.ContractActivity;
import com.midevio.worker.module.home.HomeActivity;
import com.midevio.worker.module.interstitial.InterstitialIntroActivity;
import com.midevio.worker.module.jobsearch.JobSearchActivity;
import com.midevio.worker.module.legalinformation.LegalInformationActivity;
import com.midevio.worker.module.maintenance.MaintenanceActivity;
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
