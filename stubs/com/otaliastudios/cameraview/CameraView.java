// Stand-in for the camera library (a device with its GL renderer): only the members the camera screen calls.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.l.f_2;
import com.otaliastudios.cameraview.l.l;
import com.otaliastudios.cameraview.n.a_2;
import com.otaliastudios.cameraview.p.b_2;
import com.otaliastudios.cameraview.p.d_2;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The camera preview. It is open while its lifecycle owner is resumed; then each frame processor
 * gets a frame about every 33 ms on a daemon thread. A picture is the view itself, overlay children
 * included, drawn over a dark grey scene and compressed to JPEG.
 */
public class CameraView extends FrameLayout implements LifecycleEventObserver {
    private final List<c_2> listeners = new CopyOnWriteArrayList<>();
    private final List<d_2> processors = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Thread frameThread;
    private l preview = l.GL_SURFACE;
    private a_2 filter;
    private com.otaliastudios.cameraview.l.g_2 flash = com.otaliastudios.cameraview.l.g_2.OFF;
    private f_2 facing = f_2.BACK;
    private boolean takingPicture;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            open();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            frameThread = null;
        }
    }

    private void open() {
        Thread thread = new Thread(() -> {
            while (frameThread == Thread.currentThread()) {
                try {
                    Thread.sleep(33);
                } catch (InterruptedException e) {
                    return;
                }
                b_2 frame = new b_2(System.currentTimeMillis());
                for (d_2 processor : processors) {
                    processor.a(frame);
                }
            }
        }, "camera-frames");
        thread.setDaemon(true);
        frameThread = thread;
        thread.start();
    }

    /** Adds a listener. */
    public void q(c_2 listener) {
        listeners.add(listener);
    }

    /** Adds a frame processor. */
    public void r(d_2 processor) {
        processors.add(processor);
    }

    public l getPreview() {
        return preview;
    }

    public void setPreview(l preview) {
        this.preview = preview;
    }

    public a_2 getFilter() {
        return filter;
    }

    public void setFilter(a_2 filter) {
        this.filter = filter;
    }

    public com.otaliastudios.cameraview.l.g_2 getFlash() {
        return flash;
    }

    public void setFlash(com.otaliastudios.cameraview.l.g_2 flash) {
        this.flash = flash;
    }

    public f_2 getFacing() {
        return facing;
    }

    /** Whether a picture is being taken. */
    public boolean E() {
        return takingPicture;
    }

    /** Takes a picture and hands it to each listener's h() on the main thread. */
    public void L() {
        takingPicture = true;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        draw(canvas);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        g_2 result = new g_2(jpeg.toByteArray());
        mainHandler.post(() -> {
            takingPicture = false;
            for (c_2 listener : listeners) {
                listener.h(result);
            }
        });
    }

    /** Switches between the back and the front camera and returns the new facing. */
    public f_2 M() {
        facing = facing == f_2.BACK ? f_2.FRONT : f_2.BACK;
        return facing;
    }
}
