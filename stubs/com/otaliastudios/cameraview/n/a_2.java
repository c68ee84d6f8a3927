// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview.n;

/** A preview filter of one kind, holding its parameter; the stand-in draws nothing. */
public class a_2 {
    private final d_2 kind;
    protected int value;

    public a_2(d_2 kind) {
        this.kind = kind;
    }

    public d_2 getKind() {
        return kind;
    }

    public int getValue() {
        return value;
    }
}
