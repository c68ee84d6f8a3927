// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.p;

/** A preview frame, stamped with the time it was taken. */
public class b_2 {
    private final long time;

    public b_2(long time) {
        this.time = time;
    }

    public long b() {
        return time;
    }
}
