// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.p;

/** Frame processor: receives each preview frame. */
public interface d_2 {
    void a(b_2 frame);
}
