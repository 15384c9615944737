package com.google.android.gms.ads;

/** Stand-in for the ad service's AdRequest under its shrunk name. */
public class c_2 {

    /** AdRequest.Builder */
    public static class a {
        /** build */
        public c_2 a() {
            return new c_2();
        }
    }
}
