/*
 * Searches offers without an account. openSearch goes from the app's launch through Welcome's
 * job-search button. offerDetail types a keyword, sends it with the keyboard's done action and
 * waits for results, then opens the first offer's detail and waits for its title. Both helpers are
 * public and static, so the apply and detail tests reuse them. The same RecyclerView holds
 * suggestions while a field is being typed in and results after a search, which the place and
 * history tests rely on. The quick-match test turns a backend flag off and restores it in finally,
 * since the Backend data is shared.
 */
package com.midevio.worker.module.jobsearch;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching offers without an account: Welcome's job-search button, a keyword or a place, the results, an offer's detail. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchTest {
    /**
     * One fake backend for the class, also edited by the quick-match test.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /** Welcome's job-search button, from the app's start. */
    public static Activity openSearch() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_job_search).performClick();
        return Screen.next(welcome);
    }

    /** Searches the keyword on the job-search screen and opens the first offer's detail. */
    public static Activity offerDetail(Activity search, String keyword) {
        EditText field = search.findViewById(R.id.job_search_key_word);
        // The field is focused before text is set, as when a user types into it, so the screen
        // reacts as it would to real typing.
        field.requestFocus();
        field.setText(keyword);
        // IME_ACTION_DONE stands in for the keyboard's done key, which starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView list = search.findViewById(R.id.job_search_list);
        TextView count = search.findViewById(R.id.job_search_results_count);
        // findViewHolderForAdapterPosition returns null until the row is laid out. Waiting for it,
        // besides the count and the adapter, makes the click below hit a real view.
        Screen.await(() -> count.getText().length() > 0 && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Screen.next(search);
        TextView title = detail.findViewById(R.id.job_search_detail_job_title);
        Screen.await(() -> title.getText().length() > 0);
        return detail;
    }

    @Test
    public void keywordSearchListsTheMatchingOffers() {
        Activity search = openSearch();
        assertTrue(search instanceof JobSearchActivity);
        EditText keyword = search.findViewById(R.id.job_search_key_word);
        keyword.requestFocus();
        keyword.setText("Préparateur");
        keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView list = search.findViewById(R.id.job_search_list);
        TextView count = search.findViewById(R.id.job_search_results_count);
        Screen.await(() -> count.getText().length() > 0 && list.getAdapter().getItemCount() > 0);
        // One result gives the singular label; the place test shows the plural, 2 offres.
        assertEquals("1 offre", count.getText().toString());
        assertTrue(Screen.shows(search, "Préparateur de commandes H/F"));
        // The quick-match banner shows because the backend flag is on by default.
        assertEquals(View.VISIBLE, search.findViewById(R.id.job_search_quick_match).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Screen.next(search);
        assertTrue(detail instanceof com.midevio.worker.module.jobsearchdetail.JobSearchDetailActivity);
        TextView title = detail.findViewById(R.id.job_search_detail_job_title);
        Screen.await(() -> title.getText().length() > 0);
        TextView agency = detail.findViewById(R.id.job_search_detail_agency_name);
        // The agency name fills in separately from the title, so it has its own wait.
        Screen.await(() -> agency.getText().length() > 0);
        assertEquals("Midevio Paris Bastille", agency.getText().toString());
        assertEquals("Préparateur de commandes H/F", title.getText().toString());
        assertEquals("Intérim", ((TextView) detail.findViewById(R.id.job_search_detail_contract_type)).getText().toString());
        assertEquals("Temps plein", ((TextView) detail.findViewById(R.id.job_search_detail_contract_time_type)).getText().toString());
    }

    @Test
    public void aPlaceTypedIsListedAndPickingItSearchesAroundIt() {
        Activity search = openSearch();
        EditText location = search.findViewById(R.id.job_search_location);
        location.requestFocus();
        // A partial place with no done action: the list shows place suggestions, not offers.
        location.setText("Lyo");
        RecyclerView list = search.findViewById(R.id.job_search_list);
        Screen.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View place = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lyon, Rhône", ((TextView) place.findViewById(R.id.item_job_search_autocomplete_location_place)).getText().toString());
        // Picking the suggestion puts its full label into the field and runs the search around it.
        place.performClick();
        TextView count = search.findViewById(R.id.job_search_results_count);
        Screen.await(() -> count.getText().length() > 0);
        assertEquals("Lyon, Rhône", location.getText().toString());
        assertEquals("2 offres", count.getText().toString());
        assertTrue(Screen.shows(search, "Maçon coffreur H/F"));
    }

    @Test
    public void withQuickMatchOffTheResultsShowNoQuickMatchBanner() {
        com.google.gson.JsonObject config = backend.server().data().getAsJsonObject("apiState");
        // With the flag off the banner must stay hidden; the finally block turns it back on for
        // the other tests.
        config.addProperty("quickMatchJobSearchEnabled", false);
        try {
            Activity search = openSearch();
            EditText keyword = search.findViewById(R.id.job_search_key_word);
            keyword.requestFocus();
            keyword.setText("Préparateur");
            keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
            TextView count = search.findViewById(R.id.job_search_results_count);
            // contentEquals compares the CharSequence's characters, so the wait ends only when the
            // label reads exactly 1 offre.
            Screen.await(() -> "1 offre".contentEquals(count.getText()));
            assertEquals(View.GONE, search.findViewById(R.id.job_search_quick_match).getVisibility());
        } finally {
            config.addProperty("quickMatchJobSearchEnabled", true);
        }
    }

    @Test
    public void aKeywordWithAParenthesisIsOfferedAgainFromTheHistory() {
        Activity search = openSearch();
        EditText keyword = search.findViewById(R.id.job_search_key_word);
        keyword.requestFocus();
        // A completed search with this keyword is what puts it into the history.
        keyword.setText("Préparateur (nuit)");
        keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextView count = search.findViewById(R.id.job_search_results_count);
        Screen.await(() -> count.getText().length() > 0);
        keyword.requestFocus();
        // The typed prefix ends in a bare opening parenthesis, and the history entry must still be
        // matched.
        keyword.setText("Préparateur (");
        RecyclerView list = search.findViewById(R.id.job_search_list);
        // the typed part of the keyword is shown in bold
        Screen.await(() -> list.findViewHolderForAdapterPosition(0) != null && ((Spanned) ((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.item_job_search_autocomplete_job_name)).getText()).getSpans(0, 13, StyleSpan.class).length == 1);
        assertEquals("Préparateur (nuit)", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_job_search_autocomplete_job_name)).getText().toString());
    }
}
