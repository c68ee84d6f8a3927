// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

/** Tint filter of a colour. */
public class TintFilter extends Filter {
    /**
     * The library builds it without arguments and sets the tint by setter.
     */
    public TintFilter(int value) {
        super(Filters.TINT);
        this.value = value;
    }
}
