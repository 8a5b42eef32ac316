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
        public void onAnimationStart(BaseAnimator told);
        public void onAnimationEnd(BaseAnimator told);
        public void onAnimationRepeat(BaseAnimator told);
        public void onAnimationCancel(BaseAnimator told);
    }

    public BaseAnimator copy() {
        try {
            BaseAnimator ta = (BaseAnimator) super.clone();
            if (listeners != null) {
                ArrayList oldListeners = listeners;
                ta.listeners = new ArrayList();
                int count = oldListeners.size();
                for (int i = 0; i < count; i++) {
                    ta.listeners.add(oldListeners.get(i));
                }
            }
            return ta;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public Object clone() {
        return copy();
    }
}
