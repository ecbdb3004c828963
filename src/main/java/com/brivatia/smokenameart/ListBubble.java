/*
 * Lets the user pick a bubble style and a font from two grids of asset images, saving each tapped
 * grid position in the default SharedPreferences. The bubbleChosen and fontChosen flags are shared
 * by the two item listeners and the Done listener: the screen closes as soon as one of each kind
 * has been tapped, or when Done is pressed after both. Until then Done only shows a toast naming
 * what is still missing.
 */
package com.brivatia.smokenameart;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ListBubble extends Activity {

    private RelativeLayout rootLayout;
    /**
     * Public static, set from the default display in onCreate for other classes to read.
     */
    public static int screenWidth, screenHeight;
    /**
     * Both flags start false on each new instance, so a picker opened again needs both choices
     * again.
     */
    private boolean bubbleChosen = false;
    private boolean fontChosen = false;
    /**
     * Thirty asset names, one per grid cell; the position saved on tap is the index into this
     * array.
     */
    public String[] bubbleImages = new String[]{
            "bubble_0.png", "bubble_1.png", "bubble_2.png", "bubble_3.png", "bubble_4.png",
            "bubble_5.png", "bubble_6.png", "bubble_7.png", "bubble_8.png", "bubble_9.png",
            "bubble_10.png", "bubble_11.png", "bubble_12.png", "bubble_13.png", "bubble_14.png",
            "bubble_15.png", "bubble_16.png", "bubble_17.png", "bubble_18.png", "bubble_19.png",
            "bubble_20.png", "bubble_21.png", "bubble_22.png", "bubble_23.png", "bubble_24.png",
            "bubble_25.png", "bubble_26.png", "bubble_27.png", "bubble_28.png", "bubble_29.png"
    };
    /**
     * Twenty-nine font asset names, indexed by the saved font_id position.
     */
    public String[] fontImages = new String[]{
            "font_0.png", "font_1.png", "font_2.png", "font_3.png", "font_4.png",
            "font_5.png", "font_6.png", "font_7.png", "font_8.png", "font_9.png",
            "font_10.png", "font_11.png", "font_12.png", "font_13.png", "font_14.png",
            "font_15.png", "font_16.png", "font_17.png", "font_18.png", "font_19.png",
            "font_20.png", "font_21.png", "font_22.png", "font_23.png", "font_24.png",
            "font_25.png", "font_26.png", "font_27.png", "font_28.png"

    };

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        rootLayout = new RelativeLayout(this);
        rootLayout.setBackgroundColor(Color.parseColor("#383330"));
        this.setContentView(R.layout.choice_bubble_font);
        TextView tv = findViewById(R.id.txt_tit);
        // The title text doubles as the Done button.
        tv.setText("DONE");
        tv.setOnClickListener(new DoneClickListener());

        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        GridView gridview = findViewById(R.id.gridView1);
        gridview.setBackgroundColor(Color.parseColor("#ffffff"));
        gridview.setAdapter(new AssetImageAdapter(ListBubble.this, bubbleImages));
        gridview.setOnItemClickListener(new BubbleItemClickListener());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Scrolls to the bubble saved last time, or to position 1 when no bubble_id has been
        // stored yet.
        gridview.setSelection(prefs.getInt("com.vt.na.bubble_id", 1));

        GridView gridView = findViewById(R.id.gridView);
        gridView.setBackgroundColor(Color.parseColor("#ffffff"));
        gridView.setAdapter(new AssetImageAdapter(ListBubble.this, fontImages));
        gridView.setOnItemClickListener(new FontItemClickListener());

        Toast.makeText(ListBubble.this, "Sroll to show more Color and Font", Toast.LENGTH_SHORT).show();

    }

    class FontItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            fontChosen = true;
            // finish only schedules the close, so the preference writes below still run on the tap
            // that completes the pair.
            if (bubbleChosen) {
                finish();
            }
            SharedPreferences.Editor bubblePrefs = PreferenceManager.getDefaultSharedPreferences(ListBubble.this).edit();
            // Stores the 0-based grid position; e.g. tapping the third font cell saves 2, which
            // maps to font_2.png.
            bubblePrefs.putInt("com.vt.na.font_id", i);
            // The bubble_id.true key is written only on a tap that follows a pick of the other
            // kind, so its value 1 marks a completed pair.
            if (bubbleChosen)
                bubblePrefs.putInt("com.vt.na.bubble_id.true", 1);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the values are readable right away even as the activity closes.
            bubblePrefs.apply();

        }
    }

    class BubbleItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            bubbleChosen = true;
            // Mirrors the font listener: a bubble tap after a font tap closes the screen and marks
            // the pair.
            if (fontChosen) {
                finish();
            }
            SharedPreferences.Editor bubblePrefs = PreferenceManager.getDefaultSharedPreferences(ListBubble.this).edit();
            bubblePrefs.putInt("com.vt.na.bubble_id", i);
            if (fontChosen)
                bubblePrefs.putInt("com.vt.na.bubble_id.true", 1);
            bubblePrefs.apply();

        }
    }

    class DoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The branches cover all four flag combinations: both set closes the screen; otherwise
            // the toast names the missing choice, e.g. with only a font picked it shows "Please
            // choose bubble!".
            if (bubbleChosen && fontChosen) {
                finish();
            } else if (!fontChosen && !bubbleChosen) {
                Toast.makeText(ListBubble.this, "Please choose bubble and font!", Toast.LENGTH_SHORT).show();
            } else if (fontChosen) {
                Toast.makeText(ListBubble.this, "Please choose bubble!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ListBubble.this, "Please choose font!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
