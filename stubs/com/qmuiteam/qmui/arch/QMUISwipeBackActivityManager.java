// Replaces com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager of QMUI arch (com.qmuiteam:arch).
// A small replacement, because the library is not served by any registry here: init(Application)
// keeps the stack of live activities; there is no swipe-back gesture.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;

public final class QMUISwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {
    private static QMUISwipeBackActivityManager sInstance;

    private final Application application;
    private final Deque<Activity> activities = new ArrayDeque<>();

    private QMUISwipeBackActivityManager(Application application) {
        this.application = application;
    }

    /** Starts tracking this application's activities (again for a new Application object). */
    public static synchronized void init(Application application) {
        if (sInstance != null && sInstance.application == application) {
            return;
        }
        if (sInstance != null) {
            sInstance.application.unregisterActivityLifecycleCallbacks(sInstance);
        }
        sInstance = new QMUISwipeBackActivityManager(application);
        application.registerActivityLifecycleCallbacks(sInstance);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
