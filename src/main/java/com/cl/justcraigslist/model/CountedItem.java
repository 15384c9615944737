package com.cl.justcraigslist.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CountedItem implements Serializable {

	/**
	 * Starts at id zero with an empty count until filled from the store.
	 */
	public CountedItem() {
		id  =0; 
		count = ""; 
	}
		  public int id ; 
		  public String count; 
}
