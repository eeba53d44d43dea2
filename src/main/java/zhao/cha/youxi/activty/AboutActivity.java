/*
 * Shows a fixed about screen with a title, a fixed version label and a top-bar button that closes
 * it.
 */
package zhao.cha.youxi.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhao.cha.youxi.R;
import zhao.cha.youxi.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.about_ui;
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @BindView(R.id.version)
    TextView version;

    /**
     * Ends the activity; it is wired to the right top-bar button.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");

        // The button sits on the right with a back icon and simply finishes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
        version.setText("V1.1");
    }

}
