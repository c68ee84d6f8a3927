// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Temperature filter. */
public class t extends com.otaliastudios.cameraview.n.a_2 {
    public t(int value) {
        super(com.otaliastudios.cameraview.n.d_2.TEMPERATURE);
        this.value = value;
    }
}
