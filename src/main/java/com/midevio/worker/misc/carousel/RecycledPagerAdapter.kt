/*
 * Puts a view-holder pattern on top of PagerAdapter. instantiateItem asks the subclass for a
 * holder of the page's view type, binds it, adds its view to the container and returns the holder
 * as the page key. destroyItem and isViewFromObject cast that key back to PagerViewHolder to
 * remove or match its view. Every instantiateItem call creates a new holder.
 */
package com.midevio.worker.misc.carousel

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class RecycledPagerAdapter<VH : RecycledPagerAdapter.PagerViewHolder> : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewHolder = onCreateViewHolder(container, getItemViewType(position))
        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(viewHolder as VH, position)
        container.addView(viewHolder.itemView)
        return viewHolder
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewHolder: Any) {
        container.removeView((viewHolder as PagerViewHolder).itemView)
    }

    override fun isViewFromObject(view: View, viewHolder: Any): Boolean =
            (viewHolder as PagerViewHolder).itemView == view

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder

    abstract fun onBindViewHolder(holder: VH, position: Int)

    abstract fun getItemViewType(position: Int): Int

    abstract class PagerViewHolder(val itemView: View)
}
