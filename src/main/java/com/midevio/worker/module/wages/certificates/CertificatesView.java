package com.midevio.worker.module.wages.certificates;

import com.midevio.worker.module.common.base.BaseView;

import java.util.ArrayList;

public interface CertificatesView extends BaseView {

    void showContent();

    void showLoading(boolean show);

    void setValidateEnabled(boolean enabled);

    void showMessage4(String s);

    void showError();

    /**
     * Receives the full type list and both current selections after every presenter change.
     */
    void showOptions(ArrayList<CertificatesPresenter.DocumentType> types, CertificatesPresenter.DocumentType currentType, CertificatesPresenter.DocumentTimeRange currentTimeRange);

    /**
     * Called with false when the certificates period is restricted.
     */
    void setPeriodEnabled(boolean enabled);
}
