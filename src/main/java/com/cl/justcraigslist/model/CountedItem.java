package com.cl.justcraigslist.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CountedItem implements Serializable {

	/**
	 * Starts at zero with an empty key until filled from the store.
	 */
	public CountedItem() {
		count  =0; 
		key = ""; 
	}
		  public int count ; 
		  public String key; 
}
