// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Documentary filter. */
public class g_2 extends com.otaliastudios.cameraview.n.a_2 {
    public g_2() {
        super(com.otaliastudios.cameraview.n.d_2.DOCUMENTARY);
    }
}
