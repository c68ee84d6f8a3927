// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

/** Auto-fix filter of a strength. */
public class AutoFixFilter extends Filter {
    /**
     * The library builds it without arguments and sets this by setter.
     */
    public AutoFixFilter(int value) {
        super(Filters.AUTO_FIX);
        this.value = value;
    }
}
