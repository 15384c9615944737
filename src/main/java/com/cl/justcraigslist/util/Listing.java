/*
 * Serializable record for one parsed listing, with public fields that setters also reach. The
 * thumbnail and ad URLs are never stored; each call builds them from imageId, path and baseUrl.
 */
package com.cl.justcraigslist.util;

import java.io.Serializable;

public class Listing implements Serializable {
  public int position;
  public String price, date, neighborhood, title, imageId, path, baseUrl, housing;
  public boolean favorite;

  /**
   * Appends a fixed 300x300 suffix to the image id, so id "abc" gives a URL ending in
   * "abc_300x300.jpg". With no id it returns null.
   */
  public String getThumbnailUrl() {
    if (imageId != null) {
      return "https://images.craigslist.org/" + imageId + "_300x300.jpg";
    }
    return imageId;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setImageId(String imageId) {
    this.imageId = imageId;
  }

  /**
   * A path that starts with "https" is taken as absolute and returned as is. Any other path is
   * prefixed with baseUrl, so base "B" with path "/x/1.html" gives "B/x/1.html". A null path gives
   * null.
   */
  public String getAdUrl() {
    if (path != null) {
      if (!path.startsWith("https"))
        return baseUrl + path;
      return path;
    } else {
      return null;
    }
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public String getNeighborhood() {
    return neighborhood;
  }

  public void setNeighborhood(String neighborhood) {
    this.neighborhood = neighborhood;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Calls both URL builders, so the output shows the derived URLs rather than the raw id and path.
   */
  @Override
  public String toString() {
    return "thumbnail=" + getThumbnailUrl() + "; adURL=" + getAdUrl() + "; price=" + price
        + "; date=" + date + "; housing=" + housing + "; hood" + neighborhood + "; title=" + title;
  }
}
