/*
 * Shows the closed Cet screen: on setUp it binds its widgets, attaches the info click and asks the
 * presenter for the latest Cet. The presenter then calls back toggleLoading and fillViews, which
 * builds an HTML description from the record's balance and the current month.
 */
package com.midevio.worker.module.wages.cet.cetclosed;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.data.model.Cet;
import com.midevio.worker.module.common.base.BaseFragment;
import com.midevio.worker.module.wages.cet.CetActionCallback;
import com.midevio.worker.util.Utils;

import java.text.DecimalFormat;
import java.util.Date;

public final class CetClosedFragment extends BaseFragment implements CetClosedView {

    /**
     * Created with this fragment as its view, so callbacks reach the widgets bound in initViews.
     */
    private final CetClosedPresenter presenter = new CetClosedPresenter(this);

    private TextView descriptionTextView;
    private ImageView infoImageView;
    private View loading;

    public CetClosedFragment() {
        super(R.layout.fragment_cet_closed);
    }

    @Override
    protected CetClosedPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setUp(View view) {
        // Widgets must be bound before the listener is attached and before getCet, because both
        // the listener and the presenter callbacks use them.
        initViews(view);
        initListeners();
        presenter.getCet();
    }

    private void initListeners() {
        infoImageView.setOnClickListener(v -> presenter.onInfoClick());
    }

    private void initViews(View view) {
        infoImageView = view.findViewById(R.id.cet_closed_info);
        descriptionTextView = view.findViewById(R.id.cet_closed_description_textview);
        loading = view.findViewById(R.id.loading);
    }

    @Override
    public void fillViews(Cet cet) {
        // The month comes from today's date, not from the Cet record.
        Date date = new Date();
        String month = Utils.getDateWithFormat(date, Utils.FormatDate.MONTH_YYYY);
        // The string variant depends on whether the formatted month starts with a vowel; the
        // balance keeps at most two decimals, so 3.456 gives "3.46" and 10.0 gives "10".
        String description = getString(Utils.startsWithAVowel(month)
                ? R.string.my_cet_closed_description_voyal
                : R.string.my_cet_closed_description, new DecimalFormat("#.##").format(cet.getBalance()).toString(), month);
        descriptionTextView.setText(Utils.fromHtml(description));
        // Makes links inside the HTML description respond to taps.
        descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void toggleLoading(boolean showLoading) {
        // GONE also removes the indicator from the layout, not just from sight.
        if (showLoading) loading.setVisibility(View.VISIBLE); else loading.setVisibility(View.GONE);
    }

    public void setOnRefreshCetListener(CetActionCallback onRefreshCetListener) {
    }
}
