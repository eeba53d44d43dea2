/*
 * Sets up process-wide state at launch. MultiDex is installed in attachBaseContext, which runs
 * before onCreate. onCreate then stores the instance for static access and initializes LitePal
 * storage, the QMUI swipe-back manager, DataInitializer and the Umeng pre-init with the app id and
 * channel string.
 */
package zhao.cha.youxi;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import zhao.cha.youxi.advert.AdConfig;
import zhao.cha.youxi.catalog.DataInitializer;

public class App extends Application {
    private static App context;

    public App() {
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        DataInitializer.init(this);
        UMConfigure.preInit(App.this, AdConfig.appId, App.this.getString(R.string.channel));
    }
}
