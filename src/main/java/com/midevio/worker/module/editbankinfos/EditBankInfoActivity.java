package com.midevio.worker.module.editbankinfos;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.module.common.base.BaseActivity;

/**
 * Form for new bank details: IBAN, beneficiary and a confirmation box. The presenter checks the
 * three and, when they hold, hands them on to be saved.
 */
public final class EditBankInfoActivity extends BaseActivity implements EditBankInfoView {

    private final EditBankInfoPresenter presenter = new EditBankInfoPresenter(this);

    private EditText ibanEditText;
    private TextView ibanError;
    private EditText beneficiaryEditText;
    private TextView beneficiaryError;
    private CheckBox confirmationCheckBox;
    private TextView confirmationError;

    public EditBankInfoActivity() {
        super(R.layout.activity_edit_bank_info, false, true, R.string.edit_bank_info_title, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ibanEditText = findViewById(R.id.edit_bank_info_iban);
        ibanError = findViewById(R.id.edit_bank_info_iban_error);
        beneficiaryEditText = findViewById(R.id.edit_bank_info_beneficiary);
        beneficiaryError = findViewById(R.id.edit_bank_info_beneficiary_error);
        confirmationCheckBox = findViewById(R.id.edit_bank_info_confirmation);
        confirmationError = findViewById(R.id.edit_bank_info_confirmation_error);
        Button validateButton = findViewById(R.id.edit_bank_info_validate);

        ibanEditText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onIbanTextChanged(s.toString());
            }
        });
        ibanEditText.setOnFocusChangeListener((v, hasFocus) -> presenter.toggleIbanFocus(hasFocus));
        beneficiaryEditText.addTextChangedListener(new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onBeneficiaryTextChanged(s.toString());
            }
        });
        beneficiaryEditText.setOnFocusChangeListener((v, hasFocus) -> presenter.toggleBeneficiaryFocus(hasFocus));
        confirmationCheckBox.setOnCheckedChangeListener((button, isChecked) -> presenter.onBankInfoChanged(isChecked));
        validateButton.setOnClickListener(v -> presenter.onValidClick());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.logScreen(this, ScreenName.PAYMENT_METHOD);
    }

    @Override
    protected EditBankInfoPresenter getPresenter() {
        return presenter;
    }

    /** Pre-fills the beneficiary with the current one, or the worker's name. */
    @Override
    public void showErrorMessage(String beneficiary) {
        beneficiaryEditText.setText(beneficiary);
    }

    /** Shows or hides the beneficiary error. */
    @Override
    public void setLoadingVisible(boolean visible) {
        beneficiaryError.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the IBAN error. */
    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        ibanError.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the confirmation error. */
    @Override
    public void setFormEditable(boolean editable) {
        confirmationError.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /** Styles the beneficiary field: its error stays shown only while it is not being edited. */
    @Override
    public void setIbanFieldsVisible(boolean visible, boolean ibanError) {
        beneficiaryError.setVisibility(!visible && ibanError ? View.VISIBLE : View.GONE);
    }

    /** Styles the IBAN field: its error stays shown only while it is not being edited. */
    @Override
    public void setBeneficiaryFieldsVisible(boolean visible, boolean beneficiaryError) {
        ibanError.setVisibility(!visible && beneficiaryError ? View.VISIBLE : View.GONE);
    }

    /** The form did not validate: the presenter shows which parts are missing. */
    @Override
    public void onBankInfoSaved() {
        presenter.checkBankInfoValid();
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void showMessage(String message) {
    }

    private abstract static class AfterTextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
