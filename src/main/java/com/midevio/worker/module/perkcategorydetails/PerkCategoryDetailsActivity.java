/*
 * Screen that shows one perk category: a header title and icon, an action button and a list of
 * perks. onCreate binds the views, attaches the lazily built adapter with a click callback routed
 * to the presenter, and wires the button to the presenter. It then reads the category id from the
 * intent and asks the presenter either to load it or to report it missing. fill is the view
 * callback that writes the header and hands the perk list to the adapter, so the views and the
 * adapter must exist before any load starts.
 */
package com.midevio.worker.module.perkcategorydetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Perk;
import com.midevio.worker.data.model.PerkCategoryIcon;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.LazyKt;

public final class PerkCategoryDetailsActivity extends com.midevio.worker.module.common.base.BaseActivity implements com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsView {
    @org.jetbrains.annotations.NotNull()
    private final com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsPresenter presenter = new PerkCategoryDetailsPresenter(this);
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy perkCategoryDetailsAdapterDelegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    private android.widget.TextView titleHeaderTv;
    private android.widget.ImageView iconHeaderImv;
    private android.widget.Button actionBt;
    private androidx.recyclerview.widget.RecyclerView list;
    /**
     * Created on first use by _$_findCachedViewById and maps a view id to the View found for it.
     */
    private java.util.HashMap _$_findViewCache;

    static {
        new Companion();
    }
    
    public PerkCategoryDetailsActivity() {
        super(R.layout.activity_perk_category_details, false, true, R.string.perks_title, true, 2, null);
    }
    
    private final com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsAdapter getPerkCategoryDetailsAdapter() {
        return (PerkCategoryDetailsAdapter) perkCategoryDetailsAdapterDelegate.getValue();
    }
    
    /**
     * Must run before initRecyclerView, initListeners and fill, which dereference these fields. If
     * an id is absent from the layout, findViewById returns null and those later calls throw.
     */
    private final void initViews() {
        list = (RecyclerView) findViewById(R.id.list);
        titleHeaderTv = (TextView) findViewById(R.id.title_header);
        iconHeaderImv = (ImageView) findViewById(R.id.icon_header);
        actionBt = (Button) findViewById(R.id.action);
    }
    
    private final void initListeners() {
        actionBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onActionClick();
            }
        });
    }
    
    private final void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each row tap reaches presenter.onPerksCategoryDetailItemClick with the tapped Perk.
        getPerkCategoryDetailsAdapter().setItemClick(new ItemClickReference(presenter));
        list.setAdapter(getPerkCategoryDetailsAdapter());
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: first the views, then the adapter and the listener that use them, and
        // only then the id handling. This way the screen is fully wired before the presenter acts.
        initViews();
        initRecyclerView();
        initListeners();
        // A missing key and a key mapped to null both end in onPerkCategoryIdMissing; only a
        // non-null id is passed to loadPerkCategory.
        if (!getIntent().hasExtra("perkCategoryIdKey")) {
            presenter.onPerkCategoryIdMissing();
            return;
        }
        String perkCategoryId = getIntent().getStringExtra("perkCategoryIdKey");
        if (perkCategoryId != null) {
            presenter.loadPerkCategory(perkCategoryId);
        } else {
            presenter.onPerkCategoryIdMissing();
        }
    }
    
    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so each return to this screen logs it again.
        Analytics.logScreen(this, ScreenName.PERKS_DETAILS);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    protected com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsPresenter getPresenter() {
        return presenter;
    }
    
    @java.lang.Override()
    public void fill(@org.jetbrains.annotations.NotNull()
    com.midevio.worker.data.model.PerkCategory perkCategory) {
        // The title is always written, while the icon and the perks are optional. A null icon or
        // perk list leaves whatever the header icon or the adapter already showed.
        titleHeaderTv.setText(perkCategory.getTitle());
        PerkCategoryIcon icon = perkCategory.getIcon();
        if (icon != null) {
            iconHeaderImv.setImageResource(getImageResource(icon));
        }
        ArrayList<Perk> perks = perkCategory.getPerks();
        if (perks != null) {
            getPerkCategoryDetailsAdapter().setItems(perks);
        }
    }
    
    /**
     * Maps each of the eight listed icons to its drawable, and any other constant falls to
     * ic_default_perks. A null icon would make the switch throw, and fill checks for null before
     * calling.
     */
    public static int getImageResource(com.midevio.worker.data.model.PerkCategoryIcon icon) {
        int imageResource;
        switch (icon) {
            case ARCHIVE:
                imageResource = R.drawable.ic_archive_perks;
                break;
            case DIPLOMA:
                imageResource = R.drawable.ic_diploma_perks;
                break;
            case STETHOSCOPE:
                imageResource = R.drawable.ic_stethoscope_perks;
                break;
            case WORLDWIDE:
                imageResource = R.drawable.ic_worldwide_perks;
                break;
            case WALLET:
                imageResource = R.drawable.ic_wallet_perks;
                break;
            case HOUSE:
                imageResource = R.drawable.ic_home_perks;
                break;
            case GIFT:
                imageResource = R.drawable.ic_gift_perks;
                break;
            case CALENDAR:
                imageResource = R.drawable.ic_calendar_perks;
                break;
            default:
                imageResource = R.drawable.ic_default_perks;
                break;
        }
        return imageResource;
    }
    
    @java.lang.Override()
    public void setTitle(@org.jetbrains.annotations.NotNull()
    java.lang.String title) {
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        // A stored null looks the same as an absent key, so an id with no view is looked up again
        // on every call.
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
