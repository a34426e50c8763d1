/*
 * Callbacks the time-records presenter uses to show loading, choose the starting tab and tag each
 * list tab.
 */
package com.midevio.worker.module.timerecord;

import com.midevio.worker.module.common.base.BaseView;

public interface TimeRecordsView extends BaseView {

	void toggleLoading(boolean show);

	void initSelectTab();

	void tagToSubmitListTab();
	void tagValidatedListTab();
}
