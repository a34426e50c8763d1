package com.midevio.worker.module.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.midevio.worker.ui.style.Navigator;

/**
 * A screen part hosted by a BaseActivity: inflates its layout, binds its views in setUp and ties
 * its presenter to its own lifecycle, as BaseActivity does for whole screens.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    private final int layoutRes;

    public BaseFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    protected abstract BasePresenter getPresenter();

    /**
     * Binds the views of the inflated layout.
     */
    protected abstract void setUp(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BasePresenter presenter = getPresenter();
        presenter.setNavigator(new Navigator((BaseActivity) requireActivity()));
        presenter.setBaseView(this);
        setUp(view);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void goToMaintenance(String serverMessage) {
        ((BaseActivity) requireActivity()).goToMaintenance(serverMessage);
    }

    public void clearViewCache() {
    }
}
