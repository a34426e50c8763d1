package com.midevio.worker.module.timerecord.submission

import android.view.View
import com.midevio.worker.R
import com.midevio.worker.data.model.TimeRecord
import com.midevio.worker.module.timerecord.TimeRecordsListFragment

/**
 * First tab of the time records: the records still to fill in or to submit. A record just saved
 * blinks once; a record just submitted leaves the list.
 */
class TimeRecordsSubmissionFragment : TimeRecordsListFragment(), TimeRecordsSubmissionView {

    override val adapter = TimeRecordsSubmissionAdapter()

    private val presenter: TimeRecordsSubmissionPresenter = TimeRecordsSubmissionPresenter(this)

    override fun getPresenter(): TimeRecordsSubmissionPresenter = presenter

    override fun setUp(view: View) {
        super.setUp(view)
        adapter.setOnSubmitTimeRecordClick { presenter.onSubmitTimeRecordElementClick(it) }
        retry.setOnClickListener { presenter.clearAuthorization() }
    }

    override fun onResume() {
        super.onResume()
        presenter.handleFeatureConfiguration()
    }

    override fun fill(timeRecords: List<TimeRecord>) = adapter.fill(timeRecords)

    override fun displayEmptyToSubmitTimeRecords() {
        showState(false, R.string.time_records_submission_empty, false)
    }

    override fun removeTimeRecord(position: Int) {
        if (position in 0 until adapter.itemCount) adapter.removeTimeRecord(position)
    }

    override fun blinkTimeRecord(position: Int) {
        adapter.setShouldBlink(true)
        adapter.notifyItemChanged(position)
    }
}
