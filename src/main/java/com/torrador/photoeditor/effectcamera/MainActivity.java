/*
 * Runs a live camera screen: a CameraView preview with GL filters, a ViewFlipper of numbered menu
 * pages, a side drawer and a banner ad. onCreate wires these in a fixed order: views are looked
 * up, this activity is registered as the listener, and then initDefaults reads the renderer from
 * an OverlayView that must already exist and resets the seek bars. Taps switch flipper pages,
 * cycle camera modes through CameraController, or replace the preview filter. Most seek bars push
 * raw progress into new filters while dragging, and five of them push mapped values into
 * CameraSettings on release. A capture goes through takePictureSnapshot, and the CameraListener
 * callback saves a JPEG and opens PicturePreviewActivity with the result.
 */
package com.torrador.photoeditor.effectcamera;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.filters.AutoFixFilter;
import com.otaliastudios.cameraview.filters.BlackAndWhiteFilter;
import com.otaliastudios.cameraview.filters.BrightnessFilter;
import com.otaliastudios.cameraview.filters.ContrastFilter;
import com.otaliastudios.cameraview.filters.CrossProcessFilter;
import com.otaliastudios.cameraview.filters.DocumentaryFilter;
import com.otaliastudios.cameraview.filters.GammaFilter;
import com.otaliastudios.cameraview.filters.HueFilter;
import com.otaliastudios.cameraview.filters.SaturationFilter;
import com.otaliastudios.cameraview.filters.TemperatureFilter;
import com.otaliastudios.cameraview.filters.TintFilter;
import com.otaliastudios.cameraview.filters.VignetteFilter;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.torrador.photoeditor.StartActivity;
import com.torrador.photoeditor.adapter.DrawerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import torrador.Juses_Photo_Frames.R;

/**
 * One instance acts as the handler for the buttons, seek bars, touches, gestures and drawer items
 * registered in this file. Each callback branches on the view's id or on identity with a field, so
 * adding a control means both registering it in setListeners and adding a branch in the matching
 * callback.
 */
public class MainActivity extends AppCompatActivity implements
View.OnTouchListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnLongClickListener, GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, AdapterView.OnItemClickListener {
    /**
     * Logger tagged "app", written to by the frame processor in onCreate and by onPictureTaken.
     */
    private static final CameraLogger LOG = CameraLogger.create("app");
    /**
     * Taken once from Filters.values(). onClick only reads it by position and calls newInstance()
     * on the chosen entry each tap, so each tap gets its own filter object.
     */
    private final Filters[] filterTypes = Filters.values();
    /**
     * Built in initDefaults with Settings as its target, and started from onItemClick for every
     * drawer entry except position 4.
     */
    Intent settingsIntent;
    private ViewSwitcher viewSwitcher;
    private ViewFlipper settingsFlipper, mainFlipper;
    private HorizontalScrollView settingsScroll;
    private ImageButton captureButton, editButton, noneEffectButton, flashButton, switchCameraButton;
    private Button bwButton, classicButton, colorFilterButton, gammaButton, temperatureButton, tuneButton, effectButton;
    private Button hueButton, brightnessButton, contrastButton, crop169Button, crop32Button, crop54Button, crop75Button, cropButton;
    private Button cropOriginalButton, cropSquareButton, cropPortraitButton, cropLandscapeButton, cropDinButton, favoriteButton, frameButton, projectionButton;
    private Button saturationButton, vignetteButton, rotateButton, gridButton, filterGrayButton, filterYellowButton;
    private Button filterRedButton, filterCyanButton, filterGreenButton, filterBlueButton, tintButton, invertColorButton, grayscaleButton;
    private Button grainButton, crossProcessButton, blackWhiteButton;
    private Button sepiaButton, documentaryButton, originalButton, bwLightButton, bwLight5Button, bwLight4Button, bwLight3Button, bwLight2Button, bwLight1Button;
    private SeekBar hueSeekBar, temperatureSeekBar, contrastSeekBar, autoFixerSeekBar, brightnessSeekBar, saturationSeekBar,
            vignetteSeekBar, vignetteShadeSeekBar, rotationSeekBar, gammaSeekBar;
    /**
     * autoExposureLocked is flipped both by the autoExposureLock click branch and by onLongPress,
     * so the two share one state. gridVisible only decides which icon the grid button shows.
     */
    private boolean autoExposureLocked, hdrEnabled, centerFocus, firstRun, gridVisible;
    private CameraController cameraControl;
    private CameraSettings cameraSettings;
    private CameraView cameraView;
    /**
     * flashMode 2 is the state reached after Flash.OFF, so the first tap on the flash button
     * selects Flash.AUTO. extendState counts 0 to 3 for the settings flipper, and exposureIndex
     * runs from -4 to 4.
     */
    private int exposureIndex, extendState, selfTimerMode, flashMode = 2;
    /**
     * Tone values as last set from the seek bars on release; onTouch snapshots them to restore the
     * renderer after the no-effect button is let go.
     */
    private float brightnessValue, contrastValue, saturationValue, vignetteValue, rotationValue;
    private Point screenSize;
    private Display display;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private String[] drawerTitles;
    private int[] drawerIcons;
    private String focusMode, whiteBalanceMode, sceneMode;
    /**
     * Mirrors cameraSettings.filterIndex for the renderer presets; it is written alongside the
     * renderer field so onTouch can restore it.
     */
    private int filterIndex = 0;
    /**
     * Set when a snapshot is requested and reset to 0 after onPictureTaken, so the callback can
     * log how long the capture took.
     */
    private long lastCaptureTime;
    private GestureDetectorCompat gestureDetector;
    private OverlayView overlayView;
    private ActionBarDrawerToggle drawerToggle;
    private ImageView iconView;
    /**
     * Ten frame images, one thumbnail each on the frame page built in onClick.
     */
    private int[] frameDrawables = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5
            , R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10};
    /**
     * Rebuilt on every tap of the frame button. It is cleared first, so repeated taps do not stack
     * up thumbnails or listeners.
     */
    private ArrayList<ImageView> frameViews = new ArrayList<ImageView>();
    /**
     * One shared instance, so the vignette and vignette-shade seek bars each change one property
     * on the same filter and both settings carry over.
     */
    private VignetteFilter vignetteFilter = new VignetteFilter();
    private TextView settingsText;
    private AdView adView;
    private FrameLayout adContainer;
    private ImageView actionBarImage;
    /**
     * Copy of mainFlipper's displayed child, kept by onBackPressed and the menu branch of onClick.
     */
    private int displayedPage;

    /**
     * Requests a snapshot, whose result arrives in CameraListener.onPictureTaken. It returns
     * without feedback while a picture is being taken or when the preview is not GL_SURFACE, so a
     * second tap during a capture is dropped.
     */
    private void capturePicture() {
        if (cameraView.isTakingPicture()) return;
        if (cameraView.getPreview() != Preview.GL_SURFACE) {
            return;
        }
        // Recorded before the request, so the callback's delay covers the snapshot time.
        lastCaptureTime = System.currentTimeMillis();
        cameraView.takePictureSnapshot();
    }

    private void setupCamera() {

    }

    /**
     * Shows a blocking-looking dialog that does not block. onCreate carries on setting up after
     * it, and the activity only ends when the user presses the positive button.
     */
    private void checkGlEsVersion() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower
        // 16, so 0x20000 is 2.0. For example, 0x30001 (3.1) passes and 0x10001 (1.1) fails.
        boolean support = info.reqGlEsVersion >= 0x20000;

        if (!support) {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setTitle("Sorry...")
                    .setMessage("This App requires OpenGL 2.0")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // Closing on the button is the only exit. Dismissing the dialog another
                        // way leaves the activity running on a device below 2.0.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    private void initViewsDefaults() {


    }

    private void initFlags() {

    }

    /**
     * This activity serves as both the gesture and double-tap listener. Of those callbacks only
     * onLongPress acts, and it is fed by onTouch for overlayView.
     */
    private void initGestureDetector() {
        gestureDetector = new GestureDetectorCompat(this, this);
        gestureDetector.setOnDoubleTapListener(this);
    }

    private void initDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);
        drawerTitles = getResources().getStringArray(R.array.drawerTitles_array);
        // Five icons, paired by position with the titles array in DrawerAdapter. The fifth,
        // ic_menu_close_clear_cancel, sits at position 4, which onItemClick treats as the close
        // entry.
        drawerIcons = new int[]{android.R.drawable.ic_menu_manage, android.R.drawable.ic_menu_edit,
                android.R.drawable.ic_menu_help, android.R.drawable.ic_menu_info_details, android.R.drawable.ic_menu_close_clear_cancel};

        DrawerAdapter adapter = new DrawerAdapter(this, drawerTitles, drawerIcons);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(this);
        drawerLayout.setDrawerListener(drawerToggle);

    }

    /**
     * Converts the display width from pixels to dp, the unit the adaptive banner size takes. For
     * example, 1080 px at density 2.625 gives 411 dp after truncation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so 411.43 dp becomes 411 and the banner never exceeds the screen
        // width.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Decodes the whole array. BitmapFactory returns null when the bytes are not a decodable
     * image, and saveBitmap then writes no pixels.
     */
    private Bitmap decodeBitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    /**
     * Must run after setContentView(R.layout.main_layout), since every lookup is against that
     * layout. An id the layout lacks leaves its field null, and setListeners then fails on it.
     */
    private void findViews() {
        settingsText = findViewById(R.id.hwSettingsText);
        actionBarImage = findViewById(R.id.actionBarImage);

        //Buttons
        captureButton = findViewById(R.id.capturePic);
        editButton = findViewById(R.id.edit);
        noneEffectButton = findViewById(R.id.noneEffect);
        switchCameraButton = findViewById(R.id.switch_camera);


        //Custom Buttons
        effectButton = findViewById(R.id.effect);
        tuneButton = findViewById(R.id.tune);
        frameButton = findViewById(R.id.btnFrame);
        cropButton = findViewById(R.id.crop);
        vignetteButton = findViewById(R.id.vignetteB);
        projectionButton = findViewById(R.id.projection);
        favoriteButton = findViewById(R.id.add_favorite);
        classicButton = findViewById(R.id.classic);
        bwButton = findViewById(R.id.bw);
        colorFilterButton = findViewById(R.id.colorFilter);
        gammaButton = findViewById(R.id.gama);
        temperatureButton = findViewById(R.id.btnTemprature);
        hueButton = findViewById(R.id.btnHue);
        saturationButton = findViewById(R.id.saturationB);
        brightnessButton = findViewById(R.id.brightnessB);
        contrastButton = findViewById(R.id.contrastB);
        flashButton = findViewById(R.id.flash);

        cropOriginalButton = findViewById(R.id.crop_original);
        crop169Button = findViewById(R.id.crop_16_9);
        crop32Button = findViewById(R.id.crop_3_2);
        crop54Button = findViewById(R.id.crop_5_4);
        crop75Button = findViewById(R.id.crop_7_5);
        cropDinButton = findViewById(R.id.crop_din);
        cropLandscapeButton = findViewById(R.id.crop_landscape);
        cropPortraitButton = findViewById(R.id.crop_portrait);
        cropSquareButton = findViewById(R.id.crop_square);

        rotateButton = findViewById(R.id.rotateB);
        gridButton = findViewById(R.id.gridB);

        originalButton = findViewById(R.id.original);
        blackWhiteButton = findViewById(R.id.blackwhite);
        sepiaButton = findViewById(R.id.sepia);
        documentaryButton = findViewById(R.id.documentary);

        crossProcessButton = findViewById(R.id.crossProcessor);
        grainButton = findViewById(R.id.grain);
        grayscaleButton = findViewById(R.id.grayscale);
        invertColorButton = findViewById(R.id.invertColor);

        tintButton = findViewById(R.id.tint);

        bwLightButton = findViewById(R.id.bwlight);
        bwLight1Button = findViewById(R.id.bwlight1);
        bwLight2Button = findViewById(R.id.bwlight2);
        bwLight3Button = findViewById(R.id.bwlight3);
        bwLight4Button = findViewById(R.id.bwlight4);
        bwLight5Button = findViewById(R.id.bwlight5);

        filterBlueButton = findViewById(R.id.filterBlue);
        filterGreenButton = findViewById(R.id.filterGreen);
        filterCyanButton = findViewById(R.id.filterCyan);
        filterRedButton = findViewById(R.id.filterRed);
        filterYellowButton = findViewById(R.id.filterYellow);
        filterGrayButton = findViewById(R.id.filterGray);


        //ViewSwitcher main
        viewSwitcher = findViewById(R.id.viewSwitcher);
        //ViewFlipper
        mainFlipper = findViewById(R.id.viewFlipper);
        settingsFlipper = findViewById(R.id.hwSettings);

        //SeekBars
        hueSeekBar = findViewById(R.id.sbHue);
        temperatureSeekBar = findViewById(R.id.sbTemprature);
        contrastSeekBar = findViewById(R.id.contrast);
        autoFixerSeekBar = findViewById(R.id.sbAutoFixer);
        gammaSeekBar = findViewById(R.id.sbGama);
        brightnessSeekBar = findViewById(R.id.brightness);
        saturationSeekBar = findViewById(R.id.saturation);
        rotationSeekBar = findViewById(R.id.rotation);
        vignetteSeekBar = findViewById(R.id.vignette);
        vignetteShadeSeekBar = findViewById(R.id.vignetteShade);

        //ScrollView
        settingsScroll = findViewById(R.id.hwSettings1);
    }


    /**
     * Depends on onCreate order: overlayView must already be constructed for getRenderer(), and
     * the seek bars must already be found. Because setListeners runs first, each setProgress here
     * reaches onProgressChanged with fromUser false, which returns early for every bar set here.
     */
    private void initDefaults() {

        settingsIntent = new Intent(MainActivity.this, Settings.class);

        // cameraSettings is the renderer object owned by overlayView. Every later setContrast,
        // setBrightness, setSaturation, setVignette and filterIndex write goes to it.
        cameraSettings = overlayView.getRenderer();
        cameraSettings.setScreenSize(getScreenSize());
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        whiteBalanceMode = "auto";
        sceneMode = "action";
        autoExposureLocked = false;
        hdrEnabled = false;
        focusMode = "auto";
        exposureIndex = 0;
        selfTimerMode = 0;
        centerFocus = false;
        extendState = 0;

        filterIndex = 0;


        vignetteValue = 1.5f;
        cameraSettings.setContrast(1.0f);
        cameraSettings.setBrightness(1.0f);
        cameraSettings.setSaturation(1.0f);
        cameraSettings.setVignette(1.6f);

        hueSeekBar.setProgress(0);
        temperatureSeekBar.setProgress(0);
        // Progress 50 maps to 50 / 50 = 1.0 in onStopTrackingTouch, matching the neutral 1.0 given
        // to the renderer above for contrast, brightness and saturation.
        contrastSeekBar.setProgress(50);
        autoFixerSeekBar.setProgress(0);
        brightnessSeekBar.setProgress(50);
        saturationSeekBar.setProgress(50);
        vignetteSeekBar.setProgress(0);
        vignetteShadeSeekBar.setProgress(0);
        gammaSeekBar.setProgress(0);


        // Cleared by the first tap on mainFlipper, which also makes its background transparent, so
        // that change happens only once.
        firstRun = true;
    }

    /**
     * Compares for exact equality, so MEDIA_MOUNTED_READ_ONLY and every other state count as not
     * mounted, and saveBitmap writes nothing.
     */
    private static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * adView must already have its ad unit id and be in its container, which onCreate does first.
     * The size must be set before loadAd, because the request uses it.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }

    /**
     * Puts the listed buttons back to rotation 0. It runs at the end of onCreate, after findViews
     * has filled every field it touches.
     */
    private void resetRotations() {
        captureButton.setRotation(0);
        editButton.setRotation(0);
        noneEffectButton.setRotation(0);
        captureButton.setRotation(0);
        editButton.setRotation(0);
        noneEffectButton.setRotation(0);
        effectButton.setRotation(0);
        tuneButton.setRotation(0);
        frameButton.setRotation(0);
        cropButton.setRotation(0);
        vignetteButton.setRotation(0);
        hueButton.setRotation(0);
        brightnessButton.setRotation(0);
        contrastButton.setRotation(0);
        saturationButton.setRotation(0);
        classicButton.setRotation(0);
        bwButton.setRotation(0);
        originalButton.setRotation(0);
        blackWhiteButton.setRotation(0);
        sepiaButton.setRotation(0);
        documentaryButton.setRotation(0);
        crossProcessButton.setRotation(0);
        grainButton.setRotation(0);
        grayscaleButton.setRotation(0);
        invertColorButton.setRotation(0);
        tintButton.setRotation(0);
        switchCameraButton.setRotation(0);
    }


    /*
     Saving captured images to disk
     */
    private String saveCapturedImage(PictureResult result) {

        // Decodes the snapshot's JPEG bytes to a Bitmap so saveBitmap can recompress it at quality
        // 80. The name is the capture time in whole seconds, so two captures in the same second
        // write the same file, and the second replaces the first. For example, 1234567 ms gives
        // "1234.jpg".
        byte[] imageData = result.getData();
        Bitmap bitmap = decodeBitmap(imageData);
        // Integer division drops the milliseconds before the name is made; the boxed Long is only
        // there for toString().
        Long tsLong = System.currentTimeMillis() / 1000;
        String directory = getResources().getString(R.string.imag_directory);
        String file = tsLong.toString() + ".jpg";
        return saveBitmap(directory, file, bitmap);

    }

    /**
     * Writes to Pictures/dirName/filname under external storage as JPEG at quality 80. Nothing is
     * written unless the state is exactly MEDIA_MOUNTED. The mkdirs result is not checked, and
     * write errors are printed. Returns the file's path, or "" when storage is not mounted or the
     * write fails.
     */
    public static String saveBitmap(String dirName, String filname, Bitmap bm) {

        if (isExternalStorageMounted()) {
            // For dirName "Cam" the folder is the external storage root, then "/Pictures/Cam/".
            // dirName comes from a string resource in saveCapturedImage.
            File folder = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "Pictures/" + dirName + "/");

            if (!folder.isDirectory()) {
                folder.mkdirs();
            }

            // The folder's path is joined with a plain "/" and the given name, so a name with its
            // own separators lands in a subfolder that mkdirs did not create.
            File file = new File(folder + "/" + filname);

            // try-with-resources closes the stream on both the normal and the exception path; the
            // catch also covers a folder that could not be created.
            try (FileOutputStream out = new FileOutputStream(file)) {

                // With a null bitmap the stream is still opened and flushed, so an empty file is
                // left behind and its path is returned as if saved.
                if (bm != null) {
                    bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            return file.getPath();
        }
        return "";
    }


    /**
     * Must run after findViews and before initDefaults, because initDefaults' setProgress calls
     * reach onProgressChanged through the seek bar listeners set here. overlayView must exist too,
     * for its touch listener.
     */
    private void setListeners() {

        overlayView.setOnTouchListener(this);
        mainFlipper.setOnClickListener(this);
        editButton.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        // noneEffectButton gets both a long-click and a touch listener. onTouch returns true for
        // its ACTION_DOWN and ACTION_UP, which decides which of the two sees the gesture.
        noneEffectButton.setLongClickable(true);
        noneEffectButton.setOnLongClickListener(this);
        noneEffectButton.setOnTouchListener(this);

        flashButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        tuneButton.setOnClickListener(this);
        frameButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        vignetteButton.setOnClickListener(this);
        projectionButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        classicButton.setOnClickListener(this);
        bwButton.setOnClickListener(this);
        colorFilterButton.setOnClickListener(this);
        gammaButton.setOnClickListener(this);
        temperatureButton.setOnClickListener(this);
        hueButton.setOnClickListener(this);
        saturationButton.setOnClickListener(this);
        brightnessButton.setOnClickListener(this);
        contrastButton.setOnClickListener(this);
        cropOriginalButton.setOnClickListener(this);
        crop169Button.setOnClickListener(this);
        crop32Button.setOnClickListener(this);
        crop54Button.setOnClickListener(this);
        crop75Button.setOnClickListener(this);
        cropDinButton.setOnClickListener(this);
        cropLandscapeButton.setOnClickListener(this);
        cropPortraitButton.setOnClickListener(this);
        cropSquareButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        gridButton.setOnClickListener(this);

        originalButton.setOnClickListener(this);
        blackWhiteButton.setOnClickListener(this);
        sepiaButton.setOnClickListener(this);
        documentaryButton.setOnClickListener(this);

        crossProcessButton.setOnClickListener(this);
        grainButton.setOnClickListener(this);
        grayscaleButton.setOnClickListener(this);
        invertColorButton.setOnClickListener(this);

        tintButton.setOnClickListener(this);

        bwLightButton.setOnClickListener(this);
        bwLight1Button.setOnClickListener(this);
        bwLight2Button.setOnClickListener(this);
        bwLight3Button.setOnClickListener(this);
        bwLight4Button.setOnClickListener(this);
        bwLight5Button.setOnClickListener(this);

        filterBlueButton.setOnClickListener(this);
        filterGreenButton.setOnClickListener(this);
        filterCyanButton.setOnClickListener(this);
        filterRedButton.setOnClickListener(this);
        filterYellowButton.setOnClickListener(this);
        filterGrayButton.setOnClickListener(this);

        hueSeekBar.setOnSeekBarChangeListener(this);
        temperatureSeekBar.setOnSeekBarChangeListener(this);
        contrastSeekBar.setOnSeekBarChangeListener(this);
        autoFixerSeekBar.setOnSeekBarChangeListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        saturationSeekBar.setOnSeekBarChangeListener(this);
        gammaSeekBar.setOnSeekBarChangeListener(this);
        vignetteSeekBar.setOnSeekBarChangeListener(this);
        vignetteShadeSeekBar.setOnSeekBarChangeListener(this);
        rotationSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Ignored while a picture is being taken. toggleFacing switches between front and back and
     * returns the facing now in use.
     */
    private void switchCamera() {
        if (cameraView.isTakingPicture()) return;
        Facing facing = cameraView.toggleFacing();
        switch (facing) {
            case BACK:
                break;
            case FRONT:
                break;
        }
    }


    /**
     * Widens the touch area of the edit, capture and no-effect buttons by 100 px on each side.
     * Each block posts to the button's parent so getHitRect reads bounds after layout; run
     * earlier, the rect could still be empty.
     */
    private void setupTouchDelegates() {


        final View editParent = (View) editButton.getParent();
        editParent.post(new Runnable() {
            @Override
            public void run() {
                // Post in the parent's message queue to make sure the parent lays out its children first
                Rect delegateArea = new Rect();
                ImageButton delegate = editButton;

                delegate.getHitRect(delegateArea);
                // For a 48x48 hit rect at (10,10)-(58,58) the delegate area becomes
                // (-90,-90)-(158,158). Parts outside the parent are never reached, because the
                // parent only sees touches inside itself.
                delegateArea.top -= 100;
                delegateArea.left -= 100;
                delegateArea.bottom += 100;
                delegateArea.right += 100;

                // A view holds one TouchDelegate, so if two of these buttons share a parent, the
                // one whose runnable runs last is the only one widened.
                TouchDelegate touchDelegate = new TouchDelegate(delegateArea, delegate);

                // Sets the TouchDelegate on the parent view, such that touches within the touch delegate bounds are routed to the child.
                editParent.setTouchDelegate(touchDelegate);
            }
        });

        final View captureParent = (View) captureButton.getParent();
        captureParent.post(new Runnable() {
            @Override
            public void run() {
                // Post in the parent's message queue to make sure the parent lays out its children first
                Rect delegateArea = new Rect();
                ImageButton delegate = captureButton;

                delegate.getHitRect(delegateArea);
                delegateArea.top -= 100;
                delegateArea.left -= 100;
                delegateArea.bottom += 100;
                delegateArea.right += 100;

                TouchDelegate touchDelegate = new TouchDelegate(delegateArea, delegate);

                // Sets the TouchDelegate on the parent view, such that touches within the touch delegate bounds are routed to the child.
                captureParent.setTouchDelegate(touchDelegate);
            }
        });

        final View noneEffectParent = (View) noneEffectButton.getParent();
        noneEffectParent.post(new Runnable() {
            @Override
            public void run() {
                // Post in the parent's message queue to make sure the parent lays out its children first
                Rect delegateArea = new Rect();
                ImageButton delegate = noneEffectButton;

                delegate.getHitRect(delegateArea);
                delegateArea.top -= 100;
                delegateArea.left -= 100;
                delegateArea.bottom += 100;
                delegateArea.right += 100;

                TouchDelegate touchDelegate = new TouchDelegate(delegateArea, delegate);

                // Sets the TouchDelegate on the parent view, such that touches within the touch delegate bounds are routed to the child.
                noneEffectParent.setTouchDelegate(touchDelegate);
            }
        });

    }

    /**
     * Also stores the display and the size in fields, and returns a new Point on each call. The
     * size is in pixels and is handed to the renderer in initDefaults.
     */
    public Point getScreenSize() {
        display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        return screenSize;

    }

    /**
     * Never calls super, so Back does not close the activity directly. Page 0 asks about the
     * current picture, pages 17 to 20 return to page 4, page 1 returns to page 0, and every other
     * page returns to page 1.
     */
    @Override
    public void onBackPressed() {

        // Read before the dialog is shown; the page does not change while it is open.
        displayedPage = mainFlipper.getDisplayedChild();
        if (displayedPage == 0) {

            AlertDialog.Builder builder= new AlertDialog.Builder(this);

            //set message for alert dialog
            builder.setMessage(getString(R.string.msg_save_image));

            //performing positive action
            builder.setPositiveButton("Save", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialogInterface, int which){
                    // Goes through capturePicture, so Save does nothing when a capture is already
                    // running or the preview is not GL_SURFACE.
                    capturePicture();
                }
            });

            //performing cancel action
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialogInterface, int which){
                    dialogInterface.dismiss();

                }
            });

            //performing discard action
            builder.setNeutralButton("Discard", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialogInterface, int which){
                    Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                    // CLEAR_TOP removes activities above an existing StartActivity in the back
                    // stack. This activity does not call finish here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }
            });

            //create alert dialog
            AlertDialog alertDialog=builder.create();
            //show alert dialog
            alertDialog.show();

        } else if (mainFlipper.getDisplayedChild() == 17 ||
                mainFlipper.getDisplayedChild() == 18 ||
                mainFlipper.getDisplayedChild() == 19 ||
                mainFlipper.getDisplayedChild() == 20) {

            // Pages 17 to 20 are the pages onClick opens for btnHue, brightnessB, contrastB and
            // saturationB; Back returns from them to page 4, the page the tune button opens.
            mainFlipper.setDisplayedChild(4);
            displayedPage = 4;
        } else if (mainFlipper.getDisplayedChild() == 1) {
            mainFlipper.setDisplayedChild(0);
            displayedPage = 0;

        } else {
            // Pages 9 to 12, which the menu branch sends to page 3, come back to page 1 here.
            mainFlipper.setDisplayedChild(1);
            displayedPage = 1;

        }
    }


    /**
     * Ids fall into four kinds: flipper navigation, which sets fade animations and a child index;
     * mode cycles, which keep a field and call cameraControl; direct filters, guarded by
     * GL_SURFACE; and renderer presets, which write to cameraSettings and reset the seek bars.
     * Branches calling cameraControl need it non-null, which onCreate sets only when the renderer
     * has a controller.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.capturePic) {
            capturePicture();
        } else if (v.getId() == R.id.extend) {

            // Cycle: state 0 shows child 0, then 1 shows child 1, 2 shows child 2, and 3 shows
            // child 0 again and makes actionBarImage visible. Child 0 is therefore shown for two
            // taps in a row.
            if (extendState == 0) {
                settingsFlipper.setDisplayedChild(0);
                extendState = 1;

            } else if (extendState == 1) {
                settingsFlipper.setDisplayedChild(1);
                extendState = 2;
            } else if (extendState == 2) {
                settingsFlipper.setDisplayedChild(2);
                extendState = 3;
            } else if (extendState == 3) {
                settingsFlipper.setDisplayedChild(0);
                actionBarImage.setVisibility(View.VISIBLE);
                extendState = 0;
            }
        } else if (v.getId() == R.id.menu) {

            // From page 0 it toggles the drawer. Otherwise it steps one level back: 17 to 20 go to
            // 4, 9 to 12 go to 3, 2 to 8 go to 1, and 1 goes to 0. Pages 13 to 16 and 21 and up
            // stay where they are.
            displayedPage = mainFlipper.getDisplayedChild();
            if (displayedPage == 0) {

                if (drawerLayout.isDrawerOpen(drawerList)) {
                    drawerLayout.closeDrawer(drawerList);
                    // bringToFront calls stack in call order, so the last one ends on top. Closing
                    // puts overlayView above mainFlipper, while opening leaves mainFlipper above
                    // the drawer.
                    mainFlipper.bringToFront();
                    overlayView.bringToFront();

                } else {
                    drawerLayout.openDrawer(drawerList);
                    drawerLayout.bringToFront();
                    mainFlipper.bringToFront();
                }

            } else if (mainFlipper.getDisplayedChild() == 20 ||
                    mainFlipper.getDisplayedChild() == 19 ||
                    mainFlipper.getDisplayedChild() == 18 ||
                    mainFlipper.getDisplayedChild() == 17) {

                mainFlipper.setDisplayedChild(4);
                displayedPage = 4;

            } else if (mainFlipper.getDisplayedChild() == 9 ||
                    mainFlipper.getDisplayedChild() == 10 ||
                    mainFlipper.getDisplayedChild() == 11 ||
                    mainFlipper.getDisplayedChild() == 12) {

                mainFlipper.setDisplayedChild(3);
                displayedPage = 3;

            } else if (mainFlipper.getDisplayedChild() == 2 ||
                    mainFlipper.getDisplayedChild() == 3 ||
                    mainFlipper.getDisplayedChild() == 4 ||
                    mainFlipper.getDisplayedChild() == 5 ||
                    mainFlipper.getDisplayedChild() == 6 ||
                    mainFlipper.getDisplayedChild() == 7 ||
                    mainFlipper.getDisplayedChild() == 8) {

                mainFlipper.setDisplayedChild(1);
                displayedPage = 1;

            } else if (mainFlipper.getDisplayedChild() == 1) {
                mainFlipper.setDisplayedChild(0);
                displayedPage = 0;

            }
        } else if (v.getId() == R.id.switch_camera) {
            switchCamera();
        } else if (v.getId() == R.id.flash) {
            // Three-state cycle: 2 sets AUTO, 0 sets ON, 1 sets OFF. The icon is set in the same
            // branch as the camera flash, so the two cannot drift apart.
            if (flashMode == 0) {
                cameraView.setFlash(Flash.ON);
                flashMode = 1;
                flashButton.setImageResource(R.drawable.ic_baseline_flash_on_24);
            } else if (flashMode == 1) {
                cameraView.setFlash(Flash.OFF);
                flashMode = 2;
                flashButton.setImageResource(R.drawable.ic_baseline_flash_off_24);

            } else if (flashMode == 2) {
                cameraView.setFlash(Flash.AUTO);
                flashMode = 0;
                flashButton.setImageResource(R.drawable.ic_baseline_flash_auto_24);


            }

        } else if (v.getId() == R.id.autoExposureLock) {
            // Flips the same flag onLongPress uses, so a long press and this button toggle one
            // shared lock state.
            if (autoExposureLocked == false) {
                autoExposureLocked = true;
                cameraControl.setAutoExposureLock(true);
            } else {
                autoExposureLocked = false;
                cameraControl.setAutoExposureLock(false);
            }

        } else if (v.getId() == R.id.hdr) {
            if (hdrEnabled == false) {
                hdrEnabled = true;
                cameraControl.setHdr(true);
            } else {
                hdrEnabled = false;
                cameraControl.setHdr(false);
            }

        } else if (v.getId() == R.id.aeExposure) {
            // Steps the compensation by +1 from -4 to 4, and 4 wraps to -4, nine states in all.
            // Starting from initDefaults' 0, the first tap gives 1. A value outside -4 to 4
            // matches no branch and stays put.
            if (exposureIndex == -4) {
                cameraControl.setExposureCompensation(-3);
                exposureIndex = -3;
            } else if (exposureIndex == -3) {
                cameraControl.setExposureCompensation(-2);
                exposureIndex = -2;
            } else if (exposureIndex == -2) {
                cameraControl.setExposureCompensation(-1);
                exposureIndex = -1;
            } else if (exposureIndex == -1) {
                cameraControl.setExposureCompensation(0);
                exposureIndex = 0;
            } else if (exposureIndex == 0) {
                cameraControl.setExposureCompensation(1);
                exposureIndex = 1;
            } else if (exposureIndex == 1) {
                cameraControl.setExposureCompensation(2);
                exposureIndex = 2;
            } else if (exposureIndex == 2) {
                cameraControl.setExposureCompensation(3);
                exposureIndex = 3;
            } else if (exposureIndex == 3) {
                cameraControl.setExposureCompensation(4);
                exposureIndex = 4;
            } else if (exposureIndex == 4) {
                cameraControl.setExposureCompensation(-4);
                exposureIndex = -4;
            }

        } else if (v.getId() == R.id.focus) {
            // focusMode advances auto, continuous-picture, edof, fixed, infinity, macro and back to
            // auto. A value outside that list matches no branch and stays put.
            if (!focusMode.equals("auto")) {
                if (focusMode.equals("continuous-picture")) {
                    focusMode = "edof";
                    cameraControl.setFocusMode("edof");

                } else if (!focusMode.equals("edof")) {
                    if (focusMode.equals("fixed")) {
                        focusMode = "infinity";
                        cameraControl.setFocusMode("infinity");
                    } else if (!focusMode.equals("infinity")) {
                        if (focusMode.equals("macro")) {
                            focusMode = "auto";
                            cameraControl.setFocusMode("auto");
                        }
                    } else {
                        focusMode = "macro";
                        cameraControl.setFocusMode("macro");
                    }
                } else {
                    focusMode = "fixed";
                    cameraControl.setFocusMode("fixed");
                }

            } else {
                focusMode = "continuous-picture";
                cameraControl.setFocusMode("continuous-picture");
            }

        } else if (v.getId() == R.id.whiteBalance) {

            // Cycles auto, cloudy-daylight, daylight, incandescent, warm-fluorescent, then back to
            // auto. The negated test sends "daylight" to the final else; an unknown value matches
            // nothing and stays put.
            if (whiteBalanceMode.equals("auto")) {
                whiteBalanceMode = "cloudy-daylight";
                cameraControl.setWhiteBalance("cloudy-daylight");
            } else if (whiteBalanceMode.equals("cloudy-daylight")) {
                whiteBalanceMode = "daylight";
                cameraControl.setWhiteBalance("daylight");
            } else if (!whiteBalanceMode.equals("daylight")) {
                if (whiteBalanceMode.equals("incandescent")) {
                    whiteBalanceMode = "warm-fluorescent";
                    cameraControl.setWhiteBalance("warm-fluorescent");
                } else if (whiteBalanceMode.equals("warm-fluorescent")) {
                    whiteBalanceMode = "auto";
                    cameraControl.setWhiteBalance("auto");
                }
            } else {
                whiteBalanceMode = "incandescent";
                cameraControl.setWhiteBalance("incandescent");
            }

        } else if (v.getId() == R.id.scene) {

            // Cycles 17 scene modes in this order: action, auto, barcode, beach, candlelight,
            // fireworks, hdr, landscape, night, night-portrait, party, portrait, snow, sports,
            // sunset, theatre, steadyphoto, and back to action. initDefaults starts at "action",
            // so the first tap selects "auto".
            if (sceneMode.equals("action")) {
                sceneMode = "auto";
                cameraControl.setSceneMode("auto");
            } else if (sceneMode.equals("auto")) {
                sceneMode = "barcode";
                cameraControl.setSceneMode("barcode");
            } else if (sceneMode.equals("barcode")) {
                sceneMode = "beach";
                cameraControl.setSceneMode("beach");
            } else if (sceneMode.equals("beach")) {
                sceneMode = "candlelight";
                cameraControl.setSceneMode("candlelight");
            } else if (sceneMode.equals("candlelight")) {
                sceneMode = "fireworks";
                cameraControl.setSceneMode("fireworks");
            } else if (sceneMode.equals("fireworks")) {
                sceneMode = "hdr";
                cameraControl.setSceneMode("hdr");
            } else if (sceneMode.equals("hdr")) {
                sceneMode = "landscape";
                cameraControl.setSceneMode("landscape");
            } else if (!sceneMode.equals("landscape")) {
                if (sceneMode.equals("night")) {
                    sceneMode = "night-portrait";
                    cameraControl.setSceneMode("night-portrait");
                } else if (sceneMode.equals("night-portrait")) {
                    sceneMode = "party";
                    cameraControl.setSceneMode("party");
                } else if (sceneMode.equals("party")) {
                    sceneMode = "portrait";
                    cameraControl.setSceneMode("portrait");
                } else if (sceneMode.equals("portrait")) {
                    sceneMode = "snow";
                    cameraControl.setSceneMode("snow");
                } else if (sceneMode.equals("snow")) {
                    sceneMode = "sports";
                    cameraControl.setSceneMode("sports");
                } else if (sceneMode.equals("sports")) {
                    sceneMode = "sunset";
                    cameraControl.setSceneMode("sunset");
                } else if (sceneMode.equals("sunset")) {
                    sceneMode = "theatre";
                    cameraControl.setSceneMode("theatre");
                } else if (sceneMode.equals("theatre")) {
                    sceneMode = "steadyphoto";
                    cameraControl.setSceneMode("steadyphoto");
                } else if (sceneMode.equals("steadyphoto")) {
                    sceneMode = "action";
                    cameraControl.setSceneMode("action");
                }
            } else {
                // Reached only for "landscape", through the negated test above.
                sceneMode = "night";
                cameraControl.setSceneMode("night");
            }

        } else if (v.getId() == R.id.selfTimer) {
            // Cycles 0, 1, 2 and back to 0. Only the field changes; no camera call is made.
            if (selfTimerMode == 0) {
                selfTimerMode = 1;
            } else if (selfTimerMode == 1) {
                selfTimerMode = 2;
            } else if (selfTimerMode == 2) {
                selfTimerMode = 0;
            }
        } else if (v.getId() == R.id.centerFocus) {
            if (centerFocus == false) {
                centerFocus = true;

            } else {
                centerFocus = false;

            }
        } else if (v.getId() == R.id.viewFlipper) {
            // Runs once: after the first tap the flag is false and later taps on the flipper do
            // nothing.
            if (firstRun) {
                mainFlipper.setBackgroundColor(Color.TRANSPARENT);
                firstRun = false;
            }


        }else if(v.getId() == R.id.edit) {
            // Animations are set before setDisplayedChild so this switch fades. The same pair of
            // calls comes before every page change below.
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(1);
        }else if(v.getId() == R.id.effect) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(3);
        }else if(v.getId() == R.id.tune) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(4);
        }else if(v.getId() == R.id.btnFrame) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(5);

            // The frame page's row is emptied together with frameViews so the list and the layout
            // stay one-to-one after repeated taps.
            LinearLayout frameLinearLayout = findViewById(R.id.frames);
            frameViews.clear();
            frameLinearLayout.removeAllViews();

            // One thumbnail per entry of frameDrawables, ten in all, added in array order.
            for (int i = 0; i < frameDrawables.length; i++) {

                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(250, 150);
                layoutParams.setMargins(0, 0, 20, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(frameDrawables[i]);
                frameViews.add(imageView);
                frameLinearLayout.addView(imageView);
            }

            for (ImageView im : frameViews) {
                im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the thumbnail's own Drawable as the background of R.id.watermark,
                        // so the chosen frame follows the frameDrawables entry that thumbnail was
                        // built from.
                        Drawable frame = ((ImageView) v).getDrawable();
                        findViewById(R.id.watermark).setBackground(frame);
                    }
                });
            }
        }else if(v.getId() == R.id.crop) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(6);
        }else if(v.getId() == R.id.vignetteB) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(7);
        }else if(v.getId() == R.id.projection) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(8);
        }else if(v.getId() == R.id.btnHue) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(17);
        }else if(v.getId() == R.id.saturationB) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(20);
        }else if(v.getId() == R.id.brightnessB) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(18);
        }else if(v.getId() == R.id.contrastB) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(19);
        }else if(v.getId() == R.id.rotateB) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(21);
        }else if(v.getId() == R.id.crop_original || v.getId() == R.id.crop_16_9 ||
                v.getId() == R.id.crop_3_2 || v.getId() == R.id.crop_5_4 ||
                v.getId() == R.id.crop_7_5 || v.getId() == R.id.crop_din ||
                v.getId() == R.id.crop_landscape || v.getId() == R.id.crop_portrait ||
                v.getId() == R.id.crop_square){

            // All nine crop ids run the same call with no ratio, so each crop button has the same
            // effect.
            cameraControl.cropToPreviewSize();

        }else if(v.getId() == R.id.gridB) {

            // Changes only the flag and the icon: when the grid becomes visible the button shows
            // the grid-off image, and the next tap turns it back.
            if (gridVisible == false) {
                gridButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_grid_off_white_24dp, 0, 0);
                gridVisible = true;
            } else {
                gridButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_grid_on_white_24dp, 0, 0);
                gridVisible = false;
            }
        }else if(v.getId() == R.id.classic) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(9);
        }else if(v.getId() == R.id.bw) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(10);
        }else if(v.getId() == R.id.colorFilter) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(11);
        }else if(v.getId() == R.id.gama) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(12);
        }else if(v.getId() == R.id.btnTemprature) {
            mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
            mainFlipper.setInAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
            mainFlipper.setDisplayedChild(16);
        }else if(v.getId() == R.id.add_favorite) {
        }else if(v.getId() == R.id.original) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            // filterTypes holds values() in declaration order, so indexes 0, 2, 3, 11, 12, 14 and 21
            // here pick entries by position. Reordering or shrinking that enum changes which
            // filter each button applies, or throws ArrayIndexOutOfBoundsException.
            cameraView.setFilter(filterTypes[0].newInstance());
            // Resets the saturation button's label to its default string whenever a filter
            // replaces the current one; the branches below repeat this.
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.documentary) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            // Built directly rather than through filterTypes, so this branch does not depend on
            // the enum's order.
            cameraView.setFilter(new DocumentaryFilter());
        }else if(v.getId() == R.id.blackwhite) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(filterTypes[2].newInstance());
        }else if(v.getId() == R.id.sepia) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(filterTypes[3].newInstance());
        }else if(v.getId() == R.id.crossProcessor) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new CrossProcessFilter());
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.grain) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(filterTypes[11].newInstance());
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.invertColor) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(filterTypes[14].newInstance());
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.grayscale) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(filterTypes[12].newInstance());
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.tint) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(filterTypes[21].newInstance());
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.bwlight) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            // A new BlackAndWhiteFilter is made per tap and configured by one call before
            // setFilter, so one preset's setup does not carry into another.
            BlackAndWhiteFilter bw = new BlackAndWhiteFilter();
            bw.v();
            cameraView.setFilter(bw);
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.bwlight1) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            BlackAndWhiteFilter bw = new BlackAndWhiteFilter();
            bw.u();
            cameraView.setFilter(bw);
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.bwlight2) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            BlackAndWhiteFilter bw = new BlackAndWhiteFilter();
            bw.t();
            cameraView.setFilter(bw);
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.bwlight3) {
            // These three presets skip the GL_SURFACE guard and drive the renderer instead of
            // setFilter.
            filterIndex = 9;
            // Both the field and the renderer get the preset index, so onTouch on the no-effect
            // button can snapshot and restore it.
            cameraSettings.filterIndex = filterIndex;
            cameraSettings.setBrightness(0.5f);
            cameraSettings.setContrast(0.5f);
            cameraSettings.setSaturation(0.5f);
            // These setProgress calls come with fromUser false, so onProgressChanged returns early
            // and they only move the thumbs. Values above a bar's maximum, such as 100 or 1000,
            // are clamped to that maximum by SeekBar.
            hueSeekBar.setProgress(Math.round(100.0f));
            brightnessSeekBar.setProgress(Math.round(50.0f));
            contrastSeekBar.setProgress(Math.round(50.0f));
            autoFixerSeekBar.setProgress(Math.round(50.0f));
            saturationSeekBar.setProgress(Math.round(50.0f));
            gammaSeekBar.setProgress(Math.round(1000.0f));

            // Resets the brightness, contrast and saturation buttons to their default icons and
            // labels, matching the preset's tone values.
            brightnessButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_brightness_low_white_24dp, 0, 0);
            contrastButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_grain_white_24dp, 0, 0);
            saturationButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_filter_vintage_white_24dp, 0, 0);
            brightnessButton.setText(getResources().getString(R.string.brightness_value));
            contrastButton.setText(getResources().getString(R.string.contrast_value));
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }
        else if(v.getId() == R.id.bwlight4) {
            // Same preset as bwlight3 with renderer index 10.
            filterIndex = 10;
            cameraSettings.filterIndex = filterIndex;
            cameraSettings.setBrightness(0.5f);
            cameraSettings.setContrast(0.5f);
            cameraSettings.setSaturation(0.5f);
            hueSeekBar.setProgress(Math.round(100.0f));
            brightnessSeekBar.setProgress(Math.round(50.0f));
            contrastSeekBar.setProgress(Math.round(50.0f));
            autoFixerSeekBar.setProgress(Math.round(50.0f));
            saturationSeekBar.setProgress(Math.round(50.0f));
            gammaSeekBar.setProgress(Math.round(1000.0f));

            brightnessButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_brightness_low_white_24dp, 0, 0);
            contrastButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_grain_white_24dp, 0, 0);
            saturationButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_filter_vintage_white_24dp, 0, 0);

            brightnessButton.setText(getResources().getString(R.string.brightness_value));
            contrastButton.setText(getResources().getString(R.string.contrast_value));
            saturationButton.setText(getResources().getString(R.string.saturation_value));

        }else if(v.getId() == R.id.bwlight5) {
            // Same preset as bwlight3 with renderer index 11.
            filterIndex = 11;
            cameraSettings.filterIndex = filterIndex;
            cameraSettings.setBrightness(0.5f);
            cameraSettings.setContrast(0.5f);
            cameraSettings.setSaturation(0.5f);
            hueSeekBar.setProgress(Math.round(100.0f));
            brightnessSeekBar.setProgress(Math.round(50.0f));
            contrastSeekBar.setProgress(Math.round(50.0f));
            autoFixerSeekBar.setProgress(Math.round(50.0f));
            saturationSeekBar.setProgress(Math.round(50.0f));
            gammaSeekBar.setProgress(Math.round(1000.0f));

            brightnessButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_brightness_low_white_24dp, 0, 0);
            contrastButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_grain_white_24dp, 0, 0);
            saturationButton.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_filter_vintage_white_24dp, 0, 0);

            brightnessButton.setText(getResources().getString(R.string.brightness_value));
            contrastButton.setText(getResources().getString(R.string.contrast_value));
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.filterBlue) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            // Each colour button builds a new TintFilter from its Color constant, replacing
            // whatever filter was active.
            cameraView.setFilter(new TintFilter(Color.BLUE));
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.filterGreen) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new TintFilter(Color.GREEN));
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.filterCyan) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new TintFilter(Color.CYAN));
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.filterRed) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new TintFilter(Color.RED));
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.filterYellow) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new TintFilter(Color.YELLOW));
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }else if(v.getId() == R.id.filterGray) {
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new TintFilter(Color.GRAY));
            saturationButton.setText(getResources().getString(R.string.saturation_value));
        }
    }


    /**
     * Order matters here: fullscreen is set before setContentView; overlayView is created before
     * findViews, setListeners and initDefaults, which use it; and initDefaults must fill
     * cameraSettings before the controller check. The overlay joins viewSwitcher only once all
     * three permissions are granted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkGlEsVersion();
        // Set before setContentView, so the layout is measured without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.main_layout);

        // The completion callback is empty and loadAd below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Load banner ads

        adContainer = findViewById(R.id.ad_view_container);
        // The banner is created in code, given its unit id from a string resource and attached to
        // its container before loadAd sets its size and requests an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.B_id));
        adContainer.addView(adView);

        loadAd();


        iconView = findViewById(R.id.icon);

        List<Option> filters = Arrays.asList(
                new Option.Width(),
                new Option.Height(),
                new Option.Mode(),
                new Option.Engine(),
                new Option.Preview(),
                new Option.Flash(),
                new Option.WhiteBalance(),
                new Option.Hdr(),
                new Option.PictureMetering(),
                new Option.PictureSnapshotMetering(),
                new Option.PictureFormat(),
                new Option.PreviewFrameRate(),
                new Option.VideoCodec(),
                new Option.Audio(),
                new Option.AudioCodec(),
                new Option.Pinch(),
                new Option.HorizontalScroll(),
                new Option.VerticalScroll(),
                new Option.Tap(),
                new Option.LongTap(),
                new Option.OverlayInPreview(iconView),
                new Option.OverlayInPictureSnapshot(iconView),
                new Option.OverlayInVideoSnapshot(iconView),
                new Option.FrameProcessingFormat(),
                new Option.Grid(),
                new Option.GridColor(),
                new Option.UseDeviceOrientation()
        );


        List<Boolean> lockAe = Arrays.asList(
                false, true, false, false, true, false, false, false, false, false, true, false, false, false,
                true, false, false, false, false, true, false, false, true, true, false, false, true
        );

        // Pulses iconView between full size and 80 %: 300 ms each way, reversed and repeated with
        // no end, so it keeps running while the activity lives.
        final ValueAnimator pressAnimation = ValueAnimator.ofFloat(1F, 0.8F);
        pressAnimation.setDuration(300);
        pressAnimation.setRepeatCount(ValueAnimator.INFINITE);
        pressAnimation.setRepeatMode(ValueAnimator.REVERSE);
        pressAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                iconView.setScaleX(value);
                iconView.setScaleY(value);
            }
        });
        pressAnimation.start();

        cameraView = findViewById(R.id.camera);
        // Binding the lifecycle lets CameraView open and close the camera with the activity's
        // start and stop, so no manual open or close is needed here.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener());
        // Logs the time between consecutive frames. lastTime starts at the processor's creation
        // and is then replaced by each frame's own time.
        cameraView.addFrameProcessor(new FrameProcessor() {
            private long lastTime = System.currentTimeMillis();

            @Override
            public void process(Frame frame) {
                long newTime = frame.getTime();
                long delay = newTime - lastTime;
                lastTime = newTime;
                // Integer division gives whole FPS. For example, a 33 ms gap logs 30, since 1000 /
                // 33 = 30.
                LOG.i("Frame delayMillis:", delay, "FPS:", 1000 / delay);
            }
        });

        // Must exist before the init calls below: setListeners sets its touch listener and
        // initDefaults takes the renderer from it.
        overlayView = new OverlayView(this);


        initViewsDefaults();
        findViews();
        setListeners();
        initDefaults();
        initFlags();

        initGestureDetector();
        setupTouchDelegates();
        initDrawer();

        // When the renderer has no controller, cameraControl stays null here; onLongPress fetches
        // it again on its own.
        if (cameraSettings.getCameraController() != null) {
            Log.i("MainActivity", "Found class Camera!");
            cameraControl = cameraSettings.getCameraController();
            setupCamera();
        }

        // Any one of the three permissions missing takes this path. When a rationale should be
        // shown for CAMERA, only a toast appears and nothing is requested, so the overlay is not
        // added until a later launch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "Camera access is required.", Toast.LENGTH_SHORT).show();
            } else {
                // Asks for all three at once. Code 101 is the value onRequestPermissionsResult
                // checks for.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
            }
        } else {
            setupCamera();
            // The overlay, and with it the touch path to the gesture detector, is attached only on
            // this branch or after a granted request.
            viewSwitcher.addView(overlayView);

        }

        // Runs last, after findViews has filled every button field it touches.
        resetRotations();

    }

    @Override
    protected void onDestroy() {
        // Checked for null because onDestroy can run even when onCreate stopped before adView was
        // created.
        if (adView != null) {
            adView.pause();
        }
        super.onDestroy();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Position 4 is the fifth drawer entry, the one given ic_menu_close_clear_cancel in
     * initDrawer, and it only finishes. Any other entry finishes and then opens Settings.
     * cameraControl.release() runs first in both cases.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        if (position == 4) {

            cameraControl.release();

            finish();

        } else {
            cameraControl.release();
            finish();

            // finish() only schedules the close, so startActivity right after it still launches
            // Settings from this activity.
            startActivity(settingsIntent);
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Resets only the renderer's filter index and the stored tone fields; none of the 0.5
        // values go to cameraSettings here. The fields are what onTouch snapshots, so they affect
        // what a later release restores.
        if (v == noneEffectButton) {

            cameraSettings.filterIndex = 0;

            brightnessValue = 0.5f;
            saturationValue = 0.5f;
            contrastValue = 0.5f;
            vignetteValue = 1.5f;

        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

        // Fetched again on each long press, so this path works even when onCreate found no
        // controller and left the field null.
        cameraControl = cameraSettings.getCameraController();

        // Only events whose time is above 3000000 toggle the lock; below that the long press
        // changes nothing. getEventTime() is in the uptimeMillis time base.
        if (e.getEventTime() > 3000000) {
            if (autoExposureLocked == false) {
                autoExposureLocked = true;

            } else {
                autoExposureLocked = false;

            }
            cameraControl.setAutoExposureLock(autoExposureLocked);

        }
    }

    @Override
    protected void onPause() {

        // The ad is paused before super.onPause(), so it stops before the activity finishes
        // pausing.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Acts only on user drags, except for rotation. Each filter bar hands the raw progress to a
     * new single filter and calls setFilter, which replaces the active one. For example, moving
     * hue and then contrast leaves only the contrast filter in the preview.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Every branch except rotation checks fromUser and GL_SURFACE before touching the filter,
        // in that order.
        if (seekBar.getId() == R.id.sbHue) {
            if (!fromUser) return;
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new HueFilter(progress));
        } else if (seekBar.getId() == R.id.sbTemprature) {
            if (!fromUser) return;
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new TemperatureFilter(progress));
        } else if (seekBar.getId() == R.id.contrast) {
            if (!fromUser) return;
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new ContrastFilter(progress));
        } else if (seekBar.getId() == R.id.sbAutoFixer) {
            if (!fromUser) return;
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new AutoFixFilter(progress));
        } else if (seekBar.getId() == R.id.brightness) {
            if (!fromUser) return;
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new BrightnessFilter(progress));
        } else if (seekBar.getId() == R.id.saturation) {
            if (!fromUser) return;
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new SaturationFilter(progress));
        } else if (seekBar.getId() == R.id.vignette) {
            if (!fromUser) return;
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            // The shared vignetteFilter keeps whichever scale or shade was set last by the other
            // bar, and both settings survive until another filter replaces it.
            vignetteFilter.setVignetteScale(progress);
            cameraView.setFilter(vignetteFilter);
        } else if (seekBar.getId() == R.id.vignetteShade) {
            if (!fromUser) return;
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            vignetteFilter.setVignetteShade(progress);
            cameraView.setFilter(vignetteFilter);
        } else if (seekBar.getId() == R.id.rotation) {
            // This branch has no fromUser check, so it also runs on programmatic changes. As on
            // release, progress 0 gives 0.0, 25 gives 0.25 and 100 gives 1.0.
            rotationValue = progress / 100.0f;
            cameraSettings.setRotation(rotationValue);
        } else if (seekBar.getId() == R.id.sbGama) {
            if (!fromUser) return;
            if (cameraView.getPreview() != Preview.GL_SURFACE) {
                return;
            }
            cameraView.setFilter(new GammaFilter(progress));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, and CAMERA is first in the requested array. For
        // example, camera granted with storage denied still attaches the overlay.
        if (requestCode == 101 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            setupCamera();
            // Same steps as the granted branch in onCreate, so both paths end in the same state.
            viewSwitcher.addView(overlayView);
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {


    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Runs once when the user lets go of a bar. Five bars write mapped values into the
        // renderer here; the others are handled only in onProgressChanged.
        int value = seekBar.getProgress();

        if (seekBar.getId() == R.id.contrast) {
            // Progress / 50 puts 50 at the neutral 1.0. For example, 75 gives 1.5 and 0 gives 0.0;
            // the same mapping is used for brightness and saturation.
            contrastValue = value / 50.0f;
            cameraSettings.setContrast(contrastValue);
        } else if (seekBar.getId() == R.id.brightness) {
            brightnessValue = value / 50.0f;
            cameraSettings.setBrightness(brightnessValue);
        } else if (seekBar.getId() == R.id.saturation) {
            saturationValue = value / 50.0f;
            cameraSettings.setSaturation(saturationValue);
        } else if (seekBar.getId() == R.id.vignette) {
            // 1.1 minus progress / 150, so the value falls as the bar rises: 0 gives 1.1, 75 gives
            // 0.6 and 150 gives 0.1.
            vignetteValue = 1.1f - value / 150.0f;
            cameraSettings.setVignette(vignetteValue);
        } else if (seekBar.getId() == R.id.rotation) {
            // Same mapping as in onProgressChanged, which already sent this value during the drag;
            // this repeats it at release.
            rotationValue = value / 100.0f;
            cameraSettings.setRotation(rotationValue);
        }

    }

    /**
     * Touches on overlayView go to the gesture detector, for the long press, and are always
     * consumed here. For noneEffectButton, returning true on ACTION_DOWN keeps the rest of the
     * gesture, including ACTION_UP, coming to this listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {


        if (v == overlayView) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
        if (v == noneEffectButton) {
            // The snapshot is taken on every event. ACTION_DOWN writes only to cameraSettings and
            // leaves these fields alone, so at ACTION_UP they still hold the pre-press filter and
            // tone values.
            final int tempFilter = filterIndex;
            final float tempContrast = contrastValue;
            final float tempBrightness = brightnessValue;
            final float tempSaturation = saturationValue;
            final float tempVignette = vignetteValue;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Show the unfiltered preview while the button is held
                cameraSettings.filterIndex = 0;
                // Contrast, brightness and saturation of 1.0 and vignette 1.6 are the same neutral
                // values initDefaults gives the renderer.
                cameraSettings.setContrast(1.0f);
                cameraSettings.setBrightness(1.0f);
                cameraSettings.setSaturation(1.0f);
                cameraSettings.setVignette(1.6f);
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                // Held longer than 2000 ms, the neutral look stays. For example, down at 1000 and
                // up at 3500 is 2500 ms and keeps it, while up at 2500 is 1500 ms and restores. In
                // the neutral case only the renderer changes; the filterIndex field keeps its old
                // value.
                if ((event.getEventTime() - event.getDownTime()) > 2000) {

                    cameraSettings.filterIndex = 0;
                    cameraSettings.setContrast(1f);
                    cameraSettings.setBrightness(1.0f);
                    cameraSettings.setSaturation(1.0f);
                    cameraSettings.setVignette(1.6f);
                } else {
                    // Restores the renderer from the snapshot, putting back the look that was
                    // active before the press.
                    filterIndex = tempFilter;
                    cameraSettings.filterIndex = filterIndex;
                    cameraSettings.setContrast(tempContrast);
                    cameraSettings.setBrightness(tempBrightness);
                    cameraSettings.setSaturation(tempSaturation);
                    cameraSettings.setVignette(tempVignette);
                }
                return true;
            }
        }
        // Other actions such as ACTION_MOVE or ACTION_CANCEL, and other views, return false here.
        // A cancel after a down leaves the neutral renderer settings in place.
        return false;
    }

    /**
     * Receives CameraView events for this activity. Every override except onPictureTaken and
     * onCameraOpened only calls super; onCameraOpened has an empty body.
     */
    private class CameraListener extends com.otaliastudios.cameraview.CameraListener {
        @Override
        public void onCameraError(CameraException event) {
            super.onCameraError(event);
        }

        @Override
        public void onCameraOpened(CameraOptions value) {

        }

        @Override
        public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
        }

        @Override
        public void onPictureTaken(PictureResult result) {
            // Saves and navigates for every picture result delivered here, not only those started
            // by capturePicture.
            super.onPictureTaken(result);

            // The result is written to disk before the preview activity starts. photoPath is ""
            // when storage is not mounted or the write fails, and that empty value is passed on in
            // the intent.
            String photoPath =  saveCapturedImage(result);

            long callbackTime = System.currentTimeMillis();
            // With no recorded request, lastCaptureTime is moved back 300 ms so the logged and
            // passed delay is 300 instead of the full clock value.
            if (lastCaptureTime == 0) lastCaptureTime = callbackTime - 300;
            LOG.w("onPictureTaken called! Launching activity. Delay:", callbackTime - lastCaptureTime);
            // The result goes to PicturePreviewActivity through a static setter, so it must be set
            // before startActivity; only the delay and the file path go in the intent.
            PicturePreviewActivity.setPictureResult(result);
            Intent intent = new Intent(MainActivity.this, PicturePreviewActivity.class);
            intent.putExtra("delay", callbackTime - lastCaptureTime);
            intent.putExtra("file", photoPath);

            startActivity(intent);
            // Reset to 0 so that a later result with no new request takes the 300 ms fallback
            // above.
            lastCaptureTime = 0;
            LOG.w("onPictureTaken called! Launched activity.");
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
        }

        @Override
        public void onVideoTaken(VideoResult result) {
            super.onVideoTaken(result);
        }

        @Override
        public void onZoomChanged(float newValue, float[] bounds, PointF[] fingers) {
            super.onZoomChanged(newValue, bounds, fingers);
        }
    }
}
