package zhao.cha.youxi.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.d.a.n.h_2;

import java.util.HashMap;
import java.util.List;

import zhao.cha.youxi.R;
import zhao.cha.youxi.ViewIds;
import zhao.cha.youxi.advert.AdActivity;
import zhao.cha.youxi.adapter.StringAdapter;
import zhao.cha.youxi.catalog.ListData;

/**
 * Shows one topic's words as a horizontal list that snaps to items. Reaching the last item offers
 * to close the screen.
 */
public final class NbwcActivity extends AdActivity {
    private HashMap viewCache;
    private final int dialogTheme = R.style.QMUI_Dialog;
    /**
     * Default list. initViews replaces it by "pos", and any pos outside 0-8 keeps this one.
     */
    private List<String> mItems = ListData.secondTopicWords();

    /**
     * Calls findViewById only on a miss. A null result is stored but still reads as a miss.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(i, view);
        return view;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_nbwc;
    }

    @Override
    protected void initViews() {
        // With no extra, pos is 0 and the first topic list is used.
        int intExtra = getIntent().getIntExtra("pos", 0);
        List<String> list;
        switch (intExtra) {
            case 0:
                list = ListData.firstTopicWords();
                this.mItems = list;
                break;
            case 1:
                list = ListData.secondTopicWords();
                this.mItems = list;
                break;
            case 2:
                list = ListData.thirdTopicWords();
                this.mItems = list;
                break;
            case 3:
                list = ListData.fourthTopicWords();
                this.mItems = list;
                break;
            case 4:
                list = ListData.fifthTopicWords();
                this.mItems = list;
                break;
            case 5:
                list = ListData.sixthTopicWords();
                this.mItems = list;
                break;
            case 6:
                list = ListData.seventhTopicWords();
                this.mItems = list;
                break;
            case 7:
                list = ListData.eighthTopicWords();
                this.mItems = list;
                break;
            case 8:
                list = ListData.ninthTopicWords();
                this.mItems = list;
                break;
        }
        // The banner is shown before the list is set up.
        showBannerAd((FrameLayout) findCachedViewById(ViewIds.bannerView));
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topbar)).r(R.mipmap.nbwc_back, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        NbwcActivity.this.finish();
                    }
                });
        ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // 隐藏提示，显示列表
                ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tg)).setVisibility(View.GONE);
                ((TextView) findCachedViewById(ViewIds.tv_tip)).setVisibility(View.GONE);
                ((RecyclerView) findCachedViewById(ViewIds.rv)).setVisibility(View.VISIBLE);
            }
        });
        // Orientation 0 is horizontal.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 0, false);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.rv);
        recyclerView.setLayoutManager(layoutManager);
        androidx.recyclerview.widget.j_2 snapHelper = new androidx.recyclerview.widget.j_2();
        snapHelper.b((RecyclerView) findCachedViewById(ViewIds.rv));
        // Must come after the switch so the adapter gets the list chosen by pos.
        StringAdapter stringAdapter = new StringAdapter(this.mItems);
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.rv);
        recyclerView2.setAdapter(stringAdapter);
        ((RecyclerView) findCachedViewById(ViewIds.rv)).p(new RecyclerView.t() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                int lastPosition = layoutManager.c2();
                // 滑到最后一个时弹出关闭提示
                if (NbwcActivity.this.getItems().size() == lastPosition + 1) {
                    com.qmuiteam.qmui.widget.dialog.b.a builder =
                            new com.qmuiteam.qmui.widget.dialog.b.a(NbwcActivity.this.activity);
                    builder.u("关闭");
                    builder.B("已经是最后一个了？");
                    builder.t(h_2.g(NbwcActivity.this.activity));
                    builder.c("取消", DismissClickListener.INSTANCE);
                    builder.b(0, "关闭", 2, new com.qmuiteam.qmui.widget.dialog.c.b() {
                        @Override
                        public final void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index) {
                            // Finishes the activity, then dismisses the dialog.
                            NbwcActivity.this.finish();
                            dialog.dismiss();
                        }
                    });
                    builder.g(NbwcActivity.this.dialogTheme).show();
                }
            }
        });
    }

    /**
     * The scroll listener reads the list through this, so it sees the one chosen in initViews.
     */
    public final List<String> getItems() {
        return this.mItems;
    }
}
