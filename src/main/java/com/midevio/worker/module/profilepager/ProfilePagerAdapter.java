/*
 * Backs a fragment pager with a replaceable list of fragments: the page count and each page come
 * straight from that list, and setFragments swaps the list in and tells the pager to refresh.
 */
package com.midevio.worker.module.profilepager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midevio.worker.module.common.base.BaseFragment;

import java.util.ArrayList;

public final class ProfilePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFragment getItem(int i) {
        BaseFragment fragment = fragments.get(i);
        return fragment;
    }

    /**
     * The list is assigned, not copied, so later edits to the caller's list change the pages seen
     * on the next refresh.
     */
    public final void setFragments(ArrayList<BaseFragment> baseFragments) {
        fragments = baseFragments;
        notifyDataSetChanged();
    }

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

}
