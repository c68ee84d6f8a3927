// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner view: keeps its unit, size and request and whether it is paused. */
public class h_2 extends View {
    private String adUnitId;
    private f_2 adSize;
    private e_2 request;
    private boolean paused;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request. */
    public void b(e_2 request) {
        this.request = request;
    }

    public e_2 getRequest() {
        return request;
    }

    /** Pauses. */
    public void c() {
        paused = true;
    }

    /** Resumes. */
    public void d() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
