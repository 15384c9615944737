/*
 * Robolectric tests drive the search results screen through the running activity. Each test starts
 * a bike search in the chosen areas and waits for rows to load. It then checks row content,
 * paging, how the filter dialog changes the request URL, saving a search, and the offline dialog.
 * The rows, text and price helpers read rendered rows back out of the results RecyclerView.
 * nextPage asks the fragment for another page and waits on its fullUrl field.
 */
package com.cl.justcraigslist.details;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cl.justcraigslist.AppTestBase;
import com.cl.justcraigslist.R;
import com.cl.justcraigslist.cache.CounterStore;
import com.cl.justcraigslist.favorites.SavedIdsStore;
import com.cl.justcraigslist.model.SavedSearch;
import com.cl.justcraigslist.util.Listing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryFragmentTest extends AppTestBase {

    private RecyclerView results() {
        return activity.findViewById(R.id.recycler_view_gallery_item);
    }

    /**
     * Rows are gathered from the RecyclerView's first child, cast to a ViewGroup, not from the
     * RecyclerView itself; the counts asserted below (120, then 130 after paging) are taken on
     * that child's children.
     */
    private List<View> rows() {
        List<View> rows = new ArrayList<>();
        ViewGroup list = (ViewGroup) results().getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Drops the first character of the price text and parses the rest, so a text such as $1000
     * gives 1000; any other non-digit left in the text makes parseInt throw NumberFormatException.
     */
    private static int price(View row) {
        return Integer.parseInt(text(row, R.id.tv_price).substring(1));
    }

    @Test
    public void chosenAreasResultsShowWithThumbnailsAndStarsAndTheSpinnerSwitchesArea() {
        // The favorite is stored before the search, so the first load of results can already show
        // its star.
        Listing favorite = new Listing();
        favorite.setPath("/bia/7000000002.html");
        new SavedIdsStore(RuntimeEnvironment.getApplication()).addFavorite(favorite);

        searchBikes("blue", "California", "San francisco bay area", "New York", "New york city");
        Spinner areas = activity.findViewById(R.id.spinner);
        assertEquals(2, areas.getAdapter().getCount());
        waitFor("results", this::resultsLoaded);
        for (View row : rows()) {
            assertTrue(text(row, R.id.tv_title).startsWith("Blue"));
            int star = shadowOf(((ImageView) row.findViewById(R.id.iv_isfav)).getDrawable()).getCreatedFromResId();
            // Compares two booleans, so it fails both when the favorited title lacks the active
            // star and when any other row has it.
            assertEquals(text(row, R.id.tv_title).equals("Blue mountain bike 56cm"), star == R.drawable.ico_review_star_active);
        }
        ImageView thumbnail = rows().get(0).findViewById(R.id.iv_postimage);
        // Waits until the first row's image has become the loaded thumbnail, recognised by its
        // intrinsic width of 300.
        waitFor("thumbnail", () -> thumbnail.getDrawable().getIntrinsicWidth() == 300);

        // Selecting the second area loads its results; that area has none for this search, so the
        // wait ends when the no-data view shows.
        areas.setSelection(1);
        waitFor("new york results", () -> activity.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("New york city", ((TextView) areas.getSelectedView().findViewById(R.id.tv_citylistview)).getText());
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPageBelow() {
        searchBikes("", "California", "San francisco bay area");
        waitFor("first page", this::resultsLoaded);
        assertEquals(120, rows().size());
        String lastOfFirstPage = text(rows().get(119), R.id.tv_title);

        results().scrollTo(0, results().getChildAt(0).getHeight());
        waitFor("second page", () -> rows().size() == 130);
        // Row 119 still holds the last title of the first page, so the ten new rows were appended
        // after it rather than replacing or preceding it.
        assertEquals(lastOfFirstPage, text(rows().get(119), R.id.tv_title));
    }

    /** Asks for the page after the last one and waits for the request at that offset. */
    private static void nextPage(GalleryFragment results, int offset) {
        // The argument is 0 for every page, yet offsets 120 and then 240 get requested, so the
        // fragment picks the offset itself and only the wait on fullUrl tells which page was asked
        // for.
        results.loadNextPage(0);
        waitFor("the page at " + offset, () -> results.fullUrl.contains("s=" + offset));
    }

    @Test
    public void laterPagesOfAKeywordSearchKeepOneQueryStartAndTheLastSort() {
        GalleryFragment results = searchBikes("bike", "California", "San francisco bay area");
        waitFor("first page", this::resultsLoaded);
        // Trace: round 0 sorts by date and pages twice, giving s=240; round 1 sorts by price,
        // paging restarts at s=120 and sort=priceasc replaces date; round 2 returns to date at
        // s=120. The query appears once in every URL.
        int[] sorts = {R.id.rb_date, R.id.rb_price_up, R.id.rb_date};
        String[] pages = {"&s=240&sort=date", "&s=120&sort=priceasc", "&s=120&sort=date"};
        for (int i = 0; i < sorts.length; i++) {
            click(R.id.iv_filter);
            click(dialog(), sorts[i]);
            click(dialog(), R.id.btn_submiit);
            waitFor("sorted results", this::resultsLoaded);
            nextPage(results, 120);
            if (i == 0) {
                nextPage(results, 240);
            }
            assertEquals("https://sfbay.craigslist.org/search/bia?query=bike" + pages[i], results.fullUrl);
        }
    }

    @Test
    public void laterPagesOfAnUnsortedFilteredSearchKeepTheFilters() {
        GalleryFragment results = searchBikes("", "California", "San francisco bay area");
        waitFor("first page", this::resultsLoaded);
        click(R.id.iv_filter);
        clickText(root(dialog()), "has image");
        click(dialog(), R.id.btn_submiit);
        waitFor("filtered results", this::resultsLoaded);
        nextPage(results, 120);
        // No sort was picked, so the URL carries the offset and the has-image filter but no sort
        // parameter.
        assertEquals("https://sfbay.craigslist.org/search/bia?s=120&hasPic=1", results.fullUrl);
    }

    @Test
    public void filterSubmitLoadsTheResultsAgainFilteredAndSorted() {
        searchBikes("", "California", "San francisco bay area");
        waitFor("first page", this::resultsLoaded);

        click(R.id.iv_filter);
        Dialog filters = dialog();
        clickText(root(filters), "has image");
        pickCondition(filters, "like new");
        fieldWithHint(root(filters), "Price from").setText("1000");
        click(filters, R.id.rb_price_up);
        click(filters, R.id.btn_submiit);

        // Of the 47 bikes with pictures at $1000 and up, 10 are like new.
        waitFor("filtered results", () -> rows().size() > 0 && rows().size() < 120);
        assertEquals(10, rows().size());
        // Starting from the price floor also checks that the first row costs at least 1000; each
        // later row must be no cheaper than the one before.
        int last = 1000;
        for (View row : rows()) {
            assertTrue(price(row) >= last);
            last = price(row);
        }
    }

    @Test
    public void unTickingTheSecondBesideTheTwelfthHousingTypeKeepsTheTwelfth() {
        startApp();
        pickAreas("California", "San francisco bay area");
        dialog().dismiss();
        pickSubCategory("housing", "apts/housing for rent (not NY or Boston)");
        click(R.id.ly_search);
        waitFor("results", this::resultsLoaded);
        click(R.id.iv_filter);
        clickText(root(dialog()), "Housing Type");
        // Condo is ticked and then unticked, leaving a single entry after the leading comma in the
        // static housingFilter.
        tickHousingTypes("land", "condo", "condo");
        assertEquals(",11", GalleryFragment.housingFilter);
    }

    @Test
    public void saveSearchKeepsItUnderTheAreaNameOnceOnly() {
        searchBikes("red", "California", "San francisco bay area");
        waitFor("results", this::resultsLoaded);

        click(R.id.iv_save_search);
        click(dialog(), R.id.tv_save_search);
        assertEquals("search Saved", ShadowToast.getTextOfLatestToast());
        // The stored search holds the area name in title, the sub-category in lastChecked, and in
        // area the search URL, which carries sort=date though no sort was picked.
        SavedSearch saved = new CounterStore(activity).getSavedSearches().get(0);
        assertEquals("San francisco bay area", saved.title);
        assertEquals("bikes", saved.lastChecked);
        assertEquals("https://sfbay.craigslist.org/search/bia?query=red&sort=date", saved.area);

        click(R.id.iv_save_search);
        ((EditText) dialog().findViewById(R.id.ed_search_name)).setText("reds");
        click(dialog(), R.id.tv_save_search);
        assertEquals("Already Saved in database", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new CounterStore(activity).getSavedSearches().size());
    }

    @Test
    public void offlineTheResultsScreenSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the search is what makes the results screen show the
        // offline AlertDialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        searchBikes("", "California", "San francisco bay area");
        AlertDialog offline = (AlertDialog) dialog();
        assertTrue(offline.isShowing());
        assertEquals("No internet Connection", shadowOf(offline).getTitle());
    }
}

