// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Gamma filter. */
public class j extends com.otaliastudios.cameraview.n.a_2 {
    public j(int value) {
        super(com.otaliastudios.cameraview.n.d_2.GAMMA);
        this.value = value;
    }
}
