package com.midevio.worker.module.jobsearchdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.midevio.worker.R;
import com.midevio.worker.module.jobsearchdetail.map.JobSearchDetailMapActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Maps;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An offer's detail: sharing it, and seeing it on the map. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchDetailTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /** From Welcome, searches the keyword and opens the first offer; returns its detail once shown. */
    private static Activity offer(String keyword) {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_job_search).performClick();
        Activity search = Screen.next(welcome);
        EditText field = search.findViewById(R.id.job_search_key_word);
        field.requestFocus();
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView list = search.findViewById(R.id.job_search_list);
        Screen.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Screen.next(search);
        TextView title = detail.findViewById(R.id.job_search_detail_job_title);
        Screen.await(() -> title.getText().length() > 0);
        return detail;
    }

    @Test
    public void theShareIconSharesTheOffersLink() {
        Activity detail = offer("Cariste");
        detail.findViewById(R.id.ic_right).performClick();
        Intent[] started = new Intent[1];
        Screen.await(() -> (started[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://jobs.example/offres-d-emploi/?ID=REF-OF-1002", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Une offre d'emploi pour vous", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void theMapPreviewOpensTheMapWithAMarkerOnTheOffer() {
        Activity detail = offer("Cariste");
        detail.findViewById(R.id.job_search_detail_map_preview).performClick();
        Activity map = Screen.next(detail);
        assertTrue(map instanceof JobSearchDetailMapActivity);
        SupportMapFragment fragment = Sections.fragment(map, SupportMapFragment.class);
        Marker marker = (Marker) Maps.marker(map, fragment.getId(), 48.813, 2.385).getTag();
        assertEquals(1, ((ViewGroup) fragment.getView()).getChildCount());
        assertEquals("Cariste CACES 1 et 5 H/F", marker.getTitle());
        assertEquals("Ivry-sur-Seine (94)", marker.getSnippet());
    }
}
