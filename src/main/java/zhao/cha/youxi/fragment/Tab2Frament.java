/*
 * "More" tab screen that works like the home tab but targets other screens. A tap on one of nine
 * text items or the image button records a pending action and calls showAd. onAdClosed later
 * starts DigitalActivity or ZhuanpanActivity. After each launch attempt both state fields return
 * to -1.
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
import zhao.cha.youxi.activty.DigitalActivity;
import zhao.cha.youxi.activty.ZhuanpanActivity;
import zhao.cha.youxi.advert.AdFragment;

public class Tab2Frament extends AdFragment {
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
     * Index 0–8 of the tapped text item, passed as the "pos" extra; it is -1 when no item tap is
     * pending.
     */
    private int selectedPos = -1;
    /**
     * 1 launches DigitalActivity, 2 launches ZhuanpanActivity, and -1 or any other value launches
     * nothing.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("更多");
    }

    @Override
    protected void onAdClosed() {
        // The Runnable is posted to the UI thread's message queue, so the launch and the reset run
        // after onAdClosed returns.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction == 1) {
                    // DigitalActivity receives a fixed type of 1 alongside the position. Example:
                    // tapping tv5 stores pos 4, so the intent carries type 1 and pos 4.
                    Intent in = new Intent(getContext(), DigitalActivity.class);
                    in.putExtra("type", 1);
                    in.putExtra("pos", selectedPos);
                    startActivity(in);
                } else if (pendingAction == 2) {
                    startActivity(new Intent(getActivity(), ZhuanpanActivity.class));
                }
                // 重置状态
                selectedPos = -1;
                // Because of this reset, an onAdClosed that follows no new click opens nothing.
                pendingAction = -1;
            }
        });
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.qib_zc})
    public void onClick(View view) {
        // Every text item keeps this default. Only the qib_zc case replaces it with 2, and that
        // case leaves selectedPos unchanged.
        pendingAction = 1; // 默认：跳转数字页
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
                pendingAction = 2; // 转盘
                break;
        }
        showAd();
    }
}
