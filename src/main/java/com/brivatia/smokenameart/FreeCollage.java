/*
 * Hub screen that starts ListFrame and ListBubble from its two buttons and shows the chosen bubble
 * and font when the user comes back. The picks arrive through default shared preferences, not
 * activity results. onResume, which runs every time the screen returns to the front, reads the
 * completion marker and both ids, then loads bubble_<id>.png and font_<id>.png into the two image
 * views. Until the marker is 1 the views keep what the layout gave them.
 */
package com.brivatia.smokenameart;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * The editor: opens the frame list and the bubble-and-font list, and shows the bubble and font
 * picked in the latter once both are picked.
 */
public class FreeCollage extends Activity {
    /**
     * Set in onCreate, which always runs before onResume, so onResume can use them.
     */
    private ImageView bubbleImage, fontImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView or Android throws, so both window
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_collage);
        bubbleImage = findViewById(R.id.img_bubble);
        fontImage = findViewById(R.id.img_font);
        findViewById(R.id.btn_frame).setOnClickListener(new FrameClickListener());
        findViewById(R.id.btn_bubble).setOnClickListener(new BubbleClickListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // ListBubble writes the marker only on the pick that completes both choices.
        if (prefs.getInt("com.vt.na.bubble_id.true", 0) == 1) {
            // Missing ids default to 0, giving bubble_0.png or font_0.png; a stored bubble_id of 3
            // gives bubble_3.png.
            AssetImageAdapter.showAsset(this,
                    "bubble_" + prefs.getInt("com.vt.na.bubble_id", 0) + ".png", bubbleImage);
            AssetImageAdapter.showAsset(this,
                    "font_" + prefs.getInt("com.vt.na.font_id", 0) + ".png", fontImage);
        }
    }

    class FrameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(FreeCollage.this, ListFrame.class));
        }
    }

    class BubbleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(FreeCollage.this, ListBubble.class));
        }
    }
}
