// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads;

/** An ad request. */
public class e_2 {
    /** Builder of a request. */
    public static class a_2 {
        public e_2 d() {
            return new e_2();
        }
    }
}
