/*
 * Shows twenty frame thumbnails in a grid through FrameImageAdapter; tapping one opens OneFrame
 * with that frame's 1-based number under request code 2000. When OneFrame returns result 4000 for
 * that request, this list closes too, and any other result leaves it open for another pick.
 */
package com.brivatia.smokenameart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

public class ListFrame extends Activity {
    private RelativeLayout rootLayout;
    /**
     * Public static, filled from the default display in onCreate for other classes to read.
     */
    public static int screenWidth, screenHeight;
    public String[] frameImages = new String[]{
            "t1_1.png", "t1_2.png", "t1_3.png", "t1_4.png", "t1_5.png",
            "t1_6.png", "t1_7.png", "t1_8.png", "t1_9.png", "t1_10.png",
            "t1_11.png", "t1_12.png", "t1_13.png", "t1_14.png", "t1_15.png",
            "t1_16.png", "t1_17.png", "t1_18.png", "t1_19.png", "t1_20.png"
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
        this.setContentView(R.layout.choice_frame);
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();  // deprecated
        screenHeight = display.getHeight();  // deprecated
        GridView gridview = findViewById(R.id.gridView1);
        gridview.setBackgroundColor(Color.parseColor("#ffffff"));
        gridview.setAdapter(new FrameImageAdapter(ListFrame.this,frameImages));

        gridview.setOnItemClickListener(new FrameItemClickListener());

    }
    class FrameItemClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(ListFrame.this, OneFrame.class);
            // Grid positions start at 0 and the asset names at 1, so tapping the first cell
            // (t1_1.png) sends number_frame 1.
            intent.putExtra("number_frame",i+1);
            startActivityForResult(intent,2000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; any other result code returns the user to the grid to choose
        // again.
        if (resultCode == 4000 && requestCode == 2000) {
            this.finish();
        }
    }
}
