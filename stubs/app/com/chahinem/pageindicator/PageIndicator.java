// Stands in for the com.chahinem pageindicator library, which the build's registry does not serve: a row of dots,
// one per page, the selected one drawn opaque; only the members the app calls.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize = 8 * getResources().getDisplayMetrics().density;
    private int count;
    private int selected;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        selected = Math.min(selected, Math.max(count - 1, 0));
        requestLayout();
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public void select(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * dotSize * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dotSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - count * dotSize * 2) / 2 + dotSize;
        for (int i = 0; i < count; i++) {
            paint.setAlpha(i == selected ? 255 : 80);
            canvas.drawCircle(start + i * dotSize * 2, getHeight() / 2f, dotSize / 2, paint);
        }
    }
}
