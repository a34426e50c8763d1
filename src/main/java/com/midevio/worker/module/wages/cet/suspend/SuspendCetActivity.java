/*
 * Collects a suspension request and hands every choice to SuspendCetPresenter, which holds the
 * chosen kind and duration. The radio buttons report the kind, and the spinner reports a position
 * that the presenter maps back to DURATIONS. The suspend button opens a confirmation dialog whose
 * confirm triggers the submit. The presenter then drives the loading state and the success or
 * error dialog, and the success dialog's OK leads back through the presenter.
 */
package com.midevio.worker.module.wages.cet.suspend;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.module.common.base.BaseActivity;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Asks for a suspension of the CET: temporary, for a number of months, or definitive.
 */
public final class SuspendCetActivity extends BaseActivity implements SuspendCetView {

    /**
     * Created with the activity as its view and handed to BaseActivity through getPresenter.
     */
    private final SuspendCetPresenter presenter = new SuspendCetPresenter(this);
    private View container;
    private View durationSection;
    private Button suspendButton;
    private View loading;

    public SuspendCetActivity() {
        super(R.layout.activity_suspend_cet_wages, false, false, 0, false);
    }

    @Override
    protected SuspendCetPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = findViewById(R.id.suspend_cet_container);
        durationSection = findViewById(R.id.suspend_cet_duration_section);
        suspendButton = findViewById(R.id.suspend_cet_button);
        loading = findViewById(R.id.loading);
        RadioButton temporary = findViewById(R.id.suspend_cet_temporary_radio);
        RadioButton definitive = findViewById(R.id.suspend_cet_definitive_radio);
        Spinner durationSpinner = findViewById(R.id.suspend_cet_duration_spinner);

        ArrayList<String> durations = new ArrayList<>();
        // Labels are built in the order of DURATIONS, so a spinner position is also an index into
        // that array, which onDurationSelected relies on; the first label is for one month, the
        // last for twelve.
        for (int months : SuspendCetPresenter.DURATIONS) {
            durations.add(getString(R.string.cet_suspend_months, months));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_filter_spinner, durations);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        durationSpinner.setAdapter(adapter);
        // Each reported selection goes to the presenter as a plain position; clearing the
        // selection is ignored.
        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onDurationSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Checked before its listener is attached, so this does not reach the presenter, whose
        // kind already starts as temporary.
        temporary.setChecked(true);
        // Only a check is forwarded and unchecks are ignored, so the presenter hears only the kind
        // now chosen.
        temporary.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                presenter.onKindSelected(true);
            }
        });
        definitive.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                presenter.onKindSelected(false);
            }
        });
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        // The tap only asks for confirmation; nothing is sent until the dialog's confirm.
        suspendButton.setOnClickListener(v -> presenter.onSuspendClicked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.logScreen(this, ScreenName.CET_SUSPEND);
    }

    @Override
    public void toggleLoading(boolean showLoading) {
        // While loading, the form is hidden and the button disabled, so a request cannot be sent
        // twice.
        loading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        container.setVisibility(showLoading ? View.GONE : View.VISIBLE);
        suspendButton.setEnabled(!showLoading);
    }

    @Override
    public void showDurationChoice(boolean visible) {
        durationSection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConfirmDialog(boolean temporary) {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.horizontal(true);
        dialog.title(getString(R.string.cet_suspend_title));
        // The question text follows the kind the presenter held when the button was tapped.
        dialog.description(getString(temporary ? R.string.cet_suspend_temporary_question : R.string.cet_suspend_definitive_question));
        dialog.firstButton(ButtonStyle.INLINE, getString(R.string.confirm), () -> {
            presenter.onConfirmClicked();
            return Unit.INSTANCE;
        });
        // Cancel only closes the dialog and keeps the choices.
        dialog.thirdButton(ButtonStyle.INLINE_NEGATIVE, getString(R.string.cancel), () -> Unit.INSTANCE);
        dialog.screenTag("cet_suspend_confirm_dialog_fragment");
        dialog.launch();
    }

    @Override
    public void showSuccessDialog() {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.cet_suspend_title));
        dialog.description(getString(R.string.cet_suspend_success));
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> {
            presenter.onSuccessClicked();
            return Unit.INSTANCE;
        }, 1, null);
        // Not cancellable, so the user must tap OK, which lets the presenter leave the screen.
        dialog.cancellable(false);
        dialog.screenTag("cet_suspend_success_dialog_fragment");
        dialog.launch();
    }

    @Override
    public void showErrorDialog() {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getSupportFragmentManager());
        dialog.title(getString(R.string.dialog_oups_title));
        dialog.description(getString(R.string.common_on_error));
        // Passing 1 leaves the button style at its default; OK only closes the dialog, so the user
        // stays on the form.
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> Unit.INSTANCE, 1, null);
        dialog.screenTag("cet_suspend_error_dialog_fragment");
        dialog.launch();
    }

    /**
     * Empty, so titles passed here are not shown.
     */
    @Override
    public void setTitle(String title) {
    }
}
