/*
 * A shared click listener whose onClick does nothing, reachable through the single INSTANCE field.
 */
package app.article.content;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
