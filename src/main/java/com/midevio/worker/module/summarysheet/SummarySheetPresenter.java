/*
 * Loads the talent summary sheet each time the screen resumes and passes it to the view; load
 * errors only reach the log, through the shared error logger.
 */
package com.midevio.worker.module.summarysheet;

import com.midevio.worker.data.model.TalentSummarySheet;
import com.midevio.worker.module.common.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

public final class SummarySheetPresenter extends BasePresenter {

	private final SummarySheetView view;

	public SummarySheetPresenter(SummarySheetView view) {
		this.view = view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// This runs on every resume, so each return to the screen subscribes again and refills the
		// view on success.
		BasePresenter.autoDispose(
				this,
				getDataManagerAccessor().getTalentSummarySheet(),
				(Consumer<TalentSummarySheet>) it -> getTalentSummarySheetSuccess(it),
				SummarySheetErrorLogger.INSTANCE,
				null,
				null,
				12,
				null);
	}

	private void getTalentSummarySheetSuccess(TalentSummarySheet talentSummarySheet) {
		view.fillInformation(talentSummarySheet);
	}
}
