// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads.initialization;

/** Told when the ad service has started. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
