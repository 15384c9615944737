/*
 * Checks the store rules that the app's area list, saved searches, start counter and favourites
 * depend on. Each test writes through CityStore, CounterStore or SavedIdsStore on the application
 * context and reads back through the same API.
 */
package com.cl.justcraigslist;

import android.content.Context;

import com.cl.justcraigslist.cache.CounterStore;
import com.cl.justcraigslist.database.CityStore;
import com.cl.justcraigslist.favorites.SavedIdsStore;
import com.cl.justcraigslist.model.FlaggedText;
import com.cl.justcraigslist.model.SavedSearch;
import com.cl.justcraigslist.util.Listing;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules of the app's three stores, which the area, saved-search and favourite jobs rest on. */
public class StoresTest extends AppTestBase {
    /**
     * The application context; every store in this class is opened on it.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only text is set, because CityStore adds and removes cities by name.
     */
    private static FlaggedText city(String name) {
        FlaggedText city = new FlaggedText();
        city.text = name;
        return city;
    }

    @Test
    public void citiesAreRemovedByNameAndZCrichRowsAreDropped() {
        CityStore cities = new CityStore(context);
        cities.addCity(city("Auburn"));
        cities.addCity(city("ZCrich"));
        cities.addCity(city("Auburn"));
        cities.addCity(city("Mobile"));
        assertEquals(3, cities.getAllCities().size());
        cities.removeCity(city("Auburn"));
        assertEquals("Mobile", cities.getAllCities().get(0).text);
        assertEquals(1, cities.getAllCities().size());
    }

    @Test
    public void savedSearchesComeNewestFirstAndAreDeletedByTheirId() {
        CounterStore store = new CounterStore(context);
        for (String id : new String[]{"https://a/search/bia?query=red bike", "https://b/search/fua"}) {
            SavedSearch search = new SavedSearch();
            search.id = id;
            search.title = id.substring(8, 9);
            store.saveSearch(search, new com.google.gson.Gson().toJson(search));
        }
        List<SavedSearch> searches = new CounterStore(context).getSavedSearches();
        // "b" was saved second and comes back first: newest first.
        assertEquals("b", searches.get(0).title);
        assertEquals("a", searches.get(1).title);

        store.deleteSearch("https://a/search/bia?query=red bike");
        // The delete's effect is not read back at once, so the test polls until one search is
        // left.
        waitFor("the delete", () -> new CounterStore(context).getSavedSearches().size() == 1);
        assertEquals("b", new CounterStore(context).getSavedSearches().get(0).title);
    }

    @Test
    public void theStartCountIsRaisedAfterTheStoreSavedOnce() {
        CounterStore store = new CounterStore(context);
        store.saveCounting(4);
        // The row id comes from the store, so updateCounting targets the row that saveCounting
        // wrote; it returns true, and the count reads "5".
        int row = store.getCountings().get(0).id;
        assertTrue(store.updateCounting(row, "5"));
        assertEquals("5", store.getCountings().get(0).count);
    }

    @Test
    public void favoritesComeNewestFirstAndAreRemovedByTheirRow() {
        SavedIdsStore favorites = new SavedIdsStore(context);
        for (String path : new String[]{"/bia/1.html", "/bia/2.html"}) {
            Listing listing = new Listing();
            listing.setPath(path);
            favorites.addFavorite(listing);
        }
        List<Listing> kept = favorites.getAllFavorites();
        // "/bia/2.html" was added last and comes first. Removing element 1 takes "/bia/1.html",
        // leaving only the other path's key in getFavoriteUrlIds.
        assertEquals("/bia/2.html", kept.get(0).path);
        favorites.removeFavorite(kept.get(1));
        assertEquals(1, favorites.getAllFavorites().size());
        assertTrue(favorites.getFavoriteUrlIds().containsKey("/bia/2.html"));
    }
}
