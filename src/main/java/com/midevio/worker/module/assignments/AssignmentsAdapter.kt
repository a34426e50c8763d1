/*
 * Builds a month-grouped, paginated RecyclerView list in which items mixes Calendar headers with
 * Assignment rows. A header is inserted wherever an assignment's start month differs from the one
 * before it. fillItems replaces the list and fillNextItems appends a page; both go through
 * updateList, which also sets canLoad so a loading row follows the last item while more pages
 * remain. getItemViewType maps each position to a header, content or loading type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Tapping a card
 * passes the assignment id to onCardClickListener.
 */
package com.midevio.worker.module.assignments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.Assignment
import com.midevio.worker.util.Utils
import com.midevio.worker.utils.inflate
import java.util.Calendar

class AssignmentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must hold only Calendar or Assignment objects, since getItemViewType throws for any other
     * type.
     */
    var items: ArrayList<Any> = ArrayList()
    /**
     * While true, getItemCount reports one extra position, equal to items.size, for the loading
     * row.
     */
    var canLoad: Boolean = false
    var onCardClickListener: (String?) -> Unit = {}

    private fun updateList(assignments: List<Assignment>, paginationFinished: Boolean) {
        canLoad = !paginationFinished
        if (assignments.isNotEmpty()) {
            var currentDate = assignments.first().startDate
            // The cast holds because every non-empty batch ends with an Assignment. A page whose
            // first assignment starts in the same year and month as the last shown row gets no new
            // header. A null start date on either side counts as different, but the null-safe add
            // below then skips the header.
            val shouldAddDate = items.isEmpty() || !checkIfMonthAreSame(currentDate, (items.last() as Assignment).startDate)
            if (shouldAddDate) {
                currentDate?.let {
                    items.add(it)
                }
            }

            assignments.forEach { assignment ->
                //check for the date
                if (!checkIfMonthAreSame(currentDate, assignment.startDate)) {
                    assignment.startDate?.let {
                        items.add(it)
                        currentDate = it
                    }
                }
                items.add(assignment)
            }
        }
    }

    fun fillItems(assignments: List<Assignment>, paginationFinished: Boolean) {
        items.clear()
        updateList(assignments, paginationFinished)
        this.notifyDataSetChanged()
    }

    fun fillNextItems(assignments: List<Assignment>, paginationFinished: Boolean) {
        updateList(assignments, paginationFinished)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (canLoad) items.size + 1 else items.size

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only reachable while canLoad is true, because otherwise getItemCount stops at
            // items.size.
            position == items.size -> TYPE_LOADING
            items[position] is Assignment -> TYPE_CONTENT
            items[position] is Calendar -> TYPE_DATE
            else -> throw IllegalArgumentException("Invalid type of Object $position")
        }
    }

    @Suppress("DuplicatedCode")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has no data to bind, and items has no element at its position.
        if (holder is LoadingViewHolder) return
        val item = items[position]
        when (holder) {
            is AssignmentContentViewHolder -> bindAssignment(holder, item as Assignment)
            is AssignmentDateContentViewHolder -> bindDate(holder, item as Calendar)
            else -> throw IllegalArgumentException("Invalid type of holder $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CONTENT -> AssignmentContentViewHolder(parent.inflate(R.layout.item_assignments_content))
            TYPE_LOADING -> LoadingViewHolder(parent.inflate(R.layout.item_job_search_loading))
            TYPE_DATE -> AssignmentDateContentViewHolder(parent.inflate(R.layout.item_assignments_date))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    private fun bindAssignment(holder: AssignmentContentViewHolder, assignment: Assignment) {
        with(holder) {
            titleView.text = assignment.customerName
            jobView.text = assignment.qualification

            // Reset before the null-checked update because recycled holders keep the previous
            // text, which would otherwise show for an assignment with no start date.
            startDateView.text = ""
            assignment.startDate?.time?.let {
                startDateView.text = Utils.getDateWithFormat(it, Utils.FormatDate.DATE_5)
            }

            endDateView.text = ""
            assignment.endDate?.time?.let {
                endDateView.text = Utils.getDateWithFormat(it, Utils.FormatDate.DATE_5)
            }

            contentGroup.setOnClickListener {
                onCardClickListener.invoke(assignment.assignmentId)
            }
        }
    }

    private fun bindDate(holder: AssignmentDateContentViewHolder, calendar: Calendar) {
        with(holder) {
            dateView.text = Utils.capitalizeFirstLetter(Utils.getDateWithFormat(calendar, Utils.FormatDate.MONTH_YYYY))
        }
    }

    inner class AssignmentContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title_content)
        val jobView: TextView = itemView.findViewById(R.id.job_content)
        val startDateView: TextView = itemView.findViewById(R.id.start_date)
        val endDateView: TextView = itemView.findViewById(R.id.end_date)
        val contentGroup: ViewGroup = itemView.findViewById(R.id.content_group)
    }

    inner class AssignmentDateContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView: TextView = itemView.findViewById(R.id.assignment_date)
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Returns false when either date is null, so null dates never count as the same month.
     */
    private fun checkIfMonthAreSame(date1: Calendar?, date2: Calendar?): Boolean = date1 != null && date2 != null && (
            date1[Calendar.YEAR] == date2[Calendar.YEAR] &&
                    date1[Calendar.MONTH] == date2[Calendar.MONTH]
            )

    companion object {
        private const val TYPE_CONTENT = 0
        private const val TYPE_DATE = 1
        private const val TYPE_LOADING = 2
    }
}
