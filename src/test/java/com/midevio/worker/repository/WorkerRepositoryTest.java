package com.midevio.worker.repository;

import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.midevio.worker.MainApplication;
import com.midevio.worker.data.model.ApiException;
import com.midevio.worker.data.model.ExceptionType;
import com.midevio.worker.data.model.Document;
import com.midevio.worker.data.model.Filter;
import com.midevio.worker.data.model.NotificationType;
import com.midevio.worker.data.model.OfferCard;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.misc.exception.PaidLeaveLimitExceedException;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The data rules the jobs rest on, through the repository the application builds, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkerRepositoryTest {
    @ClassRule
    public static final Backend backend = new Backend();

    static WorkerRepository repository() {
        try {
            Field field = MainApplication.class.getDeclaredField("repository");
            field.setAccessible(true);
            return (WorkerRepository) field.get(RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first item or the error the observable gives, once the app's threads have delivered it. */
    static Object await(Observable<?> observable) {
        Object[] result = new Object[1];
        observable.firstElement().subscribe(item -> result[0] = item, e -> result[0] = e);
        Screen.await(() -> result[0] != null);
        return result[0];
    }

    /** A Monday far enough ahead whose working week holds no bank holiday of the stand-in's data. */
    private static LocalDate freeMonday(int daysAhead) {
        Set<String> holidays = new HashSet<>();
        for (JsonElement day : backend.server().data().getAsJsonObject("paidLeave").getAsJsonArray("bankHolidays")) {
            holidays.add(day.getAsString());
        }
        LocalDate monday = LocalDate.now().plusDays(daysAhead).with(java.time.temporal.TemporalAdjusters.next(DayOfWeek.MONDAY));
        while (true) {
            boolean free = true;
            for (int i = 0; i < 5; i++) {
                free &= !holidays.contains(monday.plusDays(i).toString());
            }
            if (free) {
                return monday;
            }
            monday = monday.plusWeeks(1);
        }
    }

    @Test
    public void leaveDayCountTakesHalfDaysAndSkipsTheWeekend() {
        Browser.signInFromStart();
        LocalDate monday = freeMonday(120);
        Object count = await(repository().calculateHours(
                monday.toString(), "PM", monday.plusDays(7).toString(), "AM"));
        assertEquals(5.0, count);
    }

    @Test
    public void leaveAboveTheBalanceIsRefusedWithTheServerLabel() {
        Browser.signInFromStart();
        LocalDate monday = freeMonday(150);
        Object count = await(repository().calculateHours(
                monday.toString(), "AM", monday.plusWeeks(4).toString(), "PM"));
        assertTrue(String.valueOf(count), count instanceof PaidLeaveLimitExceedException);
        assertFalse(((PaidLeaveLimitExceedException) count).getErrorMessage().isEmpty());
    }

    @Test
    public void leaveOverAnExistingOneGivesTheApiErrorType() {
        Browser.signInFromStart();
        LocalDate validated = LocalDate.now().plusDays(30);
        Object refused = await(repository().submitLeaveRequest(
                validated.toString(), "AM", validated.plusDays(1).toString(), "PM").toObservable());
        assertTrue(String.valueOf(refused), refused instanceof ApiException);
        assertEquals(ExceptionType.PAID_LEAVE_CROSS_EXISTING, ((ApiException) refused).getExceptionType());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jobSearchPagesLeaveOutExpiredOffers() {
        Object first = await(repository().getFilteredSlots(new Filter(), 1));
        assertTrue(String.valueOf(first), first instanceof Pair);
        Set<String> ids = new HashSet<>();
        for (OfferCard card : ((Pair<String, List<OfferCard>>) first).second) {
            ids.add(card.getId());
        }
        assertEquals(9, ids.size());
        assertFalse(ids.contains("OF-1009"));
        Object second = await(repository().getFilteredSlots(new Filter(), 2));
        assertTrue(((Pair<String, List<OfferCard>>) second).second.isEmpty());
    }

    @Test
    public void noContentGivesEmptyListsAndDefaultsNotErrors() {
        Browser.signInFromStart();
        // a month without leave nor bank holiday: the calendar answers 204
        LocalDate empty = LocalDate.now().plusYears(3);
        assertEquals(List.of(), await(repository().getLeaves(new SimpleDate(empty.getYear(), empty.getMonthValue(), 1))));
        try {
            backend.server().answer("GET", ".*/preferences/v1\\.0/notifications", 204, null);
            Map<NotificationType, Boolean> all = new HashMap<>();
            for (NotificationType type : NotificationType.values()) {
                all.put(type, true);
            }
            // no preference saved yet: every notification is on
            assertEquals(all, await(repository().getNotifications()));
        } finally {
            backend.server().clearAnswers();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void payslipsAreListedNewestFirst() {
        Browser.signInFromStart();
        // this month's payslip, listed last by the server
        JsonArray documents = backend.server().data().getAsJsonArray("documents");
        JsonObject newest = documents.get(0).getAsJsonObject().deepCopy();
        newest.addProperty("tempGuid", "TG-PAY-NEW");
        newest.addProperty("issueDate", YearMonth.now() + "-01");
        documents.add(newest);
        try {
            Calendar lastYear = Calendar.getInstance();
            lastYear.add(Calendar.YEAR, -1);
            List<Document> payslips = (List<Document>) await(repository().getSalaries(lastYear, null));
            assertEquals(4, payslips.size());
            assertEquals("TG-PAY-NEW", payslips.get(0).getTempGuid());
            for (int i = 1; i < payslips.size(); i++) {
                assertTrue(payslips.get(i - 1).getIssueDate().after(payslips.get(i).getIssueDate()));
            }
        } finally {
            documents.remove(newest);
        }
    }
}
