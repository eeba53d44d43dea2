/*
 * Sets up the shared HTTP stack: init builds one OkHttpClient with a file-backed cookie jar,
 * 10-second timeouts and an SSL factory, registers it with RxHttp, then configures RxHttp's disk
 * cache. Both the cookie and cache directories sit under the app's external cache dir.
 */
package zhao.cha.youxi.catalog;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.ssl.HttpsUtils;

import okhttp3.OkHttpClient;

public class DataInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application app) {
        File cacheDir = new File(app.getExternalCacheDir(), "RxHttpCookie");
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(new CookieStore(cacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();

        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        File CACHE_FILE = new File(app.getExternalCacheDir(), "RxHttpCache");
        long MAX_CACHE_SIZE = 100000;//最大缓存大小
        // Try the network first, and read the cache only when the request fails.
        CacheMode CACHE_MODE = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;

        RxHttpPlugins.setCache(CACHE_FILE, MAX_CACHE_SIZE, CACHE_MODE);
        // A parameter named time is left out of cache keys, so requests that differ only in that
        // value share one entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
