/*
 * Shows the validated time records in the shared list screen. A row tap goes to the presenter,
 * which opens that record, and retry asks the presenter to reload.
 */
package com.midevio.worker.module.timerecord.validation

import android.view.View
import com.midevio.worker.R
import com.midevio.worker.data.model.TimeRecord
import com.midevio.worker.module.timerecord.TimeRecordsListFragment

/**
 * Second tab of the time records: the records the agency validated. A row opens its detail.
 */
class TimeRecordsValidationFragment : TimeRecordsListFragment(), TimeRecordsValidationView {

    override val adapter = TimeRecordsValidationAdapter()

    private val presenter: TimeRecordsValidationPresenter = TimeRecordsValidationPresenter(this)

    override fun getPresenter(): TimeRecordsValidationPresenter = presenter

    override fun setUp(view: View) {
        super.setUp(view)
        adapter.setOnTimeRecordClick { presenter.onValidatedTimeRecordElementClick(it) }
        retry.setOnClickListener { presenter.onRetryClick() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fetched again each time the tab comes back.
        presenter.onViewPrepared()
    }

    /**
     * Hands the list straight to the adapter, which copies it.
     */
    override fun fill(timeRecords: List<TimeRecord>) = adapter.fill(timeRecords)

    override fun displayEmptyValidatedTimeRecords() {
        showState(false, R.string.time_records_validation_empty, false)
    }
}
