// Stand-in for the banner ad service: it fetches and shows no ad; only the members the camera screen calls.
package com.google.android.gms.ads.initialization;

/** The ad service's start status. */
public class InitializationStatus {
}
