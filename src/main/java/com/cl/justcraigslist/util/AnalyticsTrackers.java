/*
 * Process-wide holder of analytics trackers. initialize must run once before getInstance, which
 * throws otherwise, and a second call to initialize also throws. getTracker builds the tracker for
 * a target from the R.xml.app_tracker configuration on the first request and returns the cached
 * one after that.
 */
package com.cl.justcraigslist.util;

import android.content.Context;

import com.cl.justcraigslist.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {
  public enum Target {
    APP

  }

  private static AnalyticsTrackers instance;

  public static synchronized void initialize(Context context) {
    if (instance != null) {
      throw new IllegalStateException(
          "Extra call to initialize analytics trackers");
    }

    instance = new AnalyticsTrackers(context);
  }

  public static synchronized AnalyticsTrackers getInstance() {
    if (instance == null) {
      throw new IllegalStateException(
          "Call initialize() before getInstance()");
    }

    return instance;
  }

  private final Map<Target, Tracker> trackers = new HashMap <Target, Tracker>();

  private final Context appContext;

  private AnalyticsTrackers(Context context) {

	    // Keeps only the application context, so the singleton does not hold on to whatever
	    // activity or service context was passed in.
	    this.appContext = context.getApplicationContext();
	  }

	  public synchronized Tracker getTracker(Target target) {
	    if ( !trackers.containsKey(target)) {

	      GoogleAnalytics analytics = GoogleAnalytics.getInstance(appContext);
	        
	      switch (target) {
	        case APP:
	          Tracker t = analytics.newTracker(R.xml.app_tracker);



	          trackers.put(target, t);
	          break;
	        default:
	          throw new IllegalArgumentException("Unhandled analytics target "
	              + target);
	      }
	    }

	    return trackers.get(target);
	  }
}
