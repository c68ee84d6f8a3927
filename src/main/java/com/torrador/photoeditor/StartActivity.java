/*
 * Builds the launcher screen in code, with no layout file: a vertical, centred column holding the
 * app's name and one button whose click starts the camera screen through an explicit intent.
 */
package com.torrador.photoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrador.photoeditor.effectcamera.MainActivity;

import torrador.Juses_Photo_Frames.R;

/**
 * Launcher screen: the app's name and a button that opens the camera screen.
 */
public class StartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTextSize(24);
        layout.addView(title);

        Button openCamera = new Button(this);
        openCamera.setText(R.string.open_camera);
        // Inside the lambda, this is the activity, so the intent names MainActivity directly; the
        // tests find this button as the first Button in the view tree, so adding a Button above it
        // would break them.
        openCamera.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
        layout.addView(openCamera);

        setContentView(layout);
    }
}
