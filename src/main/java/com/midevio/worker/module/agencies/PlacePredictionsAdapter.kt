/*
 * Lists place predictions as rows that show their full address. A tap passes the prediction to the
 * callback set by setOnItemClickListener. setItems swaps the whole list and redraws every row.
 */
package com.midevio.worker.module.agencies

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.PlacePrediction
import com.midevio.worker.utils.inflate

/**
 * Autocomplete results of the agencies search: one row per predicted place, its full address.
 */
class PlacePredictionsAdapter : RecyclerView.Adapter<PlacePredictionsAdapter.ViewHolder>() {

    private var items: List<PlacePrediction> = emptyList()
    private var onItemClickListener: ((PlacePrediction) -> Unit)? = null

    fun setOnItemClickListener(listener: (PlacePrediction) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Keeps the given list and rebinds all rows; there is no per-item diffing.
     */
    fun setItems(placePredictions: List<PlacePrediction>) {
        items = placePredictions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_place_prediction))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prediction = items[position]
        holder.address.text = prediction.fullAddress
        // The callback is read at tap time, so a callback set after binding still applies. With
        // none set, a tap does nothing.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(prediction) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val address: TextView = itemView.findViewById(R.id.item_place_prediction_address)
    }
}
