package zhao.cha.youxi.catalog;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.b.b;
import l.f.i.p;
import l.f.l.a;

import okhttp3.OkHttpClient;

public class DataInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application app) {
        File cacheDir = new File(app.getExternalCacheDir(), "RxHttpCookie");
        a.c sslSocketFactory = a.c();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(new l.f.e.a(cacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslSocketFactory.a, sslSocketFactory.b)
                .build();

        p.m(okHttpClient);
        p.p(true, true);

        File CACHE_FILE = new File(app.getExternalCacheDir(), "RxHttpCache");
        long MAX_CACHE_SIZE = 100000;//最大缓存大小
        b CACHE_MODE = b.REQUEST_NETWORK_FAILED_READ_CACHE;

        e_2.h(CACHE_FILE, MAX_CACHE_SIZE, CACHE_MODE);
        e_2.j("time");
    }
}
