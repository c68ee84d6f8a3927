/*
 * Tests the camera screen's filter controls: buttons and seek bars must set the matching
 * CameraView filter, and some presets and bars also write factors into the overlay renderer. The
 * bars are driven through their registered listener, as a finger would drive them, so the screen
 * can tell dragging from release and user changes from programmatic ones. The last tests check
 * that filters need the GL preview and that the no-effect button swaps the renderer to a plain
 * state while it is held.
 */
package com.torrador.photoeditor.effectcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.filters.VignetteFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torrador.Juses_Photo_Frames.R;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    /**
     * Rebuilt for every test, so each test starts with the default filter, bars and renderer
     * state.
     */
    private final MainActivity activity = CameraScreen.open();
    private final CameraView camera = activity.findViewById(R.id.camera);
    private final CameraSettings renderer = CameraScreen.renderer(activity);

    /** Moves the bar as a user's finger does, and lifts the finger when release is true. */
    private void drag(int id, int progress, boolean release) {
        // Fires the listener in the order a touch produces: start, progress with fromUser true,
        // then stop when release is set. setProgress itself already reports the change with
        // fromUser false, so the listener sees both kinds of call.
        SeekBar bar = activity.findViewById(id);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        if (release) listener.onStopTrackingTouch(bar);
    }

    @Test
    public void oneTapAndColourFiltersSetTheirFilter() {
        int[] ids = {R.id.original, R.id.documentary, R.id.blackwhite, R.id.sepia, R.id.crossProcessor,
                R.id.grain, R.id.grayscale, R.id.invertColor, R.id.tint};
        Filters[] kinds = {Filters.NONE, Filters.DOCUMENTARY, Filters.BLACK_AND_WHITE, Filters.SEPIA, Filters.CROSS_PROCESS,
                Filters.GRAIN, Filters.GRAYSCALE, Filters.INVERT_COLORS, Filters.TINT};
        for (int i = 0; i < ids.length; i++) {
            CameraScreen.tap(activity, ids[i]);
            // The kind is read back, so each button must map to exactly the listed Filters value,
            // original giving NONE.
            assertEquals(kinds[i], camera.getFilter().getKind());
        }
        int[] colourIds = {R.id.filterBlue, R.id.filterGreen, R.id.filterCyan, R.id.filterRed, R.id.filterYellow, R.id.filterGray};
        int[] colours = {Color.BLUE, Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW, Color.GRAY};
        for (int i = 0; i < colourIds.length; i++) {
            CameraScreen.tap(activity, colourIds[i]);
            assertEquals(Filters.TINT, camera.getFilter().getKind());
            // All the colour buttons produce a TINT filter and differ only in its value, which
            // must be the exact Color constant.
            assertEquals(colours[i], camera.getFilter().getValue());
        }
    }

    @Test
    public void blackAndWhitePresets() {
        int[] ids = {R.id.bwlight, R.id.bwlight1, R.id.bwlight2};
        for (int i = 0; i < ids.length; i++) {
            CameraScreen.tap(activity, ids[i]);
            assertEquals(Filters.BLACK_AND_WHITE, camera.getFilter().getKind());
            // The three light presets give the values 3, 2 and 1, in that order.
            assertEquals(3 - i, camera.getFilter().getValue());
        }
        Filter filter = camera.getFilter();
        int[] rendererIds = {R.id.bwlight3, R.id.bwlight4, R.id.bwlight5};
        for (int i = 0; i < rendererIds.length; i++) {
            CameraScreen.tap(activity, rendererIds[i]);
            // The next three presets leave the camera filter as it was and instead set filterIndex
            // to 9, 10 and 11, with contrast, brightness and saturation each at 0.5.
            assertEquals(9 + i, renderer.filterIndex);
            assertEquals(0.5f, renderer.contrast, 0f);
            assertEquals(0.5f, renderer.brightness, 0f);
            assertEquals(0.5f, renderer.saturation, 0f);
        }
        // The bars are reset without a user's hand, so no filter replaces the one set before.
        assertSame(filter, camera.getFilter());
        // Part of the same reset: the hue bar goes to 100 and the brightness button gets back its
        // low icon and default text.
        assertEquals(100, activity.<SeekBar>findViewById(R.id.sbHue).getProgress());
        Button brightness = activity.findViewById(R.id.brightnessB);
        assertEquals(R.mipmap.ic_brightness_low_white_24dp, shadowOf(brightness.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(activity.getString(R.string.brightness_value), brightness.getText().toString());
    }

    @Test
    public void barsSetTheirFilterWhileDraggedAndTheRendererOnRelease() {
        int[] ids = {R.id.sbHue, R.id.sbTemprature, R.id.contrast, R.id.sbAutoFixer, R.id.brightness, R.id.saturation, R.id.sbGama};
        Filters[] kinds = {Filters.HUE, Filters.TEMPERATURE, Filters.CONTRAST, Filters.AUTO_FIX, Filters.BRIGHTNESS, Filters.SATURATION, Filters.GAMMA};
        for (int i = 0; i < ids.length; i++) {
            // The finger stays down: while dragging, each bar sets its own filter kind with the
            // raw progress, 40 to 46, as its value.
            drag(ids[i], 40 + i, false);
            assertEquals(kinds[i], camera.getFilter().getKind());
            assertEquals(40 + i, camera.getFilter().getValue());
        }
        // Vignette and its shade share one VignetteFilter, so the second drag must keep the value
        // the first one set.
        drag(R.id.vignette, 30, true);
        drag(R.id.vignetteShade, 70, true);
        VignetteFilter vignette = (VignetteFilter) camera.getFilter();
        assertEquals(30, vignette.getValue());
        assertEquals(70, vignette.getShade());
        // On release the renderer's vignette becomes 1.1 minus the progress over 150: 30 gives 1.1
        // - 0.2 = 0.9.
        assertEquals(1.1f - 30 / 150f, renderer.vignette, 1e-6f);

        drag(R.id.contrast, 100, true);
        drag(R.id.brightness, 25, true);
        drag(R.id.saturation, 0, true);
        // On release, contrast at 100 gives 2.0 and brightness at 25 gives 0.5, both progress
        // divided by 50; saturation at 0 gives 0.0.
        assertEquals(2.0f, renderer.contrast, 0f);
        assertEquals(0.5f, renderer.brightness, 0f);
        assertEquals(0.0f, renderer.saturation, 0f);

        // Unlike the other bars, rotation updates the renderer while dragging as well, as progress
        // over 100, so 25 gives 0.25.
        drag(R.id.rotation, 25, false);
        assertEquals(0.25f, renderer.rotation, 0f);
        drag(R.id.rotation, 75, true);
        assertEquals(0.75f, renderer.rotation, 0f);
    }

    @Test
    public void filtersNeedTheGlPreview() {
        // With the plain SURFACE preview, the buttons, the colours and the bars must all leave the
        // filter null.
        camera.setPreview(Preview.SURFACE);
        CameraScreen.tap(activity, R.id.sepia);
        CameraScreen.tap(activity, R.id.filterRed);
        drag(R.id.sbHue, 40, true);
        assertNull(camera.getFilter());
    }

    /**
     * Sends a raw down and then an up held for heldMillis; while the finger is down, the renderer
     * must be in the plain state, with filterIndex 0, contrast 1.0 and vignette 1.6.
     */
    private void press(long heldMillis) {
        View button = activity.findViewById(R.id.noneEffect);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(0, renderer.filterIndex);
        assertEquals(1.0f, renderer.contrast, 0f);
        assertEquals(1.6f, renderer.vignette, 0f);
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + heldMillis, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void noEffectButtonShowsThePlainPreviewWhileHeld() {
        CameraScreen.tap(activity, R.id.bwlight4);
        drag(R.id.contrast, 100, true);
        // A one-second hold brings back the earlier state on release: preset index 10 and contrast
        // 2.0 from the drag.
        press(1000);
        assertEquals(10, renderer.filterIndex);
        assertEquals(2.0f, renderer.contrast, 0f);

        // A 2.5-second hold keeps the plain state after release, so the length of the hold decides
        // whether the previous factors return.
        press(2500);
        assertEquals(0, renderer.filterIndex);
        assertEquals(1.0f, renderer.contrast, 0f);

        // After a long click, the same short press releases to contrast 0.5 and vignette 1.5
        // instead of either earlier state.
        activity.findViewById(R.id.noneEffect).performLongClick();
        press(1000);
        assertEquals(0.5f, renderer.contrast, 0f);
        assertEquals(1.5f, renderer.vignette, 0f);
    }
}
