/*
 * Hosts the main screen: three tabs drive a pager of three fragments that cannot be swiped, and a
 * banner ad sits below when ads are enabled. On first launch it also seeds the LitePal tables for
 * picture, digital and memory levels. initViews builds the tabs before binding the pager, so the
 * tab segment already holds its three custom tabs when it is linked. Each seeding step reads its
 * table first and copies the built-in level list only when the table is empty, so saved lock and
 * progress flags survive later launches.
 */
package zhao.cha.youxi;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

import zhao.cha.youxi.advert.AdActivity;
import zhao.cha.youxi.advert.AdConfig;
import zhao.cha.youxi.advert.AdManager;
import zhao.cha.youxi.base.BaseFragment;
import zhao.cha.youxi.entity.DataModel;
import zhao.cha.youxi.entity.DigitalModel;
import zhao.cha.youxi.entity.MemoryModel;
import zhao.cha.youxi.fragment.HomeFrament;
import zhao.cha.youxi.fragment.SettingFragment;
import zhao.cha.youxi.fragment.Tab2Frament;

public class MainActivity extends AdActivity {

    /**
     * Pages in the same order as the tabs built in initTabs.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Serves a fixed list of fragments; the pager asks it for the count and for the page at each
     * index.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    private HashMap<Integer, String> map = new HashMap<Integer, String>();

    @Override
    protected void initViews() {
        // Cross-fades into this screen with the fade_in and fade_out animations.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initViewPager();
        initBanner();

        initDataModels();
        initDigitalData();
        initMemoryData();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Pages change only through tab taps, not by swiping.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs rather than generating them from the
        // adapter, while tab taps and page changes stay in sync.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {

        // One builder is reused for all three tabs. Bold 13sp text in both states, no icon scaling
        // and the fixed icon colours carry over to each build, and only the two drawables are
        // swapped before each one.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab3 = tabBuilder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);

        // Refreshes the segment once all three tabs are added.
        tabSegment.notifyDataChanged();
    }

    /**
     * Copies each built-in digital level field by field into a new row and saves it; it runs only
     * from initDigitalData when the table is empty.
     */
    private void copyDigitalData() {
        List<DigitalModel> events = DigitalModel.getDigitalData();
        for (DigitalModel model : events) {
            DigitalModel DigitalModel = new DigitalModel();
            DigitalModel.setTitle(model.getTitle());
            DigitalModel.setLevel(model.getLevel());
            DigitalModel.setIsLock(model.getIsLock());
            DigitalModel.setSpanacount(model.getSpanacount());
            DigitalModel.setAcounts(model.getAcounts());
            DigitalModel.setTotalacounts(model.getTotalacounts());
            DigitalModel.setIsright(model.getIsright());
            DigitalModel.save();
        }
    }

    private void initDigitalData() {
        // An empty or null result means first launch; a single existing row is enough to skip
        // seeding.
        List<DigitalModel> DigitalModels = LitePal.findAll(DigitalModel.class);
        if (DigitalModels == null || DigitalModels.size() == 0) {
            copyDigitalData();
        }
    }

    private void copyMemoryData() {
        // The built-in memory list is typed as DigitalModel, so each entry is copied into a new
        // MemoryModel with the same fields before saving.
        List<DigitalModel> events = MemoryModel.getMemoryData();
        for (DigitalModel model : events) {
            MemoryModel memoryModel = new MemoryModel();
            memoryModel.setTitle(model.getTitle());
            memoryModel.setLevel(model.getLevel());
            memoryModel.setIsLock(model.getIsLock());
            memoryModel.setSpanacount(model.getSpanacount());
            memoryModel.setAcounts(model.getAcounts());
            memoryModel.setTotalacounts(model.getTotalacounts());
            memoryModel.setIsright(model.getIsright());
            memoryModel.save();
        }
    }

    private void initMemoryData() {
        List<MemoryModel> memoryModels = LitePal.findAll(MemoryModel.class);
        if (memoryModels == null || memoryModels.size() == 0) {
            copyMemoryData();
        }
    }

    private void copyDataModels() {
        // Unlike the other two copies, this one carries over the id along with the image, lock,
        // pass and level values.
        List<DataModel> events = DataModel.getMain1();
        for (DataModel model : events) {
            DataModel DataModel = new DataModel();
            DataModel.setId(model.getId());
            DataModel.setImg(model.getImg());
            DataModel.setIsLock(model.getIsLock());
            DataModel.setIspass(model.getIspass());
            DataModel.setLevel(model.getLevel());
            DataModel.save();
        }
    }

    private void initDataModels() {
        List<DataModel> dataModels = LitePal.findAll(DataModel.class);
        if (dataModels == null || dataModels.size() == 0) {
            copyDataModels();
        }
    }

    private void initBanner() {
        // With ads hidden, no full-screen ad is requested and showBannerWithAd is not called.
        if (AdConfig.adsHidden) {
            return;
        }
        // The shared AdManager is pointed at this activity before the full-screen ad is requested,
        // and then the banner is placed into bannerView.
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.loadFullScreenAd(false);
        showBannerWithAd(bannerView);
    }

}
