package com.launch.tracker;

import android.app.Activity;
import android.util.Log;

/** Stand-in for an outside launch-tracking service: it logs each launch. */
public class LaunchTracker {

    public static void init(Activity activity) {
        Log.i("LaunchTracker", "init " + activity.getClass().getSimpleName());
    }

    public static void onLaunch(Activity activity) {
        Log.i("LaunchTracker", "launch " + activity.getClass().getSimpleName());
    }
}
