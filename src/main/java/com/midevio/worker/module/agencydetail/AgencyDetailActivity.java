/*
 * Shows the agencies for a location passed to the activity as latitude and longitude string
 * extras. onCreate reads the extras and asks the presenter to load agencies, then wires the
 * RecyclerView to a lazily built adapter. The presenter's results come back through fillAgencies.
 * Taps on list entries come back through the listener methods, which forward to presenter actions.
 */
package com.midevio.worker.module.agencydetail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Agency;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgencyDetailActivity extends BaseActivity implements AgencyDetailView, AgencyDetailsListener {

    private final AgencyDetailPresenter presenter = new AgencyDetailPresenter(this);
    /**
     * Built by AdapterFactory on the first getAdapter call and reused after that, so fillAgencies
     * can fill it whether or not initView has attached it to the list yet.
     */
    private final Lazy adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    private RecyclerView listAgencies;
    /**
     * Lookup cache for _$_findCachedViewById, created on first use.
     */
    private HashMap viewCache;

    // Builds the adapter on first access of the lazy delegate.
    static final class AdapterFactory extends Lambda<AgencyDetailsAdapter> implements Function0<AgencyDetailsAdapter> {
        public static final AdapterFactory INSTANCE = new AdapterFactory();

        @Override
        public final AgencyDetailsAdapter invoke() {
            return new AgencyDetailsAdapter();
        }

        AdapterFactory() {
            super(0);
        }
    }

    public AgencyDetailActivity() {
        super(R.layout.activity_agency_detail, false, true, R.string.agency_title, true, 2, null);
    }

    /**
     * Both extras must be present or the activity finishes; finish does not stop onCreate, so
     * initView still runs afterwards. An extra whose string value is missing falls back to 0.0, so
     * latitude "48.85" with no longitude string loads agencies at (48.85, 0.0). A non-numeric
     * value makes Double.parseDouble throw NumberFormatException.
     */
    private final void handleExtras() {
        if (this.getIntent().hasExtra("longitude") && this.getIntent().hasExtra("latitude")) {
            AgencyDetailPresenter presenter = this.presenter;
            String latitudeString = this.getIntent().getStringExtra("latitude");
            double latitude = latitudeString != null ? Double.parseDouble(latitudeString) : 0.0;
            String longitudeString = this.getIntent().getStringExtra("longitude");
            presenter.loadAgencies(latitude, longitudeString != null ? Double.parseDouble(longitudeString) : 0.0);
        } else {
            this.finish();
        }
    }

    /**
     * Registers this activity as the adapter's listener before attaching the adapter, so taps
     * arrive at onPhoneClick, onEmailClick, onAddressClick and onPerksClick.
     */
    private final void initView() {
        View view = this.findViewById(R.id.list_agencies);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.list_agencies)");
        RecyclerView recyclerView = (RecyclerView) view;
        this.listAgencies = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getAdapter().setListener(this);
        RecyclerView recyclerView2 = this.listAgencies;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.getAdapter());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listAgencies");
        throw null;
    }

    @Override
    public void onEmailClick(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.presenter.sendEmail(email);
    }

    @Override
    public void onPerksClick() {
        this.presenter.openPerks();
    }

    @Override
    public void fillAgencies(List<Agency> agencies) {
        Intrinsics.checkParameterIsNotNull(agencies, "agencies");
        this.getAdapter().setAgencies(agencies);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handleExtras();
        this.initView();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, not only on first display, so the screen is
        // logged again each time.
        super.onResume();
        Analytics.logScreen(this, ScreenName.AGENCY_DETAILS);
    }

    @Override
    public void onPhoneClick(String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        this.presenter.callPhone(phone);
    }

    @Override
    public void onAddressClick(String address) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        this.presenter.openAddress(address);
    }

    @Override
    protected AgencyDetailPresenter getPresenter() {
        return this.presenter;
    }

    private final AgencyDetailsAdapter getAdapter() {
        // The cast is needed because the Lazy field carries no element type.
        return (AgencyDetailsAdapter) this.adapter.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The title argument is not used for anything beyond the parameter check.
     */
    @Override
    public void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Caches findViewById results by id. A lookup that returns null is stored as null, so the
        // next call for that id searches the layout again.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    static {
        new AgencyDetailActivity.Companion(null);
    }
}
