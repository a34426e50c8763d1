/*
 * Fills one carousel page with an assignment's status label, name, qualification and date period,
 * and tags the page's root view with the assignment id. The constructor looks up the four text
 * views once. bind then rewrites them for the assignment, and RecycledPagerAdapter's
 * onBindViewHolder is expected to call it when a page is instantiated.
 */
package com.midevio.worker.misc.carousel

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.midevio.worker.R
import com.midevio.worker.data.model.Assignment
import com.midevio.worker.data.model.AssignmentStatus
import com.midevio.worker.util.Utils
import java.util.Locale

class AssignmentCarouselViewHolder(itemView: View) : RecycledPagerAdapter.PagerViewHolder(itemView) {
    private val categoryView: TextView = itemView.findViewById(R.id.assignment_category)
    private val titleView: TextView = itemView.findViewById(R.id.assignment_title)
    private val cityView: TextView = itemView.findViewById(R.id.assignment_city)
    private val periodView: TextView = itemView.findViewById(R.id.assignment_period)
    val carouselContainer: ViewGroup = itemView.findViewById(R.id.home_carousel_view_custom)

    /**
     * Lowercasing and capitalizing use the default locale, which this lint check flags.
     */
    @SuppressLint("DefaultLocale")
    fun bind(assignment: Assignment) {
        // FUTURE and UPCOMING share one label, and any other status leaves the category empty.
        categoryView.text =
                when (assignment.status) {
                    AssignmentStatus.ONGOING -> itemView.context.getString(R.string.assignment_type_in_progress)
                    AssignmentStatus.FUTURE -> itemView.context.getString(R.string.assignment_type_to_come)
                    AssignmentStatus.UPCOMING -> itemView.context.getString(R.string.assignment_type_to_come)
                    else -> ""
                }

        // The text is lowercased, then its first character is titlecased, both in the default
        // locale. For example, "NORTH DEPOT" becomes "North depot", and a null name gives empty
        // text.
        titleView.text = assignment.customerName?.lowercase(Locale.getDefault())?.replaceFirstChar { it.titlecase(Locale.getDefault()) } ?: ""
        // The qualification goes through the same casing rule and is shown in the city view.
        cityView.text = assignment.qualification?.lowercase(Locale.getDefault())?.replaceFirstChar { it.titlecase(Locale.getDefault()) } ?: ""

        val startDate = assignment.startDate
        val endDate = assignment.endDate

        // If either date is null, the period text is not set and keeps whatever the view already
        // showed.
        if (startDate != null && endDate != null) {
            periodView.text = itemView.context
                    .getString(
                            R.string.carousel_assignment_period,
                            Utils.getDateWithFormat(startDate.time, Utils.FormatDate.DATE_5),
                            Utils.getDateWithFormat(endDate.time, Utils.FormatDate.DATE_5))
        }
        // Stores the assignment id on the root view, so anything holding only the view can read it
        // back.
        itemView.tag = assignment.assignmentId
    }

}
