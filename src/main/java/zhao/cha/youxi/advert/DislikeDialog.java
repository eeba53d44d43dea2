/*
 * Custom ad feedback dialog. The filter words from the SDK's DislikeInfo are flattened into one
 * list and shown as centred black text rows in the dialog's TTDislikeListView. Tapping a row
 * dismisses the dialog and then passes the chosen word to the FilterWordCallback set through
 * setListener. DismissCallback declares no methods, and setDismissCallback does not store the
 * callback it is given.
 */
package zhao.cha.youxi.advert;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import zhao.cha.youxi.R;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    /**
     * This may stay null, and in that case taps only dismiss the dialog.
     */
    private FilterWordCallback listener;

    public interface DismissCallback {
    }

    public interface FilterWordCallback {
        void onFilterWordSelected(FilterWord word);
    }

    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        this.dislikeInfo = info;
        // Nested options are flattened once, in the constructor, so the list shows only leaf
        // words.
        this.filterWords = flatten(info.getFilterWords());
        this.personalizationPrompt = info.getPersonalizationPrompt();
    }

    /**
     * The walk is depth first: a word with second options is replaced by the leaves of its
     * options, in order, so [A, B{B1, B2}, C] becomes [A, B1, B2, C]. A null input gives an empty
     * list, never null.
     */
    private List<FilterWord> flatten(List<FilterWord> words) {
        List<FilterWord> list = new ArrayList<>();
        if (words == null) return list;
        for (FilterWord w : words) {
            if (w.hasSecondOptions()) {
                list.addAll(flatten(w.getOptions()));
            } else {
                list.add(w);
            }
        }
        return list;
    }

    public void setListener(FilterWordCallback listener) {
        this.listener = listener;
    }

    public void setDismissCallback(DismissCallback callback) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // This id must match the view that onCreate looks up and casts to TTDislikeListView, so
        // the dlg_dislike_custom layout must contain it.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView lv = (TTDislikeListView) findViewById(R.id.lv_dislike_custom);
        lv.setAdapter(new FilterAdapter());
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first and the listener is notified after.
                dismiss();
                if (listener != null) {
                    FilterWord word = null;
                    // Any failure while fetching or casting the item is swallowed, so the listener
                    // can receive null.
                    try {
                        word = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignore) {
                    }
                    listener.onFilterWordSelected(word);
                }
            }
        });
    }

    class FilterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // flatten never returns null, so in practice the count is the size of the flattened
            // list.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord word = (FilterWord) getItem(position);
            // A new TextView is built for every row because convertView is not reused, and the
            // padding is in raw pixels.
            TextView tv = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(word.getName());
            return tv;
        }
    }
}
