package com.midevio.worker.module.wages;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.wages.cet.cetnotopened.CetNotOpenedFragment;
import com.midevio.worker.module.wages.cet.opencet.OpenCetActivity;
import com.midevio.worker.module.wages.salary.SalariesFragment;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wages pager: payslips sent by mail, and a CET account opened. */
@RunWith(RobolectricTestRunner.class)
public class WagesTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** Home, the wages tile, then the tab of the index, as the worker taps it. */
    private Activity openTab(int index) {
        Activity wages = Sections.open(Sections.home(), HomeSection.WAGES);
        assertTrue(wages instanceof WagesActivity);
        TabLayout tabs = wages.findViewById(R.id.wages_tab_layout);
        Screen.await(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(index).select();
        return wages;
    }

    @Test
    public void aPayslipIsSentByMail() {
        Activity wages = openTab(1);
        View page = Sections.fragment(wages, SalariesFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.salaries_list);
        Screen.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() > 0;
        });
        ((CheckBox) list.getChildAt(0).findViewById(R.id.item_salary_checkbox)).setChecked(true);
        JsonArray mails = backend.server().data().getAsJsonArray("sentMails");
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
        cet.addProperty("status", "NO_CONTENT");
        Activity wages = openTab(2);
        View page = Sections.fragment(wages, CetNotOpenedFragment.class).getView();
        page.findViewById(R.id.cet_not_opened_button).performClick();
        Activity open = Screen.next(wages);
        assertTrue(open instanceof OpenCetActivity);
        // no choice made: the account is not opened
        open.findViewById(R.id.open_my_cet_button).performClick();
        Screen.await(() -> Sections.dialog(open, "MESSAGE") != null);
        assertEquals("NO_CONTENT", cet.get("status").getAsString());
        Sections.answer(open, "MESSAGE", R.id.positive_button);
        ((CheckBox) open.findViewById(R.id.open_my_cet_prime_checkbox)).setChecked(true);
        open.findViewById(R.id.open_my_cet_button).performClick();
        assertEquals(open.getString(R.string.open_my_cet_question), Sections.dialogText(open, "MESSAGE", R.id.description));
        Sections.answer(open, "MESSAGE", R.id.positive_button);
        assertEquals(open.getString(R.string.open_my_cet_success_description), Sections.dialogText(open, "MESSAGE", R.id.description));
        assertEquals("OPEN", cet.get("status").getAsString());
        assertTrue(cet.getAsJsonObject("options").get("isPrime").getAsBoolean());
    }
}
