// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview;

/** A picture result: the JPEG bytes of one picture. */
public class g_2 {
    private final byte[] data;

    public g_2(byte[] data) {
        this.data = data;
    }

    public byte[] a() {
        return data;
    }
}
