// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

/** Vignette filter: its value is the vignette, and it holds the shade beside it. */
public class VignetteFilter extends Filter {
    private int shade;

    public VignetteFilter() {
        super(Filters.VIGNETTE);
    }

    public void setVignetteScale(int vignette) {
        value = vignette;
    }

    public void setVignetteShade(int shade) {
        this.shade = shade;
    }

    public int getShade() {
        return shade;
    }
}
