/*
 * Sets a LayoutRipple's origin, color and speed once it has been laid out.
 */
package com.braromex.utils;

import android.graphics.Color;
import android.view.View;

import com.gc.materialdesign.views.LayoutRipple;

import unnamed.ViewUtils;

public class RippleUtils {
    public static void applyRipple(final LayoutRipple rippleLayout, final String colorCode,
                                   final int speed) {
        // Posting defers the work until after layout, when the child's size is known. The origin
        // is the child's centre: the position ViewUtils reports plus half the size, e.g. left 40
        // and width 100 give x 90.
        rippleLayout.post(new Runnable() {
            @Override
            public void run() {
                View child = rippleLayout.getChildAt(0);
                rippleLayout.setxRippleOrigin(ViewUtils.getLeftPosition(child) + child.getWidth()
                        / 2);
                rippleLayout.setyRippleOrigin(ViewUtils.getTopPosition(child) + child.getHeight() /
                        2);
                rippleLayout.setRippleColor(Color.parseColor(colorCode));
                // Speeds of 30 or less are ignored, and the layout keeps its current speed.
                if (speed > 30) {
                    rippleLayout.setRippleSpeed(speed);
                }
            }
        });
    }
}
