package com.brinodor.haibundaapps.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of slides that tells its listener when a slide is swiped to and when the pager comes to rest.
 */
public class WidgetPaging extends ViewPager {

    public interface PagingListener {
        default void onSlideIdle() {
        }

        void onSlideSwiped(int position);
    }

    public WidgetPaging(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingListener(final PagingListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onSlideSwiped(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    listener.onSlideIdle();
                }
            }
        });
    }
}
