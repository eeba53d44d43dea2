// A plain stand-in for the ad SDK (not served by any registry): it delivers placeholder ads so the
// app's code runs.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Reports onAdShow when its view is attached to a window and onAdTimeOver 3 s later.
 */
public class TTSplashAd {

    private static final long SHOW_TIME_MS = 3000;
    /** Not a download ad (3 is the SDK's landing page type). */
    private static final int INTERACTION_TYPE = 3;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private boolean shown;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Runnable showReport = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onAdShow(view, INTERACTION_TYPE);
            }
        }
    };

    private final Runnable timeOverReport = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }
    };

    TTSplashAd(View view) {
        this.view = view;
        // The reports are posted, so a listener set right after the view is attached still gets them.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) {
                    return;
                }
                shown = true;
                handler.post(showReport);
                handler.postDelayed(timeOverReport, SHOW_TIME_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(showReport);
                handler.removeCallbacks(timeOverReport);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /**
     * Never called back: the placeholder ad downloads nothing.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
