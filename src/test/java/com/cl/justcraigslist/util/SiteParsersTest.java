/*
 * Sends real search and ad URLs through the app's parser and checks the parsed rows and ad fields
 * against what the pages served under those hosts hold.
 */
package com.cl.justcraigslist.util;

import com.cl.justcraigslist.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's parsers read the site (its stand-in on this machine) by the site's own host names, in
 * the app, whose analytics they report to.
 */
public class SiteParsersTest extends AppTestBase {

    @Test
    public void searchComesBackParsedWithFiltersSortAndPaging() {
        LinkedHashMap<String, Listing> filtered = CraigslistParser.fetchListings(
                "https://sfbay.craigslist.org/search/bia?query=red+bike&sort=priceasc&min_price=100&hasPic=1");
        assertTrue(filtered.size() > 3);
        // Seeded with min_price 100, so the first price is held to the floor and each later one to
        // the one before, as priceasc asks.
        int lastPrice = 100;
        for (Listing listing : filtered.values()) {
            assertTrue(listing.getTitle(), listing.getTitle().toLowerCase().contains("red"));
            // Drops the dollar sign, e.g. "$150" becomes 150.
            int price = Integer.parseInt(listing.getPrice().substring(1));
            assertTrue(price >= lastPrice);
            lastPrice = price;
            assertNotNull(listing.getThumbnailUrl());
            assertEquals("https://sfbay.craigslist.org" + listing.path, listing.getAdUrl());
        }

        List<String> firstPage = new ArrayList<>(CraigslistParser.fetchListings("https://sfbay.craigslist.org/search/bia").keySet());
        List<String> secondPage = new ArrayList<>(CraigslistParser.fetchListings("https://sfbay.craigslist.org/search/bia?s=120").keySet());
        // s=120 starts after the first 120 rows, so the second page holds the remaining 10;
        // retainAll leaving it empty shows that no listing is on both pages.
        assertEquals(120, firstPage.size());
        assertEquals(10, secondPage.size());
        secondPage.retainAll(firstPage);
        assertTrue(secondPage.isEmpty());

        for (Listing listing : CraigslistParser.fetchListings("https://sfbay.craigslist.org/search/eby/bia").values()) {
            // The neighbourhood keeps its parentheses, e.g. "(oakland)".
            assertTrue(listing.getNeighborhood(), listing.getNeighborhood().matches("\\((oakland|berkeley)\\)"));
        }
    }

    @Test
    public void adPageComesBackParsed() {
        AdData ad = CraigslistParser.parseAd("https://sfbay.craigslist.org/bia/7000000002.html");
        assertEquals("Blue mountain bike 56cm", ad.getTitle());
        assertEquals("$77", ad.getPrice());
        assertEquals("[condition: like new, frame size: M]", ad.getAttributes().toString());
        assertEquals("101 Market St", ad.getAddress());
        // The page's map link carries ?q=loc%3A+101+Market+St; the parsed URL keeps only the
        // address part.
        assertEquals("https://maps.google.com/?q=101+Market+St", ad.getMapUrl());
        assertTrue(ad.getDescriptionText().startsWith("A blue mountain bike"));
        // These are the full-size 600x450 URLs of the page's image list, in the page's order.
        assertEquals("[https://images.craigslist.org/01bka_600x450.jpg, https://images.craigslist.org/01bkb_600x450.jpg]",
                ad.getImageUrls().toString());
        assertEquals(2, ad.getThumbnails().size());
    }
}
