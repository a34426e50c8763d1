/*
 * Checks repository results directly: it reads the WorkerRepository held in MainApplication's
 * private repository field and waits on its observables with await. Each test first signs in
 * through Browser so the calls carry a session, then edits the BackendServer's shared JSON data.
 * The payslip test removes the document it adds in a finally block, since the server lives for the
 * whole class.
 */
package com.midevio.worker.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.worker.MainApplication;
import com.midevio.worker.data.model.Document;
import com.midevio.worker.data.model.NotificationType;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The data rules the jobs rest on, through the repository the application builds, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkerRepositoryTest {
    @ClassRule
    public static final Backend backend = new Backend();

    static WorkerRepository repository() {
        try {
            // Reflection on the Robolectric application; a renamed field or refused access becomes
            // an AssertionError rather than a null repository.
            Field field = MainApplication.class.getDeclaredField("repository");
            field.setAccessible(true);
            return (WorkerRepository) field.get(RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first item or the error the observable gives, once the app's threads have delivered it. */
    static Object await(Observable<?> observable) {
        // A one-element array lets both lambdas write the outcome. An error is stored as well, so
        // await returns the Throwable instead of throwing it.
        Object[] result = new Object[1];
        observable.firstElement().subscribe(item -> result[0] = item, e -> result[0] = e);
        // Screen.await idles the main looper and polls every 20 ms for up to 30 s. An observable
        // that completes with no item never fills the slot, so the wait ends in that timeout.
        Screen.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void noContentGivesEmptyListsAndDefaultsNotErrors() {
        Browser.signInFromStart();
        // a month without leave nor bank holiday: the calendar answers 204
        LocalDate empty = LocalDate.now().plusYears(3);
        // A month three years ahead is taken to have no leave or holidays, so the result must be
        // an empty list, not an error object.
        assertEquals(List.of(), await(repository().getLeaves(new SimpleDate(empty.getYear(), empty.getMonthValue(), 1))));
        // no preference saved yet (the server answers 204): every notification is on
        backend.server().data().getAsJsonArray("notifications").asList().clear();
        // The expected map has every NotificationType set to true, the default the repository must
        // give when no preference is stored.
        Map<NotificationType, Boolean> all = new HashMap<>();
        for (NotificationType type : NotificationType.values()) {
            all.put(type, true);
        }
        assertEquals(all, await(repository().getNotifications()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void payslipsAreListedNewestFirst() {
        Browser.signInFromStart();
        // this month's payslip, listed last by the server
        JsonArray documents = backend.server().data().getAsJsonArray("documents");
        // A deep copy of the first document is used, so the original entry is left unchanged while
        // the copy gets its own guid and date.
        JsonObject newest = documents.get(0).getAsJsonObject().deepCopy();
        newest.addProperty("tempGuid", "TG-PAY-NEW");
        // YearMonth prints as year-month, so appending "-01" gives the first day of this month.
        newest.addProperty("issueDate", YearMonth.now() + "-01");
        documents.add(newest);
        try {
            Calendar lastYear = Calendar.getInstance();
            lastYear.add(Calendar.YEAR, -1);
            List<Document> payslips = (List<Document>) await(repository().getSalaries(lastYear, null));
            // Four payslips are expected, the added one included, from a year back to now.
            assertEquals(4, payslips.size());
            assertEquals("TG-PAY-NEW", payslips.get(0).getTempGuid());
            for (int i = 1; i < payslips.size(); i++) {
                // The check uses a strict after(), so two payslips with the same issue date would
                // fail the ordering check.
                assertTrue(payslips.get(i - 1).getIssueDate().after(payslips.get(i).getIssueDate()));
            }
        } finally {
            // Removes the copy by reference, so the other test sees the server's original
            // documents.
            documents.remove(newest);
        }
    }
}
