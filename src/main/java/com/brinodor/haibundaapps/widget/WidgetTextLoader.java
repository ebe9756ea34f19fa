package com.brinodor.haibundaapps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text line of the reader's loading page: a grey bar stands in for the text until {@link #c(boolean)}
 * says that the text is there.
 */
public class WidgetTextLoader extends AppCompatTextView {
    private final Paint barPaint = new Paint();
    private boolean loading = true;

    public WidgetTextLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFFE0E0E0);
    }

    /** Shows the placeholder bar while {@code loading}, the text otherwise. */
    public final void c(boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoading() {
        return loading;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (loading) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
        } else {
            super.onDraw(canvas);
        }
    }
}
