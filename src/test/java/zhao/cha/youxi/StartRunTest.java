/*
 * Follows the app's launch from the launcher intent through each screen it starts until
 * MainActivity shows, then saves a picture of that screen. A MockWebServer answers the app's
 * configuration request with the JSON given here. Each hop waits up to 10 s for the next screen,
 * and the test fails if none comes. NATIVE graphics mode is used so that drawing the decor view
 * produces real pixels for the PNG.
 */
package zhao.cha.youxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

/** The start run: the launcher intent, followed screen by screen until MainActivity shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartRunTest {
    @Test
    public void startsOnMainActivity() throws Exception {
        // Clears ad settings kept from other tests, so the launch reads the configuration afresh.
        Drive.resetAdConfig();
        MockWebServer server = Drive.configServer("{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{\"appName\":\"yingyongbao\","
                + "\"huawei\":\"v1\",\"vivo\":\"f1\",\"xiaomi\":\"i1\",\"oppo\":\"b1\"}}");
        Activity activity = Drive.start(Drive.launcherIntent());
        System.out.println("reached " + activity.getClass().getSimpleName());
        // Drive.next returns null when no further screen starts, and that stops the run with a
        // failure instead of looping forever.
        while (!(activity instanceof MainActivity)) {
            activity = Drive.next(activity, 10000);
            if (activity == null) throw new AssertionError("stopped before MainActivity");
            System.out.println("reached " + activity.getClass().getSimpleName());
        }
        Drive.run(500);
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        View root = activity.getWindow().getDecorView();
        // Draws the whole window at its laid-out size into an ARGB bitmap.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative to the working directory of the test run. mkdirs creates
        // target/screenshots if it is missing.
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("saved " + out.getAbsolutePath());
        server.shutdown();
    }
}
