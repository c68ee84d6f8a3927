/*
 * Base of a set of marker types, one for each camera option the camera screen lists; most carry
 * nothing and differ only by class. Only the three overlay kinds pass a view to the base, which
 * stores it in overlay; every other kind leaves overlay null, so code reading it must handle null.
 */
package com.torrador.photoeditor.effectcamera;

import android.view.View;

/**
 * The camera options that the camera screen lists, one nested class a kind. The overlay options
 * name the view they place over the preview.
 */
public abstract class Option {
    /**
     * The view an overlay option places over the preview; null for every kind built through the
     * no-argument constructor.
     */
    final View overlay;

    /**
     * Chains to the one-argument constructor so that overlay is always assigned, here to null.
     */
    Option() {
        this(null);
    }

    Option(View overlay) {
        this.overlay = overlay;
    }

    public static class Width extends Option {
    }

    public static class Height extends Option {
    }

    public static class Mode extends Option {
    }

    public static class Engine extends Option {
    }

    public static class Preview extends Option {
    }

    public static class Flash extends Option {
    }

    public static class WhiteBalance extends Option {
    }

    public static class Hdr extends Option {
    }

    public static class PictureMetering extends Option {
    }

    public static class PictureSnapshotMetering extends Option {
    }

    public static class PictureFormat extends Option {
    }

    public static class PreviewFrameRate extends Option {
    }

    public static class VideoCodec extends Option {
    }

    public static class Audio extends Option {
    }

    public static class AudioCodec extends Option {
    }

    public static class Pinch extends Option {
    }

    public static class HorizontalScroll extends Option {
    }

    public static class VerticalScroll extends Option {
    }

    public static class Tap extends Option {
    }

    public static class LongTap extends Option {
    }

    /**
     * These three are the only kinds whose constructor takes a view, and each passes it to the
     * base unchanged; they differ only by class.
     */
    public static class OverlayInPreview extends Option {
        public OverlayInPreview(View overlay) {
            super(overlay);
        }
    }

    public static class OverlayInPictureSnapshot extends Option {
        public OverlayInPictureSnapshot(View overlay) {
            super(overlay);
        }
    }

    public static class OverlayInVideoSnapshot extends Option {
        public OverlayInVideoSnapshot(View overlay) {
            super(overlay);
        }
    }

    public static class FrameProcessingFormat extends Option {
    }

    public static class Grid extends Option {
    }

    public static class GridColor extends Option {
    }

    public static class UseDeviceOrientation extends Option {
    }
}
