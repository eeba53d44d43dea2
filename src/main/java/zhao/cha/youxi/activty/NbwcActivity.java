package zhao.cha.youxi.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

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
    private List<String> mItems = ListData.getAnimeTitles();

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
                list = ListData.getFilms();
                this.mItems = list;
                break;
            case 1:
                list = ListData.getAnimeTitles();
                this.mItems = list;
                break;
            case 2:
                list = ListData.getSongs();
                this.mItems = list;
                break;
            case 3:
                list = ListData.getActions();
                this.mItems = list;
                break;
            case 4:
                list = ListData.getCelebrities();
                this.mItems = list;
                break;
            case 5:
                list = ListData.getSportsStars();
                this.mItems = list;
                break;
            case 6:
                list = ListData.getDishes();
                this.mItems = list;
                break;
            case 7:
                list = ListData.getUniversities();
                this.mItems = list;
                break;
            case 8:
                list = ListData.getRandomSelection();
                this.mItems = list;
                break;
        }
        // The banner is shown before the list is set up.
        showBannerAd((FrameLayout) findCachedViewById(ViewIds.bannerView));
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topbar)).addRightImageButton(R.mipmap.nbwc_back, R.id.topbar_right_btn)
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
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView((RecyclerView) findCachedViewById(ViewIds.rv));
        // Must come after the switch so the adapter gets the list chosen by pos.
        StringAdapter stringAdapter = new StringAdapter(this.mItems);
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.rv);
        recyclerView2.setAdapter(stringAdapter);
        ((RecyclerView) findCachedViewById(ViewIds.rv)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // 滑到最后一个时弹出关闭提示. Only once the scroll has come to rest, so one swipe
                // shows one dialog.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && NbwcActivity.this.getItems().size() == lastPosition + 1) {
                    QMUIDialog.MessageDialogBuilder builder =
                            new QMUIDialog.MessageDialogBuilder(NbwcActivity.this.activity);
                    builder.setTitle("关闭");
                    builder.setMessage("已经是最后一个了？");
                    builder.setSkinManager(QMUISkinManager.defaultInstance(NbwcActivity.this.activity));
                    builder.addAction("取消", DismissClickListener.INSTANCE);
                    builder.addAction(0, "关闭", 2, new QMUIDialogAction.ActionListener() {
                        @Override
                        public final void onClick(QMUIDialog dialog, int index) {
                            // Finishes the activity, then dismisses the dialog.
                            NbwcActivity.this.finish();
                            dialog.dismiss();
                        }
                    });
                    builder.create(NbwcActivity.this.dialogTheme).show();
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
