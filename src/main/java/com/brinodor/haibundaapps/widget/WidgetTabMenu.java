/*
 * A Material TabLayout that reports tab selections to a MenuListener as plain positions, through a
 * TabSelectionAdapter.
 */
package com.brinodor.haibundaapps.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public final class WidgetTabMenu extends TabLayout {
    public interface MenuListener {
        void onTabSelected(int position);
    }

    /**
     * Each call adds another adapter rather than replacing the previous one, so calling it twice
     * notifies both listeners on every selection.
     */
    public final void setMenuListener(MenuListener listener) {
        TabSelectionAdapter adapter = new TabSelectionAdapter(listener);
        addOnTabSelectedListener(adapter);
    }

    public WidgetTabMenu(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }
}
