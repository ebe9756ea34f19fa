/*
 * Adds no behavior to BottomNavigationView; the two-argument constructor lets layouts inflate it
 * by its class name.
 */
package com.brinodor.haibundaapps.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The home screen's bottom navigation.
 */
public class WidgetBottomNavigation extends BottomNavigationView {
    public WidgetBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
