/*
 * Checks the whole start path under Robolectric: clicking the start screen's first Button must
 * fire an intent for MainActivity, and that activity, opened with permissions granted, must reach
 * RESUMED with its drawer, a five-item drawer list, a banner whose ad request was made, the
 * CameraView, and an OverlayView as the first child of viewSwitcher.
 */
package com.torrador.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdView;
import com.otaliastudios.cameraview.CameraView;
import com.torrador.photoeditor.effectcamera.CameraScreen;
import com.torrador.photoeditor.effectcamera.MainActivity;
import com.torrador.photoeditor.effectcamera.OverlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import torrador.Juses_Photo_Frames.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void startScreenOpensTheCameraScreenWithDrawerAdAndCamera() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        CameraScreen.find(start.getWindow().getDecorView(), Button.class).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        // Robolectric only records the intent, so the test compares its target class name and then
        // starts it itself.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = CameraScreen.open(next).get();
        assertEquals(Lifecycle.State.RESUMED, main.getLifecycle().getCurrentState());
        assertNotNull(main.<DrawerLayout>findViewById(R.id.drawer_layout));
        // The drawer list's adapter must report exactly five rows; a change to the drawer's items
        // must update this number.
        assertEquals(5, main.<ListView>findViewById(R.id.left_drawer).getAdapter().getCount());
        // The banner must be the first child of ad_view_container; any other view there makes the
        // cast throw ClassCastException.
        AdView banner = (AdView) main.<FrameLayout>findViewById(R.id.ad_view_container).getChildAt(0);
        assertNotNull(banner.getRequest());
        assertNotNull(main.<CameraView>findViewById(R.id.camera));
        assertTrue(main.<ViewSwitcher>findViewById(R.id.viewSwitcher).getChildAt(0) instanceof OverlayView);
    }
}
