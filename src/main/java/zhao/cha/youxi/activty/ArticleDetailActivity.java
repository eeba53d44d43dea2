/*
 * Shows one article. The ArticleModel passed in the "model" extra supplies a URL, which is
 * downloaded and parsed with Jsoup on a worker thread. The page is trimmed to its single-content
 * blocks, with images resized and links disabled, and is handed back to the UI thread through
 * topBar.post to render in the web view. A loading dialog covers the fetch and is dismissed on
 * both success and I/O failure.
 */
package zhao.cha.youxi.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import zhao.cha.youxi.R;
import zhao.cha.youxi.advert.AdActivity;
import zhao.cha.youxi.entity.ArticleModel;
import zhao.cha.youxi.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The extra must hold a serialized ArticleModel; its url field drives loadArticle.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
        showBannerWithAd(bannerView);

    }

    private void loadArticle(String urlStr) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Network work runs off the main thread, and every view change below goes through
                // topBar.post.
                try {
                    Document doc = Jsoup.connect(urlStr).get();
                    Elements elements = doc.getElementsByClass("single-content");
                    Elements imgElements = doc.getElementsByTag("img");
                    // The image and link edits run on the whole document before html() is read
                    // below, so they show up in the extracted markup. Inline styles are dropped,
                    // and each image is stretched to the view width with automatic height.
                    for (Element img : imgElements) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements hrefElements = doc.getElementsByTag("a");
                    for (Element a : hrefElements) {
                        // Removing href leaves the link text visible but not navigable.
                        a.removeAttr("href");
                    }
                    Elements elements1 = doc.getElementsByClass("reply-read");
                    if (elements1 != null){
                        // Strips reply-read blocks from the document, including any inside the
                        // content blocks.
                        elements1.remove();
                    }
                    // Joins the inner HTML of every single-content element found.
                    String html = elements.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // With a null base URL, relative links and image paths are not
                            // resolved against the article's site.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // On an I/O error the dialog is closed and a retry message is shown; nothing
                    // is loaded into the web view.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            showSuccessTip(topBar, "加载失败，请重试！");
                        }
                    });

                }
            }
        }.start();


    }

}
