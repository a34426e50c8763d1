package com.midevio.worker.module.assignments;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.cache.SessionCache;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The worker's assignments, opened from the drawer after sign-in. */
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
}
