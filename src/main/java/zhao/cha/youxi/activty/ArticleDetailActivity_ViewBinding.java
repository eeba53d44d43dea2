/*
 * Assigns ArticleDetailActivity's top bar, progress web view and banner container from the root
 * view by id.
 */
package zhao.cha.youxi.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhao.cha.youxi.R;
import zhao.cha.youxi.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Each of the three lookups throws, naming the field, if its view is missing or of another type.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  /**
   * Does nothing, so the bound views stay referenced.
   */
  @Override
  public void unbind() {
  }
}
