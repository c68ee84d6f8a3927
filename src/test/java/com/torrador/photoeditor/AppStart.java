/*
 * Drives the real start-to-camera flow under Robolectric with native graphics, so the views draw
 * real pixels, and saves each screen as a PNG. The start screen's button is found by type and
 * clicked, and the intent it fired is replayed through CameraScreen.open, which grants the
 * permissions and mounts storage first.
 */
package com.torrador.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import com.torrador.photoeditor.effectcamera.CameraScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as the launcher does and taps into the camera screen, permissions granted, and
 * writes a picture of each screen to target/start-screen.png and target/camera-screen.png.
 * Run by the README's start command; it asserts nothing and is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws IOException {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        screenshot(start, "target/start-screen.png");
        CameraScreen.find(start.getWindow().getDecorView(), Button.class).performClick();
        // getNextStartedActivity only returns the intent the click queued; CameraScreen.open then
        // builds the activity from it.
        Activity camera = CameraScreen.open(shadowOf(start).getNextStartedActivity()).get();
        screenshot(camera, "target/camera-screen.png");
    }

    private static void screenshot(Activity activity, String file) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // The decor view needs a size here; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so a target folder must exist
        // there or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }
}
