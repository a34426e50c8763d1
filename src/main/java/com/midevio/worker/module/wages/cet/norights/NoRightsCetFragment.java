/*
 * Shows the no-rights screen: the fragment inflates its layout and binds the title TextView in
 * setUp, then asks its presenter, which reads the location name from the data manager and hands it
 * back through showError to become the title text.
 */
package com.midevio.worker.module.wages.cet.norights;

import android.view.View;
import android.widget.TextView;

import com.midevio.worker.R;
import com.midevio.worker.module.common.base.BaseFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NoRightsCetFragment extends BaseFragment implements NoRightsCetView {
    private final NoRightsCetPresenter presenter = new NoRightsCetPresenter(this);
    private TextView cetTitle;
    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public NoRightsCetFragment() {
        super(R.layout.activity_no_rights_cet);
    }

    @Override
    protected NoRightsCetPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected void setUp(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        View findViewById = view.findViewById(R.id.no_rights_cet_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.no_rights_cet_title)");
        this.cetTitle = (TextView) findViewById;
        // The title must be bound before this call, since showError writes to it and throws if it
        // is still unset.
        this.presenter.onViewPrepared();
    }

    @Override
    public void showError(String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        TextView textView = this.cetTitle;
        if (textView != null) {
            textView.setText(errorMessage);
        } else {
            // Reached only if showError runs before setUp has bound the title, so Kotlin's
            // uninitialized-property exception is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("cetTitle");
            throw null;
        }
    }
}
