package com.cl.justcraigslist.util;

import java.util.LinkedHashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CraigslistParser2 {
  public static Listing parseListing(String line, String baseUrl) {
    Listing listing = new Listing();
    listing.setBaseUrl(baseUrl);
    try {
      Document doc = Jsoup.parse(line);
      Elements links = doc.select("a");
      for (Element link : links) {
        if (link.hasAttr("data-ids") && link.hasClass("result-image gallery")) {
          String ids = link.attr("data-ids");
          if (ids != null && ids.length() > 0) {
            try {
              // For data-ids "1:abc,1:def" this takes "abc", the first image. A value with no
              // colon throws, and the listing then keeps no image id.
              listing.setImageId(ids.split(":")[1].split(",")[0]);
            } catch (Exception e) {
            }
          }
        } else if (link.hasClass("result-title hdrlnk")) {
          listing.setPath(link.attr("href"));
          listing.setTitle(link.text());
        }
      }
      Elements p_span = doc.select("p span");
      for (Element span : p_span) {
        if (span.hasClass("result-price")) {
          listing.setPrice(span.text());
        }
        if (span.hasClass("housing")) {
          listing.housing = span.text();
        }
        if (span.hasClass("result-hood")) {
          listing.setNeighborhood(span.text());
        }
      }
      Elements datetime = doc.select("time");
      // With several time elements, the last one's title wins.
      for (Element date : datetime) {
        listing.setDate(date.attr("title"));
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return listing;
  }

  /**
   * Synchronized, so only one fetch at a time runs across all callers. Any network or parse
   * failure returns the map filled so far, often empty.
   */
  public static synchronized LinkedHashMap<String, Listing> fetchListings(String url) {
    LinkedHashMap<String, Listing> listingsMap;
    String baseUrl = "https://" + url.split("/")[2];
    listingsMap = new LinkedHashMap<String, Listing>(120);
    Document craigsListings;
    try {
      craigsListings =
          Jsoup
              .connect(url)
              .userAgent(
                  "Mozilla/5.0 (Linux; Android 4.0.4; Galaxy Nexus Build/IMM76B) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19")
              .referrer("http://www.google.com").timeout(10000).get();
      Elements listingHolders = craigsListings.select("li");
      for (Element listingHolder : listingHolders) {
        if (listingHolder.hasAttr("data-pid") && listingHolder.hasClass("result-row")) {
          Listing temp = parseListing(listingHolder.toString(), baseUrl);
          // Keyed by path, so rows with the same path overwrite each other, keeping the last one
          // in its first position. Rows without a title link go under a null key.
          listingsMap.put(temp.path, temp);
        }
      }
    } catch (Exception ex) {
    }

    return listingsMap;
  }
}
