/*
 * Robolectric tests of the settings page items, the About screen, the article screen and two spare
 * tabs. Each web page is checked in three ways: the asset URL it loads, the asset's HTML, and the
 * scripts it runs once the page finishes. ScriptLog is installed as the WebView shadow so that
 * every script is recorded, and hideAds clears that log before each test. The article tests fetch
 * pages from a local MockWebServer or from a local port with nothing listening, then poll until
 * the screen reacts.
 */
package zhao.cha.youxi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static zhao.cha.youxi.Drive.dialogText;
import static zhao.cha.youxi.Drive.title;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import zhao.cha.youxi.activty.AboutActivity;
import zhao.cha.youxi.activty.ArticleDetailActivity;
import zhao.cha.youxi.activty.PrivacyActivity;
import zhao.cha.youxi.advert.AdConfig;
import zhao.cha.youxi.entity.ArticleModel;
import zhao.cha.youxi.fragment.Tab3Frament;
import zhao.cha.youxi.fragment.Tab4Fragment;

/** Settings pages, About, the article page and the spare tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesTest.ScriptLog.class)
public class SettingsPagesTest {
    /** Robolectric's WebView runs no script and keeps only the last one: this keeps them all. */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * This list is static and shared by every WebView in the run, so each test and each page
         * check clears it before use.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Calls the parent after recording so that ShadowWebView still keeps its own record of
            // the last script.
            super.evaluateJavascript(script, callback);
        }
    }

    @Before
    public void hideAds() {
        // Hides ads, and drops any scripts left over from an earlier test.
        AdConfig.adsHidden = true;
        ScriptLog.scripts.clear();
    }

    @Test
    public void settingsItemsOpenTheirPages() throws Exception {
        // Switches to pager item 2, which holds the feedback, policy and privacy entries.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUIViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        Drive.run(100);

        main.findViewById(R.id.feedback).performClick();
        Activity feedback = Drive.next(main, 500);
        // Submitting must show the thanks toast and close the screen. The screen is then opened
        // again to check that the back button also closes it.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        main.findViewById(R.id.feedback).performClick();
        feedback = Drive.next(main, 500);
        feedback.findViewById(R.id.back).performClick();
        assertTrue(feedback.isFinishing());

        main.findViewById(R.id.policy).performClick();
        checkPage(Drive.next(main, 500), "用户协议", "user_agreement.html");
        main.findViewById(R.id.layoutPrivacy).performClick();
        checkPage(Drive.next(main, 500), "隐私政策", "privacy_policy.html");
        // The page type is passed in as 2 here, while the first two pages are reached by clicking
        // settings items.
        PrivacyActivity.start(main, 2);
        checkPage(Drive.next(main, 500), "购买须知", "vip.html");
    }

    private void checkPage(Activity page, String title, String asset) throws Exception {
        assertEquals(title, title(page));
        WebView web = page.findViewById(R.id.webView);
        String url = "file:///android_asset/" + asset;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String html = new String(page.getAssets().open(asset).readAllBytes(), "UTF-8");
        // The asset must define both functions the screen calls once the page has finished
        // loading.
        assertTrue(html.contains("function setCompany(") && html.contains("function textModify("));
        ScriptLog.scripts.clear();
        // The Robolectric WebView loads nothing, so the page-finished callback is called by hand.
        // The log must then hold exactly the two calls, with the company and app names, in that
        // order.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(List.of("setCompany('找茬大师工作室')", "textModify('找茬大师')"), ScriptLog.scripts);
        page.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsTitleAndVersion() throws Exception {
        Activity about = Drive.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        assertEquals("关于我们", title(about));
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void articleShowsOnlyItsContent() throws Exception {
        // The served page mixes a side column with the content block. Only the paragraphs, the
        // link text and the image must reach the WebView.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("<html><body><div class='side'>旁栏</div>"
                + "<div class='single-content'><p>第一段</p><p>第二段</p><a href='http://x.example/'>链接</a>"
                + "<img src='a.png' style='width:10px'><div class='reply-read'>回复可读</div></div></body></html>"));
        // Port 0 asks the system for any free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Activity page = openArticle(server.url("/a.html").toString());
        assertEquals("详情", title(page));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(dialogText("加载中..."));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // Polls for at most 200 × 50 ms, about 10 s, until the fetched page is handed to
        // loadDataWithBaseURL.
        for (int t = 0; t < 200 && web.getLastLoadDataWithBaseURL() == null; t++) Drive.run(50);
        server.shutdown();
        String html = web.getLastLoadDataWithBaseURL().data;
        // The link keeps its text but loses its href. The image's own style is replaced with width
        // 100% and automatic height.
        assertTrue(html, html.contains("<p>第一段</p>") && html.contains("<p>第二段</p>") && html.contains("<a>链接</a>"));
        assertTrue(html, html.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
        assertFalse(html, html.contains("回复可读") || html.contains("旁栏") || html.contains("href"));
        // The loading dialog opened with the screen must be dismissed once the content is shown.
        assertFalse(loading.isShowing());
    }

    @Test
    public void articleFetchFailureShowsTip() throws Exception {
        int port;
        // Binds a free loopback port, notes its number, and closes the socket, so the article URL
        // points at a port the test no longer listens on.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        openArticle("http://127.0.0.1:" + port + "/a.html");
        // Waits up to about 10 s for the failure message.
        for (int t = 0; t < 200 && dialogText("加载失败，请重试！") == null; t++) Drive.run(50);
        assertNotNull(dialogText("加载失败，请重试！"));
    }

    @Test
    public void spareTabsShowTheirTitles() {
        for (Fragment tab : new Fragment[]{new Tab3Frament(), new Tab4Fragment()}) {
            // Each fragment is added to a bare FragmentActivity with commitNow, so its view exists
            // and its title can be read at once.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            assertEquals(tab instanceof Tab3Frament ? "壁纸" : "语录", title(host));
        }
    }

    private static Activity openArticle(String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class);
        // The article model carries the page URL as its third value. That URL is the one the
        // screen fetches.
        intent.putExtra("model", new ArticleModel("标题", "img", url));
        return Drive.start(intent);
    }
}
