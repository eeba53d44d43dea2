/*
 * Process-wide singleton wrapping the bytedance open ad SDK's TTAdNative for interstitial, banner
 * and full-screen video ads. Callers chain setActivity before every show call, because that
 * activity hosts the ad and any dialog. Results go back only through EventBus: AdCloseEvent when a
 * full-screen ad closes, fails or is skipped, and AdDialogCloseEvent when an interstitial is
 * skipped. AdConfig counters decide which requests actually show an ad, and after a full-screen ad
 * closes, the next one is preloaded into fullScreenAd.
 */
package zhao.cha.youxi.advert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import zhao.cha.youxi.App;
import zhao.cha.youxi.R;

/**
 * 描述：Android广告管理类
 */
public class AdManager {

    private static AdManager instance;
    /**
     * Replaced on every setActivity call, so the most recent caller hosts whatever is shown next,
     * including ads whose load finishes later.
     */
    private Activity activity;

    private TTAdNative adNative;
    /**
     * Filled by loadFullScreenAd(false) and cleared when the ad is closed in
     * showCachedFullScreenAd, so a cached ad is shown at most once.
     */
    private TTFullScreenVideoAd fullScreenAd;

    private AdManager() {
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
    }

    private void notifyAdClosed() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void notifyAdDialogClosed() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }


    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        // If the loader is missing, each getInstance asks AdSdkHelper again, so a later call can
        // pick it up.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
        }

        return instance;
    }

    /**
     * 加载并展示插屏视频广告，按次数间隔展示
     */
    public void showVideoAd() {
        // The skip path posts AdDialogCloseEvent so AdActivity's adDialogOpen flag is cleared.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsHidden) {
            notifyAdDialogClosed();
            return;
        }
        // Example with videoLimit 6: the counter is 0, so a load starts and the counter becomes 1.
        // Calls two to seven only count up, and the seventh call reaches 7, which resets the
        // counter to 0.
        if (AdConfig.videoCounter == 0) {
            AdConfig.videoCounter++;

            // Loads a full-screen video using the interstitial code id; the download type follows
            // adMode, 1 for mode 0 and 0 otherwise.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getInterstitialCodeId())
                    .setDownloadType(AdConfig.adMode == 0 ? 1 : 0)
                    .setExpressViewAcceptedSize(500, 500)
                    .setSupportDeepLink(true)
                    .setOrientation(1)
                    .build();

            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

                @Override
                public void onError(int code, String message) {
                    Log.i("广告TAG","插屏广告，" + code + " : " + message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    // Shown as soon as it loads, over the activity current at that moment, with no
                    // interaction listener attached.
                    ad.showFullScreenVideoAd(activity);
                }

                @Override
                public void onFullScreenVideoCached() {}

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                }
            });

        } else {
            AdConfig.videoCounter++;

            if (AdConfig.videoCounter == AdConfig.videoLimit + 1) {
                AdConfig.videoCounter = 0;
            }

            // Skipped requests still post the event, so listeners see the same signal as a
            // finished step.
            notifyAdDialogClosed();
        }

    }

    /**
     * 加载全屏广告
     *
     * @param showWhenLoaded 如果showWhenLoaded=true则加载完成后直接显示
     *                       如果showWhenLoaded=false仅加载
     */
    public void loadFullScreenAd(final boolean showWhenLoaded) {
        // With showWhenLoaded true, the ad is shown on load and close handling is attached; with
        // false, it is only stored in fullScreenAd for later.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenCodeId())
                .setDownloadType(AdConfig.adMode == 0 ? 1 : 0)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // Only a caller waiting to show gets an AdCloseEvent on failure, so its screen can
                // carry on; a background preload fails with just a log line.
                if (showWhenLoaded) {
                    notifyAdClosed();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!showWhenLoaded) {
                    fullScreenAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // The close event goes out before the next preload starts, so waiting
                            // screens resume without waiting on the network.
                            notifyAdClosed();
                            loadFullScreenAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }


    /**
     * 设置Activity
     */
    public AdManager setActivity(Activity activity) {
        // Returns this so calls chain, as in getInstance().setActivity(a).showBannerAd(c).
        this.activity = activity;
        return this;
    }

    public void showBannerAd(final ViewGroup container) {
        // Requests up to 3 express banners at an accepted size of 600x90, though only the first ad
        // returned is used.
        if (AdConfig.adsEnabled && !AdConfig.adsHidden) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getBannerCodeId())
                    .setSupportDeepLink(true)
                    .setDownloadType(AdConfig.adMode != 0 ? 0 : 1)
                    .setAdCount(3)
                    .setExpressViewAcceptedSize(600, 90)
                    .build();
            adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.d("广告TAG","showBannerBottom code==" + code + ", message = " + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads != null && ads.get(0) != null) {
                        TTNativeExpressAd ad = ads.get(0);
                        // Sets a 15-second carousel interval, given in milliseconds.
                        ad.setSlideIntervalTime(15 * 1000);
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {}

                            @Override
                            public void onAdShow(View view, int i) {}

                            @Override
                            public void onRenderFail(View view, String s, int i) {}

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                // The banner view is added only after rendering succeeds, and it
                                // replaces whatever the container held before.
                                if (container != null) {
                                    container.removeAllViews();
                                    container.addView(view);
                                }
                            }
                        });
                        DislikeInfo dislikeInfo = ad.getDislikeInfo();
                        // A dislike dialog is attached only when the ad offers filter words;
                        // picking one clears the banner from the container.
                        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null &&
                                !dislikeInfo.getFilterWords().isEmpty()) {
                            final DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                            dislikeDialog.setListener(new DislikeDialog.FilterWordCallback() {
                                @Override
                                public void onFilterWordSelected(FilterWord filterWord) {
                                    container.removeAllViews();
                                }
                            });
                            dislikeDialog.setDismissCallback(new DislikeDialog.DismissCallback() {
                            });
                            ad.setDislikeDialog(dislikeDialog);
                        }
                        // Rendering runs the express listener above, which places the view on
                        // success.
                        ad.render();
                    }
                }
            });
        }
    }


    /**
     * 展示全屏广告
     */
    public void showFullScreenAd() {
        // Direct-display path used when adMode is not 0. Skips still post AdCloseEvent, so the
        // caller's onAdClosed runs either way.
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsHidden) {
            notifyAdClosed();
            return;
        }
        // Example with dialogLimit 8: the first call shows an ad and sets the counter to 1. The
        // next eight calls count up to 9, the ninth resets it to 0, and the tenth shows an ad
        // again.
        if (AdConfig.dialogCounter == 0) {
            AdConfig.dialogCounter++;
            // 先显示缓存的
            showCachedFullScreenAd();
        } else {
            AdConfig.dialogCounter++;

            if (AdConfig.dialogCounter == AdConfig.dialogLimit + 1) {
                AdConfig.dialogCounter = 0;
            }

            notifyAdClosed();
        }
    }

    private void showCachedFullScreenAd() {
        // With no preloaded ad, this falls back to loading one and showing it when ready; the wait
        // can make the ad appear after a delay.
        if (fullScreenAd == null) {
            loadFullScreenAd(true);
        } else {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG","Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG","Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG","Callback --> FullVideoAd close");
                    // Cleared before notifying, so a shown ad is never reused; the preload started
                    // just after fills the cache again.
                    fullScreenAd = null;
                    notifyAdClosed();
                    loadFullScreenAd(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG","Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG","Callback --> FullVideoAd skipped");
                }

            });

            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    // 先用AlertDialog询问用户是否观看广告
    public void showFullScreenAdWithDialog() {
        if (adNative == null || !AdConfig.adsEnabled || AdConfig.adsHidden) {
            notifyAdClosed();
            return;
        }
        // The dialog appears only when the counter is 0. The counter moves only when the user taps
        // watch, so cancelling leaves it at 0 and the next request asks again.
        if (AdConfig.dialogCounter == 0) {
            // 先显示dialog，询问用户是否要看完广告
            new AlertDialog.Builder(activity)
                    .setTitle("提示")//这里是表头的内容
                    .setMessage("观看广告可以解锁所有功能哦！")//这里是中间显示的具体信息
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false) // 必须关闭dialog，才能操作
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AdConfig.dialogCounter++;
                            showCachedFullScreenAd();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling posts no event, so the screen that asked gets no
                            // onAdClosed and the tapped level does not open.
                            dialog.cancel();
                        }
                    })
                    .create()
                    .show();
        } else {
            // Same skip cycle as showFullScreenAd: count up, reset at dialogLimit + 1, and post
            // AdCloseEvent so the caller proceeds.
            AdConfig.dialogCounter++;

            if (AdConfig.dialogCounter == AdConfig.dialogLimit + 1) {
                AdConfig.dialogCounter = 0;
            }

            notifyAdClosed();
        }
    }

}
