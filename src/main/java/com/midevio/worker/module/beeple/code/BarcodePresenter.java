/*
 * Fetches the user's profile and hands its leaId to the view to show as a barcode; fetch failures
 * go to the shared error handler, which logs them.
 */
package com.midevio.worker.module.beeple.code;

import com.midevio.worker.module.common.base.BasePresenter;

public final class BarcodePresenter extends BasePresenter {

    private final BarcodeView barcodeView;

    public BarcodePresenter(BarcodeView view) {
        super();
        this.barcodeView = view;
    }

    public final void getProfileAndRights() {
        autoDispose(getDataManagerAccessor().fetchProfile(),
                profile -> {
                    final String leaId = profile.getLeaId();
                    // A profile without a leaId leaves the view untouched.
                    if (leaId != null) {
                        barcodeView.showBarcode(leaId);
                    }
                }, ErrorHandler.errorHandler);
    }

}
