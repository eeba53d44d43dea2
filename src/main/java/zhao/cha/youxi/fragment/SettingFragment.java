/*
 * Settings screen whose three tappable rows open the feedback screen or one of two PrivacyActivity
 * modes.
 */
package zhao.cha.youxi.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import zhao.cha.youxi.R;
import zhao.cha.youxi.activty.FeedbackActivity;
import zhao.cha.youxi.activty.PrivacyActivity;
import zhao.cha.youxi.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                // activity is inherited from BaseFragment and serves as the launching Context.
                startActivity(new Intent(activity,FeedbackActivity.class));
                break;
            case R.id.policy:
                // The policy row passes 1 and the layoutPrivacy row passes 0;
                // PrivacyActivity.start decides what each number shows.
                PrivacyActivity.start(activity,1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(activity,0);
                break;
        }
    }
}
