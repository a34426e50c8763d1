/*
 * A text view that acts as a drop-down picker: tapping it toggles a PopupWindow holding a ListView
 * fed by a BaseAdapter, and picking a row shows that item's text and reports it to a four-argument
 * selection callback. init builds the list and popup once, in the constructor, and reads the
 * dropdown height and max height from styled attributes. calculatePopupWindowHeight sizes the
 * popup from the item count, and onMeasure gives the popup the view's width. The nothingSelected
 * flag is set when the popup opens and cleared by a row click, so the dismiss listener can tell a
 * pick from a plain close. Saved state keeps the selected index and whether the popup was open.
 */
package com.midevio.worker.module.common.spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.midevio.worker.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replacement for Android Spinner widget.
 */

public final class SpinnerComponent extends AppCompatTextView {

    /**
     * Interface definition for a callback to be invoked when no item is selected.
     */
    public interface OnNothingSelectedListener {
        void onNothingSelected(SpinnerComponent spinner);
    }

    // Spinner
    private Function4<? super SpinnerComponent, ? super Integer, ? super Long, Object, Unit> onItemSelectedListener;
    private OnNothingSelectedListener onNothingSelectedListener;
    private BaseAdapter adapter;
    private PopupWindow popupWindow;
    private ListView listView;
    /**
     * Set to true by expand and cleared by a row click. If it is still true when the popup is
     * dismissed, the nothing-selected callback runs.
     */
    private boolean nothingSelected;

    // Attrs
    private AttributeSet attrs;
    private int defStyleAttr;
    /**
     * Preferred popup height in pixels. Because it comes from getLayoutDimension, it may also hold
     * the MATCH_PARENT or WRAP_CONTENT constants.
     */
    private int popupWindowHeight;
    /**
     * A value of 0 or less means no cap, because calculatePopupWindowHeight only applies the cap
     * when it is above 0.
     */
    private int popupWindowMaxHeight;
    /**
     * A value of -1 means nothing has been selected yet.
     */
    private int selectedIndex;

    public SpinnerComponent(Context context) {
        this(context, null);
    }

    public SpinnerComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        // The attrs field must be assigned before init runs, because init reads the styled
        // attributes from it.
        this.selectedIndex = -1;

        init();
    }

    public AttributeSet getAttrs() {
        return attrs;
    }

    public void setAttrs(AttributeSet attrs) {
        this.attrs = attrs;
    }

    public int getDefStyleAttr() {
        return defStyleAttr;
    }

    public void setDefStyleAttr(int defStyleAttr) {
        this.defStyleAttr = defStyleAttr;
    }

    /**
     * <p>Do not call this method to set the height. Use instead {@link #setDropdownMaxHeight(int)} or
     * {@link #setDropdownHeight(int)}.</p>
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (popupWindow != null) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            // Keeps the dropdown exactly as wide as the width the parent offers this view.
            popupWindow.setWidth(size);
        }

        if (popupWindow != null) {
            popupWindow.setHeight(calculatePopupWindowHeight());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            try {
                Bundle bundle = (Bundle) state;
                selectedIndex = bundle.getInt("selected_index");
                if (adapter != null && selectedIndex >= 0) {
                    // The text is only restored when an adapter is already set. Without one, the
                    // index is kept but the view shows no item text.
                    setText(adapter.getItem(selectedIndex).toString());
                }
                if (bundle.getBoolean("is_popup_showing") && popupWindow != null) {
                    // Posting delays reopening until the view has been through a layout pass and
                    // has a window token to anchor the popup to.
                    post(new Runnable() {
                        @Override public void run() {
                            expand();
                        }
                    });
                }
                super.onRestoreInstanceState(bundle.getParcelable("state"));
                return;
            } catch (Exception e) {
                // Any failure while unpacking the bundle is logged and the raw state is handed to
                // the superclass instead.
                timber.log.Timber.e(e);
            }
        }
        super.onRestoreInstanceState(state);
    }

    @Override public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is nested under the "state" key, which onRestoreInstanceState
        // unwraps.
        bundle.putParcelable("state", super.onSaveInstanceState());
        bundle.putInt("selected_index", selectedIndex);
        if (popupWindow != null) {
            bundle.putBoolean("is_popup_showing", popupWindow.isShowing());
            // Closes an open popup while state is saved. With no item picked, the dismiss listener
            // reports nothing selected.
            collapse();
        } else {
            bundle.putBoolean("is_popup_showing", false);
        }
        return bundle;
    }

    @Override @SuppressLint("ClickableViewAccessibility") public boolean onTouchEvent(MotionEvent event) {
        // Toggling on ACTION_UP means a tap both opens and closes the popup. The event still goes
        // to super so normal click handling runs.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && isClickable()) {
            if (popupWindow != null) {
                if (!popupWindow.isShowing()) {
                    expand();
                } else {
                    collapse();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Sets the BaseAdapter to fill the spinner data.
     *
     * @param adapter
     *         Adapter to fill the spinner data with.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // Replaces the list contents. The current selectedIndex and the displayed text are not
        // reset.
        listView.setAdapter(adapter);
    }

    /**
     * Wraps the given items in a list and sets an adapter built from that list.
     */
    public <T> void setItems(final T... items) {
        // The items array is copied into a fixed-size list, and each row shows the item's toString
        // in a stock one-line layout.
        setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_list_item_1, Arrays.asList(Arrays.copyOf(items, items.length))));
    }

    /**
     * Sets the callback to call when an item from the list is selected.
     *
     * @param onItemSelectedListener
     *         Callback to call when an item is selected. The selected item is provided as a parameter.
     */
    public void setOnItemSelectedListener(Function4<? super SpinnerComponent, ? super Integer, ? super Long, Object, Unit> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Callback to call when no item is selected.
     *
     * @param onNothingSelectedListener
     *         The callback that will run
     */
    public void setOnNothingSelectedListener(OnNothingSelectedListener onNothingSelectedListener) {
        this.onNothingSelectedListener = onNothingSelectedListener;
    }

    /**
     * Sets or overrides the height of the popup window.
     * <p>Must be called less or equal the max height, if exists.</p>
     */
    public void setDropdownHeight(int height) {
        popupWindowHeight = height;
        if (popupWindow != null) {
            // The popup height is recomputed right away, so a new value applies without waiting
            // for the next measure pass.
            popupWindow.setHeight(calculatePopupWindowHeight());
        }
    }

    /**
     * Sets or overrides the max height of the popup window.
     * <p>Must be called equal or bigger than height, if height exists.</p>
     */
    public void setDropdownMaxHeight(int maxHeight) {
        popupWindowMaxHeight = maxHeight;
        if (popupWindow != null) {
            popupWindow.setHeight(calculatePopupWindowHeight());
        }
    }

    /**
     * Use this method to programmatically select an element.
     */
    public void setSelectedIndex(int position) {
        if (adapter != null) {

            // Any position outside 0 to count-1, negative included, throws. With no adapter the
            // call does nothing at all.
            if (position >= 0 && position < adapter.getCount()) {
                selectedIndex = position;
                // Only the list position and the callback are updated here, so the displayed text
                // stays as it was.
                listView.setSelection(position);
                if (onItemSelectedListener != null) {
                    Object itemAtPosition = adapter.getItem(selectedIndex);
                    onItemSelectedListener.invoke(
                        SpinnerComponent.this,
                        selectedIndex,
                        0L,
                        itemAtPosition
                    );
                }
            } else {
                throw new IllegalArgumentException("Position must be lower than adapter count!");
            }
        }
    }

    /**
     * Use this method to programmatically select an object.
     */
    public void setSelectedObject(Object object) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // areEqual is a null-safe equals, so a null object matches a null item. The first
                // match wins, and if nothing matches the state is left unchanged.
                if (Intrinsics.areEqual(adapter.getItem(i), object)) {
                    selectedIndex = i;
                    listView.setSelection(i);
                    setText(adapter.getItem(i).toString());
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.invoke(SpinnerComponent.this, selectedIndex, 0L, adapter.getItem(selectedIndex));
                    }
                    break;
                }
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void init() {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SpinnerComponent);
        try {
            // Styleable index 1 is read as the max height, defaulting to 0, which means no cap.
            // Index 0 is read as the height, defaulting to 200.
            popupWindowMaxHeight = a.getDimensionPixelSize(1, 0);
            final int height = a.getLayoutDimension(0, 200);
            popupWindowHeight = height;
        } finally {
            a.recycle();
        }

        setGravity(Gravity.CENTER_VERTICAL);
        // The view must be clickable, because onTouchEvent only toggles the popup when isClickable
        // is true.
        setClickable(true);

        listView = new ListView(getContext());
        listView.setDivider(null);
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                // The flag is cleared before collapse, so the dismiss that collapse triggers does
                // not also report nothing selected.
                nothingSelected = false;

                Object itemAtPosition = null;
                if (adapter != null) {
                    itemAtPosition = adapter.getItem(position);
                }
                // String.valueOf is used so that a missing item shows "null" rather than throwing.
                // The callback below is skipped in that case.
                setText(String.valueOf(itemAtPosition));

                collapse();
                if (itemAtPosition != null) {
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.invoke(SpinnerComponent.this, position, id, itemAtPosition);
                    }
                }
            }
        });
        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(listView);
        popupWindow.setOutsideTouchable(true);
        // A focusable popup that accepts outside touches is dismissed by a tap elsewhere or the
        // back key, and both paths reach the dismiss listener below.
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(16);
        }
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_round_white_fill));
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override public void onDismiss() {
                    // Fires on every dismiss that came after expand without a row click: an
                    // outside tap, back, a second tap on the view, or saving state.
                    if (nothingSelected) {
                        if (onNothingSelectedListener != null) {
                            onNothingSelectedListener.onNothingSelected(SpinnerComponent.this);
                        }
                    }
                }
            });
        }
    }

    private int calculatePopupWindowHeight() {
        if (adapter != null) {
            // Calculate the list view needed Height
            float measuredHeight =
                adapter.getCount() * getResources().getDimension(R.dimen.spinner_item_height);

            // Set max height for the DropDown
            if (popupWindowMaxHeight > 0 && measuredHeight > popupWindowMaxHeight) {
                // The cap is checked first, so it wins over the preferred height. With a 300px
                // cap, 480px needed gives 300.
                return popupWindowMaxHeight;
            }

            // Set provided height for the DropDown. Checks if the provided height is less than the needed.
            if (popupWindowHeight != ViewGroup.LayoutParams.MATCH_PARENT
                && popupWindowHeight != ViewGroup.LayoutParams.WRAP_CONTENT
                && popupWindowHeight <= measuredHeight) {
                // The preferred height is used only when it is a real pixel value no larger than
                // needed. A height of 200 gives 200 for 10 rows of 48px, but WRAP_CONTENT for 3
                // rows, which need only 144px.
                return popupWindowHeight;
            }

            // Forces window height to take the space needed.
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private void collapse() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void expand() {
        // Opening marks the popup as unpicked until a row click clears the flag.
        nothingSelected = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (popupWindow != null) {
                // On API 23 and up, turning off anchor overlap places the list below the view
                // rather than over it.
                popupWindow.setOverlapAnchor(false);
            }
            if (popupWindow != null) {
                popupWindow.showAsDropDown(this);
            }
        } else {
            int location[] = new int[2];
            getLocationOnScreen(location);
            int x = location[0];
            // Older versions place the popup by hand just under the view. A view at screen
            // position (40, 300) with height 56 gets the popup at (40, 356).
            int y = location[1] + getHeight();
            if (popupWindow != null) {
                popupWindow.showAtLocation(this, Gravity.TOP | Gravity.START, x, y);
            }
        }
    }
}
