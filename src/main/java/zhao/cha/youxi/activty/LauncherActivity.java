/*
 * Splash screen that works out from a remote key-value config whether ads appear and how often,
 * then shows a splash ad or goes straight to MainActivity. initViews seeds a sample topic, resets
 * the ad counters and picks one of two config requests. Both requests write static AdConfig fields
 * and end in scheduleAdInit, which waits one second before calling initAdSdk. initAdSdk starts
 * analytics and the ad SDK, and loadSplashAd requests the ad; a skip, timeout, load error or the
 * ad's time running out each lead to goToMain. retryCount is shared by both requests, and
 * onDestroy cancels the pending delayed start.
 */
package zhao.cha.youxi.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import zhao.cha.youxi.MainActivity;
import zhao.cha.youxi.R;
import zhao.cha.youxi.advert.AdConfig;
import zhao.cha.youxi.advert.AdSdkHelper;
import zhao.cha.youxi.advert.AdSizeUtils;
import zhao.cha.youxi.base.BaseActivity;
import zhao.cha.youxi.entity.AdConfigModel;
import zhao.cha.youxi.entity.ZhutiContent;
import zhao.cha.youxi.entity.ZhutiEntity;

/**
 * 开屏广告
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Ad loader created in loadSplashAd from the SDK manager, which is reached only after the SDK
     * reports that it has initialised.
     */
    private TTAdNative adNative;
    /**
     * Filled in by LauncherActivity_ViewBinding. The splash ad view is added to this container,
     * and the null checks protect callbacks that arrive while it is unset.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Attempt counter shared by loadAdConfig and loadChannelConfig. It starts at 1: the first
     * failure raises it to 2 and retries, the second raises it to 3 and retries, and the third
     * sees 3 > 2 and moves on. A config request therefore runs at most three times.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd asks for only four fifths of the screen height.
     */
    private boolean compactSplash = false;
    /**
     * Built with no looper argument, so it posts to the thread that creates the activity. It holds
     * the delayed initAdSdk call, which onDestroy removes.
     */
    private final Handler handler = new Handler();

    /**
     * Shared exit to the main screen for the hidden-ads, init-failure, error, timeout, skip and
     * time-over paths. finish is the override below, so the switch happens without a transition
     * animation.
     */
    private void goToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Fetches the config stored under the current channel key. The result is delivered on the main
     * thread and tied to this activity's lifecycle through RxLife.toMain.
     */
    private void loadAdConfig() {
        RxHttpFormParam httpParams = RxHttp.postForm("api/queryConfigByKey");

        httpParams.add("key", AdConfig.getChannel());

        httpParams
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {

                    @Override
                    public void onNext(AdConfigModel config) {
                        // Only a 200 code together with a non-null map sets the mode and limits.
                        // Any other response falls back to the closeAd flag alone.
                        if (config.getCode() == 200) {
                            Map<String, String> map = config.getObj();
                            if (map != null) {

                                String status = map.get("status");
                                boolean adsHidden = false;
                                // Ads are hidden when status is "0" and the channel's entry is
                                // "1.1". Otherwise, for two named channels, a closeAd value other
                                // than -1 decides directly, and for every other case the "1.1"
                                // entry alone decides. Example: status "1", closeAd -1 and entry
                                // "1.1" reach the last branch, which hides ads.
                                if ("0".equals(status)
                                        && "1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel)))) {
                                    adsHidden = true;

                                } else {
                                    String channel = LauncherActivity.this.getString(R.string.channel);
                                    if (config.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                        adsHidden = config.getCloseAd() == 1;

                                    } else {
                                        adsHidden = "1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel)));
                                    }
                                }
                                    AdConfig.adsHidden = adsHidden;

                                // The mode comes from the vacation field, but status "0" forces it
                                // to 0 with the highest limits of 10 dialogs and 8 videos. A mode
                                // outside 0 to 2 matches no case and keeps whatever limits were
                                // already set.
                                AdConfig.adMode = config.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                    AdConfig.dialogLimit = 10;
                                    AdConfig.videoLimit = 8;
                                } else {
                                    switch (AdConfig.adMode) {
                                        case 0:
                                            AdConfig.dialogLimit = 10;
                                            AdConfig.videoLimit = 8;
                                            break;
                                        case 1:
                                            AdConfig.dialogLimit = 3;
                                            AdConfig.videoLimit = 3;
                                            break;
                                        case 2:
                                            AdConfig.dialogLimit = 1;
                                            AdConfig.videoLimit = 1;
                                            break;
                                    }
                                }
                                // Optional server overrides for the dialog and video limits
                                // follow. A numeric string such as "5" replaces the limit chosen
                                // above, while a non-numeric one is logged and leaves that limit
                                // unchanged.
                                String meizu = map.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    {
                                        try {
                                            AdConfig.dialogLimit = Integer.parseInt(meizu);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                                String baidu = map.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    {
                                        try {
                                            AdConfig.videoLimit = Integer.parseInt(baidu);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            } else {
                                AdConfig.adsHidden = config.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adsHidden = config.getCloseAd() == 1;
                        }
                        // Every response that arrives goes on to the delayed ad start, whatever it
                        // contained.
                        scheduleAdInit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once the retries are used up the launch still goes ahead, using whatever
                        // AdConfig already holds.
                        if (retryCount > 2) {
                            scheduleAdInit();
                        } else {
                            retryCount++;
                            loadAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initUmeng() {
        // Analytics are started only on the path where ads are shown, using the build's channel
        // string.
        UMConfigure.init(this, AdConfig.appId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * Has three exits. With ads hidden it goes straight to the main screen. If the SDK is already
     * initialised it loads the splash ad at once. Otherwise it initialises the SDK first; a
     * failure marks ads hidden and then leaves for the main screen.
     */
    private void initAdSdk() {
        if (!AdConfig.adsHidden) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {

                // 2、初始化广告SDK。

                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adsHidden = true;

                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");

                        //开始加载广告。
                        loadSplashAd();
                    }
                });

            }
        } else {
            goToMain();
        }
    }

    /**
     * Builds the ad request from the screen size: the express size is given in dp and the image
     * size in pixels.
     */
    private void loadSplashAd() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        float expressViewWidth = AdSizeUtils.getScreenWidthDp(this);
        int width = AdSizeUtils.getScreenWidth(this);
        int height = AdSizeUtils.getScreenHeight(this);
        float expressViewHeight = AdSizeUtils.px2dp(this, height);
        // Example: a 2400 px tall screen shrinks to 1920 px, and its dp height shrinks by the same
        // factor.
        if (compactSplash){
            expressViewHeight = (expressViewHeight * 4f / 5f);
            height = (int) (height * 4 /  5f);
        }
        // The loader needs the initialised SDK manager, which initAdSdk ensures before calling
        // here. Download type is 1 only in ad mode 0 and 0 otherwise. The 3000 at the end of the
        // load call is the timeout in milliseconds, after which onTimeout fires.
        adNative = AdSdkHelper.getAdManager().createAdNative(this);
        // 3、创建参数对象。
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getVideoCodeId())//广告ID
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .setImageAcceptedSize(width, height)//画面尺寸
                .setDownloadType(AdConfig.adMode == 0 ? 1 : 0)
                .build();
        // 4、请求广告。
        adNative.loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            // A failed load and a slow load both skip the ad instead of keeping the user on the
            // splash screen.
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", String.valueOf(s));
                //直接进入
               goToMain();
            }

            @Override
            public void onTimeout() {
                //直接进入
               goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (splashAd == null) {
                    return;
                }
                //获取SplashView
                View view = splashAd.getSplashView();
                // The ad view is attached only while the activity is still alive and the container
                // is bound; any other case leaves for the main screen. removeAllViews first
                // ensures that only one splash view is ever in the container.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With ads hidden, the shown ad is made inert by turning off clicks on both
                    // the container and the ad view.
                    if(AdConfig.adsHidden){
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMain();
                }

                //设置SplashView的交互监听器
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Clicks and impressions are only logged. A skip and the end of the display
                    // time both close the splash the same way.
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                       goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                       goToMain();
                    }
                });
                //如果是下载广告，设置下载状态监听器
                if (splashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    splashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }


    /**
     * Fetches the config stored under the app's package-name key. Besides the ad rules, this
     * config supplies the channel, the four ad slot IDs and the app key. Results are handled on
     * the main thread with the same RxLife lifecycle binding.
     */
    private void loadChannelConfig() {
        RxHttpFormParam httpParams = RxHttp.postForm("api/queryConfigByKey");

        httpParams.add("key", "zhao.cha.youxi");

        httpParams
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {

                    @Override
                    public void onNext(AdConfigModel config) {
                        if (config.getCode() == 200) {
                            Map<String, String> map = config.getObj();
                            if (map != null) {
                                // Each map entry is passed to its setter as it is, so a missing
                                // key passes null.
                                AdConfig.setChannel(map.get("appName"));
                                AdConfig.setVideoCodeId(map.get("huawei"));
                                AdConfig.setFullScreenCodeId(map.get("vivo"));
                                AdConfig.setInterstitialCodeId(map.get("xiaomi"));
                                AdConfig.setBannerCodeId(map.get("oppo"));
                                AdConfig.setAppKey(map.get("three"));
                                String channel = LauncherActivity.this.getString(R.string.channel);
                                // Unlike loadAdConfig, status plays no part in hiding here. The
                                // two named channels follow closeAd when it is not -1, and every
                                // other channel hides ads only on a "1.1" entry.
                                if (config.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                    AdConfig.adsHidden = config.getCloseAd() == 1;
                                } else {

                                  AdConfig.adsHidden = "1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel)));
                                }
                                AdConfig.adMode = config.getVacation();
                                if ("0".equals(map.get("status"))) {
                                    AdConfig.adMode = 0;
                                    AdConfig.dialogLimit = 10;
                                    AdConfig.videoLimit = 8;
                                } else {

                                    switch (AdConfig.adMode) {
                                        case 0:
                                            AdConfig.dialogLimit = 10;
                                            AdConfig.videoLimit = 8;
                                            break;
                                        // Mode 1 allows 4 dialogs here, one more than loadAdConfig
                                        // sets for the same mode.
                                        case 1:
                                            AdConfig.dialogLimit = 4;
                                            AdConfig.videoLimit = 3;
                                            break;
                                        case 2:
                                            AdConfig.dialogLimit = 1;
                                            AdConfig.videoLimit = 1;
                                            break;
                                    }
                                }
                                String meizu = map.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    {
                                        try {
                                            AdConfig.dialogLimit = Integer.parseInt(meizu);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                String baidu = map.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    {
                                        try {
                                            AdConfig.videoLimit = Integer.parseInt(baidu);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                AdConfig.adsHidden = config.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adsHidden = config.getCloseAd() == 1;
                        }
                        scheduleAdInit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same limit of three attempts as loadAdConfig before moving on
                        // to the ad start.
                        if (retryCount > 2) {
                            scheduleAdInit();
                        } else {
                            retryCount++;
                            loadChannelConfig();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * An empty video code ID means there is no splash slot, so ads are forced hidden and initAdSdk
     * will go straight to the main screen. The one-second delay is posted on the handler so that
     * onDestroy can cancel it.
     */
    private void scheduleAdInit() {
        if (TextUtils.isEmpty(AdConfig.getVideoCodeId())){
            AdConfig.adsHidden = true;
        }
        handler.postDelayed(() -> {
           initAdSdk();
        },1000);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // An intent that brings an existing task to the front carries this flag. Finishing at once
        // keeps the splash flow from running again on top of the screen that is already open.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The sample topic with these seven entries is saved only while no topic is stored yet,
        // as MainActivity seeds the levels.
        if (LitePal.findFirst(ZhutiEntity.class) == null) {
            ZhutiEntity entity = new ZhutiEntity();
            entity.setTitle("去哪玩");
            // The timestamp becomes the topic's sysId, and each entry below is linked to the topic
            // through ztSysId.
            entity.setSysId(System.currentTimeMillis());
            entity.save();

            ZhutiContent world = new ZhutiContent();
            world.setZtSysId(entity.getSysId());
            world.setContent("北京");
            world.save();

            ZhutiContent genius = new ZhutiContent();
            genius.setZtSysId(entity.getSysId());
            genius.setContent("上海");
            genius.save();

            ZhutiContent sports = new ZhutiContent();
            sports.setZtSysId(entity.getSysId());
            sports.setContent("广州");
            sports.save();

            ZhutiContent enter = new ZhutiContent();
            enter.setZtSysId(entity.getSysId());
            enter.setContent("深圳");
            enter.save();

            ZhutiContent science = new ZhutiContent();
            science.setZtSysId(entity.getSysId());
            science.setContent("西藏");
            science.save();
            ZhutiContent a7 = new ZhutiContent();
            a7.setZtSysId(entity.getSysId());
            a7.setContent("西安");
            a7.save();
            ZhutiContent a77 = new ZhutiContent();
            a77.setZtSysId(entity.getSysId());
            a77.setContent("长沙");
            a77.save();
        }

        // The dialog and video counters are reset to zero on each launch, before the new limits
        // are fetched.
        AdConfig.dialogCounter = AdConfig.videoCounter = 0;
        // A channel of "1" or an empty video code ID means the channel and slot IDs still have to
        // be fetched, so the package-level config is requested. Otherwise the channel's own config
        // is requested.
        if ("1".equals(AdConfig.getChannel()) || TextUtils.isEmpty(AdConfig.getVideoCodeId())) {
            loadChannelConfig();
        } else
            loadAdConfig();
    }

    @Override
    public void finish() {
        super.finish();
        //去除activity默认的切换效果
        this.overridePendingTransition(0, 0);
    }

    /**
     * The title feature and fullscreen flags are set before super.onCreate, because
     * requestWindowFeature must come before any content view is installed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE); // 除去标题栏之用

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏模式

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches the splash ad view before the activity is destroyed.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // The pending ad start is dropped, so a closed launcher opens no main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
