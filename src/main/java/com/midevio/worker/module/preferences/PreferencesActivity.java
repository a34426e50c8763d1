/*
 * Shows the user's notification preferences as switches and hands every user toggle to a
 * presenter, which drives the screen back through the PreferencesView callbacks. After onCreate
 * binds the views and attaches listeners, the presenter sets switch states, chooses between the
 * switch group and the deactivated message, and toggles the loader or retry view. It can also show
 * an error dialog. checkNotificationStatus reads the system notification setting and passes it to
 * the presenter. onPause and onResume adjust the preferences entry of the shared menu.
 */
package com.midevio.worker.module.preferences;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.NotificationManagerCompat;

import com.midevio.worker.R;
import com.midevio.worker.analytics.ProfileKey;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.utils.DeviceInformationUpdater;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.menu.MenuAdapter;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;

import java.util.HashMap;

import kotlin.Unit;

public final class PreferencesActivity extends BaseActivity implements PreferencesView {

    /**
     * Built at construction with this activity as its view, so it exists before onCreate.
     * Callbacks that touch widgets depend on initView having already filled the fields.
     */
    private final PreferencesPresenter presenter = new PreferencesPresenter(this);

    private SwitchCompat advancePaymentSwitch;
    private SwitchCompat contractToSignSwitch;
    private SwitchCompat payslipSwitch;
    private SwitchCompat assignmentSwitch;
    private SwitchCompat leaveRequestSwitch;
    private SwitchCompat marketingNewsSwitch;
    private Button deactivatedBtn;
    private Group preferencesManagerGroup;
    private Group preferencesDeactivatedGroup;
    private View loader;
    private View loadingView;
    private View retryView;
    private TextView errorMessageView;
    private Button retryButton;

    public PreferencesActivity() {
        super(R.layout.activity_preferences, true, false, R.string.preferences_title, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListeners, because every listener is attached to a field
        // that initView assigns. In the reverse order the first setOnClickListener call would
        // throw a NullPointerException.
        initView();
        initListeners();
    }

    @Override
    protected void onPause() {
        MenuAdapter menuAdapter = getMenuAdapter();
        // Skipped when the base activity provides no menu adapter.
        if (menuAdapter != null) {
            updateItemMenu(menuAdapter.getPreferences());
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen from another one is counted again.
        Analytics.logScreen(this, ScreenName.PREFERENCES);
        MenuAdapter menuAdapter = getMenuAdapter();
        if (menuAdapter != null) {
            // Undoes on return what onPause applied to the preferences menu item.
            resetItemMenuColorFilter(menuAdapter.getPreferences());
        }
    }

    private void initListeners() {
        // A click listener, not a checked-change listener, so it fires only on user taps.
        // isChecked already holds the new state at that point, e.g. tapping an off switch sends
        // true.
        advancePaymentSwitch.setOnClickListener(view -> {
            presenter.onAdvancePaymentCheck(advancePaymentSwitch.isChecked());
        });

        contractToSignSwitch.setOnClickListener(view -> {
            presenter.onContractToSignCheck(contractToSignSwitch.isChecked());
        });

        payslipSwitch.setOnClickListener(view -> {
            presenter.onPayslipCheck(payslipSwitch.isChecked());
        });

        assignmentSwitch.setOnClickListener(view -> {
            presenter.onAssignmentCheck(assignmentSwitch.isChecked());
        });

        leaveRequestSwitch.setOnClickListener(view -> {
            presenter.onLeaveRequestCheck(leaveRequestSwitch.isChecked());
        });

        marketingNewsSwitch.setOnClickListener(view -> {
            presenter.onMarketingNewsCheck(marketingNewsSwitch.isChecked());
        });

        // Retry reloads the preferences.
        retryButton.setOnClickListener(v -> presenter.onRetryClick());

        // This button goes through the presenter's deactivated-notifications action.
        deactivatedBtn.setOnClickListener(view -> {
            presenter.onDeactivatedBtnClick();
        });
    }

    private void initView() {
        TextView advancePaymentTxv = findViewById(R.id.preferences_advance_payment_txv);
        TextView contractsToSignTxv = findViewById(R.id.preferences_contract_to_sign_txv);
        TextView payslipTxv = findViewById(R.id.preferences_payslip_txv);
        TextView assignmentTxv = findViewById(R.id.preferences_assignment_txv);
        TextView leaveRequestTxv = findViewById(R.id.preferences_leave_request_txv);
        TextView marketingNewsTxv = findViewById(R.id.preferences_marketing_news_txv);

        advancePaymentSwitch = findViewById(R.id.preferences_advance_payment_switch);
        contractToSignSwitch = findViewById(R.id.preferences_contract_to_sign_switch);
        payslipSwitch = findViewById(R.id.preferences_payslip_switch);
        assignmentSwitch = findViewById(R.id.preferences_assignment_switch);
        leaveRequestSwitch = findViewById(R.id.preferences_leave_request_switch);
        marketingNewsSwitch = findViewById(R.id.preferences_marketing_news_switch);

        TextView deactivatedTxv = findViewById(R.id.preferences_deactivated_txv);
        deactivatedBtn = findViewById(R.id.preferences_deactivated_btn);

        preferencesManagerGroup = findViewById(R.id.preferences_manager_group);
        preferencesDeactivatedGroup = findViewById(R.id.preferences_deactivated_message_group);

        loader = findViewById(R.id.preferences_loading);
        loadingView = findViewById(R.id.loading_progress_bar);
        retryView = findViewById(R.id.retry_container);
        errorMessageView = findViewById(R.id.loading_error_message);
        retryButton = findViewById(R.id.retry);
    }

    @Override
    public void initAdvancePaymentSwitch(boolean advancePaymentEnabled) {
        // setChecked does not fire the OnClickListener, so a presenter-driven update is never
        // echoed back to the presenter as a user change.
        advancePaymentSwitch.setChecked(advancePaymentEnabled);
    }

    @Override
    public void initContractToSignSwitch(boolean contractToSignEnabled) {
        contractToSignSwitch.setChecked(contractToSignEnabled);
    }

    @Override
    public void initPayslipSwitch(boolean payslipEnabled) {
        payslipSwitch.setChecked(payslipEnabled);
    }

    @Override
    public void initAssignmentSwitch(boolean assignmentEnabled) {
        assignmentSwitch.setChecked(assignmentEnabled);
    }

    @Override
    public void initLeaveRequestSwitch(boolean leaveRequestEnabled) {
        leaveRequestSwitch.setChecked(leaveRequestEnabled);
    }

    @Override
    public void initMarketingNewsSwitch(boolean marketingNewsEnabled) {
        marketingNewsSwitch.setChecked(marketingNewsEnabled);
    }

    @Override
    public void checkNotificationStatus() {
        // Reads the app-level notification permission from the system each time the presenter
        // asks, so a change made in system settings is picked up on the next call.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        presenter.initPreferences(enabled);
    }

    @Override
    public void sendAccengageTrackingData(HashMap<ProfileKey, Object> trackedEvents) {
        // Passes the tracked profile values unchanged to the shared DeviceInformationUpdater, with
        // this activity as the context.
        DeviceInformationUpdater.INSTANCE.updateDeviceInfo(this, trackedEvents);
    }

    @Override
    protected PreferencesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void toggleNotificationsManager(boolean show) {
        // The two groups always have opposite visibility, so exactly one is on screen. For
        // example, show=false hides the switches and reveals the deactivated message and button.
        preferencesManagerGroup.setVisibility(show ? View.VISIBLE : View.GONE);
        preferencesDeactivatedGroup.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError() {
        // The dialog is configured step by step and appears only when launch() runs at the end.
        final CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.common_info));
        dialog.description(getString(R.string.common_error));
        final String okText = getString(R.string.ok);
        // Pressing OK restores the switches to the last known settings.
        dialog.firstButton(ButtonStyle.INLINE, okText, () -> {
            presenter.onOkClick();
            // The button callback is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        dialog.screenTag("show_error_dialog_fragment");
        // Marks the dialog as transparent, applied before launch.
        dialog.transparent(true);
        dialog.launch();
    }

    @Override
    public void toggleLoader(boolean isLoading, boolean retryVisible) {
        // The loader container stays visible while loading or while the retry view is shown
        loader.setVisibility(retryVisible || isLoading ? View.VISIBLE : View.GONE);
        // Traced cases: (true,false) shows the container and spinner and hides retry. (false,true)
        // shows the container and retry and hides the spinner. (false,false) hides all three.
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        retryView.setVisibility(retryVisible ? View.VISIBLE : View.GONE);
        // Set on every call, even while loading, so the message is already in place whenever the
        // retry view becomes visible.
        errorMessageView.setText(R.string.common_error);
    }

    @Override
    public void setTitle(String title) {

    }
}
