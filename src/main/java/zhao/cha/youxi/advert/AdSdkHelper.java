/*
 * Starts the TTAdSdk ad library once per process with a fixed config and hands out its ad manager.
 * The static sInit flag links the two public methods: init must run before getAdManager, which
 * throws otherwise. The app id comes from AdConfig.getChannel(), and the config uses TextureView
 * for video, allows notifications, turns debug off and supports a single process only.
 */
package zhao.cha.youxi.advert;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import zhao.cha.youxi.App;

/**
 * 穿山甲 SDK 集成帮助类（AdSdkHelper）
 *
 * 功能说明：
 * 1. 统一配置并初始化穿山甲 SDK
 * 2. 保证 SDK 只初始化一次
 * 3. 对外提供 TTAdManager 实例
 */
public class AdSdkHelper {

    /**
     * This is set as soon as TTAdSdk.init has been called, not when its callback reports the
     * outcome, so getAdManager passes right after init is requested.
     */
    private static boolean sInit = false;

    /* ===================== 配置构建 ===================== */

    /**
     * 构建穿山甲 SDK 初始化配置
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getChannel())
                .directDownloadNetworkType(
                        4,
                        1
                )
                .useTextureView(true) // 视频使用 TextureView
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    /* ===================== 初始化逻辑 ===================== */

    /**
     * 内部初始化方法
     * 只初始化一次
     */
    private static void initOnce(TTAdSdk.InitCallback callback) {
        // Later calls return here, so their callback is never handed to the SDK and this helper
        // never invokes it.
        if (sInit) {
            return;
        }

        TTAdSdk.init(App.getContext(), buildConfig(), callback);

        sInit = true;
    }

    /* ===================== 对外 API ===================== */

    /**
     * 获取广告管理器
     */
    public static TTAdManager getAdManager() {
        // This throws a RuntimeException when init has not been called in this process.
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * 初始化 SDK
     */
    public static void init(TTAdSdk.InitCallback callback) {
        initOnce(callback);
    }
}
