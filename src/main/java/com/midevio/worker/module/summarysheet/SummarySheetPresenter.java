package com.midevio.worker.module.summarysheet;

import com.midevio.worker.data.model.TalentSummarySheet;
import com.midevio.worker.module.common.base.BasePresenter;

public final class SummarySheetPresenter extends BasePresenter {

	private final SummarySheetView view;

	public SummarySheetPresenter(SummarySheetView view) {
		this.view = view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Fetches the sheet on every resume, so it reloads each time the screen comes back;
		// failures go to the shared error logger.
		BasePresenter.autoDispose(
				this,
				getDataManagerAccessor().getTalentSummarySheet(),
				it -> getTalentSummarySheetSuccess(it),
				SummarySheetErrorLogger.INSTANCE,
				null,
				null,
				12,
				null);
	}

	private void getTalentSummarySheetSuccess(TalentSummarySheet talentSummarySheet) {
		view.showTalentSummarySheet(talentSummarySheet);
	}
}
