/*
 * Binds a list of perk categories to the rows of a RecyclerView. onCreateViewHolder inflates the
 * item layout, and the view holder looks up its three views once. onBindViewHolder then fills them
 * from the category at that position. The list and the click action are set from outside through
 * setItems and setItemClick. Each row's tap hands its category to whatever action is set at the
 * moment of the tap.
 */
package com.midevio.worker.module.perkscategories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.PerkCategory;
import com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row per perk category: its icon, title and how many of its perks are available.
 */
public final class PerksCategoriesAdapter extends RecyclerView.Adapter<PerksCategoriesAdapter.PerkCategoryViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private List<PerkCategory> items = new ArrayList<>();
    private Function1<? super PerkCategory, Unit> itemClick;

    public final void setItems(List<PerkCategory> items) {
        // The caller's list is kept by reference, not copied, so changes made to it later reach
        // the screen only after another setItems or notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setItemClick(Function1<? super PerkCategory, Unit> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PerkCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perk_category, parent, false);
        return new PerkCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PerkCategoryViewHolder holder, int position) {
        final PerkCategory perkCategory = items.get(position);
        holder.title.setText(perkCategory.getTitle());
        // Both numbers fill the count string in order, available first and total second; a
        // category with 3 of 10 available passes 3 and 10.
        holder.count.setText(holder.itemView.getContext().getString(R.string.perks_category_count,
                perkCategory.getAvailable(), perkCategory.getTotal()));
        // A category without an icon gets the default perks drawable; otherwise the drawable is
        // resolved from the icon by PerkCategoryDetailsActivity.getImageResource.
        if (perkCategory.getIcon() != null) {
            holder.icon.setImageResource(PerkCategoryDetailsActivity.getImageResource(perkCategory.getIcon()));
        } else {
            holder.icon.setImageResource(R.drawable.ic_default_perks);
        }
        // The listener is set again on every bind, so a recycled row reports the category it now
        // shows. itemClick is read at tap time, and a tap with no action set does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClick != null) {
                itemClick.invoke(perkCategory);
            }
        });
    }

    static final class PerkCategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView count;

        PerkCategoryViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_perk_category_icon);
            title = view.findViewById(R.id.item_perk_category_title);
            count = view.findViewById(R.id.item_perk_category_count);
        }
    }
}
