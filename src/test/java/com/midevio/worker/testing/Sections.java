package com.midevio.worker.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.threeten.bp.LocalDate;

import static org.robolectric.Shadows.shadowOf;

/** Opens a Home tile as the worker taps it, and reads and answers the app's dialogs by their tag. */
public final class Sections {
    private Sections() {
    }

    /** Signs in from the launcher; returns Home. */
    public static Activity home() {
        Activity welcome = Screen.next(Screen.launch());
        welcome.findViewById(R.id.welcome_sign_in).performClick();
        Activity login = Screen.next(welcome);
        return Browser.signIn(login, login.findViewById(R.id.authentication_webview));
    }

    /** Taps the Home tile of the section once the grid shows it; returns the screen it opens. */
    public static Activity open(Activity home, HomeSection section) {
        tap(home, section);
        return Screen.next(home);
    }

    /** Taps the Home tile of the section once the grid shows it; returns the intent it starts. */
    public static Intent tap(Activity home, HomeSection section) {
        RecyclerView grid = home.findViewById(R.id.home_recycler_view);
        String title = home.getString(section.getTitleRes());
        View[] tile = new View[1];
        Screen.await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 4000);
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView text = grid.getChildAt(i).findViewById(R.id.item_home_section_title);
                if (title.contentEquals(text.getText())) {
                    tile[0] = grid.getChildAt(i);
                }
            }
            return tile[0] != null;
        });
        tile[0].performClick();
        Intent[] started = new Intent[1];
        Screen.await(() -> (started[0] = shadowOf(home).peekNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the dialog shown under the tag; returns its view. */
    public static View dialog(Activity activity, String tag) {
        Fragment[] found = new Fragment[1];
        Screen.await(() -> (found[0] = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getView() != null);
        return found[0].getView();
    }

    /** The text the dialog under the tag shows in the view of the id. */
    public static String dialogText(Activity activity, String tag, int id) {
        return ((TextView) dialog(activity, tag).findViewById(id)).getText().toString();
    }

    /** Taps the button of the id in the dialog under the tag, which closes it. */
    public static void answer(Activity activity, String tag, int buttonId) {
        dialog(activity, tag).findViewById(buttonId).performClick();
        Screen.await(() -> ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) == null);
    }

    /** Waits until the fragment of the type is attached to the activity, views built; returns it. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        Object[] found = new Object[1];
        Screen.await(() -> {
            for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /** The first day from this one that is not a Saturday or a Sunday (the stand-in draws leaves on working days). */
    public static LocalDate weekday(LocalDate day) {
        return day.getDayOfWeek().getValue() > 5 ? weekday(day.plusDays(1)) : day;
    }

    /** Taps the day on the calendar, moving on a month (its right arrow, then waiting till settled) while the day is not shown. */
    public static void tapDay(MaterialCalendarView calendar, LocalDate date, java.util.function.BooleanSupplier settled) {
        CalendarDay day = CalendarDay.from(date);
        View cell;
        while ((cell = cell(calendar, day)) == null) {
            ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
            Screen.await(settled);
        }
        cell.performClick();
    }

    private static View cell(ViewGroup group, CalendarDay day) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (day.equals(child.getTag())) {
                return child;
            }
            View inner = child instanceof ViewGroup ? cell((ViewGroup) child, day) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
