package com.brinodor.haibundaapps.widget;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionAdapter implements TabLayout.d_2 {
    public final WidgetTabMenu.MenuListener listener;


    public TabSelectionAdapter(WidgetTabMenu.MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        listener.onTabSelected(tab.d);
    }

    @Override
    public void b(TabLayout.Tab tab) {
    }

    @Override
    public void c(TabLayout.Tab tab) {
    }
}
