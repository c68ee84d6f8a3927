/*
 * Prepares the Robolectric environment the camera screen needs and then drives the screen: open
 * reports GL ES 2.0, grants the camera and storage permissions, marks external storage mounted,
 * builds MainActivity through setup and drains the main looper. The other helpers click a view and
 * drain the looper again, fetch the overlay's renderer, or search a view tree depth first. These
 * are global settings, so a test that changes one, such as unmounting storage, must do it after
 * open.
 */
package com.torrador.photoeditor.effectcamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import torrador.Juses_Photo_Frames.R;

/** Opens the camera screen as a user who granted its permissions, external storage mounted. */
public final class CameraScreen {
    private CameraScreen() {
    }

    /** Makes the device report this OpenGL ES version, 0x20000 being 2.0. */
    public static void glEsVersion(int version) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = version;
        // Sets the configuration that ActivityManager.getDeviceConfigurationInfo returns, so any
        // code asking for reqGlEsVersion sees this value.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
    }

    public static ActivityController<MainActivity> open(Intent intent) {
        // These environment steps must come before buildActivity, because setup runs create, start
        // and resume at once and the screen may check any of them there.
        glEsVersion(0x20000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs the tasks the screen posted to the main looper during setup, so callers get the
        // screen after that work.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    public static MainActivity open() {
        return open(null).get();
    }

    /** Clicks the view of this id. */
    public static void tap(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Click handlers may post work, and draining here lets the caller assert right after the
        // tap.
        ShadowLooper.idleMainLooper();
    }

    /** The renderer of the overlay that the screen added to its viewSwitcher. */
    public static CameraSettings renderer(MainActivity activity) {
        // Takes the first child of viewSwitcher to be the OverlayView; any other child there
        // throws ClassCastException.
        return ((OverlayView) activity.<ViewGroup>findViewById(R.id.viewSwitcher).getChildAt(0)).getRenderer();
    }

    /** The first view of this class below root. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Pre-order, depth first: root itself is tested before its children, the first match in
        // child order wins, and null means nothing matched.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
