/*
 * Mutable holder for one parsed ad: title, price, reply-to link, map link and street address, the
 * description as both HTML and plain text, plus lists of thumbnails, full-size images and
 * attributes. Setters keep the caller's Vector itself rather than a copy, so later changes to that
 * Vector show through. toString dumps the fields line by line for logging.
 */
package com.cl.justcraigslist.util;

import java.util.Vector;

public class AdData {

	public String getDescriptionText() {
		return descriptionText;
	}

	public void setDescriptionText(String descriptionText) {
		this.descriptionText = descriptionText;
	}

	public void setImageUrls(Vector<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAttributes(Vector<String> attributes) {
		this.attributes = attributes;
	}

	public String title;
	public String description;
	public String descriptionText;
	public String price;
	public String replyTo;
	public Vector<String> thumbnails = new Vector<String>();
	public Vector<String> imageUrls = new Vector<String>();
	public String mapUrl;
	public String address;
	
	public String getMapUrl() {
		return mapUrl;
	}

	public void setMapUrl(String mapUrl) {
		this.mapUrl = mapUrl;
	}

	public void setThumbnails(Vector<String> thumbnails) {
		this.thumbnails = thumbnails;
	}

	public Vector<String> getImageUrls() {
		return imageUrls;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Package-private, unlike the other fields, and it starts null until setAttributes is called,
	 * unlike the two image lists.
	 */
	Vector<String> attributes;

	public Vector<String> getAttributes() {
		return attributes;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setReplyTo(String replyTo) {
		this.replyTo = replyTo;
	}

	public String getReplyTo() {
		return replyTo;
	}

	public Vector<String> getThumbnails() {
		return thumbnails;
	}

	@Override
	public String toString() {
		String  s = "";
		s += "title=" + title + "\n";
		s += "description=" + description + "\n";
		s += "descriptionText=" + descriptionText + "\n";
		s += "price=" + price + "\n";
		s += "replyTo=" + replyTo + "\n";
		s += "address=" + address + "\n";
		s += "mapUrl=" + mapUrl + "\n";
		s += getThumbnails().toString() +"\n";
		s += getImageUrls().toString() +"\n";
		// Concatenation prints an attributes list that was never set as "null", whereas the
		// thumbnail and image lists above are dereferenced directly.
		s += attributes;
		return s;
	}
}
