/*
 * Feedback screen with two actions: back closes it, and submit shows a thank-you toast and then
 * closes it. Views are found through a small per-activity cache keyed by view ID.
 */
package zhao.cha.youxi.activty;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.HashMap;

import zhao.cha.youxi.R;
import zhao.cha.youxi.ViewIds;
import zhao.cha.youxi.base.BaseActivity;

/**
 * 意见反馈
 */
public final class FeedbackActivity extends BaseActivity {
    private HashMap viewCache;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        ((QMUIAlphaImageButton) getViewById(ViewIds.back)).setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View it) {
                FeedbackActivity.this.finish();
            }
        });
        ((TextView) getViewById(ViewIds.submit)).setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View it) {
                // The toast uses the activity as its context and is shown before finish is called,
                // so it stays visible after the screen has closed.
                Toast.makeText(FeedbackActivity.this, "谢谢您的宝贵意见~", Toast.LENGTH_LONG).show();
                FeedbackActivity.this.finish();
            }
        });
    }

    /**
     * The map is created on the first call. A view that is found is stored and returned on later
     * calls without another search. An ID that has no view stores null, so it is searched for
     * again on every call.
     */
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
