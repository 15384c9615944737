/*
 * Robolectric tests open the help, no-ads and edit screens from the home icons and check what each
 * shows and does. They cover the help text, an unpaid and a paid purchase through StoreBilling's
 * test answer, a tap that must not pass through the no-ads screen, and the edit screen's post
 * link. The paid test flips StoreBilling's static answer. The @After method sets it back to unpaid
 * so later tests start with no purchase.
 */
package com.cl.justcraigslist.details;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.cl.justcraigslist.AppTestBase;
import com.cl.justcraigslist.R;
import com.cl.justcraigslist.util.AppUtils;
import com.store.billing.StoreBilling;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpNoAdsEditTest extends AppTestBase {

    @After
    public void billingAnswersUnpaidAgain() {
        StoreBilling.answerPaidForTest(false);
    }

    private Object shown() {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_place);
    }

    /**
     * Counts banner loads logged under the Ads tag; the log gathers for the whole test, so it
     * includes loads from every start within it.
     */
    private static long bannersLoaded() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals("banner loaded")).count();
    }

    @Test
    public void helpOpensFromHome() {
        startApp();
        click(R.id.iv_help);
        assertTrue(shown() instanceof HelpFragment);
        assertTrue(String.join(" ", texts(activity.findViewById(R.id.fragment_place))).contains("Saving a search"));
    }

    @Test
    public void anUnpaidPurchaseLeavesTheAds() {
        startApp();
        click(R.id.iv_noads);
        assertTrue(shown() instanceof NoAdsFragment);
        click(R.id.btn_buy);
        assertEquals("purchase not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.hasNoAds(activity, activity));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aTapOnTheNoAdsScreensEmptySpaceDoesNotReachHomeBeneath() {
        startApp();
        click(R.id.iv_noads);
        View browseAll = activity.findViewById(R.id.ly_browse_all);
        int[] at = new int[2];
        // The tap aims at the centre of the home screen's browse-all view, which findViewById
        // still finds while the no-ads screen is shown.
        browseAll.getLocationInWindow(at);
        float x = at[0] + browseAll.getWidth() / 2f, y = at[1] + browseAll.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertTrue(shown() instanceof NoAdsFragment);
        // Browse-all with no category picked shows a toast, so no toast and the no-ads screen
        // still in place mean the tap stopped there.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aPaidPurchaseSetsNoAdsHidesTheIconAndTheNextStartHasNoAds() {
        startApp();
        assertEquals(1, bannersLoaded());
        StoreBilling.answerPaidForTest(true);
        click(R.id.iv_noads);
        click(R.id.btn_buy);
        assertTrue(AppUtils.hasNoAds(activity, activity));
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_noads).getVisibility());

        startApp();
        // Still 1 after the restart: the log covers both starts, so the second start loaded no
        // banner.
        assertEquals(1, bannersLoaded());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_noads).getVisibility());
    }

    @Test
    public void editOpensTheFirstChosenAreasSiteOrAsksForAnArea() {
        startApp();
        click(R.id.edit);
        assertTrue(shown() instanceof EditFragment);
        // With no search yet there is no area to post in, so only the prompt shows and the post
        // button is gone.
        assertTrue(texts(activity.findViewById(R.id.fragment_place)).contains("Search an area on Home first; your ad is posted in the first area of your last search."));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_post).getVisibility());

        searchBikes("", "California", "San francisco bay area", "New York", "New york city");
        click(R.id.edit);
        assertTrue(texts(activity.findViewById(R.id.fragment_place)).contains("Post an ad in San francisco bay area"));
        click(R.id.btn_post);
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // The site opened belongs to the first chosen area, though two areas were searched.
        assertEquals("https://sfbay.craigslist.org", site.getDataString());
    }
}
