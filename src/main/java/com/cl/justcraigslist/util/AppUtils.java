/*
 * Static helpers shared by screens: one hides the soft keyboard of a view's window, and a pair
 * reads and sets a stored no-ads flag. Two static strings hold query text for the whole process
 * and start empty.
 */
package com.cl.justcraigslist.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cl.justcraigslist.R;

public class AppUtils {

	public static String pendingQuery = "";
	public static String savedQuery = "";

	public static void hideKeyboard(View view, Context context) {
	    InputMethodManager imm = (InputMethodManager)context.
	      getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static boolean hasNoAds(Activity activity, Context context){
		// Activity.getPreferences names its file after the activity class, so the flag written by
		// setNoAds is read back only from the same activity class. A missing entry reads as false.
		SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(activity.getString(R.string.noAdsStoreKey), false);
	}

	public static void setNoAds(final Activity activity, final Context context){
		SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(context.getString(R.string.noAdsStoreKey), true);
		editor.commit();
	}
}
