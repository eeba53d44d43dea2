/*
 * Drives MainActivity under Robolectric to check how AdConfig's counters and limits pace the
 * full-screen and video ads, the dialog that asks before an ad when adMode is 0, the banner slot
 * with its dislike dialog, and that hidden ads go on without ever creating the ad manager. Each
 * test starts from the state reset() puts into AdManager's singleton, EventBus's default bus and
 * AdConfig's static fields, since these static values outlive a single test. Screens are followed
 * through Drive.next, which polls for the next started activity while running the main looper.
 */
package zhao.cha.youxi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import zhao.cha.youxi.activty.zhaochaListActivity;
import zhao.cha.youxi.advert.AdActivity;
import zhao.cha.youxi.advert.AdConfig;
import zhao.cha.youxi.advert.AdManager;
import zhao.cha.youxi.advert.AdSdkHelper;
import zhao.cha.youxi.advert.DislikeDialog;

/** Ads through the ad SDK stand-in: pacing, the ask-first dialog, banners, dislike. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity main;

    @Before
    public void reset() throws Exception {
        // Clearing the private singleton by reflection keeps an AdManager from an earlier test
        // from being reused; hiddenAdsGoOnAtOnceWithoutTheSdk checks that this field is still null
        // at its end.
        setStatic(AdManager.class, "instance", null);
        // Screens of earlier tests stay subscribed to the default bus and would take the close event.
        setStatic(EventBus.class, "defaultInstance", null);
        AdConfig.adsHidden = false;
        AdConfig.adsEnabled = true;
        AdConfig.adMode = 1;
        // With mode 1, dialogLimit 2 and videoLimit 1, fullScreenAndVideoCountersPace expects an
        // ad on the first grid tap, none on the next two, and one again on the fourth.
        AdConfig.dialogLimit = 2;
        AdConfig.dialogCounter = 0;
        AdConfig.videoLimit = 1;
        AdConfig.videoCounter = 0;
        // Tests read this static field to tell whether an ad is on screen, so a value left from an
        // earlier test would look like an ad.
        AdActivity.showingAdClass = null;
        AdSdkHelper.init(null);
        // Runs the tasks that setup has posted to the paused main looper before any test code
        // starts.
        idle();
    }

    @After
    public void dropSubscribers() throws Exception {
        // Dropping the default bus again after each test stops screens created here from receiving
        // events in later tests.
        setStatic(EventBus.class, "defaultInstance", null);
    }

    /**
     * Passing null as the receiver works because the fields are static; setAccessible is needed
     * because they are private.
     */
    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void idle() {
        // Runs every task that is due on the paused main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view on MainActivity and returns the screen it starts within 300 ms of looper
     * time, or null if none.
     */
    private Activity tap(int id) throws Exception {
        main.findViewById(id).performClick();
        return Drive.next(main, 300);
    }

    @Test
    public void gridTapShowsAdThenOpensScreen() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv1).performClick();
        // The screen waits for the ad's close before it goes on.
        assertEquals("zhao.cha.youxi.fragment.HomeFrament", AdActivity.showingAdClass);
        assertNull(shadowOf(main).peekNextStartedActivity());
        // While Drive.next runs the looper, the ad closes and the screen goes on to start
        // NbwcActivity.
        Activity next = Drive.next(main, 300);
        assertEquals("NbwcActivity", next.getClass().getSimpleName());
        // The tv1 cell opens position 0; askFirstDialogButtons taps tv2 and gets position 1.
        assertEquals(0, next.getIntent().getIntExtra("pos", -1));
        assertNull(AdActivity.showingAdClass);
    }

    @Test
    public void fullScreenAndVideoCountersPace() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, AdConfig.videoCounter); // MainActivity's counted video ad was shown
        // This tap shows an ad first, which raises dialogCounter to 1.
        assertNotNull(tap(R.id.tv1));
        assertEquals(1, AdConfig.dialogCounter);
        for (int skipped = 0; skipped < 2; skipped++) {
            main.findViewById(R.id.tv1).performClick();
            assertNull(AdActivity.showingAdClass); // no ad: went on at once
            assertNotNull(Drive.next(main, 300));
        }
        // After the two taps without an ad, the counter is back to 0, so the next tap shows an ad.
        assertEquals(0, AdConfig.dialogCounter);
        main.findViewById(R.id.tv1).performClick();
        assertNotNull(AdActivity.showingAdClass); // the fourth shows an ad again
        assertNotNull(Drive.next(main, 300));

        // videoLimit 1: the next screen's call skips and restarts the count, the one after shows.
        Robolectric.buildActivity(zhaochaListActivity.class).setup();
        assertEquals(0, AdConfig.videoCounter);
        Robolectric.buildActivity(zhaochaListActivity.class).setup();
        assertEquals(1, AdConfig.videoCounter);
    }

    @Test
    public void askFirstDialogButtons() throws Exception {
        // adMode 0 makes a grid tap ask through an AlertDialog before any ad or screen.
        AdConfig.adMode = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv2).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看广告可以解锁所有功能哦！", shadowOf(ask).getMessage().toString());
        // The negative button closes the dialog; no screen starts within 300 ms and no ad is
        // counted.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertNull(Drive.next(main, 300));
        assertEquals(0, AdConfig.dialogCounter);

        main.findViewById(R.id.tv2).performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看广告", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The positive button shows the ad, counts it in dialogCounter, then opens position 1.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity next = Drive.next(main, 300);
        assertEquals(1, next.getIntent().getIntExtra("pos", -1));
        assertEquals(1, AdConfig.dialogCounter);
    }

    @Test
    public void bannerReplacedAndDislikeEmptiesIt() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout banner = main.findViewById(R.id.bannerView);
        // MainActivity already filled the banner slot during setup.
        assertEquals(1, banner.getChildCount());
        View first = banner.getChildAt(0);
        // A second call replaces the banner rather than adding one: still one child, but a
        // different view.
        main.showBannerAd(banner);
        idle();
        assertEquals(1, banner.getChildCount());
        assertNotSame(first, banner.getChildAt(0));

        // Clicking the banner view opens a DislikeDialog listing the reasons.
        banner.getChildAt(0).performClick();
        Dialog dislike = ShadowDialog.getLatestDialog();
        assertTrue(dislike instanceof DislikeDialog && dislike.isShowing());
        ListView list = dislike.findViewById(R.id.lv_dislike_custom);
        // three reasons, one a group of two: the group's options stand in its place as rows
        assertEquals(4, list.getAdapter().getCount());
        // Every row is a single option, since groups are shown as their options.
        for (int i = 0; i < 4; i++) assertFalse(((FilterWord) list.getAdapter().getItem(i)).hasSecondOptions());
        // Choosing row 2 closes the dialog and removes the banner from its slot.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertFalse(dislike.isShowing());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void hiddenAdsGoOnAtOnceWithoutTheSdk() throws Exception {
        // Set before setup so that MainActivity's creation already sees ads as hidden.
        AdConfig.adsHidden = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // qib_zc goes straight to zhaochaListActivity without showing an ad.
        main.findViewById(R.id.qib_zc).performClick();
        assertNull(AdActivity.showingAdClass);
        assertEquals("zhaochaListActivity", Drive.next(main, 300).getClass().getSimpleName());
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.bannerView)).getChildCount());
        // The singleton is still null after the whole run, so no AdManager was created.
        Field f = AdManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        assertNull(f.get(null));
        // Neither counter moved: the sum of both is 0.
        assertEquals(0, AdConfig.videoCounter + AdConfig.dialogCounter);
    }
}
