/*
 * Gives RecyclerView grid items equal gutters by splitting spacing between each item's left and
 * right edges according to its column, adding top spacing on the first row and bottom spacing
 * everywhere.
 */
package app.web;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;

    // includeEdge and headerNum are accepted but not used.
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position - 0 >= 0) {
            // Example with spanCount 3 and spacing 30: column 0 gets left 30 and right 10, column
            // 1 gets 20 and 20, column 2 gets 10 and 30. Every item therefore loses 40 in width,
            // and each inner gap and outer edge is 30.
            int column = (position - 0) % this.spanCount;
            outRect.left = this.spacing - ((column * this.spacing) / this.spanCount);
            outRect.right = ((column + 1) * this.spacing) / this.spanCount;
            if (position - 0 < this.spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
            return;
        }
        // RecyclerView.NO_POSITION (-1), returned for a view with no adapter position, gets zero
        // offsets.
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
    }
}
