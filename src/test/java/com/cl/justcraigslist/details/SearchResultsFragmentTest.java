/*
 * Robolectric tests of the saved-searches tab. saveFilteredSearch stores a filtered red-bike
 * search, and each test then opens the tab to check the saved row, its info dialog, deleting it,
 * and running it again with its filters and sort restored. The store is checked through
 * CounterStore, and the restored state through static HomeFragment fields.
 */
package com.cl.justcraigslist.details;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cl.justcraigslist.AppTestBase;
import com.cl.justcraigslist.R;
import com.cl.justcraigslist.cache.CounterStore;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchResultsFragmentTest extends AppTestBase {

    /** On the results of red bikes: filter "has image", sorted by price, and save it as "reds". */
    private void saveFilteredSearch() {
        searchBikes("red", "California", "San francisco bay area");
        waitFor("results", this::resultsLoaded);
        click(R.id.iv_filter);
        Dialog filters = dialog();
        clickText(root(filters), "has image");
        click(filters, R.id.rb_price_up);
        click(filters, R.id.btn_submiit);
        waitFor("filtered results", this::resultsLoaded);
        click(R.id.iv_save_search);
        ((EditText) dialog().findViewById(R.id.ed_search_name)).setText("reds");
        click(dialog(), R.id.tv_save_search);
    }

    private View savedList() {
        return activity.findViewById(R.id.recycler_view_saved);
    }

    @Test
    public void aSearchSavedOnTheResultsShowsOnTheTabWithItsSummary() {
        saveFilteredSearch();
        click(R.id.search);
        // Each saved row shows name, area, category and sub-category; all but the area text carry
        // a leading space.
        assertEquals(List.of(" reds", "San francisco bay area", " for sale", " bikes"), texts(savedList()));

        click(savedList().findViewById(R.id.iv_info));
        // The info dialog shows the saved filter summary.
        assertEquals(" has image", ((TextView) dialog().findViewById(R.id.tv_search_info)).getText().toString());
        click(dialog(), R.id.ly_yes);
    }

    @Test
    public void deleteRemovesTheSearchFromTheListAndTheStore() {
        saveFilteredSearch();
        click(R.id.search);
        click(savedList().findViewById(R.id.iv_delete));
        click(dialog(), R.id.ly_yes);
        // The row leaves the list at once, but the store may update later, so the test waits for
        // it to empty.
        assertTrue(texts(savedList()).isEmpty());
        waitFor("the delete", () -> new CounterStore(activity).getSavedSearches().isEmpty());
    }

    @Test
    public void aTapRunsTheSearchAgainWithItsFiltersAndSort() {
        saveFilteredSearch();
        click(R.id.home);
        // Visiting home leaves sortMode at 0, so the price sort found checked below can only come
        // from the saved search.
        assertEquals(0, HomeFragment.sortMode);
        click(R.id.search);
        clickText(savedList(), " reds");

        GalleryFragment results = (GalleryFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_place);
        // isdb is true when the results open from a saved search.
        assertTrue(results.getArguments().getBoolean("isdb"));
        waitFor("the saved search's results", this::resultsLoaded);
        click(R.id.iv_filter);
        View filters = root(dialog());
        assertTrue(((CheckBox) textView(filters, "has image")).isChecked());
        assertTrue(((RadioButton) filters.findViewById(R.id.rb_price_up)).isChecked());
        click(dialog(), R.id.btn_submiit);
        assertEquals(" has image", HomeFragment.selectedSummary);
    }
}

