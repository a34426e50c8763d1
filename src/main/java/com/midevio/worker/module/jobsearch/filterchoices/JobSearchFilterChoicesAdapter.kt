/*
 * Shows each filter value as a row the user can tick or untick, and reports the whole selection
 * after every tap. A caller first calls fill with the filter type, the values and the keys already
 * chosen, and this redraws the list. Each row's key comes from dataUsedForControl: the code for
 * sector filters and the name for employment type or department. A tap adds or removes that key in
 * selectedItems, restyles the row through initViewState and hands the list to itemClickListener.
 * Keys are compared in lowercase under the default locale.
 */
package com.midevio.worker.module.jobsearch.filterchoices

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.FilterType
import com.midevio.worker.data.model.FilterValue
import com.midevio.worker.utils.context
import com.midevio.worker.utils.inflate
import java.util.Locale

class JobSearchFilterChoicesAdapter : RecyclerView.Adapter<JobSearchFilterChoicesAdapter.ViewHolder>() {

    private var values: List<FilterValue> = mutableListOf()

    /**
     * Keys are stored with their own casing and only lowered when compared, so a key stored as
     * "Retail" marks the row keyed "retail" as selected.
     */
    private val selectedItems = mutableListOf<String>()

    /**
     * Stays null until fill runs, and a null type falls to the else branch, so every row then gets
     * an empty key.
     */
    private var filterType : FilterType? = null

    /**
     * Receives the adapter's own selectedItems list, not a snapshot of it.
     */
    var itemClickListener: ((List<String>) -> Unit)? = null

    /**
     * Clears the selection and redraws, but does not call itemClickListener.
     */
    fun deselectAll() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = values.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_job_search_filter_values))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(values[position]) {
            val results = this.count
            val filterValueText = dataUsedForControl(this)

            initViewState(holder, filterValueText)

            holder.nameView.text = this.name
            // The count both picks the plural form and fills the placeholder, so 1 and 5 can use
            // different wording.
            holder.resultsCountView.text = holder.context.resources.getQuantityString(R.plurals.job_search_filter_choices_results, results, results)
            holder.itemView.setOnClickListener {
                val selectedKey = filterValueText?.lowercase(Locale.getDefault())
                // This toggles the key. With ["Retail"] selected, a tap on "retail" removes it,
                // and a tap on "Bank" appends "Bank".
                if (selectedItems.none { it.lowercase(Locale.getDefault()) == selectedKey }) {
                    // A null key is never added, so a row whose key is null stays unselectable.
                    filterValueText?.let { selectedItems.add(it) }
                } else {
                    // Removes every case variant, so duplicates passed in through fill all go at
                    // once.
                    selectedItems.removeAll { it.lowercase(Locale.getDefault()) == selectedKey }
                }

                initViewState(holder, filterValueText)

                itemClickListener?.invoke(selectedItems)
            }

        }
    }

    /**
     * Sector and sub-sector rows are keyed by code and the other two types by display name. This
     * choice decides what itemClickListener reports.
     */
    private fun dataUsedForControl(filterValue: FilterValue): String? {
        return when(filterType) {
            FilterType.SECTOR, FilterType.SUB_SECTOR -> filterValue.code
            FilterType.EMPLOYMENT_TYPE, FilterType.DEPARTMENT -> filterValue.name
            else -> {""}
        }
    }

    private fun initViewState(holder: ViewHolder, filterValueText: String?) {
        // A null filterValueText never matches, because the lowercased list holds no nulls.
        val isSelected = selectedItems.map { it.lowercase(Locale.getDefault()) }.contains(filterValueText?.lowercase(Locale.getDefault()))
        holder.selectBar.visibility = if(isSelected) View.VISIBLE else View.GONE
        holder.nameView.setTextColor(ContextCompat.getColor(holder.context, if(isSelected) R.color.grass else R.color.charcoal_grey))
        holder.nameView.typeface = Typeface.create(if(isSelected) "sans-serif-medium" else "sans-serif", Typeface.NORMAL)
        holder.checkIcon.setImageResource(if(isSelected) R.drawable.checked_checkbox else R.drawable.uncheck_checkbox)
    }

    /**
     * Replaces the earlier selection instead of merging with it, then redraws every row with the
     * new type's keys.
     */
    fun fill(filterType: FilterType, values: List<FilterValue>, selectedFilterValues: List<String>) {
        this.filterType = filterType
        this.values = values
        selectedItems.clear()
        selectedItems.addAll(selectedFilterValues)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectBar: View = itemView.findViewById(R.id.item_job_search_filter_values_select_bar)
        val nameView: TextView = itemView.findViewById(R.id.item_job_search_filter_values_name)
        val resultsCountView: TextView = itemView.findViewById(R.id.item_job_search_filter_values_results_count)
        val checkIcon: ImageView = itemView.findViewById(R.id.item_job_search_filter_values_check)
    }
}
