package com.midevio.worker.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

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

    /** The tile whose title is the given string, once the grid has its tiles laid out. */
    public static View tile(Activity home, int titleRes) {
        return item(home.findViewById(R.id.home_recycler_view), home.getString(titleRes));
    }

    /** The row of the list that shows the text, once the list has laid it out. */
    public static View item(RecyclerView list, String text) {
        View[] found = new View[1];
        Screen.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                List<String> texts = new ArrayList<>();
                Screen.collectTexts(list.getChildAt(i), texts);
                if (texts.contains(text)) {
                    found[0] = list.getChildAt(i);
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
