package app.core;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Draws the given drawable between the rows of a vertical list.
 */
public final class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context, @DrawableRes int divider) {
        super(context, VERTICAL);
        setDrawable(ContextCompat.getDrawable(context, divider));
    }
}
