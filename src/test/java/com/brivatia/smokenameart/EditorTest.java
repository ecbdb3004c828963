/*
 * Robolectric tests that walk the editor's screens. Each test starts from Intro's start button and
 * builds every next activity from the intent that the previous one recorded, then drives grids and
 * buttons by id. Helpers open a screen through a control and check its class, pick a grid cell,
 * and compare an ImageView's bitmap with a decoded asset. Results between screens are handed back
 * by hand with receiveResult.
 */
package com.brivatia.smokenameart;

import static com.brivatia.smokenameart.IntroTest.launch;
import static com.brivatia.smokenameart.IntroTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * sameAs compares size, config and pixels, not references; a null or non-bitmap drawable fails
     * the test with an exception instead of a false result.
     */
    static boolean shows(View view, String asset) throws IOException {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeStream(view.getContext().getAssets().open(asset)));
    }

    /** Opens the screen that the given control of the activity starts. */
    static <T extends Activity> T open(Activity from, int control, Class<T> screen) {
        // Robolectric records the intent instead of starting the activity, so the test builds the
        // screen from that intent and its extras reach it.
        from.findViewById(control).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static FreeCollage openEditor() {
        return open(launch(), R.id.ic_start, FreeCollage.class);
    }

    /**
     * The grid's item listener gets a null view, with the position passed as both position and id.
     */
    static void pick(Activity list, int grid, int position) {
        ((GridView) list.findViewById(grid)).performItemClick(null, position, position);
    }

    @Test
    public void editorOpensBothListsAndShowsThePicks() throws IOException {
        Intro intro = launch();
        intro.findViewById(R.id.ic_start).performClick();
        ActivityController<FreeCollage> controller =
                Robolectric.buildActivity(FreeCollage.class, shadowOf(intro).getNextStartedActivity()).setup();
        FreeCollage editor = controller.get();
        assertNull(((ImageView) editor.findViewById(R.id.img_bubble)).getDrawable());
        open(editor, R.id.btn_frame, ListFrame.class);
        ListBubble list = open(editor, R.id.btn_bubble, ListBubble.class);
        // gridView1 is the bubble grid and gridView the font grid, as the asserted assets show.
        pick(list, R.id.gridView1, 3);
        pick(list, R.id.gridView, 5);
        // Pause then resume replays the editor coming back to the front, so onResume reads what
        // ListBubble stored.
        controller.pause().resume();
        assertTrue(shows(editor.findViewById(R.id.img_bubble), "bubble_3.png"));
        assertTrue(shows(editor.findViewById(R.id.img_font), "font_5.png"));
    }

    @Test
    public void frameListOpensTheTappedFrame() throws IOException {
        ListFrame list = open(openEditor(), R.id.btn_frame, ListFrame.class);
        GridView grid = list.findViewById(R.id.gridView1);
        // Cell 6 shows t1_7.png, because frame numbers are positions plus one.
        assertTrue(shows(grid.getAdapter().getView(6, null, grid), "t1_7.png"));
        pick(list, R.id.gridView1, 6);
        IntentForResult frame = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(OneFrame.class.getName(), frame.intent.getComponent().getClassName());
        assertEquals(7, frame.intent.getIntExtra("number_frame", 0));
        assertEquals(2000, frame.requestCode);
        // A cancelled result, as back gives, leaves the list open; only 4000 closes it, as the
        // next test shows.
        shadowOf(list).receiveResult(frame.intent, Activity.RESULT_CANCELED, null);
        assertFalse(list.isFinishing());
    }

    @Test
    public void oneFrameShowsItsFrameAndDoneClosesTheList() throws IOException {
        ListFrame list = open(openEditor(), R.id.btn_frame, ListFrame.class);
        pick(list, R.id.gridView1, 11);
        Intent intent = shadowOf(list).getNextStartedActivity();
        OneFrame frame = Robolectric.buildActivity(OneFrame.class, intent).setup().get();
        assertTrue(shows(frame.findViewById(R.id.img_frame), "t1_12.png"));
        frame.findViewById(R.id.btn_done).performClick();
        assertTrue(frame.isFinishing());
        assertEquals(4000, shadowOf(frame).getResultCode());
        // Robolectric delivers no result between activities, so the 4000 is passed to the list by
        // hand.
        shadowOf(list).receiveResult(intent, 4000, null);
        assertTrue(list.isFinishing());
    }

    @Test
    public void bubbleListStoresBothPicksAndSaysWhichIsMissing() {
        FreeCollage editor = openEditor();
        ListBubble list = open(editor, R.id.btn_bubble, ListBubble.class);
        View done = list.findViewById(R.id.txt_tit);
        // txt_tit works as the list's done control; with nothing picked, the toast names both
        // choices.
        done.performClick();
        assertEquals("Please choose bubble and font!", ShadowToast.getTextOfLatestToast());
        pick(list, R.id.gridView, 2);
        done.performClick();
        assertEquals("Please choose bubble!", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(list);
        assertEquals(2, prefs.getInt("com.vt.na.font_id", -1));
        // After only a font pick, the marker key is absent, so FreeCollage would still show
        // nothing.
        assertFalse(prefs.contains("com.vt.na.bubble_id.true"));
        pick(list, R.id.gridView1, 4);
        // The bubble pick completes both choices, so the list stores the marker 1 and finishes
        // itself.
        assertTrue(list.isFinishing());
        assertEquals(4, prefs.getInt("com.vt.na.bubble_id", -1));
        assertEquals(1, prefs.getInt("com.vt.na.bubble_id.true", 0));

        // The first round's font id is still stored, yet the new list asks for a font, so it
        // counts only picks made in this instance.
        ListBubble again = open(editor, R.id.btn_bubble, ListBubble.class);
        pick(again, R.id.gridView1, 1);
        again.findViewById(R.id.txt_tit).performClick();
        assertEquals("Please choose font!", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void photoPanelOpensTheSameEditor() {
        Intro intro = launch();
        intro.new PhotoEditorClickListener().onClick(null);
        assertEquals(PhotoEditor.class.getName(), started(intro));
        // Built without an intent, because the editor reads no extras.
        PhotoEditor editor = Robolectric.buildActivity(PhotoEditor.class).setup().get();
        open(editor, R.id.btn_bubble, ListBubble.class);
    }
}
