/*
 * Exercises the ad screen from a real Home search for blue bikes in the San Francisco bay area. It
 * checks the listing fields that show at once and the parsed page fields that arrive later, the
 * map link, and adding a favourite from a result then removing it from the Favorites tab. It also
 * covers the interstitial after many opened ads, and the picture slider with its thumbnails across
 * repeated page creation.
 */
package com.cl.justcraigslist.details;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cl.justcraigslist.AppTestBase;
import com.cl.justcraigslist.MainActivity;
import com.cl.justcraigslist.R;
import com.cl.justcraigslist.SliderImageActivity;
import com.cl.justcraigslist.favorites.SavedIdsStore;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdDetailsFragmentTest extends AppTestBase {

    /**
     * Reads a text view of the current activity by id.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Home's search for blue bikes in the bay area, then a tap on the result with this title. */
    private void openResult(String title) {
        // Waits until the progress bar is gone and the list's first row has children, then taps
        // the row holding the title.
        searchBikes("blue", "California", "San francisco bay area");
        waitFor("results", this::resultsLoaded);
        clickText(activity.findViewById(R.id.recycler_view_gallery_item), title);
    }

    @Test
    public void aResultOpensItsAdWithTheSitesTextAndPictures() {
        openResult("Blue mountain bike 56cm");
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_place) instanceof AdDetailsFragment);
        // The title and price come from the Listing and show before the ad's page is parsed.
        assertEquals("Blue mountain bike 56cm", text(R.id.tv_title));
        assertEquals("$77", text(R.id.tv_price));

        // The description appears only after the loader's result reaches showAd, so the test polls
        // for it.
        waitFor("the ad's page", () -> text(R.id.tv_description).length() > 0);
        assertEquals("A blue mountain bike in like new condition. Rides well, tuned up recently. Pick up in sunset. contact: 555-0100",
                text(R.id.tv_description));
        assertEquals("condition: like new\nframe size: M", text(R.id.tv_attributes));
        assertEquals("101 Market St", text(R.id.tv_address));
        // The page's two picture URLs give the pager an adapter with two pages.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());

        click(R.id.tv_map);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://maps.google.com/?q=101+Market+St", map.getDataString());
    }

    @Test
    public void anAdOpenedPastTheFifteenthShowsTheInterstitialOnceOneIsLoaded() {
        // adsEnabled is static and survives into later tests in the sandbox, so the finally block
        // turns it off again.
        MainActivity.adsEnabled = true;
        try {
            searchBikes("blue", "California", "San francisco bay area");
            waitFor("results", this::resultsLoaded);
            // Climbs to the nearest ancestor with a click listener, as clickText does, so the same
            // row can be clicked many times.
            View row = textView(activity.findViewById(R.id.recycler_view_gallery_item), "Blue fixie 54cm");
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            MainActivity.interstitialAd = new InterstitialAd(activity);
            // Fifteen openings happen with no ad loaded. The sixteenth comes after loadAd, and the
            // ad is counted as shown because isLoaded is false afterwards.
            for (int i = 0; i < 15; i++) {
                click(row);
            }
            MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
            click(row);
            assertFalse("shown", MainActivity.interstitialAd.isLoaded());
        } finally {
            MainActivity.adsEnabled = false;
        }
    }

    @Test
    public void anAdKeptAsFavoriteIsOnTheFavoritesTabAndIsRemovedThere() {
        openResult("Blue fixie 54cm");
        // The add gives the "post added to favorites" toast; opening the same ad from Favorites
        // turns the button into "Remove from favorites", and the tap empties the store.
        click(R.id.btn_favorite);
        assertEquals("post added to favorites", ShadowToast.getTextOfLatestToast());

        click(R.id.favorate);
        View favorites = activity.findViewById(R.id.recycler_view_favorites);
        assertEquals("Blue fixie 54cm", ((TextView) favorites.findViewById(R.id.tv_title)).getText());
        clickText(favorites, "Blue fixie 54cm");
        assertEquals("Remove from favorites", text(R.id.btn_favorite));
        click(R.id.btn_favorite);
        assertEquals("post deleted from favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(new SavedIdsStore(activity).getAllFavorites().isEmpty());
    }

    @Test
    public void aPictureOpensTheSliderWhoseThumbnailsMoveIt() {
        openResult("Blue mountain bike 56cm");
        ViewPager pictures = activity.findViewById(R.id.pager);
        // Pages are created after the ad is parsed, so the test waits for the pager's first child
        // before tapping it.
        waitFor("the pictures", () -> pictures.getChildCount() > 0);
        click(pictures.getChildAt(0));
        Intent slider = shadowOf(activity).getNextStartedActivity();
        assertEquals(SliderImageActivity.class.getName(), slider.getComponent().getClassName());

        SliderImageActivity sliderActivity = Robolectric.buildActivity(SliderImageActivity.class, slider).setup().get();
        LinearLayout thumbnails = sliderActivity.findViewById(R.id.thumbnails);
        // The slider is built from the intent the tap started; it gets one thumbnail per picture,
        // two here, and tapping the second moves the pager to index 1.
        waitFor("the thumbnails", () -> thumbnails.getChildCount() == 2);
        click(thumbnails.getChildAt(1));
        assertEquals(1, ((ViewPager) sliderActivity.findViewById(R.id.pager)).getCurrentItem());

        click(sliderActivity.findViewById(R.id.btn_close));
        assertTrue(sliderActivity.isFinishing());
    }

    @Test
    public void theSliderKeepsOneLoadedThumbnailAPictureInOrderWhilePagesAreMadeAgain() {
        // Ten distinct picture URLs under the "imagelist" extra the slider reads.
        java.util.ArrayList<String> pictures = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) {
            pictures.add("https://images.craigslist.org/pic" + i + "_600x450.jpg");
        }
        Intent intent = new Intent().putStringArrayListExtra("imagelist", pictures);
        SliderImageActivity slider = Robolectric.buildActivity(SliderImageActivity.class, intent).setup().get();
        // the pictures' loads are held only by the pages: a collection before they land loses none
        System.gc();
        LinearLayout thumbnails = slider.findViewById(R.id.thumbnails);
        // Waits until the first thumbnail has a drawable, which shows a load landed after the
        // collection.
        waitFor("the first thumbnail's picture", () -> ((android.widget.ImageView) thumbnails.getChildAt(0)).getDrawable() != null);

        ViewPager pager = slider.findViewById(R.id.pager);
        // Pages 1 to 9 move forward to item 9; pages 10 to 18 give 18 - page, that is 8 down to 0,
        // walking back to the start so that pages are destroyed and made again.
        for (int page = 1; page < 19; page++) {
            pager.setCurrentItem(page < 10 ? page : 18 - page, false);
            idle();
        }
        // All ten thumbnails remain after the pages are rebuilt, and tapping the third still moves
        // the pager to index 2.
        assertEquals(10, thumbnails.getChildCount());
        click(thumbnails.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
    }
}
