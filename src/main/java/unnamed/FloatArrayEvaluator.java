package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between float arrays values.
 */
public class FloatArrayEvaluator implements TypeEvaluator<float[]> {

    public float[] values;

    /**
     * Constructs a FloatArrayEvaluator that writes its results into the supplied array.
     * If the array is null, a new result array is created on each evaluation.
     *
     * @param fromValues the array to reuse for results, or null
     */
    public FloatArrayEvaluator(float[] fromValues) {
        this.values = fromValues;
    }

    /**
     * Interpolates the value at each index by the fraction.
     */
    @Override
    public float[] evaluate(float fraction, float[] fromValues, float[] toValues) {
        // A supplied array is overwritten and returned on every call, so callers must copy any
        // result they keep.
        float[] result = values;
        if (result == null) {
            result = new float[fromValues.length];
        }
        // The result length drives the loop, so both inputs need at least that many values; from 0
        // to 10 at fraction 0.25 gives 2.5.
        for (int i = 0; i < result.length; ++i) {
            result[i] = fromValues[i] + ((toValues[i] - fromValues[i]) * fraction);
        }
        return result;
    }
}
