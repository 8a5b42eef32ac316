/*
 * Checks that applyTranslucentStatusBar sets the window's translucent-status flag and turns the
 * given container into a status-bar spacer, whose height becomes the platform's status_bar_height
 * dimension and whose background becomes the given colour.
 */
package com.braromex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {

    @Test
    public void translucentStatusBarSizesAndColoursTheContainer() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View container = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        // The container gets layout params of its own, 10 by 10 px, so the height check shows that
        // the call replaced them with the status-bar height.
        root.addView(container, new FrameLayout.LayoutParams(10, 10));
        activity.setContentView(root);

        StatusBarUtils.applyTranslucentStatusBar(container, Color.RED, activity);

        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        int statusBarHeight = activity.getResources().getDimensionPixelSize(activity.getResources()
                .getIdentifier("status_bar_height", "dimen", "android"));
        // Makes sure the platform dimension resolved to a real size before it is compared with the
        // container.
        assertTrue(statusBarHeight > 0);
        assertEquals(statusBarHeight, container.getLayoutParams().height);
        assertEquals(Color.RED, ((ColorDrawable) container.getBackground()).getColor());
    }
}
