package com.midevio.worker.module.legalinformation;

import com.midevio.worker.module.common.base.BasePresenter;

/**
 * Opens the legal page picked on the legal information screen.
 */
public final class LegalInformationPresenter extends BasePresenter {

    public final void onPageClick(String url) {
        getNavigator().openUrl(url);
    }
}
