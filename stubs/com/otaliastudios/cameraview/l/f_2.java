// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.l;

/** Facing. */
public enum f_2 {
    BACK, FRONT
}
