/*
 * Fetches the latest Cet for the closed screen and passes it to the view. It shows loading before
 * the request and hides it in both callbacks; errors are only logged, so the description stays
 * unfilled. The info action opens help and support.
 */
package com.midevio.worker.module.wages.cet.cetclosed;

import com.midevio.worker.data.model.Cet;
import com.midevio.worker.module.common.base.BasePresenter;

import timber.log.Timber;

public final class CetClosedPresenter extends BasePresenter {

    private final CetClosedView view;

    public CetClosedPresenter(CetClosedView view) {
        super();
        this.view = view;
    }

    public final void getCet() {
        view.toggleLoading(true);
        autoDispose(getDataManagerAccessor().getLatestCet(), it -> onCetAndUnblocksSuccess(it), throwable -> onCetAndUnblocksError(throwable));
    }

    public final void onInfoClick() {
        getNavigator().helpAndSupport();
    }

    private void onCetAndUnblocksSuccess(Cet it) {
        view.toggleLoading(false);
        // Loading is hidden before the views are filled.
        view.fillViews(it);
    }

    private void onCetAndUnblocksError(Throwable throwable) {
        view.toggleLoading(false);
        Timber.e(throwable);
    }
}
