package com.midevio.worker.module.wages.certificates;

import com.midevio.worker.module.common.base.BaseView;

import java.util.ArrayList;

public interface CertificatesView extends BaseView {

    void displaySuccess();

    void toggleLoading(boolean show);

    void toggleDigitalConfigText(boolean enable);

    void showMessageDigitalConfig(String message);

    void displayError();

    /**
     * Receives the full type list and both current selections after every presenter change.
     */
    void fillLists(ArrayList<CertificatesPresenter.DocumentType> types, CertificatesPresenter.DocumentType currentType, CertificatesPresenter.DocumentTimeRange currentTimeRange);

    /**
     * Called with true when the certificates period is restricted: the no-rights text replaces the form.
     */
    void toggleNoRightsText(boolean enable);
}
