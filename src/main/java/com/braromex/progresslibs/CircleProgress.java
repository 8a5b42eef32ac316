/*
 * Custom view that draws a progress ring: the finished arc in one colour runs clockwise from
 * twelve o'clock, the rest of the circle is in another colour, and the percentage sits centred as
 * text. Each setter stores its value and calls invalidate, so onDraw works out the geometry again
 * from the current size on every draw.
 */
package com.braromex.progresslibs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose finished share is drawn in one colour and the rest in another, with the percentage
 * as text in the middle.
 */
public class CircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress = 0;
    private int finishedColor = Color.rgb(0, 169, 227);
    private int unfinishedColor = Color.LTGRAY;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expected in 0..100; the value is stored as given, and the label prints it unchanged.
     */
    public void setProgress(int percent) {
        progress = percent;
        invalidate();
    }

    public void setFinishedColor(int color) {
        finishedColor = color;
        invalidate();
    }

    public void setUnfinishedColor(int color) {
        unfinishedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the shorter side, and the arc's rectangle is inset by half a
        // stroke so the line's outer edge meets the centred square. For example, a 240×300 view
        // gives size 240, stroke 20 and the rectangle 10,40 to 230,260.
        float stroke = size / 12;
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        ring.set(left, top, left + size - stroke, top + size - stroke);
        // Turns percent into degrees: 25 gives 90, so the finished arc runs from -90 (the top) to
        // 0, and the unfinished arc runs from 0 over the remaining 270.
        float sweep = 360f * progress / 100;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(unfinishedColor);
        canvas.drawArc(ring, -90 + sweep, 360 - sweep, false, paint);
        paint.setColor(finishedColor);
        canvas.drawArc(ring, -90, sweep, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size / 6);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of descent plus ascent, a negative sum, puts the text's
        // vertical centre on the view's centre.
        canvas.drawText(progress + "%", getWidth() / 2f,
                getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
