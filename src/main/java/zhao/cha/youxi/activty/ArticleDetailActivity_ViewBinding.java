package zhao.cha.youxi.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhao.cha.youxi.R;
import zhao.cha.youxi.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Binds topbar, webView and bannerView by id; the ids must exist in web_ui.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = c.c(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }
}
