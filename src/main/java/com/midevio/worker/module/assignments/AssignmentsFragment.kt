/*
 * Shows the assignments for one state, given as an int argument, and hands loading to a presenter
 * while an adapter renders the rows. setUp binds the views, attaches the adapter, wires retry and
 * card clicks to the presenter, and only then asks for the first load, so presenter callbacks find
 * the lateinit views already bound. The presenter answers through the view methods to toggle
 * loading, show the empty message, and fill or append items. For state 0, a scroll listener sends
 * list positions to the presenter for paging.
 */
package com.midevio.worker.module.assignments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.Assignment
import com.midevio.worker.module.common.base.BaseFragment

class AssignmentsFragment : BaseFragment(R.layout.fragment_assignments), AssignmentsView {

    companion object {
        private const val ASSIGNMENT_ARG = "arg.ASSIGNMENT"

        /**
         * Stores the state in the arguments Bundle so that assignmentState can read it back after
         * the fragment is recreated.
         */
        fun newInstance(assignmentState: Int) = AssignmentsFragment().apply {
            val args = Bundle()
            args.putInt(ASSIGNMENT_ARG, assignmentState)
            arguments = args
        }

    }

    private lateinit var loader: View
    private lateinit var loadingBar: View
    private lateinit var retry: View
    private lateinit var emptyMessage: TextView
    private lateinit var listAssignments: RecyclerView
    private val adapter by lazy { AssignmentsAdapter() }
    /**
     * Read lazily on first use, after the arguments are attached; it throws if there are no
     * arguments at all.
     */
    private val assignmentState: Int by lazy {
        val args = arguments ?: throw IllegalStateException("Missing arguments!")
        args.getInt(ASSIGNMENT_ARG)
    }
    private val presenter = AssignmentsPresenter(this)

    override fun getPresenter() = presenter
    override fun setUp(view: View) {
        initViews(view)
        initRecyclerView()
        initListener()
        presenter.loadAssignments(assignmentState)
    }

    private fun initListener() {
        retry.setOnClickListener { presenter.loadAssignments(assignmentState) }
        // Null ids from the adapter are dropped, so the presenter only gets real ids.
        adapter.onCardClickListener = { it?.let { id -> presenter.onCardClick(id) } }
    }

    private fun initRecyclerView() {
        listAssignments.layoutManager = LinearLayoutManager(activity)
        listAssignments.adapter = adapter

        // Only the passed assignments list (state 0) is paginated on scroll
        if (assignmentState == 0) setUpPaginateAssignmentsPassed()
    }

    private fun setUpPaginateAssignmentsPassed() {
        listAssignments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Sends the item count and last visible position on every scroll; for example, 20
                // items with position 19 visible means the end is shown, and handleOnScrolled
                // decides what follows.
                val totalItems = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                val lastItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                presenter.handleOnScrolled(totalItems, lastItem)
            }
        })
    }

    override fun showEmptyAssignmentsMessage(show: Boolean) {
        emptyMessage.visibility = if (show) View.VISIBLE else View.GONE
        // 0 is passed, 1 is in progress and 2 is future; any other state sets empty text, and the
        // text is set even while hidden.
        val message = when (assignmentState) {
            0 -> getString(R.string.error_list_passed_assignments_message)
            1 -> getString(R.string.error_list_in_progress_assignments_message)
            2 -> getString(R.string.error_list_future_assignments_message)
            else -> ""
        }
        emptyMessage.text = message
    }

    private fun initViews(view: View) = with(view) {
        loader = findViewById(R.id.loading)
        loadingBar = findViewById(R.id.loading_progress_bar)
        retry = findViewById(R.id.retry_container)
        listAssignments = findViewById(R.id.assignment_list)
        emptyMessage = findViewById(R.id.empty_list_message_assignments)
    }

    override fun toggleLoading(show: Boolean, showRetry: Boolean) {
        loader.visibility = if (show) View.VISIBLE else View.GONE
        // The progress bar and retry container always take opposite visibility, while show alone
        // controls the loader.
        loadingBar.visibility = if (showRetry) View.GONE else View.VISIBLE
        retry.visibility = if (showRetry) View.VISIBLE else View.GONE
    }

    override fun fillUIList(assignments: List<Assignment>?, paginationFinished: Boolean) {
        // A null list leaves the adapter's current items as they are.
        assignments?.let {
            adapter.fillItems(it, paginationFinished)
        }
    }

    /**
     * Appends to the current items, unlike fillUIList.
     */
    override fun fillNextPassedAssignments(assignments: List<Assignment>, paginationFinished: Boolean) {
        adapter.fillNextItems(assignments, paginationFinished)
    }

    override fun goToMaintenance(serverMessage: String) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
