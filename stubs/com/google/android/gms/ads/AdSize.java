// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size of a width in dp. */
public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** A banner as wide as widthDp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Keeps width only; the real SDK computes height too.
        return new AdSize(widthDp);
    }
}
