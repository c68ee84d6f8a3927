// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads.y;

/** Told when the ad service has started. */
public interface c_2 {
    void a(b_2 status);
}
