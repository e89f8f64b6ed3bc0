/*
 * Stand-in for Google's Mobile Ads SDK, which is not served here: the callback that
 * MobileAds.initialize calls once it is done.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
