/*
 * Opens the profile section from Home, taps the QR-code entry and checks the codes screen: its two
 * tab titles, and that the image on each tab decodes to the same id. decode reads the image view's
 * bitmap into ARGB pixels and hands them to ZXing's MultiFormatReader. current waits until the
 * pager is on the wanted position and that page's fragment is resumed, so decode gets a view that
 * already holds its image.
 */
package com.midevio.worker.module.beeple;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.profilepager.profile.ProfileFragment;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The worker's codes, opened from the profile: the QR code and the barcode of the worker's id. */
@RunWith(RobolectricTestRunner.class)
public class BeepleTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** The text the image view's bitmap encodes, once it shows one. */
    private static String decode(View page) {
        ImageView image = page.findViewById(R.id.barcode_image);
        // Waits for a BitmapDrawable, since the cast below would throw ClassCastException on any
        // other drawable or on null.
        Screen.await(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One int per pixel, row after row with a stride equal to the width; a 200 by 200 bitmap
        // gives 40,000 ints, the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (NotFoundException e) {
            // A missing code becomes an AssertionError, so the test fails with this message
            // instead of leaking the checked NotFoundException.
            throw new AssertionError("no code in the image", e);
        }
    }

    @Test
    public void theCodesShowTheWorkersId() {
        Activity profile = Sections.open(Sections.home(), HomeSection.PROFILE);
        View qrCode = Sections.fragment(profile, ProfileFragment.class).getView().findViewById(R.id.profile_qr_code_txv);
        Screen.await(qrCode::isShown);
        qrCode.performClick();
        Activity beeple = Screen.next(profile);
        assertTrue(beeple instanceof BeepleActivity);
        Screen.await(() -> Screen.shows(beeple, "Camille Martin"));
        TabLayout tabs = beeple.findViewById(R.id.beeple_activity_tabs);
        assertEquals("QR code", tabs.getTabAt(0).getText().toString());
        assertEquals("Code-barres", tabs.getTabAt(1).getText().toString());

        assertEquals("LEA-0042", decode(current(beeple, 0)));
        // Selecting the second tab moves the pager to position 1; both tabs must decode to the
        // same id text, whatever symbology each image uses.
        tabs.getTabAt(1).select();
        assertEquals("LEA-0042", decode(current(beeple, 1)));
    }

    /** The page of the pager at the position, once its fragment has its view. */
    private static View current(Activity beeple, int position) {
        ViewPager pager = beeple.findViewById(R.id.beeple_activity_view_pager);
        Screen.await(() -> pager.getCurrentItem() == position);
        Fragment[] found = new Fragment[1];
        // The tag follows the naming FragmentPagerAdapter gives its pages, "android:switcher:"
        // plus the pager id plus the position; waiting for isResumed ensures getView below is not
        // null.
        Screen.await(() -> (found[0] = ((AppCompatActivity) beeple).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position)) != null && found[0].isResumed());
        return found[0].getView();
    }
}
