/*
 * Supplies the two time-record tabs to a ViewPager: position 0 is the to-submit list and 1 is the
 * validated list, each with a localized title. The count is fixed at two, so the pager only asks
 * for positions 0 and 1.
 */
package com.midevio.worker.module.timerecord;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midevio.worker.R;
import com.midevio.worker.module.timerecord.submission.TimeRecordsSubmissionFragment;
import com.midevio.worker.module.timerecord.validation.TimeRecordsValidationFragment;

public final class TimeRecordsPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = this.context.getString(R.string.time_record_status_to_submit);
                break;
            case 1:
                title = this.context.getString(R.string.time_record_validated);
                break;
            default:
                // Unknown positions get an empty title rather than null.
                title = new String();
        }

        return (CharSequence)title;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = (Fragment)(new TimeRecordsSubmissionFragment());
                break;
            default:
                // Every position other than 0 yields the validated list fragment.
                fragment = (Fragment)(new TimeRecordsValidationFragment());
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    public TimeRecordsPagerAdapter(Context context, FragmentManager fm) {
        // The 1 selects FragmentPagerAdapter's resume-only-current-fragment behavior, so only the
        // visible tab's fragment is resumed.
        super(fm, 1);
        this.context = context;
    }
}
