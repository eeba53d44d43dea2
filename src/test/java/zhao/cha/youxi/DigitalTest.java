/*
 * Drives DigitalActivity's number grid (type 1), where cells must be tapped in rising order, and
 * its memory grid (type 2), where the targets shown before the start must be found again, checking
 * the timer, the level titles, the level buttons and the pass state saved through LitePal. The
 * helpers read the grid's RecyclerView; a cell counts as marked when its background has the same
 * constant state as the sel_digital_bg drawable. Ads are hidden before each test, so no ad screen
 * comes between taps. open() first starts MainActivity, whose creation seeds the level rows, then
 * starts the grid by intent with its type and level index.
 */
package zhao.cha.youxi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zhao.cha.youxi.Drive.dialogText;
import static zhao.cha.youxi.Drive.title;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import zhao.cha.youxi.activty.DigitalActivity;
import zhao.cha.youxi.advert.AdConfig;
import zhao.cha.youxi.entity.DigitalModel;
import zhao.cha.youxi.entity.MemoryModel;
import zhao.cha.youxi.fragment.Tab2Frament;

/** The number grid (type 1) and the memory grid (type 2) of DigitalActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class DigitalTest {
    /**
     * The id of the QMUI top bar's left back button, taken from the library's R.
     */
    static final int BACK = com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back;

    @Before
    public void hideAds() {
        // With ads hidden, finishing a level or leaving the screen goes on at once instead of
        // waiting for an ad.
        AdConfig.adsHidden = true;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The timer text is in mm:ss form, e.g. 00:01 after 1.2 s of running.
     */
    static String time(Activity a) {
        return ((TextView) a.findViewById(R.id.time)).getText().toString();
    }

    static List<View> cells(Activity a) {
        RecyclerView list = a.findViewById(R.id.list);
        List<View> cells = new ArrayList<>();
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so this
        // relies on every cell, up to 100 on the last level, fitting the tall screen set in
        // @Config.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) cells.add(list.findViewHolderForAdapterPosition(p).itemView);
        return cells;
    }

    static int span(Activity a) {
        // The column count: 4 for 16 cells, 5 for 25.
        return ((GridLayoutManager) ((RecyclerView) a.findViewById(R.id.list)).getLayoutManager()).getSpanCount();
    }

    static boolean marked(View cell) {
        // Comparing constant states matches drawables loaded from the same resource even when they
        // are different instances.
        return cell.getBackground().getConstantState()
                == ContextCompat.getDrawable(cell.getContext(), R.mipmap.sel_digital_bg).getConstantState();
    }

    static View number(Activity a, int n) {
        // Finds the cell by its text; fails the test if no cell shows that number.
        for (View c : cells(a)) if (((TextView) c).getText().toString().equals(String.valueOf(n))) return c;
        throw new AssertionError("no cell " + n);
    }

    static void tap(View v) {
        v.performClick();
        // Idles after the click so that posted work such as toasts and dialogs has run before the
        // next assertion.
        idle();
    }

    /** Seeds the levels as the app does (MainActivity), then opens the grid by intent. */
    static Activity open(int type, int pos) throws Exception {
        // The returned MainActivity is not used; starting it only seeds the level rows.
        Drive.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity a = Drive.start(new Intent(RuntimeEnvironment.getApplication(), DigitalActivity.class)
                .putExtra("type", type).putExtra("pos", pos));
        idle();
        return a;
    }

    @Test
    public void numberGridFromMoreTab() throws Exception {
        FragmentActivity main = (FragmentActivity) Drive.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(1);
        // Gives the pager 300 ms of looper time to switch to the second tab before its page is
        // read.
        Drive.run(300);
        // tv3 on the second tab opens the third level, whose grid has 16 cells in 4 columns.
        Drive.pageView(main, Tab2Frament.class, R.id.tv3).performClick();
        Activity a = Drive.next(main, 2000);
        assertTrue(a instanceof DigitalActivity);
        assertEquals("第三关", title(a));
        assertEquals(16, cells(a).size());
        assertEquals(4, span(a));
        // Before the start, a tap only shows a toast and marks nothing.
        tap(number(a, 1));
        assertEquals("请点击开始按钮~", ShadowToast.getTextOfLatestToast());
        assertFalse(marked(number(a, 1)));
        tap(a.findViewById(R.id.start));
        assertEquals("游戏开始！", ShadowToast.getTextOfLatestToast());
        assertEquals("00:00", time(a));
        // The timer runs from the start: 00:00 at once, 00:01 after 1.2 s.
        Drive.run(1200);
        assertEquals("00:01", time(a));
        for (int n = 1; n <= 16; n++) {
            tap(number(a, n));
            assertTrue(marked(number(a, n)));
            // After 5 is marked, tapping 9 is out of order and ignored, so 9 stays unmarked until
            // the loop reaches it; the next line checks marked(9) equals n >= 9.
            if (n == 5) tap(number(a, 9)); // a wrong number does nothing
            assertEquals(n >= 9, marked(number(a, 9)));
            if (n < 16) assertNull(dialogText("恭喜"));
        }
        // The regex accepts any seconds, since the time taken depends on the looper clock.
        assertTrue(dialogText("恭喜").getText().toString().matches("恭喜完成, 用时00:\\d\\d ,是否进入下一关？"));
        List<DigitalModel> rows = LitePal.findAll(DigitalModel.class);
        // Row 2 is the level just passed and row 3 the next level, now unlocked.
        assertEquals(1, rows.get(2).getIsright());
        assertEquals(1, rows.get(3).getIsLock());
        // The confirm button goes on to the next level: 25 cells in 5 columns, and the timer stays
        // at 00:00 until the start is tapped.
        dialogText("确定").performClick();
        idle();
        assertEquals("第四关", title(a));
        assertEquals(25, cells(a).size());
        assertEquals(5, span(a));
        assertEquals("00:00", time(a));
        Drive.run(1500);
        assertEquals("00:00", time(a));
    }

    /**
     * Adapter positions of the marked cells, in rising order.
     */
    static List<Integer> markedPositions(Activity a) {
        List<Integer> marked = new ArrayList<>();
        List<View> cells = cells(a);
        for (int p = 0; p < cells.size(); p++) if (marked(cells.get(p))) marked.add(p);
        return marked;
    }

    @Test
    public void memoryGridByIntent() throws Exception {
        // Level one of the memory grid shows two target cells marked before the start.
        Activity a = open(2, 0);
        assertEquals("第一关", title(a));
        List<Integer> targets = markedPositions(a);
        assertEquals(2, targets.size());
        tap(a.findViewById(R.id.start));
        // The start hides the targets.
        assertTrue(markedPositions(a).isEmpty());
        // Taps the first of the first four cells that is not a target; it marks nothing.
        for (int p = 0; p < 4; p++) if (!targets.contains(p)) { tap(cells(a).get(p)); break; }
        assertTrue(markedPositions(a).isEmpty());
        tap(cells(a).get(targets.get(0)));
        tap(cells(a).get(targets.get(0))); // a found target again: not counted
        assertNull(dialogText("恭喜"));
        tap(cells(a).get(targets.get(1)));
        // Both targets are now marked, at the same positions as shown before the start.
        assertEquals(targets, markedPositions(a));
        // The prefix 00:0 means the level took under ten seconds on the looper clock.
        assertNotNull(dialogText("恭喜完成, 用时00:0"));
        // The memory grid saves its pass in MemoryModel rows and leaves the number grid's rows
        // untouched.
        assertEquals(1, LitePal.findAll(MemoryModel.class).get(0).getIsright());
        assertEquals(1, LitePal.findAll(MemoryModel.class).get(1).getIsLock());
        assertEquals(0, LitePal.findAll(DigitalModel.class).get(0).getIsright());
    }

    @Test
    public void orderRuleAndLevelBranches() throws Exception {
        // Opened at index 3, a level not yet passed: next is refused with a toast and the title
        // stays on that level.
        Activity locked = open(1, 3);
        tap(locked.findViewById(R.id.next));
        assertEquals("请先通关上一关卡", ShadowToast.getTextOfLatestToast());
        assertEquals("第四关", title(locked));

        // Index 8 is the last level, with numbers 1 to 100; finishing it gives a toast instead of
        // the dialog, and its row stays unpassed.
        Activity last = open(1, 8);
        tap(last.findViewById(R.id.start));
        for (int n = 1; n <= 100; n++) tap(number(last, n));
        assertEquals("恭喜您通关", ShadowToast.getTextOfLatestToast());
        assertNull(dialogText("恭喜"));
        assertEquals(0, LitePal.findAll(DigitalModel.class).get(8).getIsright());

        Activity a = open(1, 0);
        // On the first level, pre only shows a toast.
        tap(a.findViewById(R.id.pre));
        assertEquals("已经是第一个关卡了~", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.next));
        assertEquals("第二关", title(a));
        tap(a.findViewById(R.id.pre));
        assertEquals("第一关", title(a));
        tap(a.findViewById(R.id.start));
        // Out of order before 1, so 2 is not counted; likewise 3 before 2.
        tap(number(a, 2)); // out of order: not counted
        assertFalse(marked(number(a, 2)));
        tap(number(a, 1));
        tap(number(a, 3));
        assertFalse(marked(number(a, 3)));
        tap(number(a, 2));
        tap(number(a, 3));
        assertNull(dialogText("恭喜"));
        // Tapping 4 completes level one and brings up the dialog, whose exit button finishes the
        // screen.
        tap(number(a, 4));
        dialogText("退出").performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingMidGameAsksFirst() throws Exception {
        // Back before the start finishes the screen without asking.
        Activity idleGrid = open(1, 0);
        tap(idleGrid.findViewById(BACK));
        assertTrue(idleGrid.isFinishing());

        Activity a = open(1, 0);
        tap(a.findViewById(R.id.start));
        Drive.run(1200);
        // Back during a game asks first, and the timer stops while the dialog shows: still 00:01
        // after 2 s more, then 00:02 after cancel and 1.2 s; confirming finishes the screen.
        tap(a.findViewById(BACK));
        assertNotNull(dialogText("游戏还没有结束，是否退出？"));
        Drive.run(2000);
        assertEquals("00:01", time(a)); // stopped while asking
        dialogText("取消").performClick();
        Drive.run(1200);
        assertEquals("00:02", time(a));
        assertFalse(a.isFinishing());
        tap(a.findViewById(BACK));
        dialogText("确定").performClick();
        assertTrue(a.isFinishing());
    }
}
