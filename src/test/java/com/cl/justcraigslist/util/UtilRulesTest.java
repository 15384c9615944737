/*
 * Checks, with no network, the app's fixed tables and small helpers that search URLs are built
 * from: areas, categories, filter groups, listing URLs and the ad page's image-list script.
 */
package com.cl.justcraigslist.util;

import org.junit.Test;

import java.util.List;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the app's own tables and URLs, which the search jobs rest on. */
public class UtilRulesTest {

    @Test
    public void areasGiveTheirSearchUrlWithTheirSubAreaOrNone() {
        assertEquals("https://sfbay.craigslist.org/search/", CraigslistRegions.getSearchUrl("San francisco bay area"));
        // A sub-area adds its own code and a trailing slash to its site's search root.
        assertEquals("https://sfbay.craigslist.org/search/eby/", CraigslistRegions.getSearchUrl("San francisco - east bay"));
        // An unknown area gives an empty string, not null.
        assertEquals("", CraigslistRegions.getSearchUrl("Atlantis"));
        assertEquals("Alabama", CraigslistRegions.getStates().get(0).key);
        assertEquals("Auburn", CraigslistRegions.getAreas("Alabama").get(0).text);
        assertEquals(9, CraigslistRegions.getAreas("Alabama").size());
    }

    @Test
    public void categoriesListTheirGroupsItemsAndCodes() {
        // List equality compares order, so the groups must come in exactly this alphabetical
        // order.
        assertEquals(List.of("community", "for sale", "gigs", "housing", "jobs", "resumes", "services"), Categories.listGroups());
        assertEquals("bia", Categories.codeFor("for sale", "bikes"));
        // An item with no code in this group gives null rather than a default.
        assertNull(Categories.codeFor("community", "local news"));
        // names that stand in two groups give each group's own code
        assertEquals("com", Categories.codeFor("community", "general"));
        assertEquals("foa", Categories.codeFor("for sale", "general"));
        assertEquals("rts", Categories.codeFor("services", "real estate"));
        assertEquals("rej", Categories.codeFor("jobs", "real estate"));
        assertEquals("evs", Categories.codeFor("services", "event"));
        assertEquals("cpg", Categories.codeFor("gigs", "computer"));
        assertEquals("crs", Categories.codeFor("services", "creative"));
        // An unknown group gives an empty list, while SearchFilters.getGroups gives null for an
        // unknown type.
        assertTrue(Categories.listItemsForGroup("nothing").isEmpty());
    }

    @Test
    public void filterOptionsFormGroupsInTheOrderAdded() {
        Vector<SearchFilters.FilterGroup> all = SearchFilters.getGroups("all");
        assertEquals(5, all.size());
        // The fifth group, id 5, holds the two price bounds in the order they were added; an index
        // past them gives null, not an exception.
        assertEquals(5, all.get(4).getGroupId());
        assertEquals("min_price", all.get(4).getOption(0).getParameterName());
        assertEquals("max_price", all.get(4).getOption(1).getParameterName());
        assertNull(all.get(4).getOption(2));
        assertNull(SearchFilters.getGroups("nothing"));

        SearchFilters.FilterGroup group = new SearchFilters.FilterGroup("Price", 5);
        group.addOption(new SearchParameter("all", 4, "", "postal", "ZIP", "", "TEXT"));
        // This option carries 4 where the group's id is 5 and is not taken in, so the group stays
        // empty.
        assertEquals(0, group.getOptionCount());
    }

    @Test
    public void listingsJoinRelativePathsToTheirSite() {
        Listing listing = new Listing();
        listing.setBaseUrl("https://sfbay.craigslist.org");
        // With a base but no path, both URLs stay null.
        assertNull(listing.getAdUrl());
        assertNull(listing.getThumbnailUrl());
        listing.setPath("/bia/1.html");
        assertEquals("https://sfbay.craigslist.org/bia/1.html", listing.getAdUrl());
        // A path that is already a full URL is used as it is, with no base put in front.
        listing.setPath("https://newyork.craigslist.org/bia/2.html");
        assertEquals("https://newyork.craigslist.org/bia/2.html", listing.getAdUrl());
    }

    @Test
    public void theImageListScriptGivesThumbnailsAndPictures() {
        String script = "var imgList = [{\"thumb\":\"https://i/a_50.jpg\",\"url\":\"https://i/a_600.jpg\"},"
                + "{\"thumb\":\"https://i/b_50.jpg\",\"url\":\"https://i/b_600.jpg\"}];";
        // Each object's "thumb" and "url" values come out in the script's order.
        assertEquals("[https://i/a_50.jpg, https://i/b_50.jpg]", CraigslistParser.extractThumbs(script).toString());
        assertEquals("[https://i/a_600.jpg, https://i/b_600.jpg]", CraigslistParser.extractUrls(script).toString());
    }
}
