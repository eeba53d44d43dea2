/*
 * A stateless dialog action that closes whatever dialog it is attached to, so the single INSTANCE
 * can be shared by any number of dialogs.
 */
package zhao.cha.youxi.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

// 只关闭对话框的按钮监听
final class DismissClickListener implements QMUIDialogAction.ActionListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
