package com.midevio.worker.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose last entry is a hint: it can be shown as the selection, but the dropdown
 * does not list it.
 */
public final class HintArrayAdapter extends ArrayAdapter<String> {

    public HintArrayAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
