/*
 * Contract the summary sheet presenter calls to show a loaded talent summary sheet on screen.
 */
package com.midevio.worker.module.summarysheet;

import com.midevio.worker.data.model.TalentSummarySheet;
import com.midevio.worker.module.common.base.BaseView;

public interface SummarySheetView extends BaseView {

	void fillInformation(TalentSummarySheet talentSummarySheet);
}
