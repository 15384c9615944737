/*
 * Holds a contact's first name, last name and phone, each starting empty.
 */
package com.cl.justcraigslist.model;

public class Contact {
	public Contact() {
		first = "";
		last = "";
		phone = "";
	}
public String first;
public String last;
public String phone;
}
