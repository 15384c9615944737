package com.google.android.gms.ads;

/** Stand-in for the ad service's MobileAds settings; nothing plays sound here. */
public class MobileAds {

    public static void setAppMuted(boolean muted) {
    }

    public static void setAppVolume(float volume) {
    }
}
