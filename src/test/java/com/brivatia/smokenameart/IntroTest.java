/*
 * Robolectric tests of the home screen Intro, run against stubbed ad and exit-page classes. They
 * check the full-screen window, the banner's lifecycle, the interstitial before the editor, the
 * store links, the house ad and the back-button exit flow. Helpers launch Intro, read the next
 * started intent as a class name or data URI, make market: links unresolvable, answer the latest
 * alert dialog and run one round trip through the exit page. The house-ad lists are static, so
 * each test clears them afterwards.
 */
package com.brivatia.smokenameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.support.exitpage.ExitActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    static Intro launch() {
        return Robolectric.buildActivity(Intro.class).setup().get();
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are named by class, implicit ones by their data, such as a market: or
        // web link.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** Leaves market: unhandled and lets the given web page be opened instead. */
    static void withoutMarket(Activity activity, String webPage) {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for any intent
        // that nothing resolves; only the given web page is registered, so market: links fail and
        // Intro must fall back.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(webPage)), new ResolveInfo());
    }

    static void answerDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the work that the dialog button posted, such as its click
        // handler and the dismissal.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void clearHouseAd() {
        // Without this, entries added in one test would make the house ad show in later tests.
        HouseAds.entries.clear();
        HouseAds.iconUrls.clear();
        HouseAds.packageNames.clear();
    }

    @Test
    public void homeShowsFullScreenAndDrivesTheBanner() {
        ActivityController<Intro> controller = Robolectric.buildActivity(Intro.class).setup();
        Intro intro = controller.get();
        assertTrue((intro.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(intro.findViewById(R.id.ic_start));
        assertNotNull(intro.findViewById(R.id.ic_rate));
        assertNotNull(intro.findViewById(R.id.ic_moreapp));
        assertEquals(View.GONE, intro.findViewById(R.id.CustadLay).getVisibility());
        AdView adView = intro.findViewById(R.id.adView);
        // setup runs through onResume, so the stub's state holds the last lifecycle call Intro
        // passed on.
        assertEquals("resumed", adView.state);
        controller.pause();
        assertEquals("paused", adView.state);
        controller.stop().destroy();
        assertEquals("destroyed", adView.state);
    }

    @Test
    public void startOpensTheEditorAfterTheInterstitial() {
        Intro intro = launch();
        // The click uses up the loaded ad: the old object ends unloaded and Intro holds a new one,
        // already loaded because the stub loads at once.
        InterstitialAd shown = intro.interstitialAd;
        intro.findViewById(R.id.ic_start).performClick();
        assertEquals(FreeCollage.class.getName(), started(intro));
        assertFalse(shown.isLoaded());
        assertNotSame(shown, intro.interstitialAd);
        assertTrue(intro.interstitialAd.isLoaded());

        // An ad that was never loaded does not block the way to the editor.
        intro.interstitialAd = new InterstitialAd(intro);
        intro.findViewById(R.id.ic_start).performClick();
        assertEquals(FreeCollage.class.getName(), started(intro));
    }

    @Test
    public void rateOpensTheStorePage() {
        Intro intro = launch();
        intro.findViewById(R.id.ic_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.brivatia.smokenameart", started(intro));
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        Intro intro = launch();
        intro.findViewById(R.id.ic_moreapp).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", started(intro));
    }

    @Test
    public void houseAdShakesAndOpensItsStorePage() {
        // Filled before launch, since Intro reads the lists while it starts up; the icon is a
        // bundled asset, so nothing is fetched.
        HouseAds.entries.add("Other app");
        HouseAds.iconUrls.add("file:///android_asset/bubble_0.png");
        HouseAds.packageNames.add("com.other.app");
        Intro intro = launch();
        View houseAd = intro.findViewById(R.id.CustadLay);
        assertEquals(View.VISIBLE, houseAd.getVisibility());
        assertNotNull(houseAd.getAnimation());

        houseAd.performClick();
        Intent market = shadowOf(intro).getNextStartedActivity();
        assertEquals("market://details?id=com.other.app", market.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, market.getFlags());

        // With market: unresolvable, the same click falls back to the http store page.
        withoutMarket(intro, "http://play.google.com/store/apps/details?id=com.other.app");
        houseAd.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.other.app", started(intro));
    }

    @Test
    public void backAsksBeforeOpeningTheExitPage() {
        Intro intro = launch();
        intro.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(intro.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertEquals("Do You Want To Exit ?", shadowOf(dialog).getMessage());
        // Not cancelable, so only the two buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // No closes the dialog and starts nothing.
        assertNull(shadowOf(intro).getNextStartedActivity());

        intro.onBackPressed();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        IntentForResult exitPage = shadowOf(intro).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), exitPage.intent.getComponent().getClassName());
        assertEquals(19999, exitPage.requestCode);
    }

    /** Opens the exit page as the dialog's Yes does, clicks its control and hands the result back. */
    static void answerExitPage(Intro intro, int control) {
        intro.onBackPressed();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(intro).getNextStartedActivity();
        ExitActivity exitPage = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        // The stub exit page builds its layout in code, so its buttons are reached by index under
        // the content frame: 0 is Exit, 1 is Rate.
        ViewGroup content = exitPage.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(control).performClick();
        // The exit page's result code goes back to Intro by hand, as Robolectric returns no
        // results between activities.
        shadowOf(intro).receiveResult(intent, shadowOf(exitPage).getResultCode(), null);
    }

    @Test
    public void exitPageResultFinishesOrRates() {
        Intro intro = launch();
        // Rate (index 1, code 39999) opens the market: link first, then the https page once
        // market: is unresolvable, and leaves Intro open.
        answerExitPage(intro, 1);
        assertEquals("market://details?id=com.brivatia.smokenameart", started(intro));
        withoutMarket(intro, "https://play.google.com/store/apps/details?id=com.brivatia.smokenameart");
        answerExitPage(intro, 1);
        assertEquals("https://play.google.com/store/apps/details?id=com.brivatia.smokenameart", started(intro));
        assertFalse(intro.isFinishing());

        // Exit (index 0, code 29999) finishes Intro.
        answerExitPage(intro, 0);
        assertTrue(intro.isFinishing());
    }
}
