/*
 * Adds fixed gaps around RecyclerView items. Every item gets the shared padding above and below
 * and the given spacing on its right, and the item at adapter position 0 also gets the padding on
 * its left. Both sizes are resolved to pixels once, in the constructor.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int padding;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // Clears all sides first, so the left offset stays 0 for every item except the first.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);

        outRect.top = this.padding;
        outRect.bottom = this.padding;
        outRect.right = this.spacing;
        if (position == 0)
            outRect.left = this.padding;

    }

    public GridSpacingDecoration(Context context, int spacingId) {
        super();

        int spacingPx = 0;
        // A null context or null resources leaves the size at 0 instead of throwing.
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null)
                spacingPx = resources.getDimensionPixelSize(spacingId);
        }

        this.spacing = spacingPx;

        int paddingPx = 0;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null)
                paddingPx = resources.getDimensionPixelSize(R.dimen.HAIBUNDA_PADDING_DEXTAR);
        }

        this.padding = paddingPx;
    }
}
