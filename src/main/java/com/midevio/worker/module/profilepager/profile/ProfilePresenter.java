/*
 * Drives the profile screen by loading one ProfileData bundle and spreading it over the view:
 * profile fields, subscription switches, talent section and payment method, and it may follow a
 * pending deep link to the bank info editor. Switch toggles send one subscription update that
 * always carries the cached job-offer and marketing flags, plus an optional e-signature or payslip
 * status code. A failed update redraws the switches from the last profile held. Profile picture
 * files are looked up by the profile email; before the first load `profile` is null, so
 * `String.valueOf` yields the key "null".
 */
package com.midevio.worker.module.profilepager.profile;

import com.midevio.worker.data.model.LoginError;
import com.midevio.worker.data.model.PaymentMethod;
import com.midevio.worker.data.model.PaymentMethodName;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.model.ProfileData;
import com.midevio.worker.data.model.Rights;
import com.midevio.worker.data.model.TalentSummarySheet;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.AnalyticsEvent;
import com.midevio.worker.analytics.ProfileKey;
import com.midevio.worker.deeplink.DeepLinkHandler;
import com.midevio.worker.deeplink.NavigationTarget;
import com.midevio.worker.misc.exception.NotLoggedException;
import com.midevio.worker.module.common.base.BasePresenter;

import java.io.File;
import java.util.HashMap;

import timber.log.Timber;

/**
 * Holds per-screen state between async callbacks, so each handler reads whatever `profile` and the
 * two flags hold when it runs.
 */
public final class ProfilePresenter extends BasePresenter {

    private final ProfileView view;
    /**
     * Last profile received, set by a successful load or subscription update; null until then,
     * which the email and leaId lookups guard against.
     */
    private Profile profile;
    /**
     * Cached switch values sent with every subscription update; seeded from the server in
     * prepareSwitches and overwritten by the toggle handlers.
     */
    private boolean isJobOffer;
    private boolean isMarketingCommunications;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
    }
    
    /**
     * Returns a null Boolean rather than false when the data manager gives no file, so callers
     * must not auto-unbox it blindly.
     */
    public Boolean checkPathImageProfile() {
        File file = getDataManagerAccessor().getDownloadFile(String.valueOf(profile != null ? profile.getEmail() : null));
        return file != null ? file.exists() : null;
    }

    public void onViewPrepared() {
        getProfileData();
    }

    /**
     * The payslip status goes in the second argument of updateSubscription, with the e-signature
     * argument left null.
     */
    public void onPayslipCheck(boolean checked) {
        view.toggleLoading(true);
        Analytics.logEvent(checked ? AnalyticsEvent.PROFILE_SUBSCRIBE_TO_ELECTRO_SALARY_SLIP : AnalyticsEvent.PROFILE_UNSUBSCRIBE_ELECTRO_SALARY_SLIP);
        // 2 subscribes, 3 unsubscribes
        updateSubscription(null, checked ? 2 : 3);
    }

    /**
     * Only checking sends an update here; unchecking just shows a confirmation, and the
     * unsubscribe request goes through submitSignature(false).
     */
    public void onSignatureCheck(boolean checked) {
        if (checked) {
            submitSignature(true);
        } else {
            view.showSignatureUncheckedConfirmation();
        }
    }

    public void onJobOffersCheck(boolean jobOfferChecked) {
        // Stored before the request because updateSubscription reads the field, not the argument.
        isJobOffer = jobOfferChecked;
        view.toggleLoading(true);
        Analytics.logEvent(jobOfferChecked ? AnalyticsEvent.PROFILE_SUBSCRIBE_TO_JOB_OFFERS : AnalyticsEvent.PROFILE_UNSUBSCRIBE_JOB_OFFERS);
        // Both status codes are null, so in this request only the two flags differ from the other
        // toggle paths.
        updateSubscription(null, null);
    }

    public void onQrCodeClick() {
        getNavigator().openBeeple();
    }

    public void onMarketingCommunicationsCheck(boolean marketingCommunicationsChecked) {
        isMarketingCommunications = marketingCommunicationsChecked;
        view.toggleLoading(true);
        Analytics.logEvent(marketingCommunicationsChecked
                ? AnalyticsEvent.PROFILE_SUBSCRIBE_TO_MARKETING_COMMUNICATIONS
                : AnalyticsEvent.PROFILE_UNSUBSCRIBE_MARKETING_COMMUNICATIONS
        );
        updateSubscription(null, null);
    }

    private void getProfileData() {
        view.toggleLoading(true);
        // One request feeds the profile, talent and payment method sections; its error path is
        // getProfileDataError.
        autoDispose(
                getDataManagerAccessor().getBankDetails(),
                profileData -> getProfileDataSuccess(profileData),
                this::getProfileDataError
        );
    }

    /**
     * Re-applies the last profile so the switch the user toggled snaps back and the cached flags
     * are reset to the server values; with no profile loaded, nothing is redrawn.
     */
    private void updateSubscriptionError(Throwable e) {
        view.toggleLoading(false);
        view.showError(false, false);
        if (profile != null) {
            getProfileAndRightsSuccess(profile);
        }
    }

    private void getProfileDataSuccess(ProfileData profileData) {
        view.toggleLoading(false);
        Profile profile = profileData.getProfile();
        // A missing profile skips the profile and switch setup, but talent and payment method are
        // still processed.
        if (profile != null) {
            getProfileAndRightsSuccess(profile);
        }
        getTalentSuccess(profileData.getTalent());
        getPaymentMethodSuccess(profileData.getPaymentMethod());
    }

    private void getProfileAndRightsSuccess(Profile profile) {
        this.profile = profile;
        view.fillProfile(profile);
        prepareSwitches(profile.getRights());
    }

    private void getMySoftSkillsUrlSuccess(String mySoftSkillsUrl) {
        view.toggleLoading(false);
        // A null URL is reported with the same error as a failed fetch.
        if (mySoftSkillsUrl != null) {
            getNavigator().openUrl(mySoftSkillsUrl);
        } else {
            view.showError(true, false);
        }
    }

    /**
     * echeck and slip are status codes (2 subscribe, 3 unsubscribe) or null; e.g. checking the
     * signature switch sends (2, null, isJobOffer, isMarketingCommunications).
     */
    private void updateSubscription(Integer echeck, Integer slip) {
        autoDispose(
                getDataManagerAccessor().getTimeSheetFiltered(echeck, slip, isJobOffer, isMarketingCommunications),
                this::updateSubscriptionSuccess,
                this::updateSubscriptionError
        );
    }

    /**
     * Switches are not redrawn here, because the view already shows the state the user toggled.
     */
    private void updateSubscriptionSuccess(Profile profile) {
        view.toggleLoading(false);
        this.profile = profile;
    }

    private void getProfileDataError(Throwable e) {
        view.toggleLoading(false);
        // Only a NotLoggedException shows an error, the logout one; any other failure is just
        // logged.
        if (e instanceof NotLoggedException) {
            view.showError(false, true);
        }
        Timber.e(e);
    }

    public void goToAgencies() {
        getNavigator().goToAgencies();
    }
    
    /**
     * Copies the file from getSignatureFile into the email-keyed cache file and shows it. The
     * temporary file is deleted afterwards even when no cache file exists.
     */
    public void showImageFromCamera() {
        File signatureFile = getDataManagerAccessor().getSignatureFile();
        File cachedFile = getDataManagerAccessor().getCachedFile(String.valueOf(profile != null ? profile.getEmail() : null));
        if (cachedFile != null) {
            if (signatureFile != null) {
                getDataManagerAccessor().copyFile(signatureFile, cachedFile);
            }
            if (cachedFile != null) {
                view.displayImageProfile(cachedFile);
            }
        }
        deleteTempImageProfile();
    }

    public void submitSignature(boolean subscribe) {
        view.toggleLoading(true);
        Analytics.logEvent(subscribe
                ? AnalyticsEvent.PROFILE_SUBSCRIBE_TO_ELECTRO_SIGN
                : AnalyticsEvent.PROFILE_UNSUBSCRIBE_ELECTRO_SIGN
        );
        // The e-signature status goes in the first argument, mirroring the payslip path.
        updateSubscription(subscribe ? 2 : 3, null);
    }

    /**
     * Runs last in payment method handling, so an inactive config hides the bank section even
     * after a method was filled in.
     */
    private void handleBankInfoDigitalConfig() {
        if (!getDataManagerAccessor().isActive()) {
            view.hideBankInfoContainer();
        }
    }
    
    public void deleteTempImageProfile() {
        File signatureFile = getDataManagerAccessor().getSignatureFile();
        if (signatureFile != null) {
            // The delete result is ignored; a file that could not be deleted stays on disk
            // silently.
            signatureFile.delete();
        }
    }
    
    public void getImageProfile() {
        File cachedFile = getDataManagerAccessor().getDownloadFile(String.valueOf(profile != null ? profile.getEmail() : null));
        // Passes the absolute path or null, whereas onDeleteImageFromDisk passes an empty string.
        view.displayImageProfile(cachedFile != null ? cachedFile.getAbsolutePath() : null);
    }
    
    private void prepareSwitches(Rights rights) {
        // Reseeding the flags here makes later updates send the server's values, not stale
        // toggles.
        isJobOffer = rights.isJobOffers();
        isMarketingCommunications = rights.isMarketingCommunications();

        // a status of 2 means subscribed
        view.updatePayslipSwitch(rights.getPayslipIdRaw() == 2);
        view.updateSignatureSwitch(rights.getEContractStatusIdRaw() == 2);
        view.updateJobOffersSwitch(isJobOffer);
        view.updateMarketingCommunicationsSwitch(isMarketingCommunications);
    }
    
    /**
     * Example: TRANSFER fills transfer details, a null name hides the bank section, and a null
     * method hides it and skips tracking and the deep link. The config check runs in every case.
     */
    private void getPaymentMethodSuccess(PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            PaymentMethodName name = paymentMethod.getName();
            if (name != null) {
                switch (name){
                    case TRANSFER:
                        view.fillTransferPaymentMethod(paymentMethod);
                        break;
                    case BANK_CHECK:
                        view.fillBankCheckPaymentMethod(paymentMethod);
                        break;
                    case NONE:
                        view.fillNonePaymentMethod();
                        break;
                    default:
                        view.hideBankInfoContainer();
                        break;
                }
            } else {
                view.hideBankInfoContainer();
            }
            PaymentMethodName paymentMethodCopy = paymentMethod.getName();
            if (paymentMethodCopy != null) {
                updateAccengage(paymentMethodCopy);
            }
            // Reached only when a payment method exists, so a pending deep link is followed only
            // after bank info has been drawn.
            handleDeepLink();
        } else {
            view.hideBankInfoContainer();
        }
        handleBankInfoDigitalConfig();
    }

    private void updateAccengage(PaymentMethodName paymentMethod) {
        HashMap<ProfileKey, Object> data = new HashMap<>();
        // Tracks the enum's value, not its name.
        data.put(ProfileKey.PAYMENT_METHOD, paymentMethod.getValue());
        view.sendAccengageTrackingData(data);
    }
    
    private void getTalentSuccess(TalentSummarySheet summarySheet) {
        view.updateTalentGroupVisibility(summarySheet);
    }

    private void getMySoftSkillsUrlError(Throwable e) {
        view.toggleLoading(false);
        view.showError(true, false);
    }

    /**
     * The session token call's result is handled as the soft skills URL and opened directly.
     */
    private void getMySoftSkillsUrl() {
        autoDispose(
                getDataManagerAccessor().getSessionToken(),
                this::getMySoftSkillsUrlSuccess,
                this::getMySoftSkillsUrlError
        );
    }

    // opens the payment method screen when a pending deep link points to it
    private void handleDeepLink() {
        NavigationTarget navigationTarget = DeepLinkHandler.INSTANCE.getTarget();
        if (NavigationTarget.PAYMENT_METHOD == navigationTarget) {
            getNavigator().goToEditBankInfo();
        }
        // Cleared whatever the target was, so a pending deep link is acted on at most once.
        DeepLinkHandler.INSTANCE.clear();
    }

    public void onChooseGalleryClick() {
        // A true result from the check shows the permission dialog; false opens the picker.
        if (view.checkPermissionWriteStorage()) {
            view.showWriteStoragePermissionDialog();
        } else {
            view.chooseImageFromGallery();
        }
    }

    public void onCameraClick() {
        if (view.checkPermissionCamera()) {
            view.showCameraPermissionDialog();
        } else {
            File file = getDataManagerAccessor().getExportFile();
            // With no export file, the camera is silently not started.
            if (file != null) {
                view.takeImageFromCamera(file);
            }
        }
    }

    public void onDeleteImageFromDisk() {
        File file = getDataManagerAccessor().getDownloadFile(String.valueOf(profile != null ? profile.getEmail() : null));
        // The view is cleared with an empty string only if the file existed and deletion
        // succeeded.
        if (file != null && file.delete()) {
            view.displayImageProfile("");
        }
    }

    public void showImageFromGallery(String path) {
        File file = getDataManagerAccessor().getCachedFile(String.valueOf(profile != null ? profile.getEmail() : null));
        if (file != null) {
            // Copies the picked image into the email-keyed cache file before showing that copy.
            getDataManagerAccessor().copyFile(new File(path), file);
            if (file != null) {
                view.displayImageProfile(file);
            }
        }
    }

    public void onAddressClick() {
        getNavigator().goToLogin();
    }

    public void onBackClick() {
        getNavigator().goBack();
    }

    public void onBankInfoEditClick() {
        // When setup is incomplete, the user sees a message with the device id instead of the
        // editor.
        if (getDataManagerAccessor().isCompleted()) {
            LoginError result = getDataManagerAccessor().getStoredValue(profile != null ? profile.getLeaId() : null);
            // No stored error opens the editor; DIFFERENT_USER and MAX_ATTEMPTS show their popups,
            // and any other value does nothing.
            if (result == null) {
                getNavigator().goToEditBankInfo();
            } else {
                switch (result) {
                    case DIFFERENT_USER:
                        view.showPopupBankInfoDifferentId();
                        break;
                    case MAX_ATTEMPTS:
                        view.showPopupBankInfoCounterMax();
                        break;
                    default:
                        break;
                }
            }
        } else {
            view.showMessageDigitalConfig(getDataManagerAccessor().getDeviceId());
        }
    }

    public void onSummarySheetClick() {
        getNavigator().openSummarySheet();
    }

    public void onSoftSkillsClick() {
        getMySoftSkillsUrl();
    }
}
