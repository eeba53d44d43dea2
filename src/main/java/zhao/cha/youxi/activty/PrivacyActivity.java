/*
 * Shows one of three bundled HTML documents in a WebView, chosen by an int "type" extra, under a
 * top bar whose title matches the document. The static start method is how callers pass that type,
 * and initViews reads it back. initViews also enables JavaScript and installs a WebViewClient
 * that, after each page finishes loading, calls the page's own setCompany and textModify functions
 * with string resources, so the bundled text carries the company and app names. A right-side image
 * button on the top bar closes the screen.
 */
package zhao.cha.youxi.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhao.cha.youxi.R;
import zhao.cha.youxi.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    WebView webView;
    /**
     * The type travels as the "type" extra: 0 opens the privacy policy, 2 the purchase notice, and
     * any other value the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // Defaults to 0, so an intent without the extra shows the privacy policy.
        int type=getIntent().getIntExtra("type",0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            // The injection waits for onPageFinished because setCompany and textModify are defined
            // by the loaded page and must exist before they are called; the ValueCallbacks ignore
            // whatever the scripts return.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        // Example: start(ctx, 2) shows vip.html titled as the purchase notice, while start(ctx, 1)
        // or start(ctx, 5) both fall through to the user agreement.
        if (type==0){
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        }else if (type==2){
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        }else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        // The only shown way out of this screen besides the system back action; it simply finishes
        // the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
