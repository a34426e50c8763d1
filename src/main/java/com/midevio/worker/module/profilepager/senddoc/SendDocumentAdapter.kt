/*
 * Flattens a list of document families into one scrolling list in which each family's header row
 * is followed by its documents, or by a single empty row when its document list is empty. fillData
 * builds the flat items list. getItemViewType then classifies each position from that list alone.
 * onCreateViewHolder and onBindViewHolder both switch on that type to pick a layout and fill it.
 * The last document of each family gets a separate bottom layout.
 */
package com.midevio.worker.module.profilepager.senddoc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midevio.worker.R
import com.midevio.worker.data.model.DocumentFamily
import com.midevio.worker.data.model.UploadedDocument
import com.midevio.worker.util.Utils

class SendDocumentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Mixed rows: a DocumentFamily for each header, an UploadedDocument for each document, and
     * null for a family whose list is empty. Row types are read from this list, so its order is
     * the display order.
     */
    private val items: MutableList<Any?> = ArrayList()

    /**
     * Rebuilds items from scratch on each call, so a second call replaces the earlier rows instead
     * of appending to them. Each family is added just before its own documents, which
     * getItemViewType relies on to spot headers and the last document of each family.
     */
    fun fillData(data: List<DocumentFamily>) {
        items.clear()
        data.map { datum ->
            items.add(datum)

            // A family without a document list gets no row; an empty list gets an empty row
            when {
                datum.uploadedDocumentList.let { it == null } -> null
                datum.uploadedDocumentList.let { it?.isEmpty()!! } -> items.add(null)
                else -> items.addAll(datum.uploadedDocumentList!!)
            }
        }
        // Any position may have changed, so the whole list is redrawn rather than notifying
        // ranges.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Types are 1 for a header, 2 for a document followed by another document, 3 for the last
     * document of a family and 4 for the empty placeholder. For example, items [A, d1, d2, B,
     * null] give types 1, 2, 3, 1, 4.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is DocumentFamily -> 1
            items[position] == null -> 4
            // Checked before the next line so that the last position never reads items[position +
            // 1], which would be out of range.
            position == items.size - 1 -> 3
            items[position + 1] is DocumentFamily -> 3
            else -> 2
        }
    }

    /**
     * Type 4 has no branch, so the empty row shows its layout exactly as inflated, with nothing
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val headerItemViewHolder = holder as HeaderItemViewHolder
                val documentFamily = items[position] as DocumentFamily
                headerItemViewHolder.titleView.text = documentFamily.espacePersoType?.displayName
            }

            2 -> {
                val childViewHolder = holder as ChildViewHolder
                val document = items[position] as UploadedDocument
                // Both views get an explicit visibility in each branch because a recycled holder
                // may still carry the state of the document it showed before.
                if (document.requiredMessage != null) {
                    childViewHolder.messageView.text = document.requiredMessage
                    childViewHolder.messageView.visibility = View.VISIBLE
                    childViewHolder.infoLayout.visibility = View.GONE
                } else {
                    childViewHolder.messageView.visibility = View.GONE
                    childViewHolder.infoLayout.visibility = View.VISIBLE
                    childViewHolder.titleView.text = document.transco?.title
                    childViewHolder.descriptionView.text = document.document?.name
                    // The issue date is shown in the dashed day-month-year format. A missing
                    // document or date reaches Utils as null.
                    childViewHolder.dateView.text = Utils.getDateWithFormat(
                        document.document?.issueDate?.getTime(),
                        Utils.FormatDate.DD_DASH_MM_DASH_YYYY
                    )
                }
            }

            // Same binding as type 2, applied to the bottom layout's views.
            3 -> {
                val bottomViewHolder = holder as BottomViewHolder
                val document = items[position] as UploadedDocument
                if (document.requiredMessage != null) {
                    bottomViewHolder.messageView.text = document.requiredMessage
                    bottomViewHolder.messageView.visibility = View.VISIBLE
                    bottomViewHolder.infoLayout.visibility = View.GONE
                } else {
                    bottomViewHolder.messageView.visibility = View.GONE
                    bottomViewHolder.infoLayout.visibility = View.VISIBLE
                    bottomViewHolder.titleView.text = document.transco?.title
                    bottomViewHolder.descriptionView.text = document.document?.name
                    bottomViewHolder.dateView.text = Utils.getDateWithFormat(
                        document.document?.issueDate?.getTime(),
                        Utils.FormatDate.DD_DASH_MM_DASH_YYYY
                    )
                }
            }
        }
    }

    /**
     * Maps each type from getItemViewType to its layout. Any type other than 1, 2 or 3, which in
     * practice means 4, gets the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        viewHolder = when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_send_document_header,
                    parent,
                    false
                )
                HeaderItemViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_send_document_child,
                    parent,
                    false
                )
                ChildViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_send_document_bottom,
                    parent,
                    false
                )
                BottomViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_send_document_empty,
                    parent,
                    false
                )
                EmptyViewHolder(view)
            }
        }
        return viewHolder
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Holders look up their views once at creation, so binding does not search the view tree on
     * every bind.
     */
    inner class HeaderItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView

        init {
            titleView = itemView.findViewById(R.id.item_header_title_textview)
        }
    }

    inner class BottomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val infoLayout: LinearLayout
        val messageView: TextView
        val titleView: TextView
        val descriptionView: TextView
        val dateView: TextView

        init {
            infoLayout = itemView.findViewById(R.id.item_bottom_info_layout)
            messageView = itemView.findViewById(R.id.item_bottom_message_textview)
            titleView = itemView.findViewById(R.id.item_bottom_title_textview)
            descriptionView = itemView.findViewById(R.id.item_bottom_description_textview)
            dateView = itemView.findViewById(R.id.item_bottom_date_textview)
        }
    }

    inner class ChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val infoLayout: LinearLayout
        val messageView: TextView
        val titleView: TextView
        val descriptionView: TextView
        val dateView: TextView

        init {
            infoLayout = itemView.findViewById(R.id.item_child_info_layout)
            messageView = itemView.findViewById(R.id.item_child_message_textview)
            titleView = itemView.findViewById(R.id.item_child_title_textview)
            descriptionView = itemView.findViewById(R.id.item_child_description_textview)
            dateView = itemView.findViewById(R.id.item_child_date_textview)
        }
    }
}
