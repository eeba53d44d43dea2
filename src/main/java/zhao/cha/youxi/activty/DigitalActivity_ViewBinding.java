/*
 * Wires a DigitalActivity to its layout. Four views are looked up by ID and assigned to the
 * activity's fields. The pre, start and next buttons all send their clicks to the same onClcik
 * method, passing along the view that was clicked.
 */
package zhao.cha.youxi.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhao.cha.youxi.R;

public class DigitalActivity_ViewBinding implements Unbinder {
    
    /**
     * Each lookup fails at once if the ID is missing from the root view or has the wrong type. The
     * quoted text names the field or method in that error, so a layout change shows up as soon as
     * the screen is bound.
     */
    public DigitalActivity_ViewBinding(final DigitalActivity target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view,  R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(view,  R.id.list, "field 'list'", RecyclerView.class);
        target.time = Utils.findRequiredViewAsType(view,  R.id.time, "field 'time'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(view,  R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        View view2 = Utils.findRequiredView(view,  R.id.pre, "method 'onClcik'");
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap calls onClcik only once. The start and next buttons
        // below use the same setup.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClcik(view);
            }
        });
        View view3 = Utils.findRequiredView(view,  R.id.start, "method 'onClcik'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClcik(view);
            }
        });
        View view4 = Utils.findRequiredView(view,  R.id.next, "method 'onClcik'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClcik(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
