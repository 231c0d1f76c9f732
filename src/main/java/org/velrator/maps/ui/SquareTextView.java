/*
 * Text view that measures as a square the size of its larger side and centres its drawn content
 * within that square.
 */
package org.velrator.maps.ui;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {

    private int extraHeight = 0;
    private int extraWidth = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.translate(extraWidth / 2, extraHeight / 2);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        int unified = Math.max(w, h);

        // Example: measured 100 wide by 40 tall gives a 100 by 100 square with extraHeight 60, so
        // draw shifts the content down by 30; equal sides leave both extras at 0.
        if (w > h) {
            extraHeight = (w - h);
            extraWidth = 0;
        } else {
            extraHeight = 0;
            extraWidth = (h - w);
        }
        setMeasuredDimension(unified, unified);
    }
}
