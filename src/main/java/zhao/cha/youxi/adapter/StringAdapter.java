/*
 * Shows each string of the given list as the text of tv1 in an item_nhwc row, filled by convert
 * whenever that row is bound.
 */
package zhao.cha.youxi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zhao.cha.youxi.R;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StringAdapter(List<String> dataModelList) {
        super(R.layout.item_nhwc, dataModelList);//参数1是item布局，参数2是数据源
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv1, item);
    }
}
