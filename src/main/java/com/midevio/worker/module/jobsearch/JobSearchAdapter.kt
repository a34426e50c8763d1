/*
 * Drives one RecyclerView list that holds one kind of row at a time: job-title suggestions,
 * location suggestions, saved search filters, or paged offer cards. The row kind comes from the
 * first item, so the list must not mix kinds. fillData replaces everything and sets the text
 * bolded in suggestions, while fillNextData appends later pages of offer cards. pageNumber and
 * canLoad decide whether a loading footer follows the last card, and getItemCount, getItemViewType
 * and fillNextData must agree on where it sits.
 */
package com.midevio.worker.module.jobsearch

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.ContractTimeType
import com.midevio.worker.data.model.Filter
import com.midevio.worker.data.model.JobLocation
import com.midevio.worker.data.model.LocationType
import com.midevio.worker.data.model.OfferCard
import com.midevio.worker.data.model.OfferContractType
import com.midevio.worker.util.Utils
import com.midevio.worker.utils.inflate

class JobSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onJobTitleClickListener: ((String) -> Unit)? = null
    var onLocationClickListener: ((JobLocation) -> Unit)? = null
    var onOfferCardClickListener: ((OfferCard) -> Unit)? = null
    var onHistoryItemClickListener: ((Filter) -> Unit)? = null

    /**
     * Count of result pages loaded; a full list holds exactly pageNumber * PAGE_SIZE cards, and
     * the footer sits at that position.
     */
    private var pageNumber: Int = 1
    /**
     * Set false by fillNextData when a page is shorter than PAGE_SIZE, which drops the footer
     * until fillData resets it.
     */
    private var canLoad: Boolean = true
    private var items: MutableList<Any> = mutableListOf()
    /**
     * Query whose first match is bolded in suggestion rows; null until fillData first runs.
     */
    private var searchText: String? = null

    private fun clearAdapterData() {
        pageNumber = 1
        canLoad = true
        items = mutableListOf()
        searchText = ""
    }

    override fun getItemCount(): Int {
        // The size test runs first, so items[0] is never read on an empty list, since 0 never
        // equals pageNumber * PAGE_SIZE. For example, 15 cards on page 1 give 16 rows.
        var itemCount = items.size
        // One extra row for the loading footer while more result pages may follow
        if (itemCount == pageNumber * PAGE_SIZE && items[0] is OfferCard && canLoad) {
            itemCount++
        }
        return itemCount
    }

    /**
     * Every row takes the kind of the first item, except that in the offer list the position equal
     * to pageNumber * PAGE_SIZE is the footer. For example, page 2 puts it at 30.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemCount > 0) {
            when {
                items[0] is String -> VIEW_TYPE_AUTOCOMPLETE_JOB
                items[0] is JobLocation -> VIEW_TYPE_AUTOCOMPLETE_LOCATION
                items[0] is Filter -> VIEW_TYPE_SEARCH_HISTORY
                isPositionFooter(position) -> VIEW_TYPE_LOADING
                else -> VIEW_TYPE_SEARCH_RESULT
            }
        } else {
            -1
        }
    }

    /**
     * The loading type has no branch because its row has nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_AUTOCOMPLETE_JOB -> (holder as AutocompleteJobViewHolder).onBindAutocompleteJob(position)
            VIEW_TYPE_AUTOCOMPLETE_LOCATION -> (holder as AutocompleteLocationViewHolder).onBindAutocompleteLocation(position)
            VIEW_TYPE_SEARCH_HISTORY -> (holder as SearchHistoryViewHolder).onBindSearchHistory(position)
            VIEW_TYPE_SEARCH_RESULT -> (holder as SearchResultViewHolder).onBindSearchResult(position)
        }
    }

    /**
     * Any type other than the four content types, including VIEW_TYPE_LOADING, gets the loading
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_AUTOCOMPLETE_JOB -> AutocompleteJobViewHolder(getInflatedView(parent, R.layout.item_job_search_autocomplete_job))
            VIEW_TYPE_AUTOCOMPLETE_LOCATION -> AutocompleteLocationViewHolder(getInflatedView(parent, R.layout.item_job_search_autocomplete_location))
            VIEW_TYPE_SEARCH_HISTORY -> SearchHistoryViewHolder(getInflatedView(parent, R.layout.item_job_search_history))
            VIEW_TYPE_SEARCH_RESULT -> SearchResultViewHolder(getInflatedView(parent, R.layout.item_job_search_results))
            else -> LoadingViewHolder(getInflatedView(parent, R.layout.item_job_search_loading))
        }
    }

    /**
     * Returns a copy, so later adapter changes do not show through it.
     */
    fun getData(): List<Any> {
        return items.toList()
    }

    fun fillData(items: List<Any>, searchText: String) {
        clearAdapterData()
        this.items.addAll(items)
        this.searchText = searchText
        notifyDataSetChanged()
    }

    /**
     * pageNumber is raised before adding so getItemCount measures against the new page, and the
     * old footer position becomes the first new card, hence notifyItemChanged there. Example: 15
     * cards plus footer, then 15 more gives 30 items and a count of 31, so position 15 changes and
     * 15 rows insert from 16, the last being the new footer. With 7 more the count is 22 and 6
     * rows insert. An empty page only removes the footer at 15.
     */
    fun fillNextData(offerCards: List<OfferCard>) {
        canLoad = offerCards.size == PAGE_SIZE
        pageNumber++
        val lastSize = items.size
        if (offerCards.isNotEmpty()) {
            items.addAll(offerCards)
            notifyItemChanged(lastSize)
            notifyItemRangeInserted(lastSize + 1, itemCount - lastSize - 1)
        } else {
            notifyItemRemoved(lastSize)
        }
    }

    private fun getInflatedView(parent: ViewGroup, layoutId: Int): View {
        return parent.inflate(layoutId, false)
    }

    /**
     * Positions below pageNumber * PAGE_SIZE leave a nonzero remainder and 0 is excluded, so only
     * the row just past the full pages matches.
     */
    private fun isPositionFooter(position: Int): Boolean {
        return position != 0 && position % (pageNumber * PAGE_SIZE) == 0
    }

    /**
     * Only the first match that Utils.getMatcherForSearch finds is bolded; with no match or no
     * searchText the text comes back unstyled.
     */
    private fun prepareSpannableText(text: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(text)
        val searchText = this@JobSearchAdapter.searchText

        if (searchText != null) {
            val matcher = Utils.getMatcherForSearch(text, searchText)

            if (matcher.find()) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }

    inner class AutocompleteJobViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var autocompleteJobName: TextView = view.findViewById(R.id.item_job_search_autocomplete_job_name)

        fun onBindAutocompleteJob(position: Int) {
            val autocompleteJob = items[position] as String
            autocompleteJobName.text = prepareSpannableText(autocompleteJob)
            itemView.setOnClickListener {
                onJobTitleClickListener?.invoke(autocompleteJob)
            }
        }
    }

    inner class AutocompleteLocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var autocompleteLocation: TextView = view.findViewById(R.id.item_job_search_autocomplete_location_place)

        fun onBindAutocompleteLocation(position: Int) {
            val location = (items[position] as JobLocation)
            // For a city, the department follows the name after a comma; other location types show
            // the name alone.
            var description = location.nameValue
            if (location.typeValue == LocationType.CITY) {
                description += ", ${location.departmentValue}"
            }

            if (description != null) {
                autocompleteLocation.text = prepareSpannableText(description)
            }
            itemView.setOnClickListener {
                onLocationClickListener?.invoke(items[position] as JobLocation)
            }
        }
    }

    inner class SearchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var jobName: TextView = view.findViewById(R.id.item_job_search_results_job_name)
        var agencyName: TextView = view.findViewById(R.id.item_job_search_results_business_unit)
        var location: TextView = view.findViewById(R.id.item_job_search_results_location)

        var contractType: TextView = view.findViewById(R.id.item_job_search_results_contract_type)
        var contractTypeImv: AppCompatImageView = view.findViewById(R.id.item_job_search_results_contract_type_imv)

        fun onBindSearchResult(position: Int) {
            val offerCard = (items[position] as OfferCard)
            jobName.text = offerCard.title
            agencyName.text = offerCard.agencyName
            setContractType(offerCard)
            location.text = offerCard.location
            itemView.setOnClickListener {
                onOfferCardClickListener?.invoke(items[position] as OfferCard)
            }
        }

        private fun setContractType(offerCard: OfferCard) {
            // Both views are made visible first because a recycled holder may still be GONE from
            // an earlier card.
            contractType.visibility = View.VISIBLE
            contractTypeImv.visibility = View.VISIBLE

            val contractTimeType = offerCard.contractTimeType
            val offerContractType = offerCard.offerContractType
            // The time type takes priority over the contract type, and the label is hidden only
            // when both are UNDEFINED.
            when {
                contractTimeType != ContractTimeType.UNDEFINED -> {
                    contractType.text = contractTimeType?.title
                }
                offerContractType != OfferContractType.UNDEFINED -> {
                    contractType.text = offerContractType?.key
                }
                else -> {
                    contractType.visibility = View.GONE
                    contractTypeImv.visibility = View.GONE
                }
            }
        }
    }

    inner class SearchHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var historyKeyword: TextView = view.findViewById(R.id.item_job_search_history_keyword)
        var historyLocation: TextView = view.findViewById(R.id.item_job_search_history_location)

        fun onBindSearchHistory(position: Int) {
            val searchHistoryItem = items[position]
            if (searchHistoryItem is Filter) {
                val keyword = searchHistoryItem.keyword
                val location = searchHistoryItem.jobLocation
                val isAroundMe = searchHistoryItem.isAroundMe
                // A null location gives an empty string, which isLocationEmpty then tests.
                val fullLocation = if (location != null) {
                    "${location.name}, ${location.department}"
                } else {
                    ""
                }

                val isLocationEmpty = fullLocation.isEmpty()
                historyKeyword.visibility = if (keyword.isNullOrEmpty()) View.GONE else View.VISIBLE
                historyKeyword.text = keyword
                // An around-me search keeps the location line visible even with no location, and
                // shows the around-me string instead of fullLocation.
                historyLocation.visibility = if (isLocationEmpty && !isAroundMe) View.GONE else View.VISIBLE

                if (isAroundMe) {
                    historyLocation.text = itemView.context.getString(R.string.job_search_around_me)
                } else if (!isLocationEmpty) {
                    historyLocation.text = fullLocation
                }

                itemView.setOnClickListener {
                    onHistoryItemClickListener?.invoke(searchHistoryItem)
                }
            }
        }
    }

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * A page of exactly this size means another page may follow; a shorter page ends loading.
         */
        private const val PAGE_SIZE = 15
        private const val VIEW_TYPE_AUTOCOMPLETE_JOB = 0
        private const val VIEW_TYPE_AUTOCOMPLETE_LOCATION = 1
        private const val VIEW_TYPE_SEARCH_HISTORY = 2
        private const val VIEW_TYPE_SEARCH_RESULT = 3
        private const val VIEW_TYPE_LOADING = 4
    }
}
