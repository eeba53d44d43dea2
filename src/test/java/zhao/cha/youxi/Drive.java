package zhao.cha.youxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zhao.cha.youxi.advert.AdConfig;

/** Test helpers: a config server on loopback, and driving the app from one screen to the next. */
public final class Drive {
    /** Puts AdConfig back as a cold start has it (its statics outlive one test's Application). */
    public static void resetAdConfig() {
        AdConfig.setChannel("1");
        // Empty code ids make SplashAd.show return false at once.
        AdConfig.setVideoCodeId("");
        AdConfig.setFullScreenCodeId("");
        AdConfig.setInterstitialCodeId("");
        AdConfig.setBannerCodeId("");
        AdConfig.adsHidden = false;
        AdConfig.adMode = 0;
        AdConfig.dialogLimit = 8;
        AdConfig.videoLimit = 6;
        AdConfig.dialogCounter = AdConfig.videoCounter = 0;
    }

    /** Starts a loopback config server answering each request with the given bodies in turn. */
    public static MockWebServer configServer(String... answers) throws Exception {
        MockWebServer server = new MockWebServer();
        for (String answer : answers) server.enqueue(new MockResponse().setBody(answer));
        // Port 0 takes any free loopback port. Its URL, ending in /m/, goes into the api.baseUrl
        // property.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("api.baseUrl", server.url("/m/").toString());
        return server;
    }

    /** Runs the main looper (and its clock) for the given time, letting worker threads answer. */
    public static void run(long millis) throws InterruptedException {
        // Each step sleeps 5 ms of real time so worker threads can deliver, then moves the looper
        // clock 50 ms. 300 gives 6 steps, and 1 still gives one step.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Starts an activity the way the system would for this intent. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        // Needs an explicit component. An intent without one throws NullPointerException here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The launcher intent of the manifest, resolved by the package manager. */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The first TextView under v whose text starts with s; null if none. */
    public static TextView text(View v, String s) {
        // Depth-first: the view itself is checked before its children, and its text is trimmed
        // before the prefix match.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().startsWith(s)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /** That TextView in the dialog on screen; null when no dialog shows. */
    public static TextView dialogText(String s) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at. An older one still showing is not found.
        return d == null || !d.isShowing() ? null : text(d.getWindow().getDecorView(), s);
    }

    /** The title of the screen's top bar (id topbar or topBar). */
    public static String title(Activity a) {
        View bar = a.findViewById(R.id.topbar);
        // A screen with neither id throws NullPointerException.
        if (bar == null) bar = a.findViewById(R.id.topBar);
        return ((QMUITopBarLayout) bar).getTopBar().getTitle().toString().trim();
    }

    /** The view with this id on MainActivity's page of the given fragment class. */
    public static View pageView(Activity main, Class<?> page, int id) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Waits until the activity starts another one, and starts it; null if none within the time. */
    public static Activity next(Activity from, long maxMillis) throws Exception {
        for (long t = 0; t < maxMillis; t += 50) {
            // Taking the intent consumes it. A second call won't see the same start again.
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) return start(intent);
            run(50);
        }
        return null;
    }
}
