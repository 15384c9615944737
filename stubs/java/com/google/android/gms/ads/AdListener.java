package com.google.android.gms.ads;

/** Stand-in for the ad service's AdListener. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
