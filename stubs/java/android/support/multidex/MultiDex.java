package android.support.multidex;

import android.content.Context;

/** Stand-in for the multidex support library: on the JVM every class is already loadable. */
public final class MultiDex {

    /**
     * Does nothing here; the real library loads the secondary dex files on Android versions before
     * 5.0.
     */
    public static void install(Context context) {
    }
}
