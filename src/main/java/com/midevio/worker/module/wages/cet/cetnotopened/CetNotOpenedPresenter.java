package com.midevio.worker.module.wages.cet.cetnotopened;

import com.midevio.worker.module.common.base.BasePresenter;

/**
 * The user may have a CET but has none yet: the only action is to open one.
 */
public final class CetNotOpenedPresenter extends BasePresenter {

    private final CetNotOpenedView view;

    public CetNotOpenedPresenter(CetNotOpenedView view) {
        this.view = view;
    }

    public final void onOpenCetClicked() {
        getNavigator().navigateToOpenCet();
    }
}
