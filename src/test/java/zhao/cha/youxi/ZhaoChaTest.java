/*
 * Robolectric tests of the find-the-difference level list and the game screen. The helpers tap the
 * game's touch area at nine fixed anchors and read drawables by the resource they came from.
 * Progress is checked in DataModel rows, where isLock 1 means open and ispass 1 means passed.
 * Setup and teardown are delegated to a MainScreenTest instance so that ads stay hidden and every
 * screen in OPEN is destroyed. Level 1's differences are at anchors 0, 3, 7 and 8, and level 16's
 * at 1, 3, 5 and 7.
 */
package zhao.cha.youxi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zhao.cha.youxi.Drive.dialogText;
import static zhao.cha.youxi.Drive.title;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zhao.cha.youxi.activty.ZhaoChaActivity;
import zhao.cha.youxi.activty.zhaochaListActivity;
import zhao.cha.youxi.entity.DataModel;
import zhao.cha.youxi.fragment.HomeFrament;

/** The find-the-difference level list and the game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ZhaoChaTest {
    /**
     * This instance exists only so that its noAds and close can be reused, since OPEN is a static
     * list.
     */
    private final MainScreenTest main = new MainScreenTest();

    @Before
    public void noAds() {
        main.noAds();
    }

    @After
    public void close() {
        main.close();
    }

    /** Taps the touch area at the given anchors (0..8), built as the screen builds them from its size. */
    static void hit(Activity game, int... anchors) {
        View area = game.findViewById(R.id.layoutPoint);
        int w = area.getWidth(), h = area.getHeight();
        // Anchor a is (xs[a], ys[a]), 20 px in from the edges: 0 top-left, 1 top-middle, 2
        // top-right, then clockwise to 7 left-middle, with 8 at the centre. In a 1080 × 600 area,
        // anchor 3 is (1060, 300).
        int[] xs = {20, w / 2, w - 20, w - 20, w - 20, w / 2, 20, 20, w / 2};
        int[] ys = {20, 20, 20, h / 2, h - 20, h - 20, h - 20, h / 2, h / 2};
        for (int a : anchors) MainScreenTest.tap(area, xs[a], ys[a]);
    }

    /** The started game after layout, once its window has focus (as a user's window gets it). */
    static Activity focused(Activity game) throws Exception {
        Drive.run(200);
        // Called by hand because the test window is not given focus on its own.
        game.onWindowFocusChanged(true);
        return game;
    }

    static Activity game(int pos) throws Exception {
        // Launching the main screen first fills DataModel, which the game reads to decide lock and
        // pass state.
        MainScreenTest.startMain();
        return focused(Drive.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ZhaoChaActivity.class)
                .putExtra("type", "入门").putExtra("pos", pos)));
    }

    static int picture(View v, int id) {
        // Returns the resource id the drawable was created from, which lets the test compare
        // pictures by id.
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static DataModel row(int i) {
        return MainScreenTest.row(DataModel.class, i);
    }

    @Test
    public void listOpensOpenLevelsAndShowsSavedProgress() throws Exception {
        MainActivity home = MainScreenTest.startMain();
        Drive.pageView(home, HomeFrament.class, R.id.qib_zc).performClick();
        Drive.run(100);
        // The list is opened from the intent the home screen asked to start. This puts it at OPEN
        // index 1, after the main screen.
        zhaochaListActivity list = MainScreenTest.open(zhaochaListActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView rv = list.findViewById(R.id.list);
        assertEquals(16, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Level 1 starts open and unpassed, and level 2 starts locked.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.lock).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.lock).getVisibility());
        assertEquals(R.mipmap.unpass_icon, picture(rv.getChildAt(0), R.id.pass));

        // Clicking locked level 3 shows a dialog and starts nothing.
        rv.getChildAt(2).performClick();
        Drive.run(100);
        assertNotNull(dialogText("请先通关上一关卡"));
        assertNull(shadowOf(list).getNextStartedActivity());

        rv.getChildAt(0).performClick();
        Activity game = focused(Drive.next(list, 1000));
        assertEquals("入门", game.getIntent().getStringExtra("type"));
        assertEquals(0, game.getIntent().getIntExtra("pos", -1));
        // The list is paused and stopped while the game covers it. Restarting it later runs its
        // resume path, and the assertions below show that this path refreshes the icons from saved
        // progress.
        MainScreenTest.OPEN.get(1).pause().stop();
        hit(game, 0, 3, 7, 8);
        game.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(game.isFinishing());
        MainScreenTest.OPEN.get(1).restart().start().resume();
        Drive.run(300);
        assertEquals(R.mipmap.pass_icon, picture(rv.getChildAt(0), R.id.pass));
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.lock).getVisibility());
    }

    @Test
    public void findingAllDifferencesPassesAndGoesOn() throws Exception {
        Activity game = game(0);
        ViewGroup marks = game.findViewById(R.id.layoutPoint);
        TextView count = game.findViewById(R.id.tvDiff);
        assertEquals("第一关", title(game));
        assertEquals(R.mipmap.v1q1, picture(game.getWindow().getDecorView(), R.id.iv_img));
        assertEquals(R.mipmap.v1q2, picture(game.getWindow().getDecorView(), R.id.iv_img1));
        assertEquals("本关卡共有4处不同", count.getText().toString());
        // Two hits and one miss at (300, 150) leave three marks. After 1.1 s only the two hit
        // marks remain.
        hit(game, 0, 3);
        MainScreenTest.tap(marks, 300, 150);
        assertEquals(3, marks.getChildCount());
        Drive.run(1100);
        assertEquals(2, marks.getChildCount()); // the miss mark went after a second
        hit(game, 7, 8);
        assertNotNull(dialogText("恭喜成功过关，是否进入第二关"));
        // Passing level 1 marks it passed and opens level 2. Level 3 stays locked.
        assertEquals(1, row(0).getIspass());
        assertEquals(1, row(1).getIsLock());
        assertEquals(0, row(2).getIsLock());
        dialogText("确定").performClick();
        assertEquals("第二关", title(game));
        assertEquals(R.mipmap.v2q1, picture(game.getWindow().getDecorView(), R.id.iv_img));
        // Moving on clears the old marks from the touch area.
        assertEquals(0, marks.getChildCount());
        hit(game, 4, 7, 8); // three of level 2's four: not yet passed
        assertNull(dialogText("恭喜成功过关，是否进入第三关"));
        game.findViewById(R.id.tv_front).performClick(); // level 2's hits don't count on level 1
        hit(game, 0, 3);
        assertNull(dialogText("恭喜成功过关"));
    }

    @Test
    public void hitWithinThirtyDpCountsEachTargetOnce() throws Exception {
        Activity game = game(0);
        ViewGroup marks = game.findViewById(R.id.layoutPoint);
        // At xxhdpi the density is 3, so r = 90 px. The first tap is exactly 90 px from anchor 0
        // and counts. The second is 91 px away and misses. The third is about 89 px away, so it is
        // inside but on a target already found.
        int r = Math.round(30 * game.getResources().getDisplayMetrics().density);
        MainScreenTest.tap(marks, 20 + r, 20);         // on the radius: target 0
        MainScreenTest.tap(marks, 20, 20 + r + 1);     // just outside: a miss
        MainScreenTest.tap(marks, 20 + r * 0.7f, 20 + r * 0.7f); // inside, target 0 again
        hit(game, 3, 7);
        // Targets 0, 3 and 7 found make three of four, so no dialog appears yet.
        assertNull(ShadowDialog.getLatestDialog());
        Drive.run(1100);
        assertEquals(4, marks.getChildCount());
        hit(game, 8);
        assertNotNull(dialogText("确定"));
    }

    @Test
    public void lockedFirstAndLastLevelBranches() throws Exception {
        Activity game = game(0);
        // Previous on level 1 and next on a locked level both only show a toast and stay on level
        // 1.
        game.findViewById(R.id.tv_front).performClick();
        assertEquals("已经是第一个关卡了~", ShadowToast.getTextOfLatestToast());
        game.findViewById(R.id.tv_next).performClick();
        assertEquals("请先通关上一关卡", ShadowToast.getTextOfLatestToast());
        hit(game, 0, 3, 7, 8);
        // Cancelling the pass dialog stays on level 1. Next then works, because level 2 is now
        // open.
        dialogText("取消").performClick();
        assertEquals("第一关", title(game));
        game.findViewById(R.id.tv_next).performClick();
        assertEquals("第二关", title(game));
        // The answer button swaps in the answer picture and hides the description and the controls
        // row.
        game.findViewById(R.id.iv_answer).performClick();
        assertEquals(R.mipmap.v2r, picture(game.getWindow().getDecorView(), R.id.iv_img));
        assertEquals(View.GONE, game.findViewById(R.id.tvDes).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.layoutCaozuo).getVisibility());

        // Index 15 is the last of the 16 levels, so passing it shows a dialog that offers no next
        // level.
        Activity last = focused(Drive.start(new Intent(game, ZhaoChaActivity.class).putExtra("type", "入门").putExtra("pos", 15)));
        assertEquals("第十六关", title(last));
        hit(last, 1, 3, 5, 7);
        assertNotNull(dialogText("恭喜您成功过关"));
        assertEquals(1, row(15).getIspass());
    }
}
