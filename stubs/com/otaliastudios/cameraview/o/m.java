// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Hue filter. */
public class m extends com.otaliastudios.cameraview.n.a_2 {
    public m(int value) {
        super(com.otaliastudios.cameraview.n.d_2.HUE);
        this.value = value;
    }
}
