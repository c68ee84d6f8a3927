/*
 * GLSurfaceView set up for an OpenGL ES 2.0 context; it creates its own CameraSettings renderer
 * and exposes it, so the camera screen and the tests reach the factors and the camera through
 * getRenderer.
 */
package com.torrador.photoeditor.effectcamera;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The GL ES 2 surface over the camera preview, drawn by its CameraSettings renderer.
 */
public class OverlayView extends GLSurfaceView {
    private final CameraSettings renderer;

    public OverlayView(Context context) {
        super(context);
        // Must come before setRenderer; GLSurfaceView throws IllegalStateException if the client
        // version is set once a renderer exists.
        setEGLContextClientVersion(2);
        renderer = new CameraSettings();
        setRenderer(renderer);
    }

    public CameraSettings getRenderer() {
        return renderer;
    }
}
