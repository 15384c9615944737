package com.google.android.gms.ads;

/** Stand-in for the ad service's AdListener under its shrunk name. */
public abstract class a_2 {

    /** onAdClosed */
    public void c() {
    }
}
