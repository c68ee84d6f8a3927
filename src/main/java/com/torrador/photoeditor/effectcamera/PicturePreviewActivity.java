/*
 * Displays a captured picture under a text line with the capture delay and the file path. The
 * picture bytes arrive through a static field that setPictureResult fills before the activity
 * starts, not through the intent; the delay and the path come from the intent's extras.
 */
package com.torrador.photoeditor.effectcamera;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.PictureResult;

/**
 * Shows the picture just taken, handed over through setPictureResult, with the capture delay and
 * the saved file's path from the intent's "delay" and "file" extras.
 */
public class PicturePreviewActivity extends AppCompatActivity {
    /**
     * Static, so it outlives the activity and keeps the last result until it is replaced; a later
     * start shows that same picture again.
     */
    private static PictureResult pictureResult;

    public static void setPictureResult(PictureResult result) {
        pictureResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView details = new TextView(this);
        // A missing delay shows 0 and a missing file extra prints null; when nothing was saved,
        // the capture code sends an empty string.
        details.setText("Delay: " + getIntent().getLongExtra("delay", 0) + " ms\nFile: "
                + getIntent().getStringExtra("file"));
        layout.addView(details);

        ImageView picture = new ImageView(this);
        if (pictureResult != null) {
            byte[] data = pictureResult.getData();
            // decodeByteArray returns null for bytes it cannot decode, and the view is then left
            // without a picture.
            picture.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        }
        layout.addView(picture);

        setContentView(layout);
    }
}
