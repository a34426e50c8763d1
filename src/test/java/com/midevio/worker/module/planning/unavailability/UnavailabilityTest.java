package com.midevio.worker.module.planning.unavailability;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.midevio.worker.R;
import com.midevio.worker.misc.calendarview.CalendarUtils;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.planning.PlanningTest;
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

import java.util.ConcurrentModificationException;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Unavailabilities declared on the planning's month calendar, a day or a week: saved to the server, or asked about when left unsaved. */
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

    /** The day's cell in the month grid, moving on a month while it is not shown (the assignments fill the next 50 days). */
    private static View cell(View page, LocalDate date) {
        Object day = CalendarUtils.INSTANCE.toCalendarDay(DateTimeUtils.toDate(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        return PlanningTest.cell(page.findViewById(R.id.unavailability_calendar_view), day, page.findViewById(R.id.unavailability_next_month),
                () -> !page.findViewById(R.id.loading).isShown());
    }

    /** Whether the server holds an unavailability of the given days that holds the day (not yet, while a save is changing the list). */
    private static boolean declared(LocalDate date, int days) {
        try {
            for (JsonElement period : backend.server().data().getAsJsonObject("profile").getAsJsonArray("unavailabilities")) {
                LocalDate start = LocalDate.parse(period.getAsJsonObject().get("startDate").getAsString(), DateTimeFormatter.BASIC_ISO_DATE);
                LocalDate end = LocalDate.parse(period.getAsJsonObject().get("endDate").getAsString(), DateTimeFormatter.BASIC_ISO_DATE);
                if (!start.isAfter(date) && !end.isBefore(date) && start.plusDays(days - 1).equals(end)) {
                    return true;
                }
            }
        } catch (ConcurrentModificationException e) {
            return false;
        }
        return false;
    }

    @Test
    public void aDayIsDeclaredAndSaved() {
        Activity planning = Sections.open(Sections.home(), HomeSection.PLANNING);
        View page = openPage(planning);
        View save = page.findViewById(R.id.unavailability_save);
        assertFalse(save.isEnabled());
        LocalDate day = LocalDate.now().plusDays(55);
        cell(page, day).performClick();
        assertTrue(save.isEnabled());
        save.performClick();
        Screen.await(() -> declared(day, 1) && !page.findViewById(R.id.loading).isShown());
        Screen.await(() -> !save.isEnabled());
        // a whole week, with the button that starts its row
        LocalDate inWeek = day.plusDays(15);
        ((ViewGroup) cell(page, inWeek).getParent()).getChildAt(0).performClick();
        assertTrue(save.isEnabled());
        save.performClick();
        Screen.await(() -> declared(inWeek, 7) && !save.isEnabled());
    }

    @Test
    public void leavingWithUnsavedEditsAsksFirst() {
        Activity planning = Sections.open(Sections.home(), HomeSection.PLANNING);
        View page = openPage(planning);
        LocalDate day = LocalDate.now().plusDays(57);
        cell(page, day).performClick();
        planning.onBackPressed();
        assertFalse(planning.isFinishing());
        Sections.answer(planning, "unavailability_discard_dialog_fragment", R.id.neutral_button);
        assertTrue(planning.isFinishing());
        assertFalse(declared(day, 1));
    }
}
