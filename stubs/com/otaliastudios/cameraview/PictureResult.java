// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview;

/** A picture result: the JPEG bytes of one picture. */
public class PictureResult {
    private final byte[] data;

    /**
     * Real results also carry size and format.
     */
    public PictureResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
