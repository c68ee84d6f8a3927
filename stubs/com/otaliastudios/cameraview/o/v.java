// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.o;

/** Vignette filter: its value is the vignette, and it holds the shade beside it. */
public class v extends com.otaliastudios.cameraview.n.a_2 {
    private int shade;

    public v() {
        super(com.otaliastudios.cameraview.n.d_2.VIGNETTE);
    }

    public void v(int vignette) {
        value = vignette;
    }

    public void w(int shade) {
        this.shade = shade;
    }

    public int getShade() {
        return shade;
    }
}
