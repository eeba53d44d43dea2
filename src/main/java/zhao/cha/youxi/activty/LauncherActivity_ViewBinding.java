/*
 * Looks up the splash container by ID in the given root view and assigns it to the launcher's
 * mSplashContainer field, failing with the field's name if the view is missing.
 */
package zhao.cha.youxi.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhao.cha.youxi.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    
    public LauncherActivity_ViewBinding(LauncherActivity target, View view) {
        target.mSplashContainer = Utils.findRequiredViewAsType(view,  R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
