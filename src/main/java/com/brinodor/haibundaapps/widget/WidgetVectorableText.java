package com.brinodor.haibundaapps.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view of the lists (search history rows, the reader's page links); AppCompat gives it its
 * vector compound drawables.
 */
public class WidgetVectorableText extends AppCompatTextView {
    public WidgetVectorableText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
