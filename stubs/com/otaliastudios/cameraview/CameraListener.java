// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview;

import android.graphics.PointF;

/** Camera listener: every callback does nothing unless overridden. */
public abstract class CameraListener {
    public void onCameraError(CameraException exception) {
    }

    public void onCameraOpened(CameraOptions options) {
    }

    public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
    }

    public void onPictureTaken(PictureResult result) {
    }

    public void onVideoRecordingEnd() {
    }

    public void onVideoRecordingStart() {
    }

    public void onVideoTaken(VideoResult result) {
    }

    public void onZoomChanged(float newValue, float[] bounds, PointF[] fingers) {
    }
}
