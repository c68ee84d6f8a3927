// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner view: keeps its unit, size and request and whether it is paused. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdRequest request;
    private boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Only stores the request; the real view fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
