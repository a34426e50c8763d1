/*
 * A menu entry made of a title, a dot indicator and an optional leading icon. Construction
 * inflates custom_view_menu_item and then applies the title and icon from XML attributes.
 * setSelectedItemMenu switches between two looks: selected uses azure text, the demi-bold font, an
 * azure dot and an azure-tinted icon; unselected uses charcoal text, the bold font, a white dot
 * and an untinted icon. Nothing sets the selected look during construction.
 */
package com.midevio.worker.misc.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.midevio.worker.R;
import com.midevio.worker.ui.style.AppFonts;

public final class ItemMenuCustomView extends LinearLayout {
    private TextView itemTitle;
    private View itemDots;
    /**
     * This is the same Drawable instance placed on the title as its compound drawable. Tinting it
     * in setSelectedItemMenu therefore changes the icon shown.
     */
    private Drawable drawableRes;

    private final void initView() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View view = inflater.inflate(R.layout.custom_view_menu_item, this, true);
        if (view != null) {
            View findViewById = view.findViewById(R.id.item_dots);
            this.itemDots = findViewById;
            View findViewById2 = view.findViewById(R.id.item_title);
            this.itemTitle = (TextView) findViewById2;
        }
    }

    public final void setSelectedItemMenu(boolean isSelected) {
        Context context = this.getContext();
        int colorRes;
        if (isSelected) {
            colorRes = R.color.azure;
        } else {
            colorRes = R.color.charcoal;
        }

        this.itemTitle.setTextColor(ContextCompat.getColor(context, colorRes));
        TextView title = this.itemTitle;
        Typeface typeface;
        if (isSelected) {
            typeface = AppFonts.getDemiBoldFont(this.getContext());
        } else {
            typeface = AppFonts.getBoldFont(this.getContext());
        }

        title.setTypeface(typeface);
        context = this.getContext();
        int backgroundRes;
        if (isSelected) {
            backgroundRes = R.drawable.bg_oval_azure;
        } else {
            backgroundRes = R.drawable.bg_oval_white;
        }

        Drawable background = ContextCompat.getDrawable(context, backgroundRes);
        this.itemDots.setBackground(background);
        // When no icon attribute was given, only the text and the dot change.
        Drawable drawable = this.drawableRes;
        if (drawable != null) {
            if (isSelected) {
                // SRC_ATOP paints azure over the icon's opaque pixels only, which keeps its shape.
                drawable.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.azure), PorterDuff.Mode.SRC_ATOP);
            } else {
                // A null filter restores the icon's own colours.
                drawable.setColorFilter(null);
            }
        }

    }

    private final void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemMenuCustomView, defStyleAttr, 0);

            try {
                // Index 1 of the styleable is the title and index 0 is the icon. getString and
                // getDrawable return null when the attribute is absent.
                String title = typedArray.getString(1);
                this.drawableRes = typedArray.getDrawable(0);
                this.setContentItemMenu(title, this.drawableRes);
            } finally {
                typedArray.recycle();
            }
        }

    }

    private final void setContentItemMenu(String title, Drawable drawableRes) {
        // A null title leaves whatever text the layout set.
        if (title != null) {
            this.itemTitle.setText(title);
        }

        if (drawableRes != null) {
            // The icon goes on the left of the title at its intrinsic size.
            this.itemTitle.setCompoundDrawablesWithIntrinsicBounds(drawableRes, null, null, null);
        }

    }

    /**
     * initView has to come first, because extractAttributes writes to itemTitle through
     * setContentItemMenu.
     */
    public ItemMenuCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
        this.extractAttributes(context, attrs, defStyleAttr);
    }

    public ItemMenuCustomView(Context context) {
        this(context, null, 0);
    }

    public ItemMenuCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
