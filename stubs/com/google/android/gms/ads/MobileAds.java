// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the ad service. */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Synchronous here; the real callback comes after startup.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
