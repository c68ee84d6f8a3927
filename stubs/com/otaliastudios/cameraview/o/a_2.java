// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Auto-fix filter of a strength. */
public class a_2 extends com.otaliastudios.cameraview.n.a_2 {
    public a_2(int value) {
        super(com.otaliastudios.cameraview.n.d_2.AUTO_FIX);
        this.value = value;
    }
}
