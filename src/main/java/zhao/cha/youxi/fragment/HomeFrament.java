/*
 * Home tab screen that turns each tap into navigation deferred until an ad closes. A click on one
 * of nine text items or the image button only records the target in two fields and calls showAd.
 * The activity is started later in onAdClosed, which reads those fields. The text items lead to
 * NbwcActivity with a position extra, and the image button leads to zhaochaListActivity.
 */
package zhao.cha.youxi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhao.cha.youxi.R;
import zhao.cha.youxi.activty.NbwcActivity;
import zhao.cha.youxi.activty.zhaochaListActivity;
import zhao.cha.youxi.advert.AdFragment;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_zc)
    QMUIAlphaImageButton qibZc;

    @BindView(R.id.nbwc)
    ImageView nbwc;
    @BindView(R.id.tv1)
    QMUIAlphaTextView tv1;
    @BindView(R.id.tv2)
    QMUIAlphaTextView tv2;
    @BindView(R.id.tv3)
    QMUIAlphaTextView tv3;
    @BindView(R.id.tv4)
    QMUIAlphaTextView tv4;
    @BindView(R.id.tv5)
    QMUIAlphaTextView tv5;
    @BindView(R.id.tv6)
    QMUIAlphaTextView tv6;
    @BindView(R.id.tv7)
    QMUIAlphaTextView tv7;
    @BindView(R.id.tv8)
    QMUIAlphaTextView tv8;
    @BindView(R.id.tv9)
    QMUIAlphaTextView tv9;

    /**
     * Index 0–8 of the last tapped text item, sent as the "pos" extra; it is -1 until the first
     * item tap.
     */
    private int selectedPos = -1;
    /**
     * 1 opens NbwcActivity, 2 opens zhaochaListActivity, and any other value opens nothing.
     * Neither field is reset after a launch, so both keep the last click's values.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("首页");
    }

    @Override
    protected void onAdClosed() {
        // View.post queues the launch on the UI thread's message queue, so it runs after the
        // current onAdClosed call returns instead of inside it.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction == 1) {
                    Intent in = new Intent();
                    in.putExtra("pos", selectedPos);
                    in.setClass(getActivity(), NbwcActivity.class);
                    startActivity(in);
                } else if (pendingAction == 2) {
                    startActivity(new Intent(getActivity(), zhaochaListActivity.class));
                }
            }
        });
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.qib_zc})
    public void onClick(View view) {
        // This is set before the switch so every text item keeps action 1, and only the qib_zc
        // case overrides it. Example: tapping tv3 gives selectedPos 2 and pendingAction 1, so
        // NbwcActivity later receives pos 2.
        pendingAction = 1; // 默认：跳转 NbwcActivity
        switch (view.getId()) {
            case R.id.tv1:
                selectedPos = 0;
                break;
            case R.id.tv2:
                selectedPos = 1;
                break;
            case R.id.tv3:
                selectedPos = 2;
                break;
            case R.id.tv4:
                selectedPos = 3;
                break;
            case R.id.tv5:
                selectedPos = 4;
                break;
            case R.id.tv6:
                selectedPos = 5;
                break;
            case R.id.tv7:
                selectedPos = 6;
                break;
            case R.id.tv8:
                selectedPos = 7;
                break;
            case R.id.tv9:
                selectedPos = 8;
                break;
            case R.id.qib_zc:
                pendingAction = 2; // 跳转 zhaochaListActivity
                break;
        }
        showAd();
    }
}
