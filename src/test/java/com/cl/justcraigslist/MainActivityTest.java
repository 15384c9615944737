/*
 * Drives MainActivity through its tabs and back button. It counts starts in CounterStore, checks
 * the exit dialog and the double back press, and checks that the tab icons follow the shown
 * fragment. It also counts interstitials from the "Ads" log lines as the Favorites and Saved tabs
 * are clicked in turn.
 */
package com.cl.justcraigslist;

import android.content.Intent;
import android.widget.ImageView;

import com.cl.justcraigslist.cache.CounterStore;
import com.cl.justcraigslist.details.FavoritesFragment;
import com.cl.justcraigslist.details.HomeFragment;
import com.cl.justcraigslist.util.MyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnHomeAndCountsEachStart() throws Exception {
        startApp();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_place) instanceof HomeFragment);
        // After one start, the first counting row holds "1".
        assertEquals("1", new CounterStore(activity).getCountings().get(0).count);

        // Clearing the analytics instance and calling the Application's onCreate again acts as a
        // second start. The count becomes "2" and there is still one row, so the count is raised
        // in place rather than added as a new row.
        forgetAnalytics();
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("2", new CounterStore(activity).getCountings().get(0).count);
        assertEquals(1, new CounterStore(activity).getCountings().size());
    }

    @Test
    public void exitTabOpensTheExitDialogAndNoClosesIt() {
        startApp();
        // The notifier tab opens the exit dialog; its ly_no button dismisses it.
        click(R.id.notifier);
        assertTrue(dialog().isShowing());
        click(dialog(), R.id.ly_no);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void backOnHomeAsksAgainThenGoesToTheHomeScreen() {
        startApp();
        // The first back press only shows a toast and starts nothing; the second starts an intent
        // in the HOME category.
        activity.onBackPressed();
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void backFromAnotherTabReturnsBelowAndLightsItsTab() {
        startApp();
        click(R.id.favorate);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_place) instanceof FavoritesFragment);
        assertEquals(R.drawable.ico_tab_favorite_active, iconOf(R.id.iv_favorate));

        activity.onBackPressed();
        // The idle lets the back-stack pop finish before the shown fragment is read.
        idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_place) instanceof HomeFragment);
        assertEquals(R.drawable.ico_tab_home_active, iconOf(R.id.iv_home));
        assertEquals(R.drawable.ico_tab_favorite, iconOf(R.id.iv_favorate));
    }

    @Test
    public void everyThirdClickOfFavoritesOrSavedFromTheSecondShowsTheInterstitial() {
        startApp();
        int[] shownAfterClick = new int[5];
        for (int i = 0; i < 5; i++) {
            // Clicks alternate favorite, search, favorite, search, favorite.
            click(i % 2 == 0 ? R.id.favorate : R.id.search);
            shownAfterClick[i] = interstitialsShown();
        }
        // The interstitial count rises after the 2nd click and again after the 5th, so it is shown
        // on the 2nd, 5th, 8th click and so on.
        assertEquals("[0, 1, 1, 1, 2]", java.util.Arrays.toString(shownAfterClick));
    }

    private int iconOf(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts every "Ads" log entry beginning with "interstitial shown" since the test began, so
     * the value is a running total.
     */
    private static int interstitialsShown() {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            shown += item.msg.startsWith("interstitial shown") ? 1 : 0;
        }
        return shown;
    }
}
