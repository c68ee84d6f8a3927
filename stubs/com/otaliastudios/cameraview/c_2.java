// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview;

import android.graphics.PointF;

/** Camera listener: every callback does nothing unless overridden. */
public abstract class c_2 {
    public void d(b_2 exception) {
    }

    public void e(e_2 options) {
    }

    public void f(float newValue, float[] bounds, PointF[] fingers) {
    }

    public void h(g_2 result) {
    }

    public void i() {
    }

    public void j() {
    }

    public void k(k result) {
    }

    public void l(float newValue, float[] bounds, PointF[] fingers) {
    }
}
