/*
 * Launch screen that tries to show a splash ad before moving on to LauncherActivity. If
 * SplashAd.show returns false, the activity opens LauncherActivity and finishes at once. Otherwise
 * the listener decides: onAdFinished opens LauncherActivity, while onAdDismissed only closes this
 * screen.
 */
package zhao.cha.youxi.activty;

import android.content.Intent;

import zhao.cha.youxi.R;
import zhao.cha.youxi.base.BaseActivity;
import zhao.cha.youxi.view.SplashAd;

public class StartActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean flag = SplashAd.show(this, new SplashAd.SplashAdListener() {
            @Override
            public void onAdDismissed() {
                finish();
            }

            @Override
            public void onAdFinished() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }
        });

        if (!flag) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
