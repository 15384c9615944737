package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics service: its trackers write each hit to the log. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The config resource is ignored; the real one reads the tracker's settings from it.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    public void dispatchLocalHits() {
        Log.i("Analytics", "dispatch");
    }
}
