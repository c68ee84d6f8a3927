/*
 * Exercises capture, and the controls around it, on an opened camera screen under Robolectric. A
 * capture must start PicturePreviewActivity with delay and file extras and save a JPEG under
 * Pictures/JusesPhotoFrames in external storage, and the preview screen must show that path and an
 * image. Other tests cover the back-then-save dialog, capture with storage removed, the flash and
 * facing toggles, and how the banner and the frame logging follow pause and resume.
 */
package com.torrador.photoeditor.effectcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import torrador.Juses_Photo_Frames.R;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captureSavesTheFramedPictureAndShowsIt() throws IOException {
        MainActivity activity = CameraScreen.open();
        // Opens the frame picker and picks its first frame before capturing, so the saved picture
        // must include that frame.
        CameraScreen.tap(activity, R.id.btnFrame);
        activity.<LinearLayout>findViewById(R.id.frames).getChildAt(0).performClick();
        CameraScreen.tap(activity, R.id.capturePic);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // With -1 as the default, a missing delay extra fails the check; any delay of zero or more
        // passes.
        assertTrue(preview.getLongExtra("delay", -1) >= 0);
        File file = new File(preview.getStringExtra("file"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/JusesPhotoFrames"), file.getParentFile());
        byte[] jpeg = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // This pixel near the top-left corner must be strongly red, with red above 180 and green
        // below 100, which the test takes as the chosen frame drawn into the saved file.
        int corner = saved.getPixel(2, 2);
        assertTrue(Color.red(corner) > 180 && Color.green(corner) < 100);

        // The preview activity is built from the same intent, so its text must contain the saved
        // file's path.
        PicturePreviewActivity shown = Robolectric.buildActivity(PicturePreviewActivity.class, preview).setup().get();
        View content = shown.findViewById(android.R.id.content);
        assertTrue(CameraScreen.find(content, TextView.class).getText().toString().contains(file.getPath()));
        assertNotNull(CameraScreen.find(content, ImageView.class).getDrawable());
    }

    @Test
    public void backThenSaveTakesAPictureToo() {
        MainActivity activity = CameraScreen.open();
        // On the camera screen, back opens a confirmation dialog instead of leaving; its positive
        // button must start a save, shown by the intent that follows.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save finishes in posted work, so the looper is drained before the intent is read.
        ShadowLooper.idleMainLooper();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        // A non-empty file proves the save wrote picture bytes.
        assertTrue(new File(preview.getStringExtra("file")).length() > 0);
    }

    @Test
    public void withoutMountedStorageNothingIsWrittenButThePreviewOpens() {
        MainActivity activity = CameraScreen.open();
        // Unmounted only after open, so the screen starts normally and only the capture sees the
        // removed storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        CameraScreen.tap(activity, R.id.capturePic);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Without storage the file extra is the empty string, not null, and no picture folder is
        // created.
        assertEquals("", preview.getStringExtra("file"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Pictures/JusesPhotoFrames").exists());
    }

    @Test
    public void flashCyclesAutoOnOffWithItsIcon() {
        MainActivity activity = CameraScreen.open();
        CameraView camera = activity.findViewById(R.id.camera);
        ImageButton flash = activity.findViewById(R.id.flash);
        // Four taps walk AUTO, ON, OFF and back to AUTO, with the button's icon resource kept in
        // step with each mode.
        Flash[] modes = {Flash.AUTO, Flash.ON, Flash.OFF, Flash.AUTO};
        int[] icons = {R.drawable.ic_baseline_flash_auto_24, R.drawable.ic_baseline_flash_on_24,
                R.drawable.ic_baseline_flash_off_24, R.drawable.ic_baseline_flash_auto_24};
        for (int i = 0; i < modes.length; i++) {
            CameraScreen.tap(activity, R.id.flash);
            assertEquals(modes[i], camera.getFlash());
            assertEquals(icons[i], shadowOf(flash.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void switchCameraTogglesFacing() {
        MainActivity activity = CameraScreen.open();
        CameraView camera = activity.findViewById(R.id.camera);
        // The camera starts facing back: the first tap gives FRONT and the second returns to BACK.
        CameraScreen.tap(activity, R.id.switch_camera);
        assertEquals(Facing.FRONT, camera.getFacing());
        CameraScreen.tap(activity, R.id.switch_camera);
        assertEquals(Facing.BACK, camera.getFacing());
    }

    @Test
    public void bannerAndFramesFollowTheScreensLifecycle() throws InterruptedException {
        ActivityController<MainActivity> controller = CameraScreen.open(null);
        AdView banner = (AdView) controller.get().<FrameLayout>findViewById(R.id.ad_view_container).getChildAt(0);
        // Waits 200 ms of wall-clock time; within that, at least one message starting with "Frame
        // delayMillis:" must be logged under the tag app.
        Thread.sleep(200);
        assertTrue(ShadowLog.getLogsForTag("app").stream().anyMatch(log -> log.msg.startsWith("Frame delayMillis:")));

        // Pausing the activity must pause the banner and resuming must resume it, so the screen
        // passes both lifecycle calls on to the AdView.
        controller.pause();
        assertTrue(banner.isPaused());

        controller.resume();
        assertFalse(banner.isPaused());
    }
}
