/*
 * The callbacks the planning presenter uses to drive its screen: pager setup, tab selection, the
 * toolbar loader and icon, the dialog and the analytics tags.
 */
package com.midevio.worker.module.planning;

import com.midevio.worker.module.common.base.BaseView;

public interface PlanningView extends BaseView {

    void toggleToolbarLoading(boolean show);
    void showPlanbition();
    void initSelectTab();
    /**
     * A pageId of -1 leaves the pager on its default page.
     */
    void initViewPager(int pageId, boolean isUnavailabilityViewEnabled);
    void showPlanbitionIcon();
    void tagPaidLeaveTab();

    void tagUnavailabilityTab();
}
