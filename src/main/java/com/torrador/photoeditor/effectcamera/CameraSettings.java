/*
 * Serves as the GLSurfaceView renderer of the preview overlay: it stores the filter index and the
 * contrast, brightness, saturation, vignette and rotation factors that the camera screen sets,
 * while its drawing only sizes the viewport and clears the colour buffer. It also holds the device
 * camera, opened lazily: the first getCameraController call tries to open it, and every later call
 * returns that same result, null included.
 */
package com.torrador.photoeditor.effectcamera;

import android.graphics.Point;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plain stand-in for the overlay's GL renderer: it keeps the filter index and the factors that the
 * camera screen sets and clears the surface, applying no effect. getCameraController() opens the
 * device camera.
 */
public class CameraSettings implements GLSurfaceView.Renderer {
    /** Index of the renderer's filter. */
    public int filterIndex;
    /**
     * Package-visible so tests can read them; they start at 0 and hold whatever the setters last
     * gave them, with no range check.
     */
    float contrast, brightness, saturation, vignette, rotation;
    Point screenSize;
    private CameraController cameraController;
    /**
     * Set before the open attempt, so a null or failed open is never retried and later calls keep
     * returning null.
     */
    private boolean cameraOpened;

    /** Contrast factor. */
    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    /** Brightness factor. */
    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    /** Saturation factor. */
    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    /** Vignette factor. */
    public void setVignette(float vignette) {
        this.vignette = vignette;
    }

    /** Rotation factor. */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /** Screen size. */
    public void setScreenSize(Point screenSize) {
        this.screenSize = screenSize;
    }

    /** The controller of the device camera, opened on the first call; null when no camera opens. */
    public CameraController getCameraController() {
        if (!cameraOpened) {
            cameraOpened = true;
            try {
                // Camera.open opens the first back-facing camera; it returns null on a device
                // without one and throws RuntimeException when the camera is busy or access is
                // refused.
                Camera camera = Camera.open();
                if (camera != null) {
                    cameraController = new CameraController(camera);
                }
            } catch (RuntimeException e) {
                cameraController = null;
            }
        }
        return cameraController;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Maps drawing to the whole surface each time its size changes.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Nothing else is drawn, so every frame is just the clear colour.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
