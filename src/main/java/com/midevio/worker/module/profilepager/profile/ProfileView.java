package com.midevio.worker.module.profilepager.profile;

import com.midevio.worker.data.model.PaymentMethod;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.model.TalentSummarySheet;
import com.midevio.worker.analytics.ProfileKey;
import com.midevio.worker.module.common.base.BaseView;

import java.io.File;
import java.util.HashMap;

public interface ProfileView extends BaseView {

    void showImage(File file);

    void setLoading(boolean isLoading);

    void setPayslipChecked(boolean echeck);

    void setSignatureChecked(boolean isSignatureChecked);

    void setJobOffers(boolean isJobOffers);

    void setMarketingCommunications(boolean isChecked);

    <T> void showFilePath(T filePath);

    boolean hasCameraPermission();

    boolean hasGalleryPermission();

    void requestGalleryPermission();

    void openGallery();

    void openCamera();

    void showProfile(Profile profile);

    void showSummarySheet(TalentSummarySheet summarySheet);

    void showBankInfo(PaymentMethod paymentMethod);

    void showBankCheck(PaymentMethod paymentMethod);

    void showNoBankInfo();

    void hideSignature();

    void showPaymentMethodDetails(HashMap<ProfileKey, Object> currentScreen);

    void showMySoftSkillsUrl(String userId);

    /**
     * The first flag is true for the signature and soft-skills errors. The second flag is true
     * only when the profile load fails with NotLoggedException.
     */
    void showErrorDialog(boolean isSignatureOperation, boolean logout);

    void showNoRights();

    void showDifferentUserError();

    void showMaxAttemptsError();
}
