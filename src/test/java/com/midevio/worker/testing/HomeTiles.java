package com.midevio.worker.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeActivity;

import static org.junit.Assert.assertTrue;

/** Reaches Home as a user does (launcher, Welcome, sign-in) and finds its tiles and dialog buttons. */
public final class HomeTiles {
    private HomeTiles() {
    }

    /** Launches the app and signs in; returns Home. */
    public static Activity signIn() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        Activity home = Browser.signIn(login, (WebView) login.findViewById(R.id.authentication_webview));
        assertTrue(home instanceof HomeActivity);
        return home;
    }

    /** The tile whose title is the given string, once the grid has its eight tiles laid out. */
    public static View tile(Activity home, int titleRes) {
        RecyclerView grid = home.findViewById(R.id.home_recycler_view);
        String title = home.getString(titleRes);
        View[] found = new View[1];
        Screen.await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 4000);
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView text = grid.getChildAt(i).findViewById(R.id.item_home_section_title);
                if (title.contentEquals(text.getText())) {
                    found[0] = grid.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the text view under root that shows the text. */
    public static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
