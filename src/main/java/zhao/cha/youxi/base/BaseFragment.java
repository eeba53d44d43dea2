/*
 * Base for QMUI fragments. onCreateView inflates the subclass layout, binds it with ButterKnife
 * and calls initViews each time a view is made, while initData runs only after the first view
 * creation of the instance. Request code 1025 goes to onSystemPermissionBack, and onDestroy leaves
 * EventBus and cancels any held dialogs, as the activity base does.
 */
package zhao.cha.youxi.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    private QMUITipDialog loadingDialog, tipDialog;
    protected FragmentActivity activity;
    private boolean firstLoad = true;

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void initData() {

    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        getContext();
        // The layout is inflated with no parent, so the layout params of the XML root are not
        // resolved against a container.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // firstLoad lives on the fragment instance, so a view rebuilt from the back stack runs
        // initViews again but skips initData.
        if (firstLoad) {
            initData();
            firstLoad = false;
        }
    }

    /**
     * 系统权限设置页 回来的方法
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1025:
                onSystemPermissionBack();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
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
