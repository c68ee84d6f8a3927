// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview;

import android.util.Log;

/** Logger of one tag: joins its parts with spaces into android.util.Log. */
public class d_2 {
    private final String tag;

    private d_2(String tag) {
        this.tag = tag;
    }

    public static d_2 a(String tag) {
        return new d_2(tag);
    }

    /** Info. */
    public void g(Object... parts) {
        Log.i(tag, join(parts));
    }

    /** Warning. */
    public void h(Object... parts) {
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
