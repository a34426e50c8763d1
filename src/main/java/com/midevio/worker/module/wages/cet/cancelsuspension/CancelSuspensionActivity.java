/*
 * Screen for cancelling a CET suspension: onCreate binds the views and sends the cancel tap to
 * CancelSuspensionPresenter. The presenter answers through the view methods with the current
 * status and the loading state and, on success, with a dialog whose OK calls presenter.toCet().
 */
package com.midevio.worker.module.wages.cet.cancelsuspension;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.data.model.FileStatus;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.module.common.base.BaseActivity;

import kotlin.Unit;

/**
 * Shows the current suspension of the CET and cancels it.
 */
public final class CancelSuspensionActivity extends BaseActivity implements CancelSuspensionView {

    /**
     * Built with the activity as its view; BaseActivity reaches it through getPresenter.
     */
    private final CancelSuspensionPresenter presenter = new CancelSuspensionPresenter(this);
    private View container;
    private TextView statusText;
    private TextView pendingText;
    private Button cancelButton;
    private View loading;

    public CancelSuspensionActivity() {
        super(R.layout.activity_cancel_suspension_wages, false, false, 0, false);
    }

    @Override
    protected CancelSuspensionPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = findViewById(R.id.cancel_suspension_container);
        statusText = findViewById(R.id.cancel_suspension_status_text);
        pendingText = findViewById(R.id.cancel_suspension_pending_text);
        cancelButton = findViewById(R.id.cancel_suspension_button);
        loading = findViewById(R.id.loading);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        cancelButton.setOnClickListener(v -> presenter.onCancelClicked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so a return to the screen counts as a new view.
        Analytics.logScreen(this, ScreenName.CET_CANCEL_SUSPENSION);
    }

    @Override
    public void showSuspensionStatus(FileStatus status, String month, boolean isPending) {
        // Only the two temporary statuses pick the temporary text; every other value, null
        // included, falls to the definitive one. month fills the placeholder of either string.
        boolean temporary = status == FileStatus.SUSPENDED_TEMP || status == FileStatus.SUSPENDED_PENDING_TEMP;
        statusText.setText(getString(temporary ? R.string.cet_suspended_temp : R.string.cet_suspended_def, month));
        pendingText.setVisibility(isPending ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleLoading(boolean showLoading) {
        loading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        container.setVisibility(showLoading ? View.GONE : View.VISIBLE);
        // The button is disabled while loading, so a second tap cannot send another request.
        cancelButton.setEnabled(!showLoading);
    }

    @Override
    public void showCancelSuccess() {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.cet_cancel_suspension));
        dialog.description(getString(R.string.cet_cancel_suspension_success));
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> {
            presenter.toCet();
            return Unit.INSTANCE;
        }, 1, null);
        // Not cancellable, so leaving it takes the OK button and with it the call to toCet.
        dialog.cancellable(false);
        dialog.screenTag("cet_cancel_suspension_success_dialog_fragment");
        dialog.launch();
    }

    /**
     * Empty, so titles set through this method are not shown.
     */
    @Override
    public void setTitle(String title) {
    }
}
