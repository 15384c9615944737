/*
 * Plain holder pairing a key with an answer that defaults to "no".
 */
package com.cl.justcraigslist.model;

public class Answer {
	public Answer() {
		key = "";
		answer = "no";
	}
	public String key;
	public String answer;
}
