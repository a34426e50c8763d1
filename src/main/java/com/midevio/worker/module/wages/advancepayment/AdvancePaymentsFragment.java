/*
 * Shows the advance payment list or a message in its place, a loading area that turns into a retry
 * button on failure, and the request button. The presenter pushes each state through
 * AdvancePaymentsView. The request button and retry both send taps back to it, and retry reloads
 * at once.
 */
package com.midevio.worker.module.wages.advancepayment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Deposit;
import com.midevio.worker.dialog.CustomDialogFragment;
import com.midevio.worker.module.common.base.BaseFragment;

import java.util.List;

import kotlin.Unit;

/**
 * First tab of the wages pager: the advance payments asked for, and the button to ask for a new
 * one.
 */
public final class AdvancePaymentsFragment extends BaseFragment implements AdvancePaymentsView {

    /**
     * Built with the fragment itself, before setUp has found any view.
     */
    private final AdvancePaymentsPresenter presenter = new AdvancePaymentsPresenter(this);
    private final DepositsAdapter depositsAdapter = new DepositsAdapter();
    private RecyclerView depositsList;
    private TextView messageView;
    private Button requestButton;
    private View loading;
    private View loadingProgressBar;
    private View retryContainer;

    public AdvancePaymentsFragment() {
        super(R.layout.fragment_advance_payments_wages);
    }

    @Override
    protected AdvancePaymentsPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setUp(View view) {
        depositsList = view.findViewById(R.id.advance_payments_list);
        messageView = view.findViewById(R.id.advance_payments_message);
        requestButton = view.findViewById(R.id.advance_payments_request_button);
        loading = view.findViewById(R.id.loading);
        loadingProgressBar = view.findViewById(R.id.loading_progress_bar);
        retryContainer = view.findViewById(R.id.retry_container);
        depositsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        depositsList.setAdapter(depositsAdapter);
        // Every tap reaches the presenter, which either opens the request or explains why not.
        requestButton.setOnClickListener(v -> presenter.onRequestAdvanceClicked());
        view.findViewById(R.id.retry).setOnClickListener(v -> presenter.loadDeposits());
    }

    @Override
    public void toggleLoading(boolean show, boolean showRetry) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
        // Inside the loading area the progress bar and the retry container swap. After a failed
        // load, (true, true) shows retry and hides the list; (false, false) hides the whole area
        // and shows the list.
        loadingProgressBar.setVisibility(showRetry ? View.GONE : View.VISIBLE);
        retryContainer.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        depositsList.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDeposits(List<Deposit> deposits) {
        depositsAdapter.setDeposits(deposits);
        depositsList.setVisibility(deposits.isEmpty() ? View.GONE : View.VISIBLE);
        messageView.setVisibility(deposits.isEmpty() ? View.VISIBLE : View.GONE);
        // The empty text is set even when the list is shown, since the message view is then
        // hidden.
        messageView.setText(R.string.advance_payments_empty_list);
    }

    @Override
    public void showViewDisabled(String message) {
        depositsList.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    @Override
    public void setRequestEnabled(boolean enabled) {
        // Activated, not enabled, so the button stays tappable while it is dimmed.
        requestButton.setActivated(enabled);
        requestButton.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void showRequestDisabledMessage(String message) {
        // Builds a dialog with the info title, the given message and one OK button whose action
        // does nothing more.
        CustomDialogFragment dialog = CustomDialogFragment.Companion.create(getChildFragmentManager());
        dialog.title(getString(R.string.common_info));
        dialog.description(message);
        CustomDialogFragment.firstButton$default(dialog, null, getString(R.string.ok), () -> Unit.INSTANCE, 1, null);
        dialog.screenTag("advance_payments_disabled_dialog_fragment");
        dialog.launch();
    }
}
