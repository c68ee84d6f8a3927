// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Contrast filter. */
public class e_2 extends com.otaliastudios.cameraview.n.a_2 {
    public e_2(int value) {
        super(com.otaliastudios.cameraview.n.d_2.CONTRAST);
        this.value = value;
    }
}
