package com.braromex.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class StatusBarUtils {

    private static Context statusBarContext = null;

    /**
     * Reads the system status_bar_height dimension, or returns 0 if it is not found.
     * applyTranslucentStatusBar must have run first, because it sets statusBarContext; before
     * that call this throws NullPointerException.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = statusBarContext.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = statusBarContext.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyTranslucentStatusBar(View statusBarContainer, int color,
                                                 Activity activity) {
        // Stored so that getStatusBarHeight can reach resources; the application context, so that
        // the static field keeps no finished activity.
        statusBarContext = activity.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Overlay Status Bar under the View
            if (statusBarContainer != null) {
                int statusBarHeight = getStatusBarHeight();
                ViewGroup.LayoutParams params = statusBarContainer.getLayoutParams();
                // The height is set on the existing params object without a further
                // setLayoutParams call.
                params.height = statusBarHeight;
                statusBarContainer.setBackgroundColor(color);
            }
        } else if (statusBarContainer != null) {
            statusBarContainer.setVisibility(View.GONE);
        }
    }
}
