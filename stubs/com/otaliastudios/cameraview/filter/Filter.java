// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.filter;

/** A preview filter of one kind, holding its parameter; the stand-in draws nothing. */
public class Filter {
    private final Filters kind;
    protected int value;

    public Filter(Filters kind) {
        this.kind = kind;
    }

    public Filters getKind() {
        return kind;
    }

    public int getValue() {
        return value;
    }
}
