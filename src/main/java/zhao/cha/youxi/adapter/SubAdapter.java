/*
 * Renders each SubModel as one item_acount cell, picking its background by whether the cell is
 * right and showing its checkPos number.
 */
package zhao.cha.youxi.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zhao.cha.youxi.R;
import zhao.cha.youxi.entity.SubModel;

public class SubAdapter extends BaseQuickAdapter<SubModel, BaseViewHolder> {
    public SubAdapter(List<SubModel> dataModelList) {
        super(R.layout.item_acount, dataModelList);//参数1是item布局，参数2是数据源
    }

    @Override
    protected void convert(BaseViewHolder helper, SubModel item) {
        TextView tv = helper.getView(R.id.tv);
        // An isRight of 0 uses nor_digital_bg, and any other value uses sel_digital_bg.
        tv.setBackgroundResource(item.getIsRight() == 0 ? R.mipmap.nor_digital_bg : R.mipmap.sel_digital_bg);
        // Type 2 cells show blank text, and other cells show checkPos, so a checkPos of 3 shows
        // "3".
        tv.setText(item.getType() == 2 ? "" : String.valueOf(item.getCheckPos()));
    }
}
