/*
 * Serializable text paired with an on/off flag, starting empty and off.
 */
package com.cl.justcraigslist.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class FlaggedText implements Serializable {

	public FlaggedText() {
		text = "";
		enabled = false;
	}
	public String text;
	public boolean enabled;
}
