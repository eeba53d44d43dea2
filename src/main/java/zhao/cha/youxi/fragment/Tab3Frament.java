/*
 * Wallpaper tab that only sets its title. The bound list gets no adapter here, and onAdClosed does
 * nothing.
 */
package zhao.cha.youxi.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhao.cha.youxi.R;
import zhao.cha.youxi.advert.AdFragment;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("壁纸");

    }

    /**
     * This override is empty, so a closed ad leads to no navigation from this tab.
     */
    @Override
    protected void onAdClosed() {

    }
}
