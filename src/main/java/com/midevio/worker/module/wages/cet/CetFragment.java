/*
 * Shows a CET account in one tab and turns each tap into a call on CetPresenter, which answers
 * through the CetView methods below to fill the balance and options and to toggle sections,
 * buttons and dialogs. setUp binds every view and wires the listeners, and only then starts the
 * first load with presenter.getCet(); the retry button repeats that same call. Deleting an unblock
 * request goes from the adapter's delete callback to the presenter and, once confirmed in the
 * dialog, to onConfirmDeleteClicked. hideProgress then asks the owner to refresh through
 * onRefreshCetListener, or reloads here when no listener is set.
 */
package com.midevio.worker.module.wages.cet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Cet;
import com.midevio.worker.data.model.CetOptions;
import com.midevio.worker.data.model.CetUnblock;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.module.common.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;

/**
 * CET tab while the account is open or suspended: balance, chosen options, unblock requests, and
 * the actions on the account.
 */
public final class CetFragment extends BaseFragment implements CetView {

    /**
     * Built with the fragment as its view when the fragment is constructed, before any view
     * exists; BaseFragment reaches it through getPresenter.
     */
    private final CetPresenter presenter = new CetPresenter(this);
    /**
     * Created once per fragment instance; setUp attaches it to the list each time it runs.
     */
    private final CetUnblocksAdapter unblocksAdapter = new CetUnblocksAdapter();
    /**
     * Stays null unless setOnRefreshCetListener is called, which hideProgress checks for.
     */
    private CetActionCallback onRefreshCetListener;
    private View content;
    private View cetSection;
    private TextView balanceText;
    private TextView optionsText;
    private TextView suspendedText;
    private Button editButton;
    private Button newUnblockButton;
    private View buttonsContainer;
    private Button suspendButton;
    private Button cancelSuspensionButton;
    private View unblocksSection;
    private RecyclerView unblocksList;
    private TextView footerText;
    private View loading;
    private View loadingProgressBar;
    private View retryContainer;

    public CetFragment() {
        super(R.layout.fragment_cet_wages);
    }

    @Override
    protected CetPresenter getPresenter() {
        return presenter;
    }

    /**
     * Called after a change that may alter the state of the CET, so that the pager shows it again.
     */
    public void setOnRefreshCetListener(CetActionCallback onRefreshCetListener) {
        this.onRefreshCetListener = onRefreshCetListener;
    }

    @Override
    protected void setUp(View view) {
        content = view.findViewById(R.id.cet_content);
        cetSection = view.findViewById(R.id.cet_section);
        balanceText = view.findViewById(R.id.cet_balance_text);
        optionsText = view.findViewById(R.id.cet_options_text);
        suspendedText = view.findViewById(R.id.cet_suspended_text);
        editButton = view.findViewById(R.id.cet_edit_button);
        newUnblockButton = view.findViewById(R.id.cet_new_unblock_button);
        buttonsContainer = view.findViewById(R.id.cet_buttons_container);
        suspendButton = view.findViewById(R.id.cet_suspend_button);
        cancelSuspensionButton = view.findViewById(R.id.cet_cancel_suspension_button);
        unblocksSection = view.findViewById(R.id.cet_unblocks_section);
        unblocksList = view.findViewById(R.id.cet_unblocks_list);
        footerText = view.findViewById(R.id.cet_footer_text);
        loading = view.findViewById(R.id.loading);
        loadingProgressBar = view.findViewById(R.id.loading_progress_bar);
        retryContainer = view.findViewById(R.id.retry_container);
        // Kept local because only its click listener is needed.
        ImageView info = view.findViewById(R.id.cet_info);

        unblocksList.setLayoutManager(new LinearLayoutManager(requireContext()));
        unblocksList.setAdapter(unblocksAdapter);
        // The callback is a Kotlin function and must return Unit.INSTANCE; it carries no row, so
        // the presenter learns only that a delete was tapped.
        unblocksAdapter.setOnDeleteClick(() -> {
            presenter.onCetUnblockItemClicked();
            return Unit.INSTANCE;
        });
        editButton.setOnClickListener(v -> presenter.onEditCetClick());
        newUnblockButton.setOnClickListener(v -> presenter.onCreateUnblockClick());
        suspendButton.setOnClickListener(v -> presenter.onSuspendCetClick());
        cancelSuspensionButton.setOnClickListener(v -> presenter.onCancelSuspensionClicked());
        info.setOnClickListener(v -> presenter.onInfoClick());
        view.findViewById(R.id.retry).setOnClickListener(v -> presenter.getCet());
        // Started last, so that any presenter callback arriving from it finds every view bound and
        // every listener in place.
        presenter.getCet();
    }

    @Override
    public void setLoadingState(boolean isUserVisibleContent, boolean isUserNotAgent) {
        // The first flag swaps the whole content for the loading overlay, and the second picks
        // what the overlay holds: the retry container instead of the progress bar. So (true,
        // false) shows the spinner, (true, true) shows retry, and (false, either) shows the
        // content with the overlay gone.
        loading.setVisibility(isUserVisibleContent ? View.VISIBLE : View.GONE);
        loadingProgressBar.setVisibility(isUserNotAgent ? View.GONE : View.VISIBLE);
        retryContainer.setVisibility(isUserNotAgent ? View.VISIBLE : View.GONE);
        content.setVisibility(isUserVisibleContent ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showCet(Cet cet) {
        // The pattern #.## keeps at most two decimals and drops trailing zeros, so 12.5 prints as
        // 12.5, 10.0 as 10 and 3.456 as 3.46, with the default locale's separator.
        balanceText.setText(getString(R.string.format_euro, new DecimalFormat("#.##").format(cet.getBalance())));
        CetOptions options = cet.getOptions();
        // Each chosen option goes on its own line and the percent comes last without a newline;
        // when options is null the text is set empty, which also clears what an earlier call
        // showed.
        StringBuilder chosen = new StringBuilder();
        if (options != null) {
            if (options.isPrime()) {
                chosen.append(getString(R.string.cet_option_prime)).append('\n');
            }
            if (options.isMissionEndIndemnity()) {
                chosen.append(getString(R.string.cet_option_mission)).append('\n');
            }
            if (options.isCompensatoryLeave()) {
                chosen.append(getString(R.string.cet_option_compensatory_leave)).append('\n');
            }
            if (options.isFlexibleWork()) {
                chosen.append(getString(R.string.cet_option_flexible_work)).append('\n');
            }
            // Zero days is left out rather than shown.
            if (options.getPaidLeave() > 0) {
                chosen.append(getString(R.string.number_day, options.getPaidLeave())).append('\n');
            }
            chosen.append(getString(R.string.cet_option_percent, options.getPercent()));
        }
        optionsText.setText(chosen.toString());
    }

    @Override
    public void setCetVisible(boolean isVisibleCet) {
        cetSection.setVisibility(isVisibleCet ? View.VISIBLE : View.GONE);
    }

    /**
     * isInitials: the account is not suspended; visible: CET updates are allowed, else the actions
     * are dimmed and a tap shows why.
     */
    @Override
    public void setActionsEnabled(boolean isInitials, boolean visible) {
        // Enabled state and alpha come from different flags, so a button can look dimmed yet still
        // take taps, leaving the presenter to answer them.
        editButton.setEnabled(isInitials);
        newUnblockButton.setEnabled(isInitials);
        float alpha = visible ? 1f : 0.5f;
        editButton.setAlpha(alpha);
        newUnblockButton.setAlpha(alpha);
    }

    @Override
    public void setSuspended(boolean suspended) {
        suspendedText.setVisibility(suspended ? View.VISIBLE : View.GONE);
        // The suspend and cancel-suspension buttons are shown one at a time, chosen by the same
        // flag.
        suspendButton.setVisibility(suspended ? View.GONE : View.VISIBLE);
        cancelSuspensionButton.setVisibility(suspended ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUnblocks(List<CetUnblock> unblocks, boolean isUpdateEnabled) {
        // Set before fill so that the refilled rows use the new flag.
        unblocksAdapter.setUpdateEnabled(isUpdateEnabled);
        unblocksAdapter.fill(unblocks);
    }

    @Override
    public void setUnblocksVisible(boolean isVisible, boolean isEnabled) {
        unblocksSection.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // A disabled list stays visible, only faded to 0.6.
        unblocksList.setAlpha(isEnabled ? 1f : 0.6f);
    }

    @Override
    public void setButtonsVisible(boolean isButtonsVisible) {
        buttonsContainer.setVisibility(isButtonsVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFooterVisible(boolean isFooterVisible) {
        footerText.setVisibility(isFooterVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * After an unblock request was cancelled: the account is loaded again.
     */
    @Override
    public void hideProgress() {
        // With a listener the owner refreshes the tab; without one the fragment reloads the
        // account itself.
        if (onRefreshCetListener != null) {
            onRefreshCetListener.onAction();
        } else {
            presenter.getCet();
        }
    }

    @Override
    public void showConfirmDeleteDialog() {
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getChildFragmentManager());
        dialog.horizontal(true);
        dialog.title(getString(R.string.demand_unblock));
        dialog.description(getString(R.string.cet_cancel_unblock_question));
        dialog.firstButton(ButtonStyle.INLINE, getString(R.string.confirm), () -> {
            presenter.onConfirmDeleteClicked();
            return Unit.INSTANCE;
        });
        // Cancel only closes the dialog; just the confirm button reaches the presenter.
        dialog.thirdButton(ButtonStyle.INLINE_NEGATIVE, getString(R.string.cancel), () -> Unit.INSTANCE);
        dialog.screenTag("cet_cancel_unblock_dialog_fragment");
        dialog.launch();
    }

    @Override
    public void showErrorMessage(String msg) {
        showInformation(msg, "cet_update_disabled_dialog_fragment");
    }

    @Override
    public void showReleaseLimitWarning() {
        showInformation(getString(R.string.cet_release_limit_warning), "cet_release_limit_dialog_fragment");
    }

    private void showInformation(String message, String screenTag) {
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getChildFragmentManager());
        dialog.title(getString(R.string.common_info));
        dialog.description(message);
        // Passing 1 leaves the button style at its default, so only the label and the empty action
        // are set.
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> Unit.INSTANCE, 1, null);
        dialog.screenTag(screenTag);
        dialog.launch();
    }
}
