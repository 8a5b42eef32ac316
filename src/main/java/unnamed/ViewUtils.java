package unnamed;

import android.view.View;

public class ViewUtils {
    /**
     * The view's left edge in its parent, in pixels.
     */
    public static int getLeftPosition(View view) {
        // Relative to the parent, not the screen. It is only meaningful after layout.
        return view.getLeft();
    }

    /**
     * The view's top edge in its parent, in pixels.
     */
    public static int getTopPosition(View view) {
        return view.getTop();
    }
}
