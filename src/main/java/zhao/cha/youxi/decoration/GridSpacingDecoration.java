/*
 * Spaces items in a RecyclerView grid: a horizontal spacing is split across the columns, and a
 * fixed top gap is added to every item after the first row.
 */
package zhao.cha.youxi.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int topOffset;

    public GridSpacingDecoration(int spanCount, int topOffset, int spacing) {
        this.spanCount = spanCount;
        this.topOffset = topOffset;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount; // item的列位置

        // With spanCount 3 and spacing 30, the columns get left and right offsets of 0/20, 10/10
        // and 20/0. That leaves each inner gap at 30 and the outer edges at 0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // Items in the first row, with position below spanCount, keep a top offset of 0.
        if (position >= spanCount) {
            outRect.top = topOffset;
        }

    }
}
