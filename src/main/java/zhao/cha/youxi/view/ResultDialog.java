package zhao.cha.youxi.view;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Shows the wheel's result: the topic as the title, the option it stopped on as the message.
 */
public class ResultDialog {
    public static void showResult(Activity activity, String title, String content) {
        // The only action dismisses the dialog. Nothing is passed back to the caller.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(title)
                .setMessage(content)
                .addAction("确定", (dialog, index) -> dialog.dismiss())
                .show();
    }
}
