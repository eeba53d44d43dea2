/*
 * Runs the launch path under Robolectric against a MockWebServer on loopback, whose JSON answers
 * LauncherActivity requests and applies to AdConfig: the channel, the four ad code ids, whether
 * ads are hidden, the ad mode and the dialog and video limits. Each test first resets AdConfig's
 * static fields to a cold start's values, since they outlive one test's Application, and shuts its
 * server down afterwards. launcherToMain() steps the looper in 50 ms slices until MainActivity is
 * requested, so its result also shows whether a splash held up the launch. The tests also check
 * that one sample topic with seven entries is kept in LitePal.
 */
package zhao.cha.youxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zhao.cha.youxi.activty.LauncherActivity;
import zhao.cha.youxi.activty.StartActivity;
import zhao.cha.youxi.advert.AdConfig;
import zhao.cha.youxi.entity.ZhutiContent;
import zhao.cha.youxi.entity.ZhutiEntity;

/** The launch to MainActivity, and the config server's answer applied to AdConfig. */
@RunWith(RobolectricTestRunner.class)
public class LaunchConfigTest {
    /**
     * The first test applies this answer as: appName to the channel, huawei to the video id, vivo
     * to the full-screen id, xiaomi to the interstitial id and oppo to the banner id; vacation 1
     * gives mode 1, whose dialog limit 4 is overridden by meizu's 5, while baidu's "x" leaves the
     * video limit at 3.
     */
    private static final String CHANNEL_ANSWER = "{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{\"appName\":\"yingyongbao\","
            + "\"huawei\":\"v1\",\"vivo\":\"f1\",\"xiaomi\":\"i1\",\"oppo\":\"b1\",\"meizu\":\"5\",\"baidu\":\"x\"}}";
    /**
     * Stays null in a test that starts no server, so stopServer checks it first.
     */
    private MockWebServer server;

    @Before
    public void coldStart() {
        // Gives channel "1", empty code ids, mode 0 and limits 8 and 6, which the launch then
        // reads.
        Drive.resetAdConfig();
    }

    @After
    public void stopServer() throws Exception {
        // Shuts down the server so that its port and threads do not outlive the test.
        if (server != null) server.shutdown();
    }

    /** Runs LauncherActivity until it opens MainActivity; returns how long that took on the looper clock. */
    private long launcherToMain() throws Exception {
        // Builds LauncherActivity directly, skipping StartActivity, and steps up to 15 s of looper
        // time.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (long t = 0; t < 15000; t += 50) {
            android.content.Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next != null) {
                // Any other target fails the test at once instead of being waited past.
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                // The result is the looper time in ms before MainActivity was requested; 0 means
                // the first check already found it.
                return t;
            }
            Drive.run(50);
        }
        throw new AssertionError("LauncherActivity never opened MainActivity");
    }

    @Test
    public void launchFetchesChannelShowsSplashThenMain() throws Exception {
        server = Drive.configServer(CHANNEL_ANSWER);
        // The manifest's launcher intent opens StartActivity, which goes on to LauncherActivity
        // within 1 s.
        Activity start = Drive.start(Drive.launcherIntent());
        assertTrue(start instanceof StartActivity);
        Activity launcher = Drive.next(start, 1000);
        assertTrue(launcher instanceof LauncherActivity);
        // With channel "1" from the reset, the request's key field is the package name;
        // knownChannelAsksWithItsKeyAndStatusZeroHidesAds shows a known channel is sent as the key
        // instead.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("key=zhao.cha.youxi"));
        // 1.5 s in, the splash view is still in its container, before its time runs out.
        Drive.run(1500);
        // the splash stand-in is on screen before its time runs out
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        assertEquals(1, splash.getChildCount());
        Activity main = Drive.next(launcher, 5000);
        assertTrue(main instanceof MainActivity);

        assertEquals("yingyongbao", AdConfig.getChannel());
        assertEquals("v1", AdConfig.getVideoCodeId());
        assertEquals("f1", AdConfig.getFullScreenCodeId());
        assertEquals("i1", AdConfig.getInterstitialCodeId());
        assertEquals("b1", AdConfig.getBannerCodeId());
        assertFalse(AdConfig.adsHidden);
        assertEquals(1, AdConfig.adMode);
        assertEquals(5, AdConfig.dialogLimit);   // meizu overrides the mode's 4
        assertEquals(3, AdConfig.videoLimit);    // baidu "x" is no number: the mode's 3 stays
        // The launch seeds a sample topic with seven entries linked through ztSysId.
        ZhutiEntity topic = LitePal.findFirst(ZhutiEntity.class);
        assertEquals("去哪玩", topic.getTitle());
        assertEquals(7, LitePal.where("ztSysId=?", String.valueOf(topic.getSysId())).find(ZhutiContent.class).size());
    }

    @Test
    public void knownChannelAsksWithItsKeyAndStatusZeroHidesAds() throws Exception {
        AdConfig.setChannel("yingyongbao");
        AdConfig.setVideoCodeId("v1");
        // With this answer the launch ends with ads hidden, mode 0 and limits 10 and 8.
        server = Drive.configServer("{\"code\":200,\"closeAd\":0,\"vacation\":2,\"obj\":{\"status\":\"0\",\"huawei\":\"v1\",\"yingyongbao\":\"1.1\"}}");
        long took = launcherToMain();
        assertEquals("key=yingyongbao", server.takeRequest().getBody().readUtf8());
        assertTrue(AdConfig.adsHidden);
        assertEquals(0, AdConfig.adMode);
        assertEquals(10, AdConfig.dialogLimit);
        assertEquals(8, AdConfig.videoLimit);
        // Under 2 s of looper time shows that no splash was waited for while ads were hidden.
        assertTrue("no splash with ads hidden", took < 2000);
    }

    @Test
    public void hidingFollowsTheChannelsValueNotCloseAdAndModesSetLimits() throws Exception {
        AdConfig.setChannel("yingyongbao");
        AdConfig.setVideoCodeId("v1");
        // not a huawei or vivo build: closeAd 1 does not hide, the channel's "1.1" value does
        server = Drive.configServer(
                "{\"code\":200,\"closeAd\":1,\"vacation\":2,\"obj\":{\"meizu\":\"7\",\"baidu\":\"x\"}}",
                "{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{\"yingyongbao\":\"1.1\"}}",
                "{\"code\":500,\"closeAd\":1}");
        // First answer: vacation 2 gives mode 2 with video limit 1, and meizu's 7 sets the dialog
        // limit.
        launcherToMain();
        assertFalse(AdConfig.adsHidden);
        assertEquals(2, AdConfig.adMode);
        assertEquals(7, AdConfig.dialogLimit);
        assertEquals(1, AdConfig.videoLimit);
        // Second answer: the channel's "1.1" hides ads, and both limits come out as 3.
        launcherToMain();
        assertTrue(AdConfig.adsHidden);
        assertEquals(3, AdConfig.dialogLimit);
        assertEquals(3, AdConfig.videoLimit);
        // a code other than 200 only sets adsHidden from closeAd
        AdConfig.adsHidden = false;
        // Third answer, code 500: adsHidden is set from closeAd 1, and the mode stays 1.
        launcherToMain();
        assertTrue(AdConfig.adsHidden);
        assertEquals(1, AdConfig.adMode);
        // three launches keep one sample topic
        assertEquals(1, LitePal.findAll(ZhutiEntity.class).size());
        assertEquals(7, LitePal.findAll(ZhutiContent.class).size());
    }

    @Test
    public void errorsRetryTwiceThenGoOnWithAdsHidden() throws Exception {
        // The server starts with nothing queued; three 500 answers follow, so the first try and
        // both retries fail.
        server = Drive.configServer();
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setResponseCode(500));
        launcherToMain();
        // Three requests: the first try and the two retries, then the launch goes on.
        assertEquals(3, server.getRequestCount());
        assertTrue("no video code id hides ads", AdConfig.adsHidden);
        // Even after the failed fetches, the sample topic is seeded.
        assertNotNull(LitePal.findFirst(ZhutiEntity.class));
    }
}
