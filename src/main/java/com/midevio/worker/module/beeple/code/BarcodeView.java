/*
 * Screen contract that receives the code to render as a barcode.
 */
package com.midevio.worker.module.beeple.code;

import com.midevio.worker.module.common.base.BaseView;

public interface BarcodeView extends BaseView {

    void showBarcode(String code);

}
