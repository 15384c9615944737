/*
 * Static helpers over one private preferences file named "CLPRO". getString reads a key with a
 * fallback default. saveString writes through a fresh editor and commits synchronously, so the
 * value is stored before it returns.
 */
package com.cl.justcraigslist.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedPrefs {

	public static SharedPreferences getPrefs(Context c) {

		SharedPreferences prefs = c.getSharedPreferences("CLPRO",
				Context.MODE_PRIVATE);
		return prefs;
	}
	public static void saveString(Context c,String key,String data) {
		final Editor edit = getEditor(c);
		edit.putString(key, data).commit();
	}

	public static Editor getEditor(Context c) {
		final Editor editor = getPrefs(c).edit();
		return editor;
	}

	public static String getString(Context context,String key, String def) {
		return getPrefs(context).getString(key, def);
	}

}
