package unnamed;

public class FloatEvaluator implements db {
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float startFloat = startValue.floatValue();
        return startFloat + fraction * (endValue.floatValue() - startFloat);
    }

    @Override
    public Object a(float fraction, Object startValue, Object endValue) {
        return evaluate(fraction, (Number) startValue, (Number) endValue);
    }
}
