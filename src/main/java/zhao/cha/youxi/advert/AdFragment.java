/*
 * Fragment counterpart of AdActivity: it routes ad-close events the same way and stamps the shared
 * AdActivity.showingAdClass with the fragment's class name. Because that stamp is one static
 * value, a close event reaches whichever activity or fragment class asked most recently. The
 * hosting activity from getActivity() is what AdManager shows the ad over, so showAdNow should run
 * while the fragment is attached.
 */
package zhao.cha.youxi.advert;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhao.cha.youxi.base.BaseFragment;

/**
 * 描述：Android广告，Fragment基类
 */
public abstract class AdFragment extends BaseFragment {

    private boolean adDialogOpen = false;

    /**
     * Delivered on the main thread; fires onAdClosed only when this fragment's class made the last
     * request, then clears the stamp so later events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.showingAdClass)) {
            AdActivity.showingAdClass = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogOpen) {
            adDialogOpen = false;
        }
    }

    /**
     * 广告关闭后
     */
    protected void onAdClosed() {

    }

    /**
     * 展示广告
     */
    protected void showAd() {
        showAdNow();
    }

    /**
     * 展示广告
     */
    protected void showAdNow() {
        // With ads hidden there is no event to wait for, so the callback runs synchronously.
        if (AdConfig.adsHidden) {
            onAdClosed();
        } else {
            // Set before calling AdManager, since a skipped ad posts AdCloseEvent during that same
            // call.
            AdActivity.showingAdClass = getClass().getName();

            if (AdConfig.adMode != 0) { // 直接展示全屏视频广告
                AdManager.getInstance().setActivity(getActivity()).showFullScreenAd();
            } else {  // 先用对话框询问用户是否观看广告
                AdManager.getInstance().setActivity(getActivity()).showFullScreenAdWithDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, matching the fragment lifecycle.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
