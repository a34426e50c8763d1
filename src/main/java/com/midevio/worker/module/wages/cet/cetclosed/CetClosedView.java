/*
 * Callbacks CetClosedPresenter uses to show loading and display the fetched Cet.
 */
package com.midevio.worker.module.wages.cet.cetclosed;

import com.midevio.worker.data.model.Cet;
import com.midevio.worker.module.common.base.BaseView;

public interface CetClosedView extends BaseView {

    void fillViews(Cet cet);

    void toggleLoading(boolean showLoading);
}
