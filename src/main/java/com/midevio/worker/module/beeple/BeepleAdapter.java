/*
 * Feeds the two-page code pager: page 0 holds a QR code fragment and page 1 a Code 128 barcode
 * fragment, each titled from a string resource.
 */
package com.midevio.worker.module.beeple;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.midevio.worker.R;
import com.midevio.worker.module.beeple.code.BarcodeFragment;
import com.google.zxing.BarcodeFormat;

public final class BeepleAdapter extends FragmentPagerAdapter {
   private final Context context;

   @Override
   public int getCount() {
      return 2;
   }

   @Override
   public Fragment getItem(int position) {
      // Any position other than 0 yields Code 128; with a count of 2, only position 1 reaches that
      // branch.
      return position == 0 ? BarcodeFragment.Companion.newInstance(BarcodeFormat.QR_CODE) : BarcodeFragment.Companion.newInstance(BarcodeFormat.CODE_128);
   }

   @Override
   public CharSequence getPageTitle(int position) {
      String title;
      switch(position) {
      case 0:
         title = this.context.getString(R.string.qr_code_label);
         break;
      case 1:
         title = this.context.getString(R.string.barcode_label);
         break;
      default:
         title = new String();
      }

      return title;
   }

   public BeepleAdapter(Context context, FragmentManager fm) {
      // Behavior 1 keeps only the current page's fragment resumed, capping the other at started.
      super(fm, 1);
      this.context = context;
   }
}
