/*
 * Wraps one open android.hardware.Camera and turns each setter into a read-modify-write of its
 * Parameters, so a change takes effect at once and earlier settings are kept. Instances come from
 * CameraSettings.getCameraController. After release the camera's calls throw, so no setter may
 * follow it.
 */
package com.torrador.photoeditor.effectcamera;

import android.hardware.Camera;

import java.util.function.Consumer;

/**
 * Control of the device camera: each setting goes into the camera's parameters at once.
 */
public class CameraController {
    /**
     * Package-visible; tests in this package read the parameters back through it.
     */
    final Camera camera;

    CameraController(Camera camera) {
        this.camera = camera;
    }

    /**
     * Fetches a fresh Parameters copy, lets change edit it and writes all of it back; if the
     * device rejects a value, Camera.setParameters throws RuntimeException and that reaches the
     * caller.
     */
    private void set(Consumer<Camera.Parameters> change) {
        Camera.Parameters parameters = camera.getParameters();
        change.accept(parameters);
        camera.setParameters(parameters);
    }

    /** Releases the camera. */
    public void release() {
        camera.release();
    }

    /** Auto-exposure lock. */
    public void setAutoExposureLock(boolean locked) {
        set(p -> p.setAutoExposureLock(locked));
    }

    /** HDR: the "hdr" scene mode on, "auto" off. */
    public void setHdr(boolean enabled) {
        setSceneMode(enabled ? "hdr" : Camera.Parameters.SCENE_MODE_AUTO);
    }

    /** Exposure compensation in steps. */
    public void setExposureCompensation(int steps) {
        set(p -> p.setExposureCompensation(steps));
    }

    /** Focus mode. */
    public void setFocusMode(String mode) {
        set(p -> p.setFocusMode(mode));
    }

    /** White balance. */
    public void setWhiteBalance(String mode) {
        set(p -> p.setWhiteBalance(mode));
    }

    /** Scene mode. */
    public void setSceneMode(String mode) {
        set(p -> p.setSceneMode(mode));
    }

    /** Crop: the picture size becomes the preview size. */
    public void cropToPreviewSize() {
        set(p -> {
            // With a preview of 640x480 and a picture size of 1920x1080, the picture becomes
            // 640x480, as the crop test checks.
            Camera.Size preview = p.getPreviewSize();
            p.setPictureSize(preview.width, preview.height);
        });
    }
}
