/*
 * Renders a category's perks as list rows and forwards row taps. setItems swaps the whole backing
 * list and rebinds every row, and onCreateViewHolder inflates item_perk and keeps its child views
 * in an ItemViewHolder. onBindViewHolder fills the title, an eligibility-dependent description and
 * the icon, and styles the final row with a rounded bottom and a hidden separator. Taps call the
 * optional itemClick function with the perk at the bound position and do nothing while it is null.
 */
package com.midevio.worker.module.perkcategorydetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Perk;
import com.midevio.worker.utils.ViewUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PerkCategoryDetailsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsAdapter.ItemViewHolder> {
    @org.jetbrains.annotations.NotNull()
    private java.util.ArrayList<com.midevio.worker.data.model.Perk> items = new ArrayList<>();
    @org.jetbrains.annotations.Nullable()
    private kotlin.jvm.functions.Function1<? super com.midevio.worker.data.model.Perk, kotlin.Unit> itemClick;
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<com.midevio.worker.data.model.Perk> getItems() {
        return items;
    }
    
    public final void setItems(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<com.midevio.worker.data.model.Perk> value) {
        // Keeps the caller's list itself, not a copy, so later changes made to that list show only
        // after another notify.
        items = value;
        notifyDataSetChanged();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final kotlin.jvm.functions.Function1<com.midevio.worker.data.model.Perk, kotlin.Unit> getItemClick() {
        return (Function1<Perk, Unit>) itemClick;
    }
    
    public final void setItemClick(@org.jetbrains.annotations.Nullable()
    kotlin.jvm.functions.Function1<? super com.midevio.worker.data.model.Perk, kotlin.Unit> itemClick) {
        this.itemClick = itemClick;
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return items.size();
    }
    
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsAdapter.ItemViewHolder holder, final int position) {
        // With 3 items only position 2 is last; with a single item, position 0 is both first and
        // last.
        boolean isLast = position == getItemCount() - 1;
        Perk perk = items.get(position);
        String title = perk.getTitle();
        boolean eligible = perk.isElligible();
        double remaining = perk.getRemainingHours();
        holder.getTitle().setText(title);
        TextView descriptionTv = holder.getDescription();
        String description;
        if (eligible) {
            description = holder.itemView.getContext().getString(R.string.perk_elligible_description);
        } else {
            // Remaining hours are floored to a whole number before formatting; for example, 3.7
            // becomes "3".
            description = holder.itemView.getContext()
                    .getString(R.string.perk_not_elligible_description, String.valueOf((int) Math.floor(remaining)));
        }
        descriptionTv.setText(description);
        holder.getIcon().setImageResource(eligible ? R.drawable.ic_advance_payments_validate : R.drawable.ic_advance_payments_timer);
        // Holders are recycled, so both branches are needed. A holder once styled as the last row
        // must get its saved default background back when it is rebound to another position.
        if (isLast) {
            holder.getItemContainer().setBackgroundResource(R.drawable.bg_round_bottom_white_fill);
        } else {
            holder.getItemContainer().setBackground(holder.defaultBackground);
        }
        // INVISIBLE rather than GONE keeps the separator's space in the layout.
        holder.getItemPerkSeparator().setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
        // Every bind sets a new listener that replaces the old one. The listener reads itemClick
        // at tap time, so a callback set after binding is still used, and it fetches the item by
        // the position captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Function1<Perk, Unit> click = getItemClick();
                if (click != null) {
                    Perk clickedPerk = getItems().get(position);
                    click.invoke(clickedPerk);
                }
            }
        });
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsAdapter.ItemViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        return new ItemViewHolder(ViewUtils.inflate(parent, R.layout.item_perk, false));
    }
    
    public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView title;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView description;
        @org.jetbrains.annotations.NotNull()
        private final android.widget.ImageView icon;
        @org.jetbrains.annotations.NotNull()
        private final android.view.View itemContainer;
        @org.jetbrains.annotations.NotNull()
        private final android.view.View itemPerkSeparator;
        /**
         * Nullable because the container may have no background in the layout; passing it to
         * setBackground then clears the rounded drawable.
         */
        @org.jetbrains.annotations.Nullable()
        private final android.graphics.drawable.Drawable defaultBackground;
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTitle() {
            return title;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getDescription() {
            return description;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.ImageView getIcon() {
            return icon;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.view.View getItemContainer() {
            return itemContainer;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.view.View getItemPerkSeparator() {
            return itemPerkSeparator;
        }
        
        public ItemViewHolder(@org.jetbrains.annotations.NotNull()
        android.view.View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            description = (TextView) view.findViewById(R.id.description);
            icon = (ImageView) view.findViewById(R.id.icon);
            itemContainer = view.findViewById(R.id.item_container);
            // Read right after inflation, before any bind changes it, so it holds the layout's own
            // background for restoring non-last rows.
            defaultBackground = itemContainer.getBackground();
            itemPerkSeparator = view.findViewById(R.id.item_perk_separator);
        }
    }
}
