// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview;

/** The options of an opened camera. */
public class CameraOptions {
}
