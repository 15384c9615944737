/*
 * Serializable option with label, value and note strings, all starting empty, and a flag that
 * starts off.
 */
package com.cl.justcraigslist.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class FilterOption implements Serializable {

	public FilterOption() {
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
