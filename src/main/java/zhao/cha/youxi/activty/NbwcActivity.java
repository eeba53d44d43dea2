/*
 * Shows one list of strings, chosen by the "pos" intent extra, as a horizontal pager with one item
 * per page, below a banner ad. The list stays hidden behind a tip and a button until that button
 * is tapped. A scroll listener watches for the pager coming to rest on the last item and then
 * opens a dialog asking whether to close the screen. Views are found through findCachedViewById,
 * and getItems gives the scroll listener the chosen list.
 */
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

public final class NbwcActivity extends AdActivity {
    private HashMap viewCache;
    private final int dialogTheme = R.style.QMUI_Dialog;
    /**
     * Default list. It is kept when pos is outside 0 to 8, because then no case in initViews
     * matches.
     */
    private List<String> mItems = ListData.getAnimeTitles();

    /**
     * Caches each view by ID in a map created on first use. A missing view is stored as null and
     * is searched for again on the next call.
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
        // A missing extra gives 0, which selects the films list. Example: pos 5 selects the sports
        // stars list.
        int pos = getIntent().getIntExtra("pos", 0);
        switch (pos) {
            case 0:
                this.mItems = ListData.getFilms();
                break;
            case 1:
                this.mItems = ListData.getAnimeTitles();
                break;
            case 2:
                this.mItems = ListData.getSongs();
                break;
            case 3:
                this.mItems = ListData.getActions();
                break;
            case 4:
                this.mItems = ListData.getCelebrities();
                break;
            case 5:
                this.mItems = ListData.getSportsStars();
                break;
            case 6:
                this.mItems = ListData.getDishes();
                break;
            case 7:
                this.mItems = ListData.getUniversities();
                break;
            case 8:
                this.mItems = ListData.getRandomSelection();
                break;
        }
        showBannerAd((FrameLayout) findCachedViewById(ViewIds.bannerView));
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topbar)).addRightImageButton(R.mipmap.nbwc_back, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        NbwcActivity.this.finish();
                    }
                });
        ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tg)).setOnClickListener(new View.OnClickListener() {
            // Tapping the button hides the button itself and the tip and reveals the list. Nothing
            // in this screen shows the button or tip again.
            @Override
            public final void onClick(View v) {
                // 隐藏提示，显示列表
                ((QMUIAlphaImageButton) findCachedViewById(ViewIds.qib_tg)).setVisibility(View.GONE);
                ((TextView) findCachedViewById(ViewIds.tv_tip)).setVisibility(View.GONE);
                ((RecyclerView) findCachedViewById(ViewIds.rv)).setVisibility(View.VISIBLE);
            }
        });
        // A horizontal, non-reversed layout. The PagerSnapHelper attached below makes each swipe
        // settle on exactly one item.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.rv);
        recyclerView.setLayoutManager(layoutManager);
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView((RecyclerView) findCachedViewById(ViewIds.rv));
        // The adapter gets the list chosen above, which is the same list getItems returns for the
        // end-of-list check.
        StringAdapter stringAdapter = new StringAdapter(this.mItems);
        ((RecyclerView) findCachedViewById(ViewIds.rv)).setAdapter(stringAdapter);
        ((RecyclerView) findCachedViewById(ViewIds.rv)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 7 items the last index is 6, and 6 + 1 equals the size, so resting
                // on the final page opens the dialog. Each later rest on that page opens another
                // one.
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
                    // The close action is marked as negative and sits next to a cancel action that
                    // only dismisses the dialog. Close finishes the activity and then dismisses
                    // the dialog.
                    builder.addAction(0, "关闭", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public final void onClick(QMUIDialog dialog, int index) {
                            NbwcActivity.this.finish();
                            dialog.dismiss();
                        }
                    });
                    // The dialog is built with the QMUI dialog style held in dialogTheme.
                    builder.create(NbwcActivity.this.dialogTheme).show();
                }
            }
        });
    }

    public final List<String> getItems() {
        return this.mItems;
    }
}
