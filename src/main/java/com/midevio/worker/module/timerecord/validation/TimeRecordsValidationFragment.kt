package com.midevio.worker.module.timerecord.validation

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.TimeRecord
import com.midevio.worker.module.common.base.BaseFragment

/**
 * Second tab of the time records: the records the agency validated. A row opens its detail.
 */
class TimeRecordsValidationFragment :
    BaseFragment(R.layout.fragment_time_records_validation),
    TimeRecordsValidationView {

    private lateinit var list: RecyclerView
    private lateinit var loading: View
    private lateinit var message: TextView
    private lateinit var errorView: View
    private lateinit var retry: Button
    private val adapter = TimeRecordsValidationAdapter()

    private val presenter: TimeRecordsValidationPresenter = TimeRecordsValidationPresenter(this)

    override fun getPresenter(): TimeRecordsValidationPresenter = presenter

    override fun setUp(view: View) {
        with(view) {
            list = findViewById(R.id.time_records_validation_list)
            loading = findViewById(R.id.loading)
            message = findViewById(R.id.time_records_validation_message)
            errorView = findViewById(R.id.time_records_validation_error)
            retry = findViewById(R.id.time_records_validation_retry)
        }
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setOnTimeRecordClick { presenter.onValidatedTimeRecordElementClick(it) }
        retry.setOnClickListener { presenter.onRetryClick() }
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewPrepared()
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

    override fun displayEmptyValidatedTimeRecords() {
        showState(false, R.string.time_records_validation_empty, false)
    }

    override fun displayMaintenanceError() {
        showState(false, R.string.time_records_maintenance, false)
    }

    override fun fillListOfTimeRecords(timeRecords: List<TimeRecord>) {
        showState(true, null, false)
        adapter.fill(timeRecords)
    }

    override fun displayError() {
        showState(false, null, true)
    }
}
