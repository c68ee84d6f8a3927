// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size of a width in dp. */
public class f_2 {
    private final int width;

    private f_2(int width) {
        this.width = width;
    }

    /** A banner as wide as widthDp. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }
}
