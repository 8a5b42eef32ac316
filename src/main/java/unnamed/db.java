package unnamed;

/**
 * Computes the value between a start and an end value at a fraction of the way from one to the
 * other.
 */
public interface db {
    Object a(float fraction, Object startValue, Object endValue);
}
