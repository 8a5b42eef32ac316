/*
 * Base for animators that keep a list of listeners, created on the first addListener, and that can
 * be copied.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BaseAnimator implements Cloneable {
    ArrayList listeners = null;

    public BaseAnimator() {
    }

    public void onStart() {
    }

    public void addListener(AnimatorListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }

    public void onEnd() {
    }

    public interface AnimatorListener {
        public void onAnimationStart(BaseAnimator animation);
        public void onAnimationEnd(BaseAnimator animation);
        public void onAnimationRepeat(BaseAnimator animation);
        public void onAnimationCancel(BaseAnimator animation);
    }

    /**
     * Clones the object shallowly, then gives the copy its own listener list holding the same
     * listener objects, so adding listeners to one does not change the other. A null list stays
     * null in the copy.
     */
    public BaseAnimator copy() {
        try {
            BaseAnimator animator = (BaseAnimator) super.clone();
            if (listeners != null) {
                ArrayList oldListeners = listeners;
                animator.listeners = new ArrayList();
                int count = oldListeners.size();
                for (int i = 0; i < count; i++) {
                    animator.listeners.add(oldListeners.get(i));
                }
            }
            return animator;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not expected to run.
            throw new AssertionError();
        }
    }

    @Override
    public Object clone() {
        return copy();
    }
}
