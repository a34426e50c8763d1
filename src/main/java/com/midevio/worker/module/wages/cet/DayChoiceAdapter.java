/*
 * Holds the labels in a plain list that setItems replaces as a whole before telling the drop-down
 * to redraw; getView reuses a recycled row when one is passed in.
 */
package com.midevio.worker.module.wages.cet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midevio.worker.R;

import java.util.ArrayList;

/**
 * Drop-down of the CET day choices ("0 jour" to "5 jours") shown by SpinnerComponent, which reads
 * the chosen label back through getItem.
 */
public final class DayChoiceAdapter extends BaseAdapter {

    private ArrayList<String> items = new ArrayList<>();

    public final void setItems(ArrayList<String> items) {
        // The list is stored as given, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; there is no other stable key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The row layout's root must be a TextView, since the row is cast to one below.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_choice_wages, parent, false);
        }
        ((TextView) view).setText(getItem(position));
        return view;
    }
}
