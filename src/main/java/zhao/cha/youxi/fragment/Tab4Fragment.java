/*
 * Quotes tab that only sets its title. The bound list gets no adapter here, and onAdClosed starts
 * nothing.
 */
package zhao.cha.youxi.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zhao.cha.youxi.R;
import zhao.cha.youxi.advert.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");

    }

    /**
     * This override is empty, so finishing an ad on this tab triggers no navigation.
     */
    @Override
    protected void onAdClosed() {

    }
}
