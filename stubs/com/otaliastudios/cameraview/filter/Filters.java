// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.filter;

/** The filter kinds, in the order whose positions the camera screen uses. */
public enum Filters {
    NONE, AUTO_FIX, BLACK_AND_WHITE, SEPIA, BRIGHTNESS, CONTRAST, CROSS_PROCESS, DOCUMENTARY, DUOTONE,
    FILL_LIGHT, GAMMA, GRAIN, GRAYSCALE, HUE, INVERT_COLORS, LOMOISH, POSTERIZE, SATURATION, SHARPNESS,
    TEMPERATURE, VIGNETTE, TINT;

    /** A new filter of this kind. */
    public Filter newInstance() {
        // A plain Filter, not the library's kind-specific subclass.
        return new Filter(this);
    }
}
