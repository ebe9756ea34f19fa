package com.brinodor.haibundaapps.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * An image view that can draw a drawable over its picture (a border or a highlight).
 */
public class WidgetForegroundView extends AppCompatImageView {
    public WidgetForegroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForegroundResource(int resId) {
        setForeground(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }
}
