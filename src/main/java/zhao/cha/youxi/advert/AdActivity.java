/*
 * Base activity that sends interstitial, banner and full-screen ad requests through AdManager and
 * turns the app-wide ad-close event into a per-activity onAdClosed callback. showAdNow stamps the
 * static showingAdClass with the concrete class name before asking for a full-screen ad. adClose,
 * delivered on the main thread by EventBus, calls onAdClosed only in activities of that class and
 * clears the stamp. When ads are hidden, onAdClosed runs at once so subclasses carry on as if an
 * ad had closed.
 */
package zhao.cha.youxi.advert;

import android.os.Bundle;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhao.cha.youxi.base.BaseActivity;

/**
 * 描述：Android广告，Activity基类
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Shared with AdFragment. Matching is by class name, so every registered instance of the
     * stamped class gets the callback.
     */
    public static String showingAdClass = null;

    /**
     * Set when preloadAd requests an interstitial and cleared when AdManager posts
     * AdDialogCloseEvent.
     */
    protected boolean adDialogOpen = false;

    /**
     * 广告关闭后
     */
    protected void onAdClosed() {}

    /**
     * 按次数间隔加载并展示插屏视频广告
     */
    protected void preloadAd() {
        // With adMode 0, preloadAd requests no interstitial at all.
        if (!AdConfig.adsHidden && AdConfig.adMode != 0) {
            adDialogOpen = true;
            AdManager.getInstance().setActivity(this).showVideoAd();
        }
    }

    /**
     * 展现横幅广告
     *
     * @param bannerContainer 横幅广告容器
     */
    public void showBannerAd(ViewGroup bannerContainer) {
        if (AdConfig.adsHidden) {
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerAd(bannerContainer);
    }

    /**
     * 展示插屏视频广告，并展现横幅广告
     *
     * @param bannerContainer 横幅广告容器
     */
    protected void showBannerWithAd(final ViewGroup bannerContainer) {
      // The interstitial request comes first, then the banner; both go through the same AdManager
      // singleton with this activity set as host.
      preloadAd();
      showBannerAd(bannerContainer);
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
        if (AdConfig.adsHidden) {
            onAdClosed();
        } else {
            // The stamp must be set before calling AdManager, because AdManager can post
            // AdCloseEvent synchronously, for example when the counter skips the ad, and adClose
            // compares against it.
            showingAdClass = getClass().getName();

            if (AdConfig.adMode != 0) { // 直接展示全屏视频广告
                AdManager.getInstance().setActivity(this).showFullScreenAd();
            } else {  // 先用对话框询问用户是否观看广告
                AdManager.getInstance().setActivity(this).showFullScreenAdWithDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Clearing the stamp before calling onAdClosed makes a repeated close event a no-op until
        // the next showAdNow.
        if (getClass().getName().equals(showingAdClass)) {
            showingAdClass = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogOpen) {
            adDialogOpen = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to the activity's
        // lifetime; subscribers must be registered before AdManager posts, or they miss the event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
