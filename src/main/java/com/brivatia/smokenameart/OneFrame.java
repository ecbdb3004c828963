/*
 * Reads the frame number from the starting intent and loads asset t1_<number>.png into the frame
 * view.
 */
package com.brivatia.smokenameart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows the frame picked in ListFrame; Done reports 4000 so that the list closes too.
 */
public class OneFrame extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_frame);
        // Without the extra the number is 1, giving t1_1.png; the list sends position plus one, so
        // cell 11 shows t1_12.png.
        int number = getIntent().getIntExtra("number_frame", 1);
        AssetImageAdapter.showAsset(this, "t1_" + number + ".png", findViewById(R.id.img_frame));
        findViewById(R.id.btn_done).setOnClickListener(new DoneClickListener());
    }

    class DoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // 4000 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell
            // Done apart from back.
            setResult(4000);
            finish();
        }
    }
}
