/*
 * Drives the job-search flow under Robolectric. From Welcome it searches a keyword, opens the
 * filter screen, picks a contract type on that facet's own screen, and submits back to the results
 * list. Each screen is built by hand through a controller, so the screen underneath can be paused
 * before the next one opens and resumed after the top one finishes, as the system would do. The
 * helpers therefore run in the order search, openFilter, optionally pickContractType, then submit.
 * Counts are read from the labels the screens show, and each is awaited because it changes only
 * after a search returns.
 */
package com.midevio.worker.module.jobsearchfilter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.module.jobsearch.filterchoices.JobSearchFilterChoicesActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Narrowing the offers found: the filter screen (facet counts, order, clear) and the values of one facet,
 * back to the job-search list, which searches again with the saved filter.
 */
@RunWith(RobolectricTestRunner.class)
public class JobSearchFilterTest {
    /**
     * As a JUnit class rule, one backend is set up once and serves the searches of both tests.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /** Builds the screen the activity started, as the system would, keeping its controller to pause and resume it. */
    private static ActivityController<? extends Activity> next(Activity activity) {
        // A one-element array lets the lambda store the intent it polls for, since a captured
        // local must be effectively final.
        Intent[] started = new Intent[1];
        // Polls until an activity was started with an explicit component; an intent without one
        // keeps the wait going, because no class could be loaded from it below.
        Screen.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null && started[0].getComponent() != null);
        try {
            // asSubclass throws ClassCastException if the started class is not an Activity.
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            // Robolectric's setup runs create, start, postCreate, resume and visible, so the
            // screen comes back resumed and the caller drives later pauses through this
            // controller.
            return Robolectric.buildActivity(type, started[0]).setup();
        } catch (ClassNotFoundException e) {
            // A started class missing from the classpath fails the test as an assertion error.
            throw new AssertionError(e);
        }
    }

    /** Opens job search from Welcome and searches the keyword; returns its controller once the results show. */
    private static ActivityController<? extends Activity> search(String keyword) {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_job_search).performClick();
        // Job search is built through next so its controller can later be paused when the filter
        // opens over it.
        ActivityController<? extends Activity> search = next(welcome);
        EditText field = search.get().findViewById(R.id.job_search_key_word);
        // Focus, text and the Done editor action submit the keyword the way the keyboard's Done
        // key would.
        field.requestFocus();
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The wait is fixed at nine offers, so this helper suits only a keyword that matches nine
        // offers in the backend data, as H/F does in both tests.
        awaitCount(search.get(), "9 offres");
        return search;
    }

    /**
     * Waits until the results counter reads exactly label, e.g. "5 offres"; a stale count keeps
     * the wait going.
     */
    private static void awaitCount(Activity search, String label) {
        TextView count = search.findViewById(R.id.job_search_results_count);
        // contentEquals compares the CharSequence the TextView holds, so spanned text still
        // matches without toString.
        Screen.await(() -> label.contentEquals(count.getText()));
    }

    /** The job titles the list shows, top to bottom. */
    private static List<String> titles(Activity search) {
        RecyclerView list = search.findViewById(R.id.job_search_list);
        // The list is measured and laid out at 1080 by 8000 pixels so the RecyclerView binds rows
        // for all the few results these tests expect; a short height would leave off-screen rows
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> titles = new ArrayList<>();
        // Only attached children are read, in layout order, which gives the top-to-bottom order.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_job_search_results_job_name);
            // A child without a job-name view is skipped rather than failing the lookup.
            if (name != null) {
                titles.add(name.getText().toString());
            }
        }
        return titles;
    }

    /** From the results, opens the filter screen (the list pauses under it); returns it once its counts show. */
    private static ActivityController<? extends Activity> openFilter(ActivityController<? extends Activity> search, String submitLabel) {
        search.get().findViewById(R.id.ic_right).performClick();
        // Paused before the filter is built, as the system would pause a covered screen; submit
        // resumes it later.
        search.pause();
        ActivityController<? extends Activity> filter = next(search.get());
        assertTrue(filter.get() instanceof JobSearchFilterActivity);
        Button submit = filter.get().findViewById(R.id.job_search_filter_submit);
        // The submit label carries the count for the current filter, e.g. "Voir 9 offres" with no
        // choice made, so waiting on it waits for the counts to load.
        Screen.await(() -> submitLabel.contentEquals(submit.getText()));
        return filter;
    }

    /** Picks one contract type on the facet's screen and validates; the filter screen resumes with the new counts. */
    private static void pickContractType(ActivityController<? extends Activity> filter, String value, String submitLabel) {
        filter.get().findViewById(R.id.job_search_filter_employment_type_button).performClick();
        // The filter screen pauses under the facet's screen, just as the list paused under the
        // filter.
        filter.pause();
        // The choices screen needs no controller: the test only needs it to finish, never to pause
        // or resume.
        Activity choices = Screen.next(filter.get());
        assertTrue(choices instanceof JobSearchFilterChoicesActivity);
        // One tap selects a single type, which the validate label then counts as one.
        HomeTiles.item(choices.findViewById(R.id.job_search_filter_choices_list), value).performClick();
        Button validate = choices.findViewById(R.id.job_search_filter_choices_validate);
        assertEquals("Valider (1 type de contrat)", validate.getText().toString());
        validate.performClick();
        assertTrue(choices.isFinishing());
        // Validating finishes the choices screen, and the filter is then resumed by hand, as the
        // system would do on return.
        filter.resume();
        Button submit = filter.get().findViewById(R.id.job_search_filter_submit);
        // For example, picking Intérim out of nine offers waits for "Voir 5 offres".
        Screen.await(() -> submitLabel.contentEquals(submit.getText()));
        assertEquals("1 type de contrat", ((Button) filter.get().findViewById(R.id.job_search_filter_employment_type_button)).getText().toString());
    }

    /** Submits the filter screen; the list resumes and searches again. */
    private static void submit(ActivityController<? extends Activity> filter, ActivityController<? extends Activity> search) {
        filter.get().findViewById(R.id.job_search_filter_submit).performClick();
        assertTrue(filter.get().isFinishing());
        // Robolectric does not bring the list back by itself when the filter finishes, so its
        // controller resumes it here; callers then wait on the count, because the new search lands
        // later.
        search.resume();
    }

    @Test
    public void aContractTypeAndTheDateOrderNarrowAndSortTheOffers() {
        ActivityController<? extends Activity> search = search("H/F");
        ActivityController<? extends Activity> filter = openFilter(search, "Voir 9 offres");
        pickContractType(filter, "Intérim", "Voir 5 offres");
        // The date order changes no count, so no wait follows it; the expected titles below are in
        // that order.
        filter.get().findViewById(R.id.job_search_filter_order_by_date_btn).performClick();
        submit(filter, search);
        awaitCount(search.get(), "5 offres");
        assertEquals(Arrays.asList("Préparateur de commandes H/F", "Agent de production H/F", "Cariste CACES 1 et 5 H/F",
                "Électricien bâtiment H/F", "Chauffeur livreur permis B H/F"), titles(search.get()));
        // With a contract type and the date order both set, the badge on the filter icon reads 1.
        assertEquals("1", ((TextView) search.get().findViewById(R.id.ic_right_badge)).getText().toString());
    }

    @Test
    public void clearingTheFilterBringsBackEveryOffer() {
        ActivityController<? extends Activity> search = search("H/F");
        ActivityController<? extends Activity> filter = openFilter(search, "Voir 9 offres");
        // CDD narrows the nine offers to two, and reopening the filter shows that count again.
        pickContractType(filter, "CDD", "Voir 2 offres");
        submit(filter, search);
        awaitCount(search.get(), "2 offres");
        filter = openFilter(search, "Voir 2 offres");
        // On the filter screen the same right-icon id clears the choices instead of opening a
        // filter.
        filter.get().findViewById(R.id.ic_right).performClick();
        Button submit = filter.get().findViewById(R.id.job_search_filter_submit);
        Screen.await(() -> "Voir 9 offres".contentEquals(submit.getText()));
        assertEquals("Tous les types de contrat", ((Button) filter.get().findViewById(R.id.job_search_filter_employment_type_button)).getText().toString());
        // Submitting the cleared filter makes the list search with no criteria, which brings back
        // all nine offers.
        submit(filter, search);
        awaitCount(search.get(), "9 offres");
    }
}
