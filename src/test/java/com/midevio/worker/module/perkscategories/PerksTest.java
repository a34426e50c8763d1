/*
 * Sets the worker's first worked-hours entry in the backend data, signs in and opens the perks
 * tile from Home. It then checks the categories screen's hours and per-category counts, and opens
 * Logement to check its perks and their eligibility texts. Finally it checks that a perk's row
 * starts a view intent to that perk's page.
 */
package com.midevio.worker.module.perkscategories;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.worker.R;
import com.midevio.worker.module.home.HomeSection;
import com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsActivity;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The perks: their categories from Home, and a category's details. */
@RunWith(RobolectricTestRunner.class)
public class PerksTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aCategoryShowsItsPerks() {
        // 500 h over 3 months: the rent guarantee (600 h over 3 months) is 100 h away
        backend.server().data().getAsJsonObject("profile").getAsJsonArray("workedHours").get(0).getAsJsonObject().addProperty("hours", 500);
        Activity home = HomeTiles.signIn();
        // Clears the record of started activities so that the next one read afterwards is the
        // screen the tile opens, not one started during sign-in.
        shadowOf(home).clearNextStartedActivities();
        HomeTiles.tile(home, HomeSection.PERKS.getTitleRes()).performClick();
        Activity perks = Screen.next(home);
        Screen.await(() -> Screen.shows(perks, "Logement"));
        // The screen's texts are used as the failure message, so a missing line shows what the
        // screen held instead.
        assertTrue(Screen.texts(perks).toString(), Screen.texts(perks).contains("perks_categories_hours: 1380 heures travaill\u00e9es"));
        // a category counts the perks the worker is eligible to, out of all of them
        assertTrue(Screen.texts(perks).contains("item_perk_category_count: 1 / 2"));
        assertTrue(Screen.texts(perks).contains("item_perk_category_count: 0 / 1"));
        HomeTiles.item(perks.findViewById(R.id.perks_categories_list), "Logement").performClick();
        Activity details = Screen.next(perks);
        assertTrue(details instanceof PerkCategoryDetailsActivity);
        RecyclerView list = details.findViewById(R.id.list);
        HomeTiles.item(list, "Garantie loyer");
        assertTrue(Screen.texts(details).contains("title_header: Logement"));
        // The adapter count is read after the row lookup, so the list has been filled by then.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Screen.shows(details, "Vous \u00eates \u00e9ligible \u00e0 cet avantage."));
        // This follows from 600 h needed minus the 500 h set above.
        assertTrue(Screen.shows(details, "Encore 100 h avant d'y avoir droit."));
        // a perk's row opens its page
        shadowOf(details).clearNextStartedActivities();
        HomeTiles.item(list, "Aide au logement").performClick();
        // Only the data string of the started view intent is checked.
        assertEquals("https://perks.example/logement", shadowOf(details).getNextStartedActivity().getDataString());
    }
}
