/*
 * Minimal activity whose whole content view is the localised settings title, centred, at 24sp.
 */
package com.torrador.photoeditor.effectcamera;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import torrador.Juses_Photo_Frames.R;

/**
 * The screen that drawer items 0 to 3 open: its title alone.
 */
public class Settings extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.settings);
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        // The TextView itself is the content view, so it fills the window and its gravity centres
        // the text within it.
        setContentView(title);
    }
}
