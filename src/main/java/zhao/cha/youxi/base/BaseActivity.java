/*
 * Base for the app's screens on QMUIActivity. onCreate sets the status-bar mode, the slide-in
 * transition, the subclass layout, the ButterKnife binding and then initViews, in that order, and
 * finish plays the back transition. Subclasses also get timed success and error tips, a single
 * loading dialog, and routing of request code 1025 to onSystemPermissionBack. On destroy, the
 * activity leaves EventBus and cancels any dialogs it still holds.
 */
package zhao.cha.youxi.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import zhao.cha.youxi.R;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.QMUIActivity {
    protected BaseActivity activity;
    protected Context context;

    /**
     * Only the latest tip and loading dialog are held here, and older tips are closed only by
     * their own delayed dismissal.
     */
    private QMUITipDialog loadingDialog, tipDialog;

    protected abstract int getContentLayoutId();

    /**
     * 决定 onCreate 中调用 setStatusBarLightMode 还是 setStatusBarDarkMode
     */
    public boolean isImmersive() {
        return true;
    }

    protected abstract void initViews();

    protected void onPreCreate() {
    }


    protected void showErrorTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        // Icon type 3 is QMUI's fail icon, 2 is success and 1 is loading.
        builder.setIconType(3);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // Auto-dismissed after 1000 ms; each tip dismisses itself, even if another was shown since.
        QMUITipDialog tip = tipDialog;
        view.postDelayed(() -> dismissTipDialog(tip), 1000);
    }

    protected void showSuccessTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(2);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        // The local copy ties this delayed dismissal to this tip, so a newer tip stored in
        // tipDialog is not closed early.
        QMUITipDialog tip = tipDialog;
        view.postDelayed(() -> dismissTipDialog(tip), 1000);
    }

    protected void showLoadingDialog(String msg) {
        // Any earlier loading dialog is dismissed before it is replaced.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(1);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // The reference is kept after dismissal, and onDestroy later cancels it and clears it.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    private void dismissTipDialog(QMUITipDialog tipDialog) {
        // The isShowing check skips tips that were already dismissed or cancelled.
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 系统权限设置页 回来的方法
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish so the back_enter and back_exit pair replaces the default
        // exit animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 1025 marks a return from the system permission settings, and other request
            // codes are left to super.
            case 1025:
                onSystemPermissionBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the default isImmersive of true, the status bar is put in light mode, and a
        // subclass returning false gets dark mode.
        if (isImmersive()) QMUIStatusBarHelper.setStatusBarLightMode(this);
        else QMUIStatusBarHelper.setStatusBarDarkMode(this);
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // onPreCreate runs before setContentView, so a subclass can act before its layout exists.
        onPreCreate();
        setContentView(getContentLayoutId());
        // Binding comes after setContentView so the views exist, and initViews then runs with the
        // bound fields ready.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here lets a subclass register with EventBus without cleaning up on its
        // own.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
