/*
 * Tests the camera screen's hardware controls: each tap goes through the screen's click handler,
 * and the result is read back from the Robolectric camera's parameters. Toggles, cycles and
 * wrap-arounds are checked by tapping repeatedly and comparing the readings with the expected
 * sequence.
 */
package com.torrador.photoeditor.effectcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import torrador.Juses_Photo_Frames.R;

@RunWith(RobolectricTestRunner.class)
public class CameraControlsTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts from a freshly opened
     * screen and camera.
     */
    private final MainActivity activity = CameraScreen.open();
    /**
     * If no camera opened, the controller is null and this throws NullPointerException while the
     * test class is being constructed.
     */
    private final Camera camera = CameraScreen.renderer(activity).getCameraController().camera;

    /**
     * Clicks the control, lets the main looper run the queued work, and then returns a fresh
     * Parameters copy so the assertion sees what the handler wrote.
     */
    private Camera.Parameters tap(int id) {
        CameraScreen.tap(activity, id);
        return camera.getParameters();
    }

    @Test
    public void exposureLockAndHdrToggle() {
        assertTrue(tap(R.id.autoExposureLock).getAutoExposureLock());
        assertFalse(tap(R.id.autoExposureLock).getAutoExposureLock());
        // HDR is a scene mode, so switching it off sets the scene mode to auto rather than
        // restoring an earlier scene.
        assertEquals("hdr", tap(R.id.hdr).getSceneMode());
        assertEquals("auto", tap(R.id.hdr).getSceneMode());
    }

    @Test
    public void exposureStepsUpAndWraps() {
        // From 0, each tap adds one step up to 4, the next jumps to -4 and climbs back, so nine
        // taps return to 0.
        int[] steps = {1, 2, 3, 4, -4, -3, -2, -1, 0};
        for (int step : steps) {
            assertEquals(step, tap(R.id.aeExposure).getExposureCompensation());
        }
    }

    @Test
    public void focusWhiteBalanceAndSceneCycleThroughTheirModes() {
        // Each loop fixes the exact order of a mode list; adding, removing or reordering a mode in
        // the screen breaks these sequences.
        for (String mode : new String[]{"continuous-picture", "edof", "fixed", "infinity", "macro", "auto"}) {
            assertEquals(mode, tap(R.id.focus).getFocusMode());
        }
        for (String mode : new String[]{"cloudy-daylight", "daylight", "incandescent", "warm-fluorescent", "auto"}) {
            assertEquals(mode, tap(R.id.whiteBalance).getWhiteBalance());
        }
        for (String mode : new String[]{"auto", "barcode", "beach", "candlelight", "fireworks", "hdr", "landscape",
                "night", "night-portrait", "party", "portrait", "snow", "sports", "sunset", "theatre", "steadyphoto", "action"}) {
            assertEquals(mode, tap(R.id.scene).getSceneMode());
        }
    }

    @Test
    public void extendWalksTheSettingsPages() {
        ViewFlipper settings = activity.findViewById(R.id.hwSettings);
        // Hidden first, so the last assertion proves that wrapping back to page 0 makes the image
        // visible again.
        activity.findViewById(R.id.actionBarImage).setVisibility(View.GONE);
        // After each of four taps the flipper must show pages 0, 1, 2 and 0 in turn: three pages,
        // wrapping around.
        int[] pages = {0, 1, 2, 0};
        for (int page : pages) {
            CameraScreen.tap(activity, R.id.extend);
            assertEquals(page, settings.getDisplayedChild());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actionBarImage).getVisibility());
    }

    @Test
    public void cropTakesThePreviewSizeAndGridTogglesItsIcon() {
        // The preview and picture sizes start different, so the result can only come from copying
        // the preview size.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(640, 480);
        parameters.setPictureSize(1920, 1080);
        camera.setParameters(parameters);
        Camera.Size picture = tap(R.id.crop_16_9).getPictureSize();
        assertEquals(640, picture.width);
        assertEquals(480, picture.height);

        Button grid = activity.findViewById(R.id.gridB);
        // Each click swaps the grid button's top drawable, off and then on; index 1 of
        // getCompoundDrawables is the top one.
        int[] icons = {R.mipmap.ic_grid_off_white_24dp, R.mipmap.ic_grid_on_white_24dp};
        for (int icon : icons) {
            grid.performClick();
            assertEquals(icon, shadowOf(grid.getCompoundDrawables()[1]).getCreatedFromResId());
        }
    }

    @Test
    public void longPressOnThePreviewTogglesExposureLock() {
        // Advances the main looper's clock so that every task posted with a delay up to this span
        // has run before the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3001));
        View overlay = activity.<ViewGroup>findViewById(R.id.viewSwitcher).getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent and the finger is never lifted; the overlay must consume it,
        // returning true, for the gesture to go on.
        assertTrue(overlay.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        // One more second of held time passes, longer than the platform's long-press timeout, so
        // the long-press handler has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(camera.getParameters().getAutoExposureLock());
    }
}
