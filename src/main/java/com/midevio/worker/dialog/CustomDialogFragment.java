/*
 * Builds and shows a configurable dialog fragment through chained setters that only record
 * options; no view is touched until the fragment is shown. Companion.create stores the
 * FragmentManager that launch later needs, so instances are meant to come from create and be
 * finished with launch. When the view is created, either a caller-chosen layout is inflated and
 * handed to a PageHolder and its binder, or a horizontal or vertical default layout is filled from
 * the stored title, description and pictures. Each registered Clicker wires a TextView in the
 * inflated view to dismiss the dialog and then run its action, with optional text and style, and
 * one button can be hidden.
 */
package com.midevio.worker.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.midevio.worker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class CustomDialogFragment extends AppCompatDialogFragment
{
    /**
     * Single shared factory instance, built in the static block before any call to create.
     */
    public static final Companion Companion;
    /**
     * Caller-chosen layout resource; when null, getLayout picks a default and prepareViews fills
     * it, otherwise the page holder binds the inflated view.
     */
    private Integer layout;
    private PageHolder pageHolder;
    private Function1<? super PageHolder, Unit> binder;
    private HashMap cache;
    /**
     * Together with isVisible, names the one button whose visibility is overridden; a later
     * buttonVisibility call replaces the earlier pair.
     */
    private Integer buttonId;
    /**
     * Set by Companion.create and read by launch to look up and add the fragment.
     */
    private FragmentManager manager;
    private Function0<Unit> backClickListener;
    private String screenTag;
    private Integer animationStyle;
    private Integer image;
    private Integer firstButtonPictoRes;
    private boolean isCancellable;
    private boolean isHorizontal;
    private Boolean isVisible;
    /**
     * Buttons in registration order; two entries with the same id target the same view, and the
     * later entry's click listener and text replace the earlier one's.
     */
    private final List<Clicker> clickers;
    private String title;
    private String description;
    private boolean isTransparent;
    private boolean isJustifiedCenter;
    private int horizontalLayout;
    private int verticalLayout;
    
    /**
     * Defaults: empty title and description make prepareViews hide those views, the window
     * background is made transparent, and the description is centred.
     */
    public CustomDialogFragment() {
        super();
        this.isVisible = false;
        this.clickers = new ArrayList<Clicker>();
        this.title = new String();
        this.description = new String();
        this.isTransparent = true;
        this.isJustifiedCenter = true;
        this.horizontalLayout = R.layout.custom_inline_dialog_fragment;
        this.verticalLayout = R.layout.custom_dialog_fragment;
    }
    
    // Consumes the back key and forwards it to the back listener, if any
    private final void configBackPressCallback() {
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
                    if (keyCode == 4) {
                        final Function0<Unit> listener = CustomDialogFragment.this.backClickListener;
                        if (listener != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            listener.invoke();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }
    
    /**
     * Only reached from onCreateView when no layout was set through layout().
     */
    private final int getLayout() {
        int layoutRes;
        if (this.isHorizontal) {
            layoutRes = this.horizontalLayout;
        }
        else {
            layoutRes = this.verticalLayout;
        }
        return layoutRes;
    }
    
    /**
     * Goes through Companion.create so the returned dialog carries the manager that launch uses.
     */
    public static CustomDialogFragment create(final FragmentManager fragmentManager) {
        return Companion.create(fragmentManager);
    }

    /**
     * Bit 1 of mask selects the default style: mask 1 with any passed style gives
     * POSITIVE_HORIZONTAL, while mask 0 keeps the passed style, even null.
     */
    public static CustomDialogFragment firstButton$default(final CustomDialogFragment customDialogFragment, ButtonStyle buttonStyle, final String title, final Function0 clicker, final int mask, final Object marker) {
        if ((mask & 0x1) != 0x0) {
            buttonStyle = ButtonStyle.POSITIVE_HORIZONTAL;
        }
        customDialogFragment.firstButton(buttonStyle, title, clicker);
        return customDialogFragment;
    }
    
    /**
     * Same mask rule as firstButton$default, applied to the negative button.
     */
    public static CustomDialogFragment secondButton$default(final CustomDialogFragment customDialogFragment, ButtonStyle buttonStyle, final String title, final Function0 clicker, final int mask, final Object marker) {
        if ((mask & 0x1) != 0x0) {
            buttonStyle = ButtonStyle.POSITIVE_HORIZONTAL;
        }
        customDialogFragment.secondButton(buttonStyle, title, clicker);
        return customDialogFragment;
    }
    
    /**
     * Same mask rule as firstButton$default; the title rule of thirdButton still applies
     * afterwards.
     */
    public static CustomDialogFragment thirdButton$default(final CustomDialogFragment customDialogFragment, ButtonStyle buttonStyle, final String title, final Function0 clicker, final int mask, final Object marker) {
        if ((mask & 0x1) != 0x0) {
            buttonStyle = ButtonStyle.POSITIVE_HORIZONTAL;
        }
        customDialogFragment.thirdButton(buttonStyle, title, clicker);
        return customDialogFragment;
    }
    
    public final CustomDialogFragment title(final String title) {
        this.title = title;
        return this;
    }
    
    /**
     * Stored as a style resource and written into the window's windowAnimations in onStart.
     */
    public final CustomDialogFragment animate(final int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }
    
    public final CustomDialogFragment buttonVisibility(final int buttonId, final boolean isVisible) {
        this.buttonId = buttonId;
        this.isVisible = isVisible;
        return this;
    }
    
    /**
     * Only applied by setCancelable in onViewCreated; it defaults to false, so dialogs are not
     * cancellable unless this is called.
     */
    public final CustomDialogFragment cancellable(final boolean isCancellable) {
        this.isCancellable = isCancellable;
        return this;
    }
    
    /**
     * Mask 5 sets bits 1 and 4, so the Clicker gets an empty title and no style and onViewCreated
     * leaves the view's layout text, background and colour untouched.
     */
    public final CustomDialogFragment click(final int idRes, final Function0<Unit> action) {
        this.clickers.add(new Clicker(null, idRes, null, action, 5, null));
        return this;
    }
    
    /**
     * The binder is stored widened to PageHolder and later invoked with this same pageHolder, so
     * the cast holds when both come from one call; both are used only when layout() was also set.
     */
    public final <T extends PageHolder> CustomDialogFragment bindPageHolder(final T pageHolder, final Function1<? super T, Unit> binder) {
        this.pageHolder = pageHolder;
        this.binder = (Function1) binder;
        return this;
    }
    
    public void clearCache() {
        final HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    public final CustomDialogFragment description(final String description) {
        this.description = description;
        return this;
    }
    
    /**
     * DialogFragment.setStyle takes effect only if called before the dialog is created, so this
     * belongs in the builder chain before launch.
     */
    public final CustomDialogFragment fullScreen() {
        this.setStyle(1, R.style.DialogFragmentFullScreenStyle);
        return this;
    }
    
    public final CustomDialogFragment transparent(final boolean isTransparent) {
        this.isTransparent = isTransparent;
        return this;
    }
    
    /**
     * Decides between horizontalLayout and verticalLayout in getLayout and whether prepareViews
     * sets the pictogram.
     */
    public final CustomDialogFragment horizontal(final boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
        return this;
    }
    
    // Shows the dialog unless a fragment with the same tag is already present
    public final void launch() {
        // Without a screenTag every dialog shares the tag "MESSAGE", so a second untagged launch
        // is dropped while the first is still attached.
        String tag = this.screenTag;
        if (tag == null) {
            tag = "MESSAGE";
        }
        if (this.manager.findFragmentByTag(tag) == null) {
            this.show(this.manager, tag);
        }
    }
    
    public final CustomDialogFragment picto(final int image) {
        this.image = image;
        return this;
    }
    
    public final CustomDialogFragment layout(final int layout) {
        this.layout = layout;
        return this;
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The view is inflated without attaching to viewGroup because the dialog fragment places
        // it in the dialog itself.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        final Integer layout = this.layout;
        int intValue;
        if (layout != null) {
            intValue = layout;
        }
        else {
            intValue = this.getLayout();
        }
        return layoutInflater.inflate(intValue, viewGroup, false);
    }
    
    @Override
    public void onStart() {
        // Window changes are made before super.onStart, which is where DialogFragment shows the
        // dialog.
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                final Integer animationStyle = this.animationStyle;
                if (animationStyle != null) {
                    final int intValue = animationStyle;
                    window.getAttributes().windowAnimations = intValue;
                }
                if (this.isTransparent) {
                    // A fully transparent window background lets the layout's own background shape
                    // show. isTransparent starts true; transparent(false) keeps the theme's window background.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
        }
        super.onStart();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each clicker id must name a TextView present in the inflated layout, whether default or
        // custom.
        for (final Clicker clicker : this.clickers) {
            final TextView textView = (TextView)view.findViewById(clicker.getId());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View clickedView) {
                    // Dismissal is requested before the action runs, so an action that opens
                    // another dialog does so while this one is already going away.
                    CustomDialogFragment.this.dismiss();
                    clicker.getAction().invoke();
                }
            });
            final int id = clicker.getId();
            final Integer buttonId = this.buttonId;
            // Every targeted view is set to VISIBLE first, so a button hidden in XML appears once
            // a clicker targets it; only the buttonVisibility pair can hide one.
            int visibility = View.VISIBLE;
            // Hides the button whose visibility was switched off
            if (buttonId != null && id == buttonId && Boolean.FALSE.equals(this.isVisible)) {
                visibility = View.GONE;
            }
            textView.setVisibility(visibility);
            final String clickerTitle = clicker.getTitle();
            // Null or blank titles keep the layout's own text; for example a title of "  " leaves
            // the XML label as it is.
            if (clickerTitle != null && !StringsKt.isBlank(clickerTitle)) {
                textView.setText(clicker.getTitle());
            }
            // The style supplies both a background drawable and a colour resource, the colour
            // resolved against the view's context.
            final ButtonStyle buttonStyle = clicker.getButtonStyle();
            if (buttonStyle != null) {
                textView.setBackgroundResource(buttonStyle.getBackground());
            }
            final ButtonStyle buttonStyle2 = clicker.getButtonStyle();
            if (buttonStyle2 != null) {
                textView.setTextColor(ContextCompat.getColor(view.getContext(), buttonStyle2.getTextColor()));
            }
        }
        // Default layouts are filled from the stored fields; a custom layout is passed to the page
        // holder, and without a holder it is shown exactly as inflated.
        if (this.layout == null) {
            this.prepareViews(view);
        }
        else {
            final PageHolder pageHolder = this.pageHolder;
            if (pageHolder != null) {
                pageHolder.bindView(view);
                final Function1<? super PageHolder, Unit> binder = this.binder;
                if (binder != null) {
                    binder.invoke(pageHolder);
                }
            }
        }
        // The key listener set next returns true for the back key whether or not a back listener
        // exists, so the dialog's own back handling does not run.
        this.setCancelable(this.isCancellable);
        this.configBackPressCallback();
    }
    
    public final CustomDialogFragment screenTag(final String screenTag) {
        this.screenTag = screenTag;
        return this;
    }
    
    /**
     * Binds to positive_button; a null or blank title keeps the layout's label.
     */
    public final CustomDialogFragment firstButton(final ButtonStyle buttonStyle, final String title, final Function0<Unit> action) {
        this.clickers.add(new Clicker(title, R.id.positive_button, buttonStyle, action));
        return this;
    }
    
    public final CustomDialogFragment secondButton(final ButtonStyle buttonStyle, final String title, final Function0<Unit> action) {
        this.clickers.add(new Clicker(title, R.id.negative_button, buttonStyle, action));
        return this;
    }
    
    /**
     * Only a non-empty title registers the neutral button, so with "" the view keeps its XML
     * visibility and gets no click listener; title must not be null because length() is called on
     * it.
     */
    public final CustomDialogFragment thirdButton(final ButtonStyle buttonStyle, final String title, final Function0<Unit> action) {
        if (title.length() > 0) {
            this.clickers.add(new Clicker(title, R.id.neutral_button, buttonStyle, action));
        }
        return this;
    }
    
    // Fills the default layout: icon, pictogram, title and HTML description
    private final void prepareViews(final View view) {
        final TextView titleView = (TextView)view.findViewById(R.id.title);
        final TextView descriptionView = (TextView)view.findViewById(R.id.description);
        final Integer image = this.image;
        // The icon view is made visible only here, so without picto() it keeps its layout
        // visibility.
        if (image != null) {
            final ImageView iconView = (ImageView)view.findViewById(R.id.icon_dialog);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(image);
        }
        // Only the vertical default layout is expected to contain messenger_picto_imageview, so
        // the horizontal one skips it.
        if (!this.isHorizontal) {
            final Integer pictoRes = this.firstButtonPictoRes;
            if (pictoRes != null) {
                ((ImageView)view.findViewById(R.id.messenger_picto_imageview)).setImageResource(pictoRes);
            }
        }
        // An empty title hides the title view instead of showing blank space.
        if (this.title.length() > 0) {
            titleView.setText(this.title);
        }
        else {
            titleView.setVisibility(View.GONE);
        }
        if (this.description.length() > 0) {
            descriptionView.setVisibility(View.VISIBLE);
            // The description is parsed as HTML; compact mode on API 24 and above separates block
            // elements with one line break, legacy mode with two.
            descriptionView.setText(HtmlCompat.fromHtml(this.description, Build.VERSION.SDK_INT >= 24 ? HtmlCompat.FROM_HTML_MODE_COMPACT : HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Centred while isJustifiedCenter is true, otherwise aligned to the start of the text.
            descriptionView.setTextAlignment(this.isJustifiedCenter ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_TEXT_START);
        }
        else {
            descriptionView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void show(final FragmentManager manager, final String tag) {
        try {
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        }
        catch (IllegalStateException ex) {
            Timber.e("CustomDialogFragment Exception: " + ex);
        }
    }
    
    @Override
    public void onDestroyView() {
        // The cache is cleared after the base class has released the view.
        super.onDestroyView();
        this.clearCache();
    }
    
    static {
        Companion = new Companion(null);
    }
    
    /**
     * One button binding: the id of the target view, an optional title and style, and the action
     * run after dismissal.
     */
    public static final class Clicker
    {
        private String title;
        private int buttonId;
        private ButtonStyle buttonStyle;
        private Function0<Unit> action;
        
        public Clicker(final String title, final int buttonId, final ButtonStyle buttonStyle, final Function0<Unit> action) {
            this.title = title;
            this.buttonId = buttonId;
            this.buttonStyle = buttonStyle;
            this.action = action;
        }
        
        // Bit 1 of the mask defaults the title to empty, bit 4 the style to none
        public Clicker(final String title, final int buttonId, final ButtonStyle buttonStyle, final Function0 action, final int mask, final DefaultConstructorMarker marker) {
            // For example mask 5 gives an empty title and a null style whatever values were
            // passed, while mask 0 keeps both arguments.
            this((mask & 1) != 0 ? new String() : title, buttonId, (mask & 4) != 0 ? null : buttonStyle, action);
        }
        
        public final Function0<Unit> getAction() {
            return this.action;
        }
        
        public final ButtonStyle getButtonStyle() {
            return this.buttonStyle;
        }
        
        public final int getId() {
            return this.buttonId;
        }
        
        public final String getTitle() {
            return this.title;
        }
        
        /**
         * Combines the same four fields as equals with factor 31, null counting as 0; for a null
         * title, id 7, null style and null action it yields ((0*31+7)*31+0)*31+0 = 6727.
         */
        @Override
        public int hashCode() {
            final String title = this.title;
            int hashCode = 0;
            int hashCode2;
            if (title != null) {
                hashCode2 = title.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final int n = (hashCode2 * 31 + this.buttonId) * 31;
            final ButtonStyle buttonStyle = this.buttonStyle;
            int hashCode3;
            if (buttonStyle != null) {
                hashCode3 = buttonStyle.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            final int n2 = (n + hashCode3) * 31;
            final Function0<Unit> action = this.action;
            if (action != null) {
                hashCode = action.hashCode();
            }
            return n2 + hashCode;
        }
        
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Clicker(title=");
            sb.append(this.title);
            sb.append(", id=");
            sb.append(this.buttonId);
            sb.append(", buttonStyle=");
            sb.append(this.buttonStyle);
            sb.append(", action=");
            sb.append(this.action);
            sb.append(")");
            return sb.toString();
        }
        
        /**
         * Actions are compared with Objects.equals, so two clickers holding different lambda
         * instances are unequal even with identical code.
         */
        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof Clicker) {
                    final Clicker clicker = (Clicker)o;
                    if (Objects.equals(this.title, clicker.title) && this.buttonId == clicker.buttonId && Objects.equals(this.buttonStyle, clicker.buttonStyle) && Objects.equals(this.action, clicker.action)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
    
    /**
     * Subclasses hold a custom layout's views; bindView runs before the binder function, so the
     * binder can read views found there.
     */
    public static class PageHolder
    {
        // Subclasses bind their views here
        public void bindView(final View view) {
        }
    }
    
    public static final class Companion
    {
        private Companion() {
        }
        
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * The only place the manager is assigned, which is why dialogs are built through this
         * method.
         */
        public final CustomDialogFragment create(final FragmentManager fragmentManager) {
            final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.manager = fragmentManager;
            return customDialogFragment;
        }
    }
}
