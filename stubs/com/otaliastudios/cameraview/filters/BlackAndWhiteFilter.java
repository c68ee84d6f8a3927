// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

/** Black-and-white filter; its value is the preset chosen last: 1 for t(), 2 for u(), 3 for v(). */
public class BlackAndWhiteFilter extends Filter {
    public BlackAndWhiteFilter() {
        super(Filters.BLACK_AND_WHITE);
    }

    public void t() {
        value = 1;
    }

    public void u() {
        value = 2;
    }

    public void v() {
        value = 3;
    }
}
