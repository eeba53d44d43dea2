package zhao.cha.youxi.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhao.cha.youxi.R;

/**
 * Binds DigitalActivity's views by id. Clicks on pre, start and next all go to the one handler
 * onClcik, which must tell them apart by the view it receives.
 */
public class DigitalActivity_ViewBinding implements Unbinder {
    
    public DigitalActivity_ViewBinding(final DigitalActivity target, View view) {
        target.topbar = c.c(view,  R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = c.c(view,  R.id.list, "field 'list'", RecyclerView.class);
        target.time = c.c(view,  R.id.time, "field 'time'", TextView.class);
        target.bannerView = c.c(view,  R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The three buttons are looked up only to attach listeners and are not stored on the
        // target.
        View view2 = c.b(view,  R.id.pre, "method 'onClcik'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onClcik(view);
            }
        });
        View view3 = c.b(view,  R.id.start, "method 'onClcik'");
        view3.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onClcik(view);
            }
        });
        View view4 = c.b(view,  R.id.next, "method 'onClcik'");
        view4.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.onClcik(view);
            }
        });
    }
}
