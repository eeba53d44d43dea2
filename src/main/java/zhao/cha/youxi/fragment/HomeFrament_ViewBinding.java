/*
 * Wires HomeFrament to its inflated layout. The constructor finds each view by id in the given
 * root, stores it in the fragment's package-private fields, and attaches click listeners that
 * forward to the fragment's onClick. It must run before any of those fields are read, since
 * initViews and onAdClosed dereference topBar. The nine text items and the image button get
 * listeners; topBar and nbwc are bound as fields only.
 */
package zhao.cha.youxi.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhao.cha.youxi.R;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from source, and castView throws if the view has another type. A layout missing one
    // of these ids therefore fails here rather than later with a null field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // This variable is reused for each clickable view, so the same object receives both the field
    // assignment and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.qib_zc, "field 'qibZc' and method 'onClick'");
    target.qibZc = Utils.castView(view, R.id.qib_zc, "field 'qibZc'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener drops any click on a debounced view that arrives before the main
    // thread has run the re-enable it posts after the previous click. A rapid double tap therefore
    // calls onClick, and so showAd, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // nbwc gets no click handler, so taps on that image reach nothing through this binding.
    target.nbwc = Utils.findRequiredViewAsType(source, R.id.nbwc, "field 'nbwc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", QMUIAlphaTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", QMUIAlphaTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", QMUIAlphaTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", QMUIAlphaTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", QMUIAlphaTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", QMUIAlphaTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", QMUIAlphaTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onClick'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", QMUIAlphaTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onClick'");
    target.tv9 = Utils.castView(view, R.id.tv9, "field 'tv9'", QMUIAlphaTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The body is empty: the bound fields are not set back to null and the listeners stay attached
   * after unbind.
   */
  @Override
  public void unbind() {
  }
}
