/*
 * Application subclass that runs at process start. It installs multidex first, then bumps a launch
 * counter kept in CounterStore, publishes itself as the static instance and initializes the
 * analytics trackers. The track methods all send hits through the APP tracker from
 * AnalyticsTrackers, so they only work once onCreate has run initialize; CraigslistParser depends
 * on this through getInstance.
 */
package com.cl.justcraigslist.util;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.cl.justcraigslist.cache.CounterStore;
import com.cl.justcraigslist.model.CountedItem;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class MyApplication extends Application {

	public static final String logTag = MyApplication.class.getSimpleName();

	private static MyApplication instance;
	CounterStore counterStore;
	ArrayList<CountedItem> items; 
	int count  = 1;

	public void trackException(Exception e) {
		if (e != null) {
			Tracker t = getDefaultTracker();

			t.send(new HitBuilders.ExceptionBuilder()
					.setDescription(new StandardExceptionParser(this, null)
							.getDescription(Thread.currentThread().getName(), e))
					.setFatal(false)
					.build());
		}
	}

	public void trackScreen(String screenName) {
Tracker t = getDefaultTracker();

t.setScreenName(screenName);

		// Send a screen view.
		t.send(new HitBuilders.ScreenViewBuilder().build());

		// Pushes queued hits out now instead of waiting for the periodic dispatch; of the track
		// methods, only screen views do this.
		GoogleAnalytics.getInstance(this).dispatchLocalHits();
	}

	public synchronized static MyApplication getInstance() {
		return instance;
	}

	public void trackEvent(String category, String action, String label) {
		Tracker t = getDefaultTracker();
 
		// Build and send an Event.
		t.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label)
				.build());

	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
// Installed here because attachBaseContext runs before onCreate, so the extra dex files are loaded
// before other app classes are used.
MultiDex.install(this);

	}

	public synchronized Tracker getDefaultTracker() {
		return AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// On first launch the store is empty, so count 1 is inserted; on later launches each
		// stored count is parsed and written back incremented, e.g. count "4" becomes "5".
		counterStore =  new CounterStore(this);

		items = counterStore.getCountings ();
		if ( items.size()== 0)
			counterStore.saveCounting(count);
		for ( int i = 0 ; i  <items.size() ;i ++) {
			// Throws NumberFormatException if a stored count is not an integer.
			count = Integer.parseInt(items.get(i).count );
			counterStore.updateCounting(items.get(i).id , String.valueOf(++count) );
		}


		// instance is set before initialize so that the trackEvent call just below can reach the
		// tracker through getInstance.
		instance =this;
		AnalyticsTrackers.initialize(this);
		try {
			getInstance().trackEvent("application class", "use application count", "counting = " + count);

		}catch (Exception e) {

		}
		AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP) ;
	}
}
