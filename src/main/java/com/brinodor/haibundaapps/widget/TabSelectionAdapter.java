/*
 * Bridges Material TabLayout selection events to a WidgetTabMenu.MenuListener, forwarding only the
 * index of the newly selected tab.
 */
package com.brinodor.haibundaapps.widget;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionAdapter implements TabLayout.OnTabSelectedListener {
    public final WidgetTabMenu.MenuListener listener;


    public TabSelectionAdapter(WidgetTabMenu.MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The listener must be non-null by the time a tab is selected.
        listener.onTabSelected(tab.getPosition());
    }

    /**
     * Unselect and reselect are ignored, so tapping the tab that is already selected never reaches
     * the listener.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
