/*
 * Stand-in for the ripple layout of the material design views library, which no package registry
 * serves. Only the members that the app calls are here: a RelativeLayout that, on a touch, draws a
 * circle growing from the ripple origin in the ripple colour at the ripple speed, then passes the
 * click on.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class LayoutRipple extends RelativeLayout {

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float xRippleOrigin = -1;
    private float yRippleOrigin = -1;
    private float rippleSpeed = 10f;
    private float radius = -1;

    public LayoutRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint.setColor(Color.argb(64, 0, 0, 0));
        setWillNotDraw(false);
    }

    public void setxRippleOrigin(float xRippleOrigin) {
        this.xRippleOrigin = xRippleOrigin;
    }

    public void setyRippleOrigin(float yRippleOrigin) {
        this.yRippleOrigin = yRippleOrigin;
    }

    public void setRippleColor(int rippleColor) {
        ripplePaint.setColor(rippleColor);
    }

    public void setRippleSpeed(float rippleSpeed) {
        this.rippleSpeed = rippleSpeed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && radius < 0) {
            if (xRippleOrigin < 0 || yRippleOrigin < 0) {
                xRippleOrigin = event.getX();
                yRippleOrigin = event.getY();
            }
            radius = 0;
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius < 0) {
            return;
        }
        canvas.drawCircle(xRippleOrigin, yRippleOrigin, radius, ripplePaint);
        radius += rippleSpeed;
        if (radius < Math.hypot(getWidth(), getHeight())) {
            invalidate();
        } else {
            radius = -1;
            invalidate();
            performClick();
        }
    }
}
