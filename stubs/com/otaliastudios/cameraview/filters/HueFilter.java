// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

/** Hue filter. */
public class HueFilter extends Filter {
    /**
     * The library builds it without arguments and sets this by setter.
     */
    public HueFilter(int value) {
        super(Filters.HUE);
        this.value = value;
    }
}
