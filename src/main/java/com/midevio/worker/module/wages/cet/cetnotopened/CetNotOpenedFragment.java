/*
 * Binds the loading view and the open button, sends the button tap to CetNotOpenedPresenter, and
 * lets it toggle the loading state.
 */
package com.midevio.worker.module.wages.cet.cetnotopened;

import android.view.View;

import com.midevio.worker.R;
import com.midevio.worker.module.common.base.BaseFragment;

/**
 * CET tab while no account is open: what a CET is, and the button that opens one.
 */
public final class CetNotOpenedFragment extends BaseFragment implements CetNotOpenedView {

    /**
     * Built with the fragment as its view when the fragment is constructed.
     */
    private final CetNotOpenedPresenter presenter = new CetNotOpenedPresenter(this);
    private View loading;
    private View openButton;

    public CetNotOpenedFragment() {
        super(R.layout.fragment_cet_not_opened_wages);
    }

    @Override
    protected CetNotOpenedPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setUp(View view) {
        loading = view.findViewById(R.id.loading);
        openButton = view.findViewById(R.id.cet_not_opened_button);
        openButton.setOnClickListener(v -> presenter.onOpenCetClicked());
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The button is disabled while loading, so the open action cannot be started twice.
        openButton.setEnabled(!loading);
    }
}
