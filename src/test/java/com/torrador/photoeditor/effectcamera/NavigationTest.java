/*
 * Drives the camera screen under Robolectric, using the stub camera and ad libraries, and checks
 * what the user would see. Each test opens a MainActivity, mostly through CameraScreen.open, then
 * taps buttons or calls activity methods and inspects the ViewFlipper pages, the dialogs, the
 * navigation drawer, the frame strip and the permission requests. Robolectric resets its state
 * between tests, so no test depends on another. After a dialog button is clicked, the main looper
 * is idled because Android posts the dismissal and the button's handler to the looper. Where the
 * OpenGL ES version matters, CameraScreen.glEsVersion is called before buildActivity so the
 * activity sees it when it is created.
 */
package com.torrador.photoeditor.effectcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.drawerlayout.widget.DrawerLayout;

import com.torrador.photoeditor.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import torrador.Juses_Photo_Frames.R;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The permissions in the order the grant-result arrays below index them; the tests change only
     * the first result, the camera one, and keep the storage results at 0, which is
     * PERMISSION_GRANTED.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void pageButtonsOpenTheirPagesWithFades() {
        MainActivity activity = CameraScreen.open();
        ViewFlipper flipper = activity.findViewById(R.id.viewFlipper);
        // ids and pages are parallel arrays: tapping ids[i] must show page pages[i], so a new
        // button needs its page index at the same position. No button here reaches pages 0, 2, 13,
        // 14 or 15.
        int[] ids = {R.id.edit, R.id.effect, R.id.tune, R.id.btnFrame, R.id.crop, R.id.vignetteB, R.id.projection,
                R.id.classic, R.id.bw, R.id.colorFilter, R.id.gama, R.id.btnTemprature, R.id.btnHue,
                R.id.brightnessB, R.id.contrastB, R.id.saturationB, R.id.rotateB};
        int[] pages = {1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 16, 17, 18, 19, 20, 21};
        for (int i = 0; i < ids.length; i++) {
            CameraScreen.tap(activity, ids[i]);
            assertEquals(pages[i], flipper.getDisplayedChild());
        }
        // Checked once after the loop: by the time any page has changed, both fade animations are
        // set on the flipper.
        assertNotNull(flipper.getInAnimation());
        assertNotNull(flipper.getOutAnimation());

        // The instanceof check guards the cast below. A click on the flipper itself must leave its
        // colour background fully transparent.
        assertTrue(flipper.getBackground() instanceof ColorDrawable);
        flipper.performClick();
        assertEquals(0, ((ColorDrawable) flipper.getBackground()).getAlpha());
    }

    @Test
    public void menuAndBackStepUpOneLevel() {
        MainActivity activity = CameraScreen.open();
        ViewFlipper flipper = activity.findViewById(R.id.viewFlipper);
        // Each pair is {page shown, page expected after tapping menu}. Pages 17 and 20 step up to
        // 4, the tune page. Pages 9 and 12 step up to 3, the effect page. Pages 2 and 8 step up to
        // 1, and page 1 steps up to 0. On pages 16 and 21 menu changes nothing.
        int[][] menuSteps = {{17, 4}, {20, 4}, {9, 3}, {12, 3}, {2, 1}, {8, 1}, {1, 0}, {16, 16}, {21, 21}};
        for (int[] step : menuSteps) {
            flipper.setDisplayedChild(step[0]);
            CameraScreen.tap(activity, R.id.menu);
            assertEquals(step[1], flipper.getDisplayedChild());
        }
        // Back does not always match menu. Page 9 goes to 1 here but to 3 by menu, and page 16
        // goes to 1 where menu leaves it alone. Page 18 goes to 4 and page 1 goes to 0.
        int[][] backSteps = {{18, 4}, {1, 0}, {9, 1}, {16, 1}};
        for (int[] step : backSteps) {
            flipper.setDisplayedChild(step[0]);
            activity.onBackPressed();
            assertEquals(step[1], flipper.getDisplayedChild());
        }
    }

    @Test
    public void backOnTheCameraPageAsksWhatToDo() {
        MainActivity activity = CameraScreen.open();
        // On page 0, back changes no page and instead shows the save-image question.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.msg_save_image), shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog. Idling runs the posted dismissal, and no
        // activity is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The neutral button starts StartActivity. FLAG_ACTIVITY_CLEAR_TOP is tested through a bit
        // mask because the intent may carry other flags too.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * DrawerLayout moves its drawer through a scroller that advances only in computeScroll, and
     * nothing calls that without real drawing. Twenty rounds of 50 ms of looper time, each
     * followed by a computeScroll, give the slide 1000 ms of clock in all to finish.
     */
    private static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void menuTogglesTheDrawerAndItsItemsLeave() {
        MainActivity activity = CameraScreen.open();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ListView list = activity.findViewById(R.id.left_drawer);
        // On page 0, menu opens or closes the drawer instead of changing page.
        CameraScreen.tap(activity, R.id.menu);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(list));
        // Row 0 is built straight from the adapter, without layout, to check its label and its
        // left compound drawable (index 0 of left, top, right, bottom).
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals(activity.getString(R.string.settings), row.getText().toString());
        assertNotNull(row.getCompoundDrawables()[0]);
        CameraScreen.tap(activity, R.id.menu);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(list));

        // Item 0 is settings. Clicking it finishes this screen, releases the renderer's camera and
        // starts Settings, even though the drawer is closed.
        list.performItemClick(null, 0, 0);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(CameraScreen.renderer(activity).getCameraController().camera).isReleased());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.class.getName(), settings.getComponent().getClassName());
        // Settings is built from the intent that was started, to check that its first TextView
        // shows the settings title.
        Settings shown = Robolectric.buildActivity(Settings.class, settings).setup().get();
        assertEquals(activity.getString(R.string.settings),
                CameraScreen.find(shown.findViewById(android.R.id.content), TextView.class).getText().toString());

        // A fresh screen is used for item 4. That item also finishes the screen and releases the
        // camera, but it starts no activity.
        MainActivity other = CameraScreen.open();
        other.<ListView>findViewById(R.id.left_drawer).performItemClick(null, 4, 4);
        assertTrue(other.isFinishing());
        assertTrue(shadowOf(CameraScreen.renderer(other).getCameraController().camera).isReleased());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void framePageListsTheFramesAndATapPutsOneOnThePreview() {
        MainActivity activity = CameraScreen.open();
        CameraScreen.tap(activity, R.id.btnFrame);
        LinearLayout frames = activity.findViewById(R.id.frames);
        // The frame page holds ten frames. Opening the page a second time must not add a second
        // set, so the count is checked again below.
        assertEquals(10, frames.getChildCount());
        // Child 2 is the third frame, and tapping it puts drawable p3 behind the watermark view on
        // the preview.
        frames.getChildAt(2).performClick();
        ImageView watermark = activity.findViewById(R.id.watermark);
        assertEquals(R.drawable.p3, shadowOf(watermark.getBackground()).getCreatedFromResId());

        CameraScreen.tap(activity, R.id.btnFrame);
        assertEquals(10, frames.getChildCount());
    }

    @Test
    public void withoutPermissionsTheScreenAsksAndAGrantAddsTheOverlay() {
        // 0x20000 is OpenGL ES 2.0, which passes the version check. With no permission granted,
        // creation asks for all three permissions under code 101 and adds nothing to the switcher
        // yet.
        CameraScreen.glEsVersion(0x20000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        ViewSwitcher switcher = activity.findViewById(R.id.viewSwitcher);
        assertEquals(0, switcher.getChildCount());

        // A denied camera result leaves the switcher empty, while a granted one adds the
        // OverlayView as its first child.
        activity.onRequestPermissionsResult(101, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals(0, switcher.getChildCount());
        activity.onRequestPermissionsResult(101, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, 0, 0});
        assertTrue(switcher.getChildAt(0) instanceof OverlayView);

        // Granting the camera permission alone still leads to a request with code 101, so the
        // storage permissions are needed too. The grant is taken back afterwards so the rationale
        // case below starts without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity storageDenied = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(101, shadowOf(storageDenied).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);

        // When Android reports that a rationale should be shown for the camera permission, the
        // screen shows this toast text.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Camera access is required.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeviceBelowOpenGl2IsToldAndTheButtonCloses() {
        // 0x10000 is OpenGL ES 1.0, below the 2.0 the screen needs. Creation therefore shows the
        // error dialog, whose positive button finishes the activity.
        CameraScreen.glEsVersion(0x10000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This App requires OpenGL 2.0", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // Clearing the latest dialog keeps the check below from seeing the dialog above; a normal
        // open must show none.
        ShadowDialog.reset();
        CameraScreen.open();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
