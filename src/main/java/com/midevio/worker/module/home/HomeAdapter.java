/*
 * Keeps its own copy of the home sections and binds each one to a tile. setItems replaces the
 * whole list and rebinds everything. The click listener is read at tap time, so it can be set
 * before or after the items.
 */
package com.midevio.worker.module.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home grid: one tile per HomeSection with its title, icon and badge. A disabled tile is
 * dimmed, and its tap goes to onHomeItemDisabledClick instead of opening the section.
 */
public final class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeItemViewHolder> {

    /**
     * Filled by copying in setItems, so later changes to the caller's list do not reach the grid
     * until setItems is called again.
     */
    private final List<HomeSection> items = new ArrayList<>();
    private HomeItemClickListener itemClickListener;

    public final void setItems(List<HomeSection> homeSections) {
        items.clear();
        items.addAll(homeSections);
        // Rebinds every tile; no item-level change is computed.
        notifyDataSetChanged();
    }

    public final void setItemClickListener(HomeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_section, parent, false);
        return new HomeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeItemViewHolder holder, int position) {
        // Held by the click lambda below, so a tap acts on the section bound to this holder at its
        // last bind.
        final HomeSection section = items.get(position);
        holder.title.setText(section.getTitleRes());
        holder.icon.setImageResource(section.getIconRes());
        int badgeCount = section.getBadgeCount();
        // A count of 0 (or less) hides the badge.
        holder.badge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
        holder.badge.setText(String.valueOf(badgeCount));
        // Disabled tiles are drawn at half opacity but still accept taps, so the tap can be
        // reported.
        holder.itemView.setAlpha(section.isEnabled() ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            // Taps made before a listener is set are ignored.
            if (itemClickListener == null) {
                return;
            }
            if (section.isEnabled()) {
                itemClickListener.onHomeItemEnabledClick(section);
            } else {
                // This callback takes no section, so the listener cannot tell which disabled tile
                // was tapped.
                itemClickListener.onHomeItemDisabledClick();
            }
        });
    }

    static final class HomeItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView badge;

        HomeItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_home_section_icon);
            title = view.findViewById(R.id.item_home_section_title);
            badge = view.findViewById(R.id.item_home_section_badge);
        }
    }

    public interface HomeItemClickListener {
        void onHomeItemEnabledClick(HomeSection homeSection);

        void onHomeItemDisabledClick();
    }
}
