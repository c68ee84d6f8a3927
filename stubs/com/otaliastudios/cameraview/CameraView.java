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

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The camera preview. It is open while its lifecycle owner is resumed; then each frame processor
 * gets a frame about every 33 ms on a daemon thread. A picture is the view itself, overlay children
 * included, drawn over a dark grey scene and compressed to JPEG.
 */
public class CameraView extends FrameLayout implements LifecycleEventObserver {
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final List<FrameProcessor> processors = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Thread frameThread;
    private Preview preview = Preview.GL_SURFACE;
    private Filter filter;
    private Flash flash = Flash.OFF;
    private Facing facing = Facing.BACK;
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
            // Only ends the frame loop. No camera is closed and ON_DESTROY is ignored, whereas the
            // real view closes the camera on pause and destroys it on destroy.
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
                Frame frame = new Frame(System.currentTimeMillis());
                for (FrameProcessor processor : processors) {
                    processor.process(frame);
                }
            }
        }, "camera-frames");
        thread.setDaemon(true);
        frameThread = thread;
        thread.start();
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void addFrameProcessor(FrameProcessor processor) {
        processors.add(processor);
    }

    public Preview getPreview() {
        return preview;
    }

    public void setPreview(Preview preview) {
        this.preview = preview;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Facing getFacing() {
        return facing;
    }

    public boolean isTakingPicture() {
        return takingPicture;
    }

    /** Takes a picture snapshot and hands it to each listener's onPictureTaken on the main thread. */
    public void takePictureSnapshot() {
        takingPicture = true;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        draw(canvas);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult result = new PictureResult(jpeg.toByteArray());
        mainHandler.post(() -> {
            takingPicture = false;
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(result);
            }
        });
    }

    /** Switches between the back and the front camera and returns the new facing. */
    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }
}
