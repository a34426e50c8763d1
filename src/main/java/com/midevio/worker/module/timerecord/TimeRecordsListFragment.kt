/*
 * Base for the time record tabs. Subclasses supply the adapter and a fill method, and this class
 * switches between the list, message, error and loading views. showState sets the list, message
 * and error visibility together in one call.
 */
package com.midevio.worker.module.timerecord

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.TimeRecord
import com.midevio.worker.module.common.base.BaseFragment

/**
 * A tab of the time records: a list of records, with its loading, message and error states.
 */
abstract class TimeRecordsListFragment : BaseFragment(R.layout.fragment_time_records_list) {

    private lateinit var list: RecyclerView
    private lateinit var loading: View
    private lateinit var message: TextView
    private lateinit var errorView: View
    /**
     * Protected so subclasses can attach their own retry action.
     */
    protected lateinit var retry: Button

    /**
     * Read once in setUp, so it must already be available when the view is set up.
     */
    protected abstract val adapter: RecyclerView.Adapter<*>

    protected abstract fun fill(timeRecords: List<TimeRecord>)

    override fun setUp(view: View) {
        with(view) {
            list = findViewById(R.id.time_records_list)
            loading = findViewById(R.id.loading)
            message = findViewById(R.id.time_records_message)
            errorView = findViewById(R.id.time_records_error)
            retry = findViewById(R.id.time_records_retry)
        }
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    protected fun showState(showList: Boolean, messageRes: Int?, showError: Boolean) {
        list.visibility = if (showList) View.VISIBLE else View.GONE
        message.visibility = if (messageRes != null) View.VISIBLE else View.GONE
        messageRes?.let { message.setText(it) }
        errorView.visibility = if (showError) View.VISIBLE else View.GONE
    }

    fun toggleLoading(show: Boolean) {
        loading.visibility = if (show) View.VISIBLE else View.GONE
        // Showing the loader hides the list, message and error; hiding it leaves them all hidden
        // until another display call.
        if (show) showState(false, null, false)
    }

    fun displayMaintenanceError() {
        showState(false, R.string.time_records_maintenance, false)
    }

    fun fillListOfTimeRecords(timeRecords: List<TimeRecord>) {
        // The list is shown before fill even when the list is empty, with no message.
        showState(true, null, false)
        fill(timeRecords)
    }

    fun displayError() {
        showState(false, null, true)
    }
}
