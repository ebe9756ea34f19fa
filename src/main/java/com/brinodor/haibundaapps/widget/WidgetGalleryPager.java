/*
 * A ViewPager that turns off paging gestures when it has one page or none, so a single-image
 * gallery cannot be swiped and touches pass on to other views.
 */
package com.brinodor.haibundaapps.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class WidgetGalleryPager extends ViewPager {

    public WidgetGalleryPager(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PagerAdapter adapter = getAdapter();
        // A missing adapter counts as zero pages. With a count of 1, false is returned before
        // ViewPager sees the event; with 2 or more, ViewPager's own decision is returned.
        if ((adapter != null ? adapter.getCount() : 0) <= 1 || !super.onInterceptTouchEvent(ev)) {
            return false;
        }
        return true;
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        PagerAdapter adapter = getAdapter();
        // Returning false leaves the touch unconsumed, so it goes back up to the parent views.
        if ((adapter != null ? adapter.getCount() : 0) <= 1 || !super.onTouchEvent(event)) {
            return false;
        }
        return true;
    }
}
