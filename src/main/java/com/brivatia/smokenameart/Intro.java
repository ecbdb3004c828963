/*
 * Runs the home screen: it goes full screen, inflates home_page, loads a banner and an
 * interstitial ad, shows a shaking house-ad tile when HouseAds has entries, and wires the start,
 * rate and more-apps buttons. The start button shows the interstitial if it is ready and opens
 * FreeCollage once the ad closes; otherwise it opens FreeCollage at once. A back press goes
 * through a confirm dialog to ExitActivity, whose result returns to onActivityResult under request
 * code 19999. The interstitialAd field is shared by onCreate, the start button and
 * loadInterstitialAd, which replaces it with a fresh ad after each one is closed.
 */
package com.brivatia.smokenameart;

import android.app.ActionBar.LayoutParams;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.support.exitpage.ExitActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class Intro extends Activity {

    /**
     * Public static so other classes can read the screen size measured from the default display in
     * onCreate.
     */
    public static int screenWidth, screenHeight;
    private LinearLayout leftPanel;
    private LinearLayout rightPanel, headerLayout;
    private LinearLayout bottomLeftPanel, bottomRightPanel;
    private RelativeLayout rootLayout;
    private ImageView startButton, rateButton, moreAppsButton;
    /**
     * Replaced on every loadInterstitialAd call; the start button always reads the current
     * instance, so it must be set before any click, which onCreate ensures.
     */
    InterstitialAd interstitialAd;
    private AdView adView;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs ahead of
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rootLayout = new RelativeLayout(this);
        super.onCreate(savedInstanceState);
        // Creates the first interstitial early so it can load before the user taps start, and so
        // interstitialAd is not null when the click handler checks it.
        loadInterstitialAd();
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();  // deprecated
        int height = display.getHeight();  // deprecated
        // Height is the width scaled by 1000/800 with integer division; e.g. a display 720 px wide
        // gives 720*1000/800 = 900.
        LayoutParams rootlp = new LayoutParams(width, width * 1000 / 800);
        headerLayout = new LinearLayout(this);
        // Header height is width*1087/900; for width 720 that is 782640/900 = 869 after
        // truncation.
        LayoutParams headerParams = new LayoutParams(width, width * 1087 / 900);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setBackgroundResource(R.drawable.button1);
        leftPanel = new LinearLayout(this);
        // Each upper panel is half the width and half the height left below the header; e.g.
        // height 1280 with header 869 gives (1280-869)/2 = 205.
        LayoutParams leftPanelLayoutParams = new LayoutParams(width / 2, (height - headerParams.height) / 2);
        leftPanel.setX(0);
        // Offsetting Y by the header height places the panel directly beneath the header.
        leftPanel.setY(headerParams.height);
        leftPanel.setLayoutParams(leftPanelLayoutParams);
        leftPanel.setBackgroundColor(Color.parseColor("#dfdfdf"));
        // Keeps a 400:228 aspect ratio from the panel height; a 205 px panel gives 205*400/228 =
        // 359 px wide.
        LayoutParams starslp = new LayoutParams(leftPanelLayoutParams.height * 400 / 228, leftPanelLayoutParams.height);
        rightPanel = new LinearLayout(this);
        LayoutParams rightPanelLayoutParams = new LayoutParams(width / 2, (height - headerParams.height) / 2);
        rightPanel.setX(width / 2);
        rightPanel.setY(headerParams.height);
        rightPanel.setLayoutParams(rightPanelLayoutParams);
        rightPanel.setBackgroundColor(Color.parseColor("#dfdfdf"));
        // Only the upper right panel gets a click handler, and it opens PhotoEditor.
        rightPanel.setOnClickListener(new PhotoEditorClickListener());

        bottomLeftPanel = new LinearLayout(this);
        // The lower panels sit one upper-panel height further down and are 5 px taller; with the
        // numbers above they are 210 px high starting at y = 869 + 205 = 1074.
        LayoutParams bottomleftPanelLayoutParams = new LayoutParams(width / 2, (height - headerParams.height) / 2 + 5);
        bottomLeftPanel.setX(0);
        bottomLeftPanel.setY(headerParams.height + leftPanelLayoutParams.height);
        bottomLeftPanel.setLayoutParams(bottomleftPanelLayoutParams);
        bottomLeftPanel.setBackgroundColor(Color.parseColor("#dfdfdf"));
        bottomRightPanel = new LinearLayout(this);
        LayoutParams bottomRightPanelLayoutParams = new LayoutParams(width / 2, (height - headerParams.height) / 2 + 5);
        bottomRightPanel.setX(width / 2);
        bottomRightPanel.setY(headerParams.height + leftPanelLayoutParams.height);
        bottomRightPanel.setLayoutParams(bottomRightPanelLayoutParams);
        bottomRightPanel.setBackgroundColor(Color.parseColor("#dfdfdf"));

        // From here on the views come from home_page, and every findViewById below depends on this
        // call having run.
        setContentView(R.layout.home_page);
        adView = findViewById(R.id.adView);
        // Requests from devices listed through addTestDevice get test ads from the ads library
        // instead of live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                "2193BA9845E0CCB1BFF080CBC0000096").build();
        adView.loadAd(adRequest);
        /*cust ad*/
        LinearLayout CustadLay = findViewById(R.id.CustadLay);
        // Logs the house-ad count, which decides below whether the tile is shown.
        Log.w("msg", "" + HouseAds.entries.size());
        // Only the size of HouseAds.entries is tested, but HouseAds.iconUrls and
        // HouseAds.packageNames are read at index 0 below, so both must hold an entry whenever
        // HouseAds.entries is non-empty.
        if (HouseAds.entries.size() > 0) {
            CustadLay.setVisibility(View.VISIBLE);
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            // The shake animation runs only when the tile has just been made visible.
            CustadLay.startAnimation(shake);

            final ImageView mLogo = findViewById(R.id.app_icon);
            // Picasso loads the first icon URL asynchronously into the tile's ImageView.
            Picasso.with(this).load(HouseAds.iconUrls.get(0)).into(mLogo);
            CustadLay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The market: scheme opens the store app directly; if no activity handles it,
                    // the catch opens the same listing over http in a browser.
                    Uri uri = Uri.parse("market://details?id=" + HouseAds.packageNames.get(0));
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
                    // MULTIPLE_TASK opens it in its own task beside this one.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + HouseAds.packageNames.get(0))));
                    }
                }
            });
        } else {
            // With no entries the tile takes no space in the layout.
            CustadLay.setVisibility(View.GONE);
        }
        /*cust ad*/

        screenWidth = display.getWidth();  // deprecated
        screenHeight = display.getHeight();  // deprecated

        startButton = findViewById(R.id.ic_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad is ready, navigation waits for onAdClosed so FreeCollage opens only
                // after the ad is dismissed; otherwise the user goes straight through with no ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // An interstitial can be shown once, so a new one is loaded for the
                            // next tap before moving on.
                            loadInterstitialAd();
                            startActivity(new Intent(getApplicationContext(), FreeCollage.class));
                        }
                    });
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(getApplicationContext(), FreeCollage.class));
                }

            }
        });

        rateButton = findViewById(R.id.ic_rate);
        rateButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                // Opens this app's store listing by a fixed package id over https, which either a
                // browser or the store app can handle.
                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brivatia.smokenameart"));
                startActivity(rateIntent);
            }
        });

        moreAppsButton = findViewById(R.id.ic_moreapp);
        moreAppsButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens a fixed developer page on the store in whatever app handles https links.
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent);
            }
        });

    }

    /**
     * Acts only on request 19999 from the exit flow: result 29999 closes this screen, result 39999
     * opens this app's store page, and any other code leaves the home screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 19999 is the request code used when opening ExitActivity
        if (requestCode == 19999) {
            if (resultCode == 29999) {
                finish();
            } else if (resultCode == 39999) {
                try {
                    // getPackageName makes the listing follow the installed package, with the
                    // https URL as fallback when no store app can open market: links.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        }
    }

    @Override
    public void onPause() {
        // adView is assigned in onCreate; the null check covers lifecycle calls before that, and
        // pause, resume and destroy keep the banner in step with the activity.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes this screen directly; the dialog
        // cannot be dismissed by tapping outside or pressing back, and only Yes leads on to
        // ExitActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(Intro.this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.app_icon);
        builder
                .setMessage("Do You Want To Exit ?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent i = new Intent(Intro.this, ExitActivity.class);
                                // Request code 19999 is what onActivityResult matches to act on
                                // ExitActivity's result.
                                startActivityForResult(i, 19999);
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Attached to the upper right panel in onCreate; starts PhotoEditor through the application
     * context.
     */
    class PhotoEditorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(getApplicationContext(), PhotoEditor.class));
        }
    }

    /**
     * Each call builds a new InterstitialAd with the unit id from the int3 string resource and
     * starts loading it; the previous instance and any listener set on it are dropped.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.int3));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
