package com.midevio.worker.module.assignments;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.cache.SessionCache;
import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The worker's assignments, opened from the drawer after sign-in: the tabs by status, the paging of the past ones. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    private static Activity home() {
        // A fresh start holds no offer left pending by an earlier test's application.
        SessionCache.INSTANCE.clear();
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        WebView webView = login.findViewById(R.id.authentication_webview);
        return Browser.signIn(login, webView);
    }

    @Test
    public void drawerOpensTheAssignments() {
        Activity home = home();
        home.findViewById(R.id.nav_assignments).performClick();
        Activity assignments = Screen.next(home);
        assertTrue(assignments instanceof AssignmentsPagerActivity);
        RecyclerView[] list = new RecyclerView[1];
        Screen.await(() -> (list[0] = assignments.findViewById(R.id.assignment_list)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 1);
        assertTrue(Screen.shows(assignments, "Entrepôts du Nord"));
    }

    /** The list of the tab (0 passed, 1 in progress, 2 future), once it holds its first load. */
    private static RecyclerView tab(Activity assignments, int state) {
        RecyclerView[] list = new RecyclerView[1];
        Screen.await(() -> {
            for (Fragment fragment : ((AppCompatActivity) assignments).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AssignmentsFragment && fragment.getView() != null
                        && fragment.requireArguments().getInt("arg.ASSIGNMENT") == state) {
                    list[0] = fragment.getView().findViewById(R.id.assignment_list);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /** The customers of the assignment cards the list holds, in order. */
    private static List<String> customers(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((AssignmentsAdapter) list.getAdapter()).getItems()) {
            if (item instanceof Assignment) {
                out.add(((Assignment) item).getCustomerName());
            }
        }
        return out;
    }

    @Test
    public void eachTabShowsItsStatusAndThePastOnesComeByPages() {
        Activity home = home();
        home.findViewById(R.id.nav_assignments).performClick();
        Activity assignments = Screen.next(home);
        // the stand-in's assignments: one in progress, one starting within a week and one later, 21 past ones
        assertEquals(List.of("Entrepôts du Nord"), customers(tab(assignments, 1)));
        assertEquals(List.of("LogiSeine", "Distri Est"), customers(tab(assignments, 2)));
        RecyclerView passed = tab(assignments, 0);
        List<String> firstPage = customers(passed);
        assertEquals(20, firstPage.size());
        assertEquals("Entrepôts du Nord", firstPage.get(0));
        assertFalse(firstPage.contains("Conserverie Atlantique"));
        // scrolled to its end, the past tab asks for the next page and adds it below
        passed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        passed.layout(0, 0, 1080, 1800);
        passed.scrollBy(0, 1000000);
        Screen.await(() -> customers(passed).size() > 20);
        List<String> all = customers(passed);
        assertEquals(21, all.size());
        assertEquals("Conserverie Atlantique", all.get(20));
        passed.scrollToPosition(passed.getAdapter().getItemCount() - 1);
        HomeTiles.item(passed, "Conserverie Atlantique");
    }
}
