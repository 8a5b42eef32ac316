/*
 * Sizes and colours a custom status bar strip and action bar row. On KitKat and later the window
 * is made translucent under the status bar, so the strip takes the system status bar height and
 * colour; on older versions the strip is hidden. Both entry points store the given activity in a
 * static field that the height helpers read, so the helpers must only run after one of them.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class AnimationHelper {
    private static Activity activity;

    /**
     * Resolves the theme's actionBarSize attribute and converts it to pixels for the current
     * display; returns 0 when the theme does not define it.
     */
    public static int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        return actionBarHeight;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; an identifier of 0 means it is absent, leaving
        // the height at 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void applyStatusBarStyle(View statusBarView, RelativeLayout actionBarView, int statusBarColor, int actionBarColor, Activity viewActivity) {
        activity = viewActivity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (statusBarView != null && actionBarView != null) {
                int actionBarHeight = getActionBarHeight();
                int statusBarHeight = getStatusBarHeight();
                statusBarView.getLayoutParams().height = statusBarHeight;
                actionBarView.getLayoutParams().height = actionBarHeight;
                actionBarView.setBackgroundColor(actionBarColor);
                statusBarView.setBackgroundColor(statusBarColor);
            }
        } else if (statusBarView != null && actionBarView != null) {
            statusBarView.setVisibility(View.GONE);
            actionBarView.getLayoutParams().height = getActionBarHeight();
        }
    }

    /**
     * Like applyStatusBarStyle without a status bar strip: only the action bar row is sized, and
     * it is coloured only on KitKat and later.
     */
    public static void applyStatusBarColor(RelativeLayout actionBarView, int actionBarColor, Activity actionActivity) {
        activity = actionActivity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (actionBarView != null) {
                int actionBarHeight = getActionBarHeight();
                actionBarView.getLayoutParams().height = actionBarHeight;
                actionBarView.setBackgroundColor(actionBarColor);
            }
        } else if (actionBarView != null) {
            actionBarView.getLayoutParams().height = getActionBarHeight();
        }
    }
}
