/*
 * Screen contract the profile presenter drives: switch state, loading, profile and payment method
 * display, picture handling, permission checks, tracking and error popups. The presenter calls
 * only these methods, mostly from async callbacks.
 */
package com.midevio.worker.module.profilepager.profile;

import com.midevio.worker.data.model.PaymentMethod;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.model.TalentSummarySheet;
import com.midevio.worker.analytics.ProfileKey;
import com.midevio.worker.module.common.base.BaseView;

import java.io.File;
import java.util.HashMap;

public interface ProfileView extends BaseView {

    void takeImageFromCamera(File file);

    /**
     * Called with true before each request and false in every success and error handler.
     */
    void toggleLoading(boolean isLoading);

    void updatePayslipSwitch(boolean echeck);

    void updateSignatureSwitch(boolean isSignatureChecked);

    void updateJobOffersSwitch(boolean isJobOffers);

    void updateMarketingCommunicationsSwitch(boolean isChecked);

    <T> void displayImageProfile(T filePath);

    /**
     * The presenter shows the camera permission dialog when this returns true.
     */
    boolean checkPermissionCamera();

    /**
     * As with the camera, a true result leads the presenter to show the permission dialog.
     */
    boolean checkPermissionWriteStorage();

    void showWriteStoragePermissionDialog();

    void chooseImageFromGallery();

    void showCameraPermissionDialog();

    void fillProfile(Profile profile);

    void updateTalentGroupVisibility(TalentSummarySheet summarySheet);

    void fillTransferPaymentMethod(PaymentMethod paymentMethod);

    void fillBankCheckPaymentMethod(PaymentMethod paymentMethod);

    void fillNonePaymentMethod();

    void showSignatureUncheckedConfirmation();

    /**
     * The presenter sends a map holding only the PAYMENT_METHOD key.
     */
    void sendAccengageTrackingData(HashMap<ProfileKey, Object> currentScreen);

    /**
     * The presenter passes the device id here.
     */
    void showMessageDigitalConfig(String userId);

    /**
     * Called with (false, true) when loading finds the user is not logged in, (true, false) for
     * soft skills URL failures and (false, false) for failed subscription updates.
     */
    void showError(boolean isSignatureOperation, boolean logout);

    /**
     * Reached from several payment method paths, and again when the config is inactive, so it must
     * tolerate repeated calls.
     */
    void hideBankInfoContainer();

    void showPopupBankInfoDifferentId();

    void showPopupBankInfoCounterMax();
}
