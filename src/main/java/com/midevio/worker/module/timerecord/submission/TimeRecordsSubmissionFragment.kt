package com.midevio.worker.module.timerecord.submission

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.TimeRecord
import com.midevio.worker.module.common.base.BaseFragment

/**
 * First tab of the time records: the records still to fill in or to submit. A record just saved
 * blinks once; a record just submitted leaves the list.
 */
class TimeRecordsSubmissionFragment :
    BaseFragment(R.layout.fragment_time_records_submission),
    TimeRecordsSubmissionView {

    private lateinit var list: RecyclerView
    private lateinit var loading: View
    private lateinit var message: TextView
    private lateinit var errorView: View
    private lateinit var retry: Button
    private val adapter = TimeRecordsSubmissionAdapter()

    private val presenter: TimeRecordsSubmissionPresenter = TimeRecordsSubmissionPresenter(this)

    override fun getPresenter(): TimeRecordsSubmissionPresenter = presenter

    override fun setUp(view: View) {
        with(view) {
            list = findViewById(R.id.time_records_submission_list)
            loading = findViewById(R.id.loading)
            message = findViewById(R.id.time_records_submission_message)
            errorView = findViewById(R.id.time_records_submission_error)
            retry = findViewById(R.id.time_records_submission_retry)
        }
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setOnSubmitTimeRecordClick { presenter.onSubmitTimeRecordElementClick(it) }
        retry.setOnClickListener { presenter.clearAuthorization() }
    }

    override fun onResume() {
        super.onResume()
        presenter.handleFeatureConfiguration()
    }

    private fun showState(showList: Boolean, messageRes: Int?, showError: Boolean) {
        list.visibility = if (showList) View.VISIBLE else View.GONE
        message.visibility = if (messageRes != null) View.VISIBLE else View.GONE
        messageRes?.let { message.setText(it) }
        errorView.visibility = if (showError) View.VISIBLE else View.GONE
    }

    override fun toggleLoading(show: Boolean) {
        loading.visibility = if (show) View.VISIBLE else View.GONE
        if (show) showState(false, null, false)
    }

    override fun displayEmptyToSubmitTimeRecords() {
        showState(false, R.string.time_records_submission_empty, false)
    }

    override fun displayMaintenanceError() {
        showState(false, R.string.time_records_maintenance, false)
    }

    override fun fillListOfTimeRecords(timeRecords: List<TimeRecord>) {
        showState(true, null, false)
        adapter.fill(timeRecords)
    }

    override fun removeTimeRecord(position: Int) {
        if (position in 0 until adapter.itemCount) adapter.removeTimeRecord(position)
    }

    override fun blinkTimeRecord(position: Int) {
        adapter.setShouldBlink(true)
        adapter.notifyItemChanged(position)
    }

    override fun displayError() {
        showState(false, null, true)
    }
}
