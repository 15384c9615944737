package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's InterstitialAd under its shrunk name. It is loaded once a request
 * was given; showing it logs it, and then it is closed at once.
 */
public class g {
    private String adUnitId;
    private boolean loaded;
    private a_2 listener;

    public g(Context context) {
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd */
    public void a(c_2 request) {
        loaded = true;
    }

    /** setAdListener */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** show */
    public void b() {
        loaded = false;
        Log.i("Ads", "interstitial shown " + adUnitId);
        if (listener != null) {
            listener.c();
        }
    }
}
