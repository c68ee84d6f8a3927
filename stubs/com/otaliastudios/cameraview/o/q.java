// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Saturation filter. */
public class q extends com.otaliastudios.cameraview.n.a_2 {
    public q(int value) {
        super(com.otaliastudios.cameraview.n.d_2.SATURATION);
        this.value = value;
    }
}
