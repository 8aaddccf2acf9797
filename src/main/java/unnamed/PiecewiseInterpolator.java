/*
 * Maps input in [0,1] by linear interpolation between evenly spaced samples in values, which needs
 * at least two entries.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float xStep;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        this.xStep = 1.0F / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if(input >= 1.0F) {
            return 1.0F;
        } else if(input <= 0.0F) {
            return 0.0F;
        } else {
            // Example: values {0,0.5,1} and input 0.75 give index 1, offset 0.25, result 0.75; min
            // keeps index+1 in range.
            int index = Math.min((int)((this.values.length - 1) * input), this.values.length - 2);
            input -= index * this.xStep;
            return this.values[index] + input / this.xStep * (this.values[index + 1] - this.values[index]);
        }
    }
}
