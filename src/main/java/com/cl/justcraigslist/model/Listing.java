package com.cl.justcraigslist.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Listing implements Serializable {

	/**
	 * Every field starts non-null, so callers can read them without null checks.
	 */
	public Listing() {
		label = "";
		value = "";
		note = "";
		enabled = false;
	}
	public String label;
	public String value;
	public String note;
	public boolean enabled;
}
