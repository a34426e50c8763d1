package com.midevio.worker.module.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata(d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\f\u001a\u00020\tH\u0014J\b\u0010\r\u001a\u00020\u000eH\u0002J\b\u0010\u000f\u001a\u00020\u000eH\u0002J\u0012\u0010\u0010\u001a\u00020\u000e2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\b\u0010\u0013\u001a\u00020\u000eH\u0014J\u0010\u0010\u0014\u001a\u00020\u000e2\u0006\u0010\u0015\u001a\u00020\u0016H\u0016J\u0010\u0010\u0017\u001a\u00020\u000e2\u0006\u0010\u0018\u001a\u00020\u0016H\u0016J\u0010\u0010\u0019\u001a\u00020\u000e2\u0006\u0010\u001a\u001a\u00020\u001bH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c"}, d2 = {"Lcom/midevio/worker/module/maintenance/MaintenanceActivity;", "Lcom/midevio/worker/module/common/base/BaseActivity;", "Lcom/midevio/worker/module/maintenance/MaintenanceView;", "()V", "loading", "Landroid/view/View;", "message", "Landroid/widget/TextView;", "presenter", "Lcom/midevio/worker/module/maintenance/MaintenancePresenter;", "retry", "Landroid/widget/Button;", "getPresenter", "initListener", "", "initViews", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onResume", "setMessage", "messageString", "", "setTitle", "title", "toggleLoading", "isShowing", "", "app_prodRelease"}, mv = {1, 1, 16})
public final class MaintenanceActivity extends com.midevio.worker.module.common.base.BaseActivity implements com.midevio.worker.module.maintenance.MaintenanceView {
    private android.widget.TextView message;
    private android.view.View loading;
    private android.widget.Button retry;
    private java.util.HashMap _$_findViewCache;
    private final com.midevio.worker.module.maintenance.MaintenancePresenter presenter = new MaintenancePresenter(this);
    
    public MaintenanceActivity() {
        super(R.layout.activity_maintenance, false, false, 0, false, 30, null);
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListener();
    }
    
    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        Analytics.logScreen(this, ScreenName.MAINTENANCE);
    }
    
    @java.lang.Override()
    public void setTitle(@org.jetbrains.annotations.NotNull()
    java.lang.String title) {
    }
    
    @java.lang.Override()
    protected com.midevio.worker.module.maintenance.MaintenancePresenter getPresenter() {
        return presenter;
    }
    
    @java.lang.Override()
    public void toggleLoading(boolean isShowing) {
        loading.setVisibility(isShowing ? View.VISIBLE : View.INVISIBLE);
    }
    
    @java.lang.Override()
    public void setMessage(@org.jetbrains.annotations.NotNull()
    java.lang.String messageString) {
        // An empty message falls back to the default maintenance text
        message.setText(messageString.length() == 0
                ? getString(R.string.versions_maintenance_detail) : messageString);
    }
    
    @java.lang.Override()
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    private final void initListener() {
        retry.setOnClickListener(new View.OnClickListener() {
            @java.lang.Override()
            public void onClick(View view) {
                presenter.onRetryClick();
            }
        });
    }
    
    private final void initViews() {
        loading = findViewById(R.id.loading);
        message = (TextView) findViewById(R.id.message);
        retry = (Button) findViewById(R.id.retry);
    }
}
