package com.midevio.worker.module.planning.unavailability;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.midevio.worker.R;
import com.midevio.worker.misc.calendarview.CalendarUtils;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Unavailabilities declared on the planning's month calendar: saved to the server, or asked about when left unsaved. */
@RunWith(RobolectricTestRunner.class)
public class UnavailabilityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** The planning from Home, its unavailability page once the month is loaded. */
    private static View openPage(Activity planning) {
        View page = Sections.fragment(planning, UnavailabilityFragment.class).getView();
        Screen.await(() -> !page.findViewById(R.id.loading).isShown());
        return page;
    }

    /** Taps the day's cell in the month grid (the grid always holds the days shortly after today). */
    private static void tap(View page, LocalDate date) {
        Object day = CalendarUtils.INSTANCE.toCalendarDay(DateTimeUtils.toDate(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        ViewGroup calendar = page.findViewById(R.id.unavailability_calendar_view);
        for (int row = 0; row < calendar.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                if (day.equals(week.getChildAt(i).getTag())) {
                    week.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no cell for " + date);
    }

    /** Whether the server holds an unavailability from the day to the day. */
    private static boolean declared(LocalDate date) {
        String compact = date.format(DateTimeFormatter.BASIC_ISO_DATE);
        for (JsonElement period : backend.server().data().getAsJsonObject("profile").getAsJsonArray("unavailabilities")) {
            if (compact.equals(period.getAsJsonObject().get("startDate").getAsString())
                    && compact.equals(period.getAsJsonObject().get("endDate").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aDayIsDeclaredAndSaved() {
        Activity planning = Sections.open(Sections.home(), HomeSection.PLANNING);
        View page = openPage(planning);
        View save = page.findViewById(R.id.unavailability_save);
        assertFalse(save.isEnabled());
        LocalDate day = LocalDate.now().plusDays(2);
        tap(page, day);
        assertTrue(save.isEnabled());
        save.performClick();
        Screen.await(() -> declared(day) && !page.findViewById(R.id.loading).isShown());
        Screen.await(() -> !save.isEnabled());
    }

    @Test
    public void leavingWithUnsavedEditsAsksFirst() {
        Activity planning = Sections.open(Sections.home(), HomeSection.PLANNING);
        View page = openPage(planning);
        LocalDate day = LocalDate.now().plusDays(4);
        tap(page, day);
        planning.onBackPressed();
        assertFalse(planning.isFinishing());
        Sections.answer(planning, "unavailability_discard_dialog_fragment", R.id.neutral_button);
        assertTrue(planning.isFinishing());
        assertFalse(declared(day));
    }
}
