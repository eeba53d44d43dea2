/*
 * Robolectric tests of the main screen's three tabs, the LitePal tables filled at launch, and the
 * word-list screen (NbwcActivity) opened from the home page. The static helpers open, startMain,
 * tap, swipe, words and row are shared with ZhaoChaTest. Every screen built through open is kept
 * in OPEN and torn down by close after each test. noAds runs before each test so that no ad screen
 * comes between the steps. Table checks read rows by their position in LitePal.findAll, so they
 * depend on the order in which rows come back.
 */
package zhao.cha.youxi;

import static org.junit.Assert.*;
import static zhao.cha.youxi.Drive.dialogText;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zhao.cha.youxi.activty.NbwcActivity;
import zhao.cha.youxi.advert.AdActivity;
import zhao.cha.youxi.advert.AdConfig;
import zhao.cha.youxi.entity.DataModel;
import zhao.cha.youxi.entity.DigitalModel;
import zhao.cha.youxi.entity.MemoryModel;
import zhao.cha.youxi.fragment.HomeFrament;

/** The main screen with its seeding, and 首页's act-and-guess word lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainScreenTest {
    /** Screens that wait for ad events; destroyed after each test so they leave the event bus. */
    static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /**
     * Runs before every test: ads stay hidden and no ad screen counts as showing, so launches go
     * straight to the screen under test.
     */
    @Before
    public void noAds() {
        AdConfig.adsHidden = true;
        AdActivity.showingAdClass = null;
    }

    @After
    public void close() {
        // The list is static, so clearing it keeps one test's screens from being torn down again
        // in the next test.
        for (ActivityController<?> c : OPEN) c.pause().stop().destroy();
        OPEN.clear();
    }

    /**
     * setup() takes the screen through create, start, resume and visible. Recording the controller
     * lets close() tear it down later, and the 200 ms run lets work posted during start-up finish
     * before the screen is returned.
     */
    static <T extends Activity> T open(Class<T> cls, Intent in) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(cls, in).setup();
        OPEN.add(c);
        Drive.run(200);
        return c.get();
    }

    static MainActivity startMain() throws Exception {
        return open(MainActivity.class, null);
    }

    /**
     * Sends a down and an up at the same point 50 ms apart with no move between them, so the view
     * sees a click and not a drag.
     */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger swipe from right to left; returns the word then shown. */
    static int swipe(RecyclerView rv) throws Exception {
        // The finger starts at 80% of the width and moves left in five steps of 12% each, ending
        // at 20%. On a list 1080 px wide that is 864 to 216 px. The 1.5 s run lets the snap settle
        // before the fully visible item is read, which gives -1 if no item is fully visible.
        long t = SystemClock.uptimeMillis();
        float y = rv.getHeight() / 2f, x = rv.getWidth() * 0.8f, step = rv.getWidth() * 0.12f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * step, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 5 * step, y, 0));
        Drive.run(1500);
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    /** Starts the list (qib_tg) and brings word i into view. */
    static RecyclerView words(Activity nbwc, int i) throws Exception {
        // The list stays hidden until qib_tg is clicked, so scrolling has to come after the click.
        nbwc.findViewById(R.id.qib_tg).performClick();
        RecyclerView rv = nbwc.findViewById(R.id.rv);
        rv.scrollToPosition(i);
        Drive.run(300);
        return rv;
    }

    static <T> T row(Class<T> table, int i) {
        // Reads every row of the table and picks the i-th. The index is a position in the result,
        // not a row id.
        return LitePal.findAll(table).get(i);
    }

    @Test
    public void seedingKeepsProgressAcrossRestart() throws Exception {
        MainActivity main = startMain();
        // The tab segment's first child holds one view per tab. Tapping the third tab at (10, 10)
        // must move the pager to item 2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        tap(tabs.getChildAt(2), 10, 10);
        Drive.run(300);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        // After seeding, the first DataModel row is open (isLock 1) and the second is locked. The
        // MemoryModel rows start out open, and the last open one is at index 2.
        assertEquals(1, row(DataModel.class, 0).getIsLock());
        assertEquals(0, row(DataModel.class, 1).getIsLock());
        assertEquals(1, row(MemoryModel.class, 2).getIsLock());
        assertEquals(0, row(MemoryModel.class, 3).getIsLock());
        // progress saved as the games save it, then the app starts again
        ContentValues passed = new ContentValues();
        passed.put("ispass", 1);
        // The third argument is the row id 1, which is the first seeded DataModel row, not an
        // index.
        LitePal.update(DataModel.class, passed, 1);
        ContentValues open = new ContentValues();
        open.put("isLock", 1);
        LitePal.update(DigitalModel.class, open, row(DigitalModel.class, 3).getId());
        // Destroys the screens and re-initialises LitePal before relaunching, so seeding runs
        // again against tables that already hold rows.
        close();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        startMain();
        // The counts stay at 16, 9 and 9, so no rows are added twice. The saved pass and unlock
        // survive, and row 3's associated list still has 25 entries.
        assertEquals(16, LitePal.findAll(DataModel.class).size());
        assertEquals(9, LitePal.findAll(DigitalModel.class).size());
        assertEquals(9, LitePal.findAll(MemoryModel.class).size());
        assertEquals(1, row(DataModel.class, 0).getIspass());
        assertEquals(1, row(DigitalModel.class, 3).getIsLock());
        assertEquals(25, row(DigitalModel.class, 3).getAcounts().size());
    }

    @Test
    public void wordTileOpensItsListAndLastWordCloses() throws Exception {
        MainActivity main = startMain();
        // The tv3 tile on the home page opens the word-list screen, which shows only its start
        // button until that button is clicked.
        Drive.pageView(main, HomeFrament.class, R.id.tv3).performClick();
        Activity nbwc = Drive.next(main, 2000);
        assertEquals(View.GONE, nbwc.findViewById(R.id.rv).getVisibility());
        RecyclerView rv = words(nbwc, 0);
        assertEquals(View.GONE, nbwc.findViewById(R.id.qib_tg).getVisibility());
        assertEquals(View.GONE, nbwc.findViewById(R.id.tv_tip).getVisibility());
        assertEquals("禁闭岛", ((TextView) rv.getChildAt(0)).getText().toString());
        // A swipe from the first word lands on word 1, and no dialog appears because more words
        // follow.
        assertEquals(1, swipe(rv));
        assertNull(ShadowDialog.getLatestDialog());
        // Jumps to the second-to-last word so that a single swipe reaches the last one.
        rv.scrollToPosition(22);
        Drive.run(300);
        assertEquals(23, swipe(rv)); // the last of 24 songs
        assertNotNull(dialogText("已经是最后一个了？"));
        ViewGroup actions = (ViewGroup) dialogText("取消").getParent(); // the title reads 关闭 too
        // The close action is the last child of the row that holds the cancel button. Clicking it
        // finishes the screen.
        actions.getChildAt(actions.getChildCount() - 1).performClick(); // 关闭
        assertTrue(nbwc.isFinishing());
    }

    @Test
    public void filledTablesAndOtherPosKeptAsTheyAre() throws Exception {
        startMain();
        // Leaves one row in each table. The relaunch must not refill a table that is not empty.
        LitePal.deleteAll(DataModel.class, "id > ?", "1");
        LitePal.deleteAll(DigitalModel.class, "id > ?", "1");
        LitePal.deleteAll(MemoryModel.class, "id > ?", "1");
        startMain();
        assertEquals(1, LitePal.findAll(DataModel.class).size());
        assertEquals(1, LitePal.findAll(DigitalModel.class).size());
        assertEquals(1, LitePal.findAll(MemoryModel.class).size());

        // Opened directly with pos 9, the screen shows a list of 12 words. Starting from word 10,
        // a swipe reaches index 11, the last one.
        Activity nbwc = Drive.start(new Intent(RuntimeEnvironment.getApplication(), NbwcActivity.class).putExtra("pos", 9));
        RecyclerView rv = words(nbwc, 10);
        assertEquals("会长大人是女仆", ((TextView) rv.getChildAt(0)).getText().toString()); // anime, 11th of 12
        assertEquals(11, swipe(rv));
        // Cancel only dismisses the last-word dialog. The screen stays open until the top bar's
        // right button is clicked.
        dialogText("取消").performClick();
        Drive.run(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(nbwc.isFinishing());
        nbwc.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(nbwc.isFinishing());

        // the mixed list (pos 8) is drawn anew each time
        Intent mixed = new Intent(RuntimeEnvironment.getApplication(), NbwcActivity.class).putExtra("pos", 8);
        // pos 8 builds a 20-word list. A second start must give a different list.
        List<String> first = ((NbwcActivity) Drive.start(mixed)).getItems();
        assertEquals(20, first.size());
        assertNotEquals(first, ((NbwcActivity) Drive.start(mixed)).getItems());
    }
}
