// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Tint filter of a colour. */
public class u extends com.otaliastudios.cameraview.n.a_2 {
    public u(int value) {
        super(com.otaliastudios.cameraview.n.d_2.TINT);
        this.value = value;
    }
}
