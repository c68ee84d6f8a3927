// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Cross-process filter. */
public class f_2 extends com.otaliastudios.cameraview.n.a_2 {
    public f_2() {
        super(com.otaliastudios.cameraview.n.d_2.CROSS_PROCESS);
    }
}
