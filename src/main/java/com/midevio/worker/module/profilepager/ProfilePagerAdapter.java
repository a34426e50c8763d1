package com.midevio.worker.module.profilepager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m;

import com.midevio.worker.module.common.base.BaseFragment;

import java.util.ArrayList;

public final class ProfilePagerAdapter extends m {

    private ArrayList<BaseFragment> fragments;

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public BaseFragment c(int i) {
        BaseFragment fragment = fragments.get(i);
        return fragment;
    }

    /**
     * The list is stored by reference, not copied, and then change is notified. Its order must
     * match the ProfileType positions.
     */
    public final void setFragments(ArrayList<BaseFragment> baseFragments) {
        fragments = baseFragments;
        b();
    }

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

}
