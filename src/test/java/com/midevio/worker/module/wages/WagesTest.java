/*
 * Opens the wages pager either from a deep link, through the splash and sign-in screens, or from
 * the Home tile, and checks its three tabs: advance payments, salaries and the CET. openTab
 * selects a tab after waiting for all three. rows lays out a RecyclerView and turns each row into
 * its visible texts. childDialog waits for a dialog fragment shown by a fragment. Tests read and
 * change the backend's JSON: payslips are looked up in its documents, mails are counted in
 * sentMails, and the CET status is set or removed before the tab opens.
 */
package com.midevio.worker.module.wages;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.splashscreen.SplashActivity;
import com.midevio.worker.module.wages.advancepayment.AdvancePaymentsFragment;
import com.midevio.worker.module.wages.cet.cetnotopened.CetNotOpenedFragment;
import com.midevio.worker.module.wages.cet.opencet.OpenCetActivity;
import com.midevio.worker.module.wages.salary.SalariesFragment;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wages pager: the tab a link names, the advance payments asked for, a payslip opened and
 * payslips sent by mail, and a CET account opened.
 */
@RunWith(RobolectricTestRunner.class)
public class WagesTest {
    /**
     * Being static, one backend serves every test of the class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /** Home, the wages tile, then the tab of the index, as the worker taps it. */
    private Activity openTab(int index) {
        // The index follows the tab order the tests rely on: 0 advance payments, 1 salaries, 2 the
        // CET. The count of three is awaited because the tabs are added only once the pager is
        // ready.
        Activity wages = Sections.open(Sections.home(), HomeSection.WAGES);
        assertTrue(wages instanceof WagesActivity);
        TabLayout tabs = wages.findViewById(R.id.wages_tab_layout);
        Screen.await(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(index).select();
        return wages;
    }

    /** The rows of the list once laid out, each as its visible texts. */
    private static List<List<String>> rows(RecyclerView list) {
        // Each evaluation measures and lays out the list at exactly 1080 by 4000 pixels, so rows
        // bound after the data arrives become children. The wait ends at the first child.
        Screen.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() > 0;
        });
        // Only laid-out children are read, so rows below the 4000-pixel height would not be
        // included.
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            Screen.collectTexts(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    @Test
    public void aSalariesLinkOpensThePagerOnThePayslips() {
        // A VIEW intent carrying the salaries link is aimed explicitly at the splash screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobile://wages-salaries")).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // Screen.next gives the activity the splash starts, the welcome screen. Signing in goes
        // through the login web view before the link's target opens.
        Activity welcome = Screen.next(Robolectric.buildActivity(SplashActivity.class, link).setup().get());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        Activity wages = Screen.next(Browser.signIn(login, login.findViewById(R.id.authentication_webview)));
        assertTrue(wages instanceof WagesActivity);
        ViewPager pager = wages.findViewById(R.id.wages_view_pager);
        Screen.await(() -> pager.getAdapter() != null);
        // The link selects page 1, salaries, whereas the tile opens page 0.
        assertEquals(1, pager.getCurrentItem());
        SalariesFragment salaries = Sections.fragment(wages, SalariesFragment.class);
        // Waiting until the fragment is resumed shows the page was actually displayed, not only
        // created.
        Screen.await(salaries::isResumed);
    }

    @Test
    public void theTileOpensTheAdvancePaymentsAskedFor() {
        Activity wages = Sections.open(Sections.home(), HomeSection.WAGES);
        ViewPager pager = wages.findViewById(R.id.wages_view_pager);
        Screen.await(() -> pager.getAdapter() != null);
        // Opened from the tile, the pager starts on page 0.
        assertEquals(0, pager.getCurrentItem());
        List<List<String>> rows = rows(Sections.fragment(wages, AdvancePaymentsFragment.class).getView().findViewById(R.id.advance_payments_list));
        // Dates are shown as day-month-year with dashes. Each expected row is therefore built from
        // today minus the backend's offset, for example 70 days back.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        // paid: the amount paid; refused: the amount asked
        assertEquals(List.of("Acompte versé", LocalDate.now().minusDays(70).format(day), "200 €"), rows.get(0));
        assertEquals(List.of("Acompte refusé", LocalDate.now().minusDays(40).format(day), "500 €"), rows.get(1));
        assertEquals(List.of("Acompte versé", LocalDate.now().minusDays(3).format(day), "150 €"), rows.get(2));
        // Exactly three rows, oldest first: 70, 40, then 3 days ago.
        assertEquals(3, rows.size());
    }

    /** The dialog the fragment shows under the tag, once it has its view. */
    private static View childDialog(Fragment fragment, String tag) {
        // A one-slot array lets the await lambda keep the found fragment, since a lambda may only
        // capture effectively final variables.
        Fragment[] found = new Fragment[1];
        // Both the fragment under the tag and its view are required, because a dialog fragment
        // exists before its view does.
        Screen.await(() -> (found[0] = fragment.getChildFragmentManager().findFragmentByTag(tag)) != null && found[0].getView() != null);
        return found[0].getView();
    }

    @Test
    public void aPayslipIsSavedAndOpened() throws IOException {
        Activity wages = openTab(1);
        SalariesFragment salaries = Sections.fragment(wages, SalariesFragment.class);
        RecyclerView list = salaries.getView().findViewById(R.id.salaries_list);
        // The first text of the first row is the payslip's name, used to find its entry among the
        // backend's documents.
        String name = rows(list).get(0).get(0);
        JsonObject payslip = null;
        // If several documents share that name, the loop keeps the last one.
        for (com.google.gson.JsonElement document : backend.server().data().getAsJsonArray("documents")) {
            if (name.equals(document.getAsJsonObject().get("name").getAsString())) {
                payslip = document.getAsJsonObject();
            }
        }
        // the first tap asks for the storage permission, which the worker grants
        list.getChildAt(0).performClick();
        // The first click only requests WRITE_EXTERNAL_STORAGE. Granting it on the shadow
        // application lets the second click save the file.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(wages).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.getChildAt(0).performClick();
        View done = childDialog(salaries, "salaries_success_dialog_fragment");
        assertEquals(wages.getString(R.string.salaries_one_success), ((TextView) done.findViewById(R.id.description)).getText().toString());
        // saved in Downloads as the payslip's PDF, with the stand-in's bytes
        Uri saved = null;
        // moveToLast takes the newest row of the Downloads table as the file just saved. Its
        // display name must be the payslip name plus ".pdf".
        try (Cursor file = wages.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(file.moveToLast());
            assertEquals(name + ".pdf", file.getString(file.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
            assertEquals("application/pdf", file.getString(file.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
            // The file's uri is built from its _ID so it can be read back and compared with the
            // viewer intent.
            saved = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, file.getLong(file.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
        }
        try (InputStream in = wages.getContentResolver().openInputStream(saved)) {
            // The saved bytes must equal the document's content, Base64-decoded with the DEFAULT
            // flags.
            assertArrayEquals(Base64.decode(payslip.get("content").getAsString(), Base64.DEFAULT), in.readAllBytes());
        }
        // "open" hands the saved file to a PDF viewer
        shadowOf(wages).clearNextStartedActivities();
        done.findViewById(R.id.positive_button).performClick();
        Intent view = shadowOf(wages).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(saved, view.getData());
    }

    @Test
    public void aPayslipIsSentByMail() {
        Activity wages = openTab(1);
        View page = Sections.fragment(wages, SalariesFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.salaries_list);
        // rows is called only for its wait, so the first row exists before its checkbox is ticked.
        rows(list);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.item_salary_checkbox)).setChecked(true);
        JsonArray mails = backend.server().data().getAsJsonArray("sentMails");
        // Counting before the click keeps the check independent of mails sent by other tests. One
        // new mail with one tempGuids entry matches the single ticked payslip.
        int before = mails.size();
        page.findViewById(R.id.get_by_email).performClick();
        assertEquals(wages.getString(R.string.salaries_success_mail_send),
                Sections.dialogText(wages, "salaries_mail_success_dialog_fragment", R.id.description));
        assertEquals(before + 1, mails.size());
        assertEquals(1, mails.get(before).getAsJsonObject().getAsJsonArray("tempGuids").size());
    }

    @Test
    public void aCetAccountIsOpened() {
        JsonObject cet = backend.server().data().getAsJsonObject("cet");
        // With NO_CONTENT, the CET tab shows the not-opened page, whose button leads to
        // OpenCetActivity.
        cet.addProperty("status", "NO_CONTENT");
        Activity wages = openTab(2);
        View page = Sections.fragment(wages, CetNotOpenedFragment.class).getView();
        page.findViewById(R.id.cet_not_opened_button).performClick();
        Activity open = Screen.next(wages);
        assertTrue(open instanceof OpenCetActivity);
        // no choice made: the account is not opened
        open.findViewById(R.id.open_my_cet_button).performClick();
        // With no option ticked, the button shows a MESSAGE dialog and the backend's status stays
        // NO_CONTENT.
        Screen.await(() -> Sections.dialog(open, "MESSAGE") != null);
        assertEquals("NO_CONTENT", cet.get("status").getAsString());
        Sections.answer(open, "MESSAGE", R.id.positive_button);
        ((CheckBox) open.findViewById(R.id.open_my_cet_prime_checkbox)).setChecked(true);
        open.findViewById(R.id.open_my_cet_button).performClick();
        assertEquals(open.getString(R.string.open_my_cet_question), Sections.dialogText(open, "MESSAGE", R.id.description));
        // the success dialog takes the confirmation's tag: waited for by its text
        Sections.dialog(open, "MESSAGE").findViewById(R.id.positive_button).performClick();
        String success = open.getString(R.string.open_my_cet_success_description);
        Screen.await(() -> success.equals(Sections.dialogText(open, "MESSAGE", R.id.description)));
        // Confirming sets the status to OPEN and stores the premium choice as isPrime.
        assertEquals("OPEN", cet.get("status").getAsString());
        assertTrue(cet.getAsJsonObject("options").get("isPrime").getAsBoolean());
    }

    @Test
    public void theTabsShowWhenTheCetCannotBeRead() {
        JsonObject cet = backend.server().data().getAsJsonObject("cet");
        // without its status the stand-in fails the CET request
        JsonElement status = cet.remove("status");
        // The test requires only that openTab finds three tabs and selects the first. The finally
        // block puts the status back even if this test fails, so later tests still find it.
        try {
            openTab(0);
        } finally {
            cet.add("status", status);
        }
    }
}
