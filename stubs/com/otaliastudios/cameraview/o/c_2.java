// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Black-and-white filter; its value is the preset chosen last: 1 for t(), 2 for u(), 3 for v(). */
public class c_2 extends com.otaliastudios.cameraview.n.a_2 {
    public c_2() {
        super(com.otaliastudios.cameraview.n.d_2.BLACK_AND_WHITE);
    }

    public void t() {
        value = 1;
    }

    public void u() {
        value = 2;
    }

    public void v() {
        value = 3;
    }
}
