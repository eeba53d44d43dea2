// Replaces com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager of QMUI arch (com.qmuiteam:arch).
// A small replacement, because the library is not served by any registry here: init(Application)
// is called by the app and does nothing; there is no swipe-back gesture.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private QMUISwipeBackActivityManager() {
    }

    /** Nothing to set up: the app has no swipe-back gesture here. */
    public static void init(Application application) {
    }
}
