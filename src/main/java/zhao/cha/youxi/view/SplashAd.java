/*
 * Decides whether a splash ad can be shown, and if so asks the ad SDK to load one sized to the
 * full screen in pixels, with a 3000 ms load timeout. A loaded splash view is added on top of the
 * activity's content root. The caller learns the ad is over through the listener's onAdFinished,
 * which this class calls on a load error, a load timeout, a skip or the end of the ad's time. A
 * false return means no load was started and no callback will come, so the caller must go on by
 * itself.
 */
package zhao.cha.youxi.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import zhao.cha.youxi.advert.AdConfig;
import zhao.cha.youxi.advert.AdSdkHelper;
import zhao.cha.youxi.advert.AdSizeUtils;

/**
 * Shows a splash ad over the given screen when one can be shown: ads not hidden, the ad SDK
 * already started and a video code id known. Otherwise it shows nothing and returns false.
 */
public class SplashAd {
    public interface SplashAdListener {
        void onAdDismissed();

        void onAdFinished();
    }

    /**
     * The returned true only means a load was requested; the ad may still fail, and the listener
     * is then called later on the SDK's callback.
     */
    public static boolean show(Activity activity, SplashAdListener listener) {
        if (AdConfig.adsHidden || !TTAdSdk.isInitSuccess() || TextUtils.isEmpty(AdConfig.getVideoCodeId())) {
            return false;
        }
        // The accepted image size is the screen's width and height in pixels, from the display
        // metrics.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getVideoCodeId())
                .setImageAcceptedSize(AdSizeUtils.getScreenWidth(activity), AdSizeUtils.getScreenHeight(activity))
                .build();
        // The last argument, 3000, is the load timeout in milliseconds; when it passes, onTimeout
        // below ends the splash.
        AdSdkHelper.getAdManager().createAdNative(activity).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onAdFinished();
            }

            @Override
            public void onTimeout() {
                listener.onAdFinished();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(splashAd.getSplashView());
                // Clicks and shows need no action here; only the skip and time-over callbacks end
                // the splash.
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        listener.onAdFinished();
                    }

                    @Override
                    public void onAdTimeOver() {
                        listener.onAdFinished();
                    }
                });
            }
        }, 3000);
        // Returns before the ad has loaded, while the listener is still waiting for its callbacks.
        return true;
    }
}
