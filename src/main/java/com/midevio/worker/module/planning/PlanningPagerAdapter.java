/*
 * Supplies one or two planning pages. When unavailability is enabled, page 0 is unavailability and
 * page 1 is paid leave. Otherwise paid leave is the only page. getPageTitle and getItem follow the
 * same position mapping, and getCount limits which positions the pager asks for.
 */
package com.midevio.worker.module.planning;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midevio.worker.R;
import com.midevio.worker.module.planning.paidLeave.PaidLeaveFragment;
import com.midevio.worker.module.planning.unavailability.UnavailabilityFragment;

public final class PlanningPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final boolean unavailabilityEnabled;

    @Override
    public int getCount() {
        // With the flag false the count is 1, so only position 0 is requested, and it maps to paid
        // leave.
        return unavailabilityEnabled ? 2 : 1;
    }

    public PlanningPagerAdapter(@NonNull Context context, @NonNull FragmentManager fm, boolean unavailabilityEnabled) {
        // behavior 1: only the current fragment is resumed
        super(fm, 1);
        this.context = context;
        this.unavailabilityEnabled = unavailabilityEnabled;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(unavailabilityEnabled ? R.string.unavailability : R.string.paid_leave_title);
            case 1:
                return context.getString(R.string.paid_leave_title);
            default:
                // Any position beyond 1 gets an empty title.
                return new String();
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return unavailabilityEnabled ? new UnavailabilityFragment() : new PaidLeaveFragment();
            // default falls through to case 1, so any position other than 0 returns a new
            // PaidLeaveFragment.
            default:
            case 1:
                return new PaidLeaveFragment();
        }
    }

}
