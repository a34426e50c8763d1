/*
 * Builds one tappable row for each LegalInformationPage constant, in declaration order, and sends
 * the page's URL to the presenter on tap. On resume and on pause it updates this screen's entry in
 * the side menu, but only when the base activity has a menu adapter.
 */
package com.midevio.worker.module.legalinformation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.analytics.Analytics;
import com.midevio.worker.analytics.ScreenName;
import com.midevio.worker.data.model.LegalInformationPage;
import com.midevio.worker.module.common.base.BaseActivity;
import com.midevio.worker.module.common.menu.MenuAdapter;

/**
 * Drawer screen listing the legal pages (LegalInformationPage); a tap opens the page's address.
 */
public final class LegalInformationActivity extends BaseActivity {

    private final LegalInformationPresenter presenter = new LegalInformationPresenter();

    public LegalInformationActivity() {
        super(R.layout.activity_legal_information, true, false, R.string.legal_information_title, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pages = findViewById(R.id.legal_information_pages);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (LegalInformationPage page : LegalInformationPage.values()) {
            // Inflated against the container without attaching it, so the row takes its layout
            // params from the container and is added exactly once by addView.
            TextView item = (TextView) inflater.inflate(R.layout.item_legal_information, pages, false);
            item.setText(page.getTitleResId());
            // The URL string is resolved when the row is tapped, not when it is built.
            item.setOnClickListener(v -> presenter.onPageClick(getString(page.getUrlResId())));
            pages.addView(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.logScreen(this, ScreenName.LEGAL_INFORMATION);
        MenuAdapter menuAdapter = getMenuAdapter();
        if (menuAdapter != null) {
            resetItemMenuColorFilter(menuAdapter.getLegalInformation());
        }
    }

    @Override
    protected void onPause() {
        MenuAdapter menuAdapter = getMenuAdapter();
        if (menuAdapter != null) {
            // The menu entry is updated as the screen leaves the foreground, the counterpart of
            // the colour reset in onResume.
            updateItemMenu(menuAdapter.getLegalInformation());
        }
        super.onPause();
    }

    @Override
    protected LegalInformationPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setTitle(String title) {
    }
}
