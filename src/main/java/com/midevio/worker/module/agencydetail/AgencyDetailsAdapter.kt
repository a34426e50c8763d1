/*
 * Binds each agency to a card and shows only the fields that have text. Taps on the address,
 * phone, email and perks go to one AgencyDetailsListener. setAgencies replaces the list and
 * redraws. The listener can be set at any time, because each tap reads it when it happens.
 */
package com.midevio.worker.module.agencydetail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.Agency
import com.midevio.worker.utils.inflate

/**
 * One card per agency: name, address, phone, email, additional information and a link to the
 * perks. Empty fields are hidden; taps go to the listener.
 */
class AgencyDetailsAdapter : RecyclerView.Adapter<AgencyDetailsAdapter.ViewHolder>() {

    private var agencies: List<Agency> = emptyList()
    private var listener: AgencyDetailsListener? = null

    fun setListener(listener: AgencyDetailsListener) {
        this.listener = listener
    }

    fun setAgencies(agencies: List<Agency>) {
        this.agencies = agencies
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = agencies.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_agency_detail))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val agency = agencies[position]
        holder.name.text = agency.name
        // Each tap passes the card's own value, so the listener gets the address, number or email
        // of the tapped card.
        bind(holder.address, agency.address) { listener?.onAddressClick(it) }
        bind(holder.phone, agency.phone) { listener?.onPhoneClick(it) }
        bind(holder.email, agency.email) { listener?.onEmailClick(it) }
        // No click action: the additional text is only displayed.
        bind(holder.additional, agency.additional, null)
        holder.perks.setOnClickListener { listener?.onPerksClick() }
    }

    private fun bind(view: TextView, value: String?, onClick: ((String) -> Unit)?) {
        // Null and empty both hide the field, so an empty string leaves no blank line.
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = value
        if (value != null && onClick != null) {
            // The tap hands the non-null value captured here to the action.
            view.setOnClickListener { onClick(value) }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.item_agency_detail_name)
        val address: TextView = itemView.findViewById(R.id.item_agency_detail_address)
        val phone: TextView = itemView.findViewById(R.id.item_agency_detail_phone)
        val email: TextView = itemView.findViewById(R.id.item_agency_detail_email)
        val additional: TextView = itemView.findViewById(R.id.item_agency_detail_additional)
        val perks: View = itemView.findViewById(R.id.item_agency_detail_perks)
    }
}
