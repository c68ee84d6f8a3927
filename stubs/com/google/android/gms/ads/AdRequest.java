// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads;

/** An ad request. */
public class AdRequest {
    /** Builder of a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
