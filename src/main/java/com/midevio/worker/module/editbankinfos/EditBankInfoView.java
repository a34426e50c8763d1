/*
 * Declares the screen operations for editing bank details: showing errors and loading, toggling
 * the save button and form editing, showing or hiding the IBAN and beneficiary field groups with
 * an error flag, and a saved callback.
 */
package com.midevio.worker.module.editbankinfos;

import com.midevio.worker.module.common.base.BaseView;

public interface EditBankInfoView extends BaseView {
    void showErrorMessage(String errorMessage);

    void setLoadingVisible(boolean visible);

    void setSaveButtonEnabled(boolean enabled);

    void setFormEditable(boolean editable);

    void setIbanFieldsVisible(boolean visible, boolean ibanError);

    void setBeneficiaryFieldsVisible(boolean visible, boolean beneficiaryError);

    void onBankInfoSaved();
}
