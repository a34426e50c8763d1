/*
 * A read-only confirmation screen. onCreate binds the views, wires the confirm and modify buttons
 * to the presenter, then hands the presenter the IBAN and beneficiary taken from the launching
 * intent. The presenter calls back to show them, to toggle loading, or to open the save error
 * dialog. A missing extra arrives as null, and the presenter turns a null IBAN into empty text.
 */
package com.midevio.worker.module.editbankinfos;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.module.common.base.BaseActivity;

import kotlin.Unit;

/**
 * Shows the bank details typed in EditBankInfoActivity before they are saved. Reached through
 * Navigator.postPaymentMethod with the extras below.
 */
public final class PaymentMethodSummaryActivity extends BaseActivity implements PaymentMethodSummaryView {
    /**
     * The launcher must put the raw IBAN and beneficiary under these exact keys, because onCreate
     * reads them back with the same constants.
     */
    public static final String IBAN_KEY = "ibanKey";
    public static final String BENEFICIARY_KEY = "beneficiaryKey";

    private final PaymentMethodSummaryPresenter presenter = new PaymentMethodSummaryPresenter(this);

    private TextView ibanTextView;
    private TextView beneficiaryTextView;
    private Button confirmButton;
    private View loading;

    public PaymentMethodSummaryActivity() {
        super(R.layout.activity_payment_method_summary, false, true, R.string.edit_bank_info_title, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ibanTextView = findViewById(R.id.payment_method_summary_iban);
        beneficiaryTextView = findViewById(R.id.payment_method_summary_beneficiary);
        confirmButton = findViewById(R.id.payment_method_summary_confirm);
        loading = findViewById(R.id.payment_method_summary_loading);
        Button modifyButton = findViewById(R.id.payment_method_summary_modify);

        confirmButton.setOnClickListener(v -> presenter.onConfirmClick());
        modifyButton.setOnClickListener(v -> presenter.onModifyClick());
        // Runs last, after every view is bound, because the presenter calls showPaymentMethod at
        // once and that writes to the TextViews.
        presenter.onPaymentMethodReceived(getIntent().getStringExtra(IBAN_KEY), getIntent().getStringExtra(BENEFICIARY_KEY));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.logScreen(this, ScreenName.PAYMENT_METHOD_SUMMARY);
    }

    @Override
    protected PaymentMethodSummaryPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showPaymentMethod(String iban, String beneficiary) {
        // The presenter has already formatted the IBAN; the beneficiary is shown as received.
        ibanTextView.setText(iban);
        beneficiaryTextView.setText(beneficiary);
    }

    @Override
    public void setLoading(boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // Confirm is disabled while loading, so the button cannot start another save before the
        // current one ends. Modify stays active.
        confirmButton.setEnabled(!isLoading);
    }

    @Override
    public void showSaveError() {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.common_info));
        dialog.description(getString(R.string.common_error));
        // The only button has nothing to do; returning Unit.INSTANCE satisfies the Kotlin function
        // type the dialog expects.
        dialog.firstButton(ButtonStyle.INLINE, getString(R.string.ok), () -> Unit.INSTANCE);
        dialog.screenTag("payment_method_summary_error_dialog_fragment");
        dialog.launch();
    }

    @Override
    public void setTitle(String title) {
    }
}
