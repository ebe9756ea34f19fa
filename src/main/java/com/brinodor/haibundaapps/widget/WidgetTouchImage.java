/*
 * Adds nothing to AppCompatImageView; its constructor takes the attributes that layout inflation
 * passes in.
 */
package com.brinodor.haibundaapps.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A gallery photo's image view.
 */
public class WidgetTouchImage extends AppCompatImageView {
    public WidgetTouchImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
