/*
 * Serializable wrapper around one string value that starts empty.
 */
package com.cl.justcraigslist.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Note implements Serializable {

	public Note() {
		value = ""; 
	}
	public String value;

}
