/*
 * Binds each DataModel to an item_main1 row: the level image, the level text, a lock icon and a
 * pass badge. The list given to the constructor is the adapter's data source, and convert fills
 * one row each time the list binds it.
 */
package zhao.cha.youxi.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zhao.cha.youxi.R;
import zhao.cha.youxi.entity.DataModel;

public class DataAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public DataAdapter(List<DataModel> dataModelList) {
        super(R.layout.item_main1, dataModelList);//参数1是item布局，参数2是数据源
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setImageResource(R.id.img, item.getImg());
        helper.setText(R.id.level, item.getLevel());
        // The lock icon shows when isLock is 0 and is GONE, taking no space, for any other value.
        helper.<ImageView>getView(R.id.lock).setVisibility(item.getIsLock() == 0 ? View.VISIBLE : View.GONE);
        // An ispass of 0 picks unpass_icon, and any other value picks pass_icon.
        helper.<ImageView>getView(R.id.pass).setImageResource(item.getIspass() == 0 ? R.mipmap.unpass_icon : R.mipmap.pass_icon);
    }
}
