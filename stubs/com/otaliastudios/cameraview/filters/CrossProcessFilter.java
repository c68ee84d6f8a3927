// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

/** Cross-process filter. */
public class CrossProcessFilter extends Filter {
    public CrossProcessFilter() {
        super(Filters.CROSS_PROCESS);
    }
}
