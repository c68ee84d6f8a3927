// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.y.b_2;
import com.google.android.gms.ads.y.c_2;

/** Starts the ad service. */
public class o {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
