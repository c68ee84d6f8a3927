// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Brightness filter. */
public class d_2 extends com.otaliastudios.cameraview.n.a_2 {
    public d_2(int value) {
        super(com.otaliastudios.cameraview.n.d_2.BRIGHTNESS);
        this.value = value;
    }
}
