/*
 * Holds the callback that reports a filter toggle with its new selected count.
 */
package com.cl.justcraigslist.listener;

public class FilterEvents {
    public interface CheckChangeListener {
        public void onFilterChanged(int count, String val, int position);
    }
}
