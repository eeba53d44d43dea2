package zhao.cha.youxi.activty;

import com.qmuiteam.qmui.widget.dialog.b;
import com.qmuiteam.qmui.widget.dialog.c;

// 只关闭对话框的按钮监听
final class DismissClickListener implements c.b {
    /**
     * One shared instance. Its only action is dismissing the dialog, as used for the cancel
     * button.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void a(b dialog, int index) {
        dialog.dismiss();
    }
}
