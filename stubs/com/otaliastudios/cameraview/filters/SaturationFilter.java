// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

/** Saturation filter. */
public class SaturationFilter extends Filter {
    /**
     * The library builds it without arguments and sets this by setter.
     */
    public SaturationFilter(int value) {
        super(Filters.SATURATION);
        this.value = value;
    }
}
