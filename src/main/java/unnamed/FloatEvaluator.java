package unnamed;

import android.animation.TypeEvaluator;

/**
 * Computes the value between a start and an end value at a fraction of the way from one to the
 * other.
 */
public class FloatEvaluator implements TypeEvaluator<Number> {
    /**
     * Linear interpolation: fraction 0.25 from 10 to 20 gives 12.5. Fractions outside 0 to 1
     * extrapolate beyond the ends.
     */
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }
}
