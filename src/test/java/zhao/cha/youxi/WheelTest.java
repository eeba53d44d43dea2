/*
 * Robolectric tests of the decision wheel and of topic editing. The topics are stored as a
 * ZhutiEntity row, and its options are ZhutiContent rows linked to it by sysId. Each test first
 * launches the app to MainActivity against a configuration server, and that launch saves the first
 * topic. The tests then read the wheel and the dialogs, and check the database through options(),
 * which follows the topic's sysId.
 */
package zhao.cha.youxi;

import static org.junit.Assert.*;
import static zhao.cha.youxi.Drive.dialogText;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zhao.cha.youxi.activty.EditZhutiActivity;
import zhao.cha.youxi.activty.ZhuanpanActivity;
import zhao.cha.youxi.advert.AdConfig;
import zhao.cha.youxi.entity.ZhutiContent;
import zhao.cha.youxi.entity.ZhutiEntity;
import zhao.cha.youxi.fragment.Tab2Frament;

/** The decision wheel (ZhuanpanActivity, ResultDialog) and topic editing (EditZhutiActivity). */
@RunWith(RobolectricTestRunner.class)
public class WheelTest {
    /**
     * These are the options of the topic saved at launch, in their stored order.
     */
    static final List<String> CITIES = Arrays.asList("北京", "上海", "广州", "深圳", "西藏", "西安", "长沙");
    MockWebServer server;

    @Before
    public void hideAds() throws Exception {
        AdConfig.adsHidden = true;
        // Sets the channel and the video code id before the server starts, so the launch reads the
        // configuration with these values.
        AdConfig.setChannel("1");
        AdConfig.setVideoCodeId("");
        // no video code id and the channel's value 1.1: the launch hides ads
        server = Drive.configServer("{\"code\":200,\"obj\":{\"appName\":\"yingyongbao\",\"yingyongbao\":\"1.1\"}}");
    }

    @After
    public void stop() throws Exception {
        // Stops the configuration server after each test so its port is freed.
        server.shutdown();
    }

    /** Launches the app (which saves the topic 去哪玩) up to MainActivity. */
    static Activity launch() throws Exception {
        Activity a = Drive.start(Drive.launcherIntent());
        while (!(a instanceof MainActivity)) a = Drive.next(a, 10000);
        Drive.run(300);
        return a;
    }

    /** Spins the wheel and returns the option the result dialog shows under the topic's title. */
    static String spin(Activity wheel, String topic) throws Exception {
        // Clicks start and waits 3.5 s for the spin to end and the result dialog to open.
        wheel.findViewById(R.id.ivStart).performClick();
        Drive.run(3500);
        assertNotNull(dialogText(topic));
        ViewGroup box = (ViewGroup) dialogText(topic).getParent();
        // In the dialog, the topic title's parent holds the option text as the first child of its
        // second child.
        String option = ((TextView) ((ViewGroup) box.getChildAt(1)).getChildAt(0)).getText().toString();
        dialogText("确定").performClick();
        return option;
    }

    static String topic(Activity wheel) {
        return ((TextView) wheel.findViewById(R.id.tvZhuti)).getText().toString();
    }

    static List<String> options() {
        List<String> out = new ArrayList<>();
        // Options are matched by the first topic's sysId, not its row id. Editing therefore keeps
        // options linked only as long as sysId is unchanged.
        long sysId = LitePal.findFirst(ZhutiEntity.class).getSysId();
        for (ZhutiContent c : LitePal.where("ztSysId=?", String.valueOf(sysId)).find(ZhutiContent.class)) out.add(c.getContent());
        return out;
    }

    @Test
    public void wheelFromMoreTab() throws Exception {
        // Tab 1 of the main screen holds the wheel entry qib_zc.
        FragmentActivity main = (FragmentActivity) launch();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(1);
        Drive.run(300);
        Drive.pageView(main, Tab2Frament.class, R.id.qib_zc).performClick();
        Activity wheel = Drive.next(main, 2000);
        assertTrue(wheel instanceof ZhuanpanActivity);
        assertEquals("转盘模式", Drive.title(wheel));
        assertEquals("去哪玩", topic(wheel));
        assertTrue(CITIES.contains(spin(wheel, "去哪玩")));
        // The QMUI top bar's back item closes the wheel.
        wheel.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(wheel.isFinishing());
    }

    @Test
    public void editTopicFromWheel() throws Exception {
        launch();
        Activity wheel = Drive.start(new Intent(RuntimeEnvironment.getApplication(), ZhuanpanActivity.class));
        // Edit closes the wheel and opens the editor filled with the current topic. The options
        // appear one per line.
        wheel.findViewById(R.id.btnEdit).performClick();
        assertTrue(wheel.isFinishing());
        Activity edit = Drive.next(wheel, 1000);
        assertTrue(edit instanceof EditZhutiActivity);
        EditText title = edit.findViewById(R.id.etZhuti), content = edit.findViewById(R.id.etContent);
        assertEquals("去哪玩", title.getText().toString());
        assertEquals(CITIES, Arrays.asList(content.getText().toString().trim().split("\n")));
        title.setText("吃什么");
        // The empty line between the first two options is dropped, leaving three options for the
        // wheel.
        content.setText("面条\n\n米饭\n饺子");
        edit.findViewById(R.id.btnSave).performClick();
        assertNotNull(dialogText("保存成功"));
        // Saving from this flow closes the editor and opens the wheel again with the edited topic.
        assertTrue(edit.isFinishing());
        Activity again = Drive.next(edit, 1000);
        assertTrue(again instanceof ZhuanpanActivity);
        assertEquals("吃什么", topic(again));
        assertTrue(Arrays.asList("面条", "米饭", "饺子").contains(spin(again, "吃什么")));

        // a new topic, saved with isintnt, opens its own wheel and not the first topic's
        Activity create = Drive.start(new Intent(RuntimeEnvironment.getApplication(), EditZhutiActivity.class).putExtra("isintnt", true));
        ((EditText) create.findViewById(R.id.etZhuti)).setText("去哪吃");
        ((EditText) create.findViewById(R.id.etContent)).setText("火锅\n烧烤");
        // Only the new topic's title must show on the wheel it opens.
        create.findViewById(R.id.btnSave).performClick();
        assertEquals("去哪吃", topic(Drive.next(create, 1000)));
    }

    @Test
    public void saveRefusalsAndOptionReplacement() throws Exception {
        launch();
        ZhutiEntity first = LitePal.findFirst(ZhutiEntity.class);
        // Opened with an id and isEdit, the editor updates that topic in place.
        Activity edit = Drive.start(new Intent(RuntimeEnvironment.getApplication(), EditZhutiActivity.class)
                .putExtra("id", first.getId()).putExtra("isEdit", true));
        EditText title = edit.findViewById(R.id.etZhuti), content = edit.findViewById(R.id.etContent);
        // Each entry gives a title, the content and the expected message: an empty title, content
        // with only blank lines, and a single option.
        String[][] refused = {{"", "a\nb", "请输入主题名称"}, {"吃什么", " \n \n", "请输入主题内容选项"},
                {"吃什么", "面条\n", "主题内容选项不能少于2个"}};
        for (String[] r : refused) {
            title.setText(r[0]);
            content.setText(r[1]);
            edit.findViewById(R.id.btnSave).performClick();
            assertNotNull(r[2], dialogText(r[2]));
            assertFalse(edit.isFinishing());
            // Waits before the next attempt so that each message is looked up fresh.
            Drive.run(1100);
        }
        // After all three refusals, the stored title and options are still those seeded at launch.
        assertEquals("去哪玩", LitePal.findFirst(ZhutiEntity.class).getTitle());
        assertEquals(CITIES, options());

        title.setText("吃什么");
        // A trailing newline adds no empty option. The title changes while sysId stays the same,
        // and the options are replaced rather than appended.
        content.setText("面条\n\n米饭\n饺子\n");
        edit.findViewById(R.id.btnSave).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("吃什么", LitePal.findFirst(ZhutiEntity.class).getTitle());
        assertEquals(first.getSysId(), LitePal.findFirst(ZhutiEntity.class).getSysId());
        assertEquals(Arrays.asList("面条", "米饭", "饺子"), options());
        assertNull(org.robolectric.Shadows.shadowOf(edit).getNextStartedActivity()); // not asked to reopen
    }
}
