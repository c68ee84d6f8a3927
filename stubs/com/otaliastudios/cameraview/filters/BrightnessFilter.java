// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

/** Brightness filter. */
public class BrightnessFilter extends Filter {
    /**
     * The library builds it without arguments and sets this by setter.
     */
    public BrightnessFilter(int value) {
        super(Filters.BRIGHTNESS);
        this.value = value;
    }
}
