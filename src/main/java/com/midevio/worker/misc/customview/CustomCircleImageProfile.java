/*
 * A FrameLayout that shows a circular profile image with an optional add-photo icon. Construction
 * inflates custom_view_image_profile into itself and finds both image views. It then reads the
 * styled attribute that toggles the icon, which must come after inflation because it touches
 * addImageProfile. displayImageProfile loads the image through Glide with centre and circle crops,
 * or sets the placeholder directly when there is nothing to load.
 */
package com.midevio.worker.misc.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.midevio.worker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public final class CustomCircleImageProfile extends FrameLayout {
    private ImageView profileImage;
    private ImageView addImageProfile;

    private final void initView() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View view = inflater.inflate(R.layout.custom_view_image_profile, this, true);
        // With attachToRoot true, inflate returns this view itself, so the lookups search the
        // inflated children.
        if (view != null) {
            View findViewById = view.findViewById(R.id.profile_image);
            this.profileImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.add_image_profile);
            this.addImageProfile = (ImageView) findViewById2;
        }
    }

    private final void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleImageProfile, defStyleAttr, 0);

            try {
                // Index 0 of the styleable is the add-icon flag. When it is absent it defaults to
                // false, which hides the icon.
                boolean isAddPhotoIcon = typedArray.getBoolean(0, false);
                // 0 and 8 are View.VISIBLE and View.GONE, and GONE also removes the icon from
                // layout.
                this.addImageProfile.setVisibility(isAddPhotoIcon ? 0 : 8);
            } finally {
                typedArray.recycle();
            }

        }
    }

    /**
     * Generic so any model Glide can load may be passed. A null filePath (no image) shows the
     * placeholder.
     */
    public final <T> void displayImageProfile(T filePath, int placeHolder) {
        if (filePath != null) {
            // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk,
            // while skipMemoryCache(true) bypasses the in-memory cache, so each load comes from
            // the disk cache or the source.
            RequestBuilder<Drawable> requestBuilder = Glide
                .with(this.getContext())
                .load(filePath)
                .apply(new RequestOptions().centerCrop().circleCrop().placeholder(placeHolder).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true));

            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e,
                                            Object model,
                                            Target<Drawable> target,
                                            boolean isFirstResource) {
                    // Returning false lets Glide carry on with its own failure handling, and the
                    // white oval background is cleared.
                    profileImage.setBackgroundResource(0);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource,
                                               Object model,
                                               Target<Drawable> target,
                                               DataSource dataSource,
                                               boolean isFirstResource) {
                    // The white oval background is shown only behind an image that actually
                    // loaded, and returning false lets Glide still set the drawable on the target.
                    profileImage.setBackgroundResource(R.drawable.bg_oval_white_image_profile);
                    return false;
                }
            });

            requestBuilder.into(profileImage);
        } else {
            profileImage.setImageResource(placeHolder);
        }

    }

    /**
     * The two-argument and one-argument constructors funnel here with defStyleAttr 0. With null
     * attrs, extractAttributes does nothing, so the icon keeps the visibility set in the layout.
     */
    public CustomCircleImageProfile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
        this.extractAttributes(context, attrs, defStyleAttr);
    }

    public CustomCircleImageProfile(Context context) {
        this(context, null, 0);
    }

    public CustomCircleImageProfile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
