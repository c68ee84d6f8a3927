// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.frame;

/** A preview frame, stamped with the time it was taken. */
public class Frame {
    /**
     * Real frames also carry image data and size.
     */
    private final long time;

    public Frame(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
