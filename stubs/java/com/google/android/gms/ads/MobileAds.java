package com.google.android.gms.ads;

/** Stand-in for the ad service's MobileAds settings under its shrunk name; nothing plays sound here. */
public class h {

    /** setAppMuted */
    public static void a(boolean muted) {
    }

    /** setAppVolume */
    public static void a(float volume) {
    }
}
