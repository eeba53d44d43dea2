/*
 * Lists the spot-the-difference levels stored through LitePal in a two-column grid and puts an ad
 * in front of every tap. A tap stores the position and item in currentPos and currentModel and
 * then calls showAd. When AdActivity reports the ad closed, or skips it because ads are hidden,
 * onAdClosed reads those fields back. It then either warns that the previous level must be cleared
 * first or opens ZhaoChaActivity at that position. onResume reloads every DataModel row so stored
 * changes show up on return, and views are looked up once and cached by id.
 */
package zhao.cha.youxi.activty;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

import zhao.cha.youxi.R;
import zhao.cha.youxi.ViewIds;
import zhao.cha.youxi.adapter.DataAdapter;
import zhao.cha.youxi.advert.AdActivity;
import zhao.cha.youxi.base.BaseActivity;
import zhao.cha.youxi.decoration.GridSpacingDecoration;
import zhao.cha.youxi.entity.DataModel;

/**
 * 外面的列表Activity
*/
public final class zhaochaListActivity extends AdActivity {
    /**
     * 数据源
     */
    private List<? extends DataModel> dataList;

    /**
     * Built in initViews and refilled in onResume; the click listener also reads it to fetch the
     * tapped item.
     */
    private  DataAdapter adapter;

    /**
     * 当前需要看广告才能查看的关卡对象
     */
    private DataModel currentModel;

    /**
     * 当前需要看广告才能查看的关卡对应的位置
     */
    private int currentPos;

//    获取当前活动上下文
    public static final BaseActivity getActivityContext(zhaochaListActivity listActivity) {
        // These static helpers read and write the instance fields and forward to protected
        // methods; the click listener and the posted Runnable go through them to reach the
        // activity's state.
        return listActivity.activity;
    }

    public static final DataModel getCurrentModel(zhaochaListActivity listActivity) {
        return listActivity.currentModel;
    }

    public static final DataAdapter getAdapter(zhaochaListActivity listActivity) {
        return listActivity.adapter;
    }

    public static final int getCurrentPos(zhaochaListActivity listActivity) {
        return listActivity.currentPos;
    }
    public static final void setCurrentModel(zhaochaListActivity listActivity, DataModel model) {
        listActivity.currentModel = model;
    }

    public static final void setCurrentPos(zhaochaListActivity listActivity, int pos) {
        listActivity.currentPos = pos;
    }
    public static final void showTip(zhaochaListActivity listActivity, View view, String message) {
        listActivity.showSuccessTip(view, message);
    }
    public static final void launchAd(zhaochaListActivity listActivity) {
        listActivity.showAd();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_zhaocha_list;
    }

    /**
     * Maps a view id, autoboxed to Integer, to the view found for it; created lazily on the first
     * findCachedView call.
     */
    private HashMap viewCache;

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)findCachedView(ViewIds.topBar)).setTitle("找茬");
        ((QMUITopBarLayout)findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });

        RecyclerView recyclerView = (RecyclerView)findCachedView(ViewIds.list);
        // Two columns; the GridSpacingDecoration below is also given a span of 2, with 6dp spacing
        // in both directions.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new DataAdapter((List) dataList);
        ((RecyclerView)findCachedView(ViewIds.list)).addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(activity, 6), QMUIDisplayHelper.dp2px(activity, 6)));
        ((RecyclerView)findCachedView(ViewIds.list)).setAdapter(adapter);
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                // The ad request comes before any lock check. Whether the level may open is
                // decided only after the ad closes, in onAdClosed.
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            setCurrentPos(zhaochaListActivity.this, position);
                            // The item is fetched from the adapter rather than dataList, so it
                            // matches what the grid currently shows.
                            setCurrentModel(zhaochaListActivity.this,(zhaochaListActivity.getAdapter(zhaochaListActivity.this))!=null ? (DataModel) zhaochaListActivity.getAdapter(zhaochaListActivity.this).getItem(position) : null);
                            launchAd(zhaochaListActivity.this);
                }
            });
        }
        // Besides the banner, this goes through preloadAd, which can also request an interstitial
        // when adMode is not 0.
        showBannerWithAd((FrameLayout) findCachedView(ViewIds.adContainer));

    }

    /**
     * Reached through AdActivity's adClose or straight from showAdNow when ads are hidden. The
     * selection saved by the last tap is what gets opened.
     */
    @Override
    protected void onAdClosed() {
        (findCachedView(ViewIds.list)).post(new Runnable() {
            // Posting to the list view defers the check to the main-thread queue, so it runs after
            // the close event's handling has returned.
            public final void run() {
                // If no level has been tapped yet, currentModel is null and nothing happens.
                if (zhaochaListActivity.getCurrentModel(zhaochaListActivity.this) != null) {
                    // getIsLock 返回 0 表示未解锁
                    DataModel dataModel = zhaochaListActivity.getCurrentModel(zhaochaListActivity.this);
                    // Example: tapping position 3, whose isLock is 1, starts ZhaoChaActivity with
                    // pos 3 and type "入门"; an isLock of 0 only shows the tip on the list.
                    if (dataModel.getIsLock() == 0) {
                        zhaochaListActivity.showTip(zhaochaListActivity.this, (RecyclerView)findCachedView(ViewIds.list), "请先通关上一关卡");
                    } else {
                        Intent intent = new Intent(zhaochaListActivity.getActivityContext(zhaochaListActivity.this), ZhaoChaActivity.class);
                        intent.putExtra("type", "入门");
                        intent.putExtra("pos", zhaochaListActivity.getCurrentPos(zhaochaListActivity.this));
                        startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. A null result is stored too, but because get then returns null, the lookup is
     * simply repeated next time.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    protected void onResume() {
        super.onResume();
        // Re-queries all rows every time the screen comes to the foreground. This dereferences
        // adapter, so initViews must have created it before the first resume.
        this.dataList = LitePal.findAll(DataModel.class);
        this.adapter.setNewInstance((List) this.dataList);
    }

}
