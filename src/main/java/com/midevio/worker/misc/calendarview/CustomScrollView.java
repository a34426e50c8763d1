package com.midevio.worker.misc.calendarview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Scroll view that takes over a touch gesture only once it has moved vertically by more than
 * 14dp, so that small movements are still delivered to its children instead of starting a scroll.
 */
public final class CustomScrollView extends ScrollView {

    private float lastY;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Integer action = ev != null ? ev.getActionMasked() : null;
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            // Record where the gesture started, so each move is measured from the touch-down point
            // rather than from the previous move.
            lastY = ev.getRawY();
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            int dp = 14;
            Resources resources = getContext().getResources();
            // Converts 14dp to pixels for this screen; for example, a density of 3 gives 42px.
            float threshold = dp * resources.getDisplayMetrics().density;
            if (Math.abs(lastY - ev.getRawY()) > threshold) {
                // Taking the gesture here sends this and later events to the scroll view instead
                // of the child.
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

}
