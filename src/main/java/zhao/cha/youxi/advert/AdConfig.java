/*
 * Static ad settings and counters shared across the process. AdManager reads the code-id getters,
 * which return empty strings until the setters run, when it builds ad requests. adsEnabled and
 * adsHidden switch ads off, and adMode chooses between the dialog-first flow (0) and direct
 * display. The counter and limit pairs throttle how often an ad is actually shown.
 */
package zhao.cha.youxi.advert;

/**
 * 广告配置
 */
public class AdConfig {
    public static String appId = "YOUR_APP_ID";
    private static String channel = "1";
    private static String videoCodeId = "";
    private static String fullScreenCodeId = "";
    private static String interstitialCodeId = "";
    private static String bannerCodeId = "";
    public static boolean adsEnabled = true;
    public static boolean adsHidden = false;
    /**
     * Example with limit 8: the counter goes 0, 1, …, 8, and the call that would make it 9 resets
     * it to 0. The first request shows an ad, the next eight are skipped, and the tenth shows one
     * again.
     */
    public static int dialogLimit = 8;
    public static int dialogCounter = 0;
    /**
     * Same cycle for showVideoAd: with limit 6, one interstitial is loaded, the next six calls are
     * skipped, and the eighth call loads again.
     */
    public static int videoLimit = 6;
    public static int videoCounter = 0;
    /**
     * 0 means ask with a dialog first and use download type 1; any other value shows directly with
     * download type 0.
     */
    public static int adMode = 0;

    public static String getChannel() {
        return channel;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static void setChannel(String channel) {
        AdConfig.channel = channel;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        AdConfig.videoCodeId = videoCodeId;
    }

    public static void setFullScreenCodeId(String fullScreenCodeId) {
        AdConfig.fullScreenCodeId = fullScreenCodeId;
    }

    public static void setAppKey(String key) {

    }

}
