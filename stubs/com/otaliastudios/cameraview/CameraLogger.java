// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview;

import android.util.Log;

/** Logger of one tag: joins its parts with spaces into android.util.Log. */
public class CameraLogger {
    private final String tag;

    private CameraLogger(String tag) {
        this.tag = tag;
    }

    public static CameraLogger create(String tag) {
        return new CameraLogger(tag);
    }

    /** Info. */
    public void i(Object... parts) {
        Log.i(tag, join(parts));
    }

    /** Warning. */
    public void w(Object... parts) {
        Log.w(tag, join(parts));
    }

    private static String join(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (text.length() > 0) text.append(' ');
            text.append(part);
        }
        return text.toString();
    }
}
