/*
 * Scrapes classified-ad pages with Jsoup. fetchListings downloads a search results page and turns
 * each result row into a Listing through parseListing, keyed by its path. parseAd downloads one ad
 * and fills an AdData with its price, title, attributes, address, map link, description and image
 * lists. It keeps up to 30 results in a shared static cache and evicts the oldest first. For the
 * description it may follow the contact link through fetchPage, and it reports the outcome through
 * MyApplication's analytics, so the application must have been created first.
 */
package com.cl.justcraigslist.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CraigslistParser {

	/**
	 * Cache of parsed ads keyed by the exact URL string; recentKeys records insertion order so the
	 * oldest entry can be evicted.
	 */
	public static HashMap<String, AdData> pageCache = new HashMap<String, AdData> (30);
	public static Vector<String> recentKeys = new Vector<String> (30);
	 /**
	  * Markers matched literally inside the image-list script; extraction takes the text after
	  * each one up to the next double quote.
	  */
	 static String thumbMarker ="\"thumb\":\"";

	 static String urlMarker ="\"url\":\"";

	public static AdData parseAd(String url) {

		// A cache hit returns the same AdData object earlier callers received, so changing it
		// affects every holder.
		AdData ret = pageCache.get(url);
		if (ret != null)
			return ret;

		ret = new AdData();
		int idx = url.indexOf("craigslist");

		// origin becomes the substring up to the first slash after "craigslist", that is scheme
		// plus host, and is used to resolve the site-relative contact link.
		idx =  url.indexOf("/", idx); // after .com/ of craigslist.com/ e.g.
		String origin = url.substring(0, idx);
		try {
			Document doc = Jsoup
					.connect(url)
					.userAgent(
							"Mozilla/5.0 (Linux; Android 4.0.4; Galaxy Nexus Build/IMM76B) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19")
					.referrer("http://www.google.com").timeout(10000).get();

			// Class must equal "price" exactly, so a span carrying extra classes is skipped; if
			// several match, the last one in the page wins.
			Elements es = doc.select("span");
			String val;
			boolean worked = false;
			for (Element e : es) {

				if (e.attr("class").equals("price")) {
					val = e.text();
					ret.setPrice(val);
				}

			}

			// As with price, the last span whose id is titletextonly sets the title.
			es = doc.select("span");
			for (Element e : es) {
				if (e.attr("id").equals("titletextonly")) {
					val = e.text();
					ret.setTitle(val);
				}
			}

			Vector<String> attributes = new Vector<String>();

			// Collects the text of every span inside each attrgroup paragraph, in page order; with
			// none found the list is empty, not null.
			es = doc.select("p");
			for (Element e : es) {
				if (e.attr("class").equals("attrgroup")) {
					Elements spans = e.select("span");

					for (Element span : spans) {
						attributes.add(span.text());
					}
				}
			}

			ret.setAttributes(attributes);
			es = doc.select("div");

			for (Element e : es) {
				if (e.attr("class").equals("mapaddress")) {
					val = e.text();
					ret.setAddress(val);
				}
			}

			es = doc.select("small");

			// The labeled break leaves both loops at the first link starting with the maps prefix,
			// after removing its first "loc%3A+" piece; an error inside one small element is
			// swallowed and the scan moves to the next.
			mapFound: for (Element e : es) {
				try {
					Elements links = e.select("a");

					for (Element link : links) {
						if (link.attr("href").startsWith("https://maps.google.com/")) {
							val = link.attr("href").replaceFirst("loc\\%3A\\+", "");
							ret.setMapUrl(val);
							worked = true;
							break mapFound;
						}
					}
				} catch (Exception ex) {
				}

				if (worked)
					break;
			}

			String phoneUrl = "";
			String description = null;
			String descriptionText = null;
			es = doc.select("a");

			// Only the first showcontact link is followed. Its page is fetched with the ad URL as
			// referrer and replaces the inline body, unless it asks to enable javascript; that
			// case leaves description null, so the postingbody fallback below runs.
			for (Element link : es) {
				if (link.attr("class").equals("showcontact")) {

					phoneUrl = link.attr("href");
					description = fetchPage(origin  + link.attr("href"), url);
					if (description != null && description.contains("please enable javascript")) {
						description = null;
						MyApplication.getInstance().trackEvent("CLAdParser","Description","please enable javascript");
					} else {
						MyApplication.getInstance().trackEvent("CLAdParser","Description","OK");
					}
					descriptionText = description == null ? null : Jsoup.parse(description).text();
					break;

				}
			}
			// If neither the contact page nor a postingbody section is found, description stays
			// null and the next lines throw, which the outer catch absorbs.
			if (description == null) {
				es = doc.select("section");
				for (Element link : es) {
					if (link.attr("id").equals("postingbody")) {

						description = link.html();
						descriptionText = link.text();

					}
				}
			}

			// replaceAll takes these phrases as regexes, but they contain no special characters,
			// so they match literally.
			description = description.replaceAll("QR Code Link to This Post", "");
			descriptionText = descriptionText.replaceAll("QR Code Link to This Post", "");
			descriptionText = descriptionText.replaceAll("show contact info", "");

			ret.setDescriptionText(descriptionText);
			// Only when the contact anchor appears with exactly these attributes in this order is
			// it rewritten to open origin plus phoneUrl in a new window; any other markup stays as
			// fetched.
			if (description.contains("class=\"showcontact\""))
				ret.setDescription(description.replaceAll(
						"<a href=\"" + phoneUrl + "\" "
								+ "class=\"showcontact\" "
								+ "title=\"click to show contact info\" "
								+ "rel=\"nofollow\">show contact info</a>", "<a onClick=\"window.open('"
								+ origin + phoneUrl + "','_blank');\">show contact info</a>"));
			else
				ret.setDescription(description);

			// The reply-to field holds the ad's own URL.
			ret.setReplyTo(url);

			Elements scripts = doc.getElementsByTag("script");

			for (Element e : scripts) {

				List<DataNode> dataNodes = e.dataNodes();
				for (DataNode data_node : dataNodes) {

					// Any script defining imgList carries the gallery data; if several do, the
					// last one's lists win.
					if (data_node.getWholeData().contains("var imgList =")) {
						val = data_node.getWholeData();
						ret.setThumbnails(extractThumbs(val));
						ret.setImageUrls(extractUrls(val));
					}
				}

			}

			if (ret != null) {
				try {
					recentKeys.add(url);
					pageCache.put(url, ret);

					// Keeps at most 30 entries: adding the 31st distinct URL evicts the first, so
					// a later request for that first ad downloads it again.
					if (recentKeys.size() > 30) // exceeded
					{
						pageCache.remove(recentKeys.get(0));
						recentKeys.remove(0);
					}
				} catch (Exception e) {

				}

			}

		} catch (Exception e) {
			// On any failure the partly filled AdData is returned without being cached, so a later
			// call retries the download.
			e.printStackTrace(System.out);
		}
		return ret;
	}

	/**
	 * Fetches a page with the given referrer and a one-second timeout. It returns the inner HTML
	 * of the body, or null when the request fails or the body starts with a script tag.
	 */
	public static String fetchPage(String targetUrl, String ref) {

		String data = null;

		System.out.println(targetUrl);
		try {

			Document doc = Jsoup
					.connect(targetUrl)
					.method(Connection.Method.GET)
					.userAgent(
							"Mozilla/5.0 (Linux; Android 4.0.4; Galaxy Nexus Build/IMM76B) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19")
					.referrer(ref)
					.timeout(1000)
					.get();

    Elements body = doc.select("body");
    data = body.get(0).html();
	// Locale.US keeps the lowercasing independent of the device language, so the prefix check
	// behaves the same everywhere.
	if (data.toLowerCase(Locale.US).startsWith("<script "))
			data = null;
		} catch (Exception e) {
			data = null;
			e.printStackTrace(System.out);
		}

		return data;
	}

	/**
	 * Returns every value that follows a thumb marker, up to the next quote, in page order; with
	 * no marker the list is empty. A marker with no closing quote makes substring throw, which
	 * parseAd's catch absorbs.
	 */
	public static Vector<String> extractThumbs(String val) {
		Vector<String> thumbs = new Vector<String>(10);

		int pos = 0;
		int start = 0;
		int end = 0;
// "thumb":"http://images.craigslist.org/00Y0Y_lbcoTI6kBra_50x50c.jpg
		pos = val.indexOf(thumbMarker);
		while (pos > -1) {
            start = pos;
            end = val.indexOf("\"",  thumbMarker.length() + start);
            thumbs.add(val.substring(start + thumbMarker.length() , end)  );
            // Resuming the search at the closing quote stops the same marker from being matched
            // again.
            pos = val.indexOf(thumbMarker, end);
        }
		return thumbs;
	}

	/**
	 * Same scan as extractThumbs, but keyed on the url marker, so it yields the full-size image
	 * links.
	 */
	public static Vector<String> extractUrls(String val) {
		Vector<String> urls = new Vector<String>(10);

		int pos = 0;
		int start = 0;
		int end = 0;
		//"url":"https://images.craigslist.org/00l0l_dI6Ui9kjp_1200x900.jpg"
		pos = val.indexOf(urlMarker);

		while (pos > -1) {
            start = pos;
            end = val.indexOf("\"",  urlMarker.length() + start);
            urls.add(val.substring(start + urlMarker.length() , end)  );
            pos = val.indexOf(urlMarker, end);
        }
		return urls;
	}

	/**
	 * Builds a Listing from the HTML of one result row; a parse error is printed and the partly
	 * filled Listing is still returned.
	 */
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
							// Takes the part after the first colon up to the first comma, e.g.
							// "1:abc,1:def" gives "abc"; a malformed value is ignored and leaves
							// the image id unset.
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
			for (Element date : datetime) {
				// Each time element overwrites the date, so the last one's title attribute wins.
				listing.setDate(date.attr("title"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return listing;
	}

	public static synchronized LinkedHashMap<String, Listing> fetchListings(String url) {
		LinkedHashMap<String, Listing> listingsMap;
		// Splitting on "/" gives "https:", "", then the host, so the base becomes https plus host
		// whatever the scheme of the input.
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
					// Rows sharing a path collapse into the last one parsed, which keeps the first
					// one's position in the LinkedHashMap order.
					listingsMap.put(temp.path, temp);
				}
			}
		} catch (Exception ex) {
		}

		// Network or parse failures are swallowed, so callers get an empty or partly filled map
		// rather than an exception.
		return listingsMap;
	}
}
