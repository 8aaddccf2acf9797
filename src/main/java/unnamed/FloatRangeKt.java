/*
 * Provides a static factory that builds a closed float range from a start value to an end value.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.ranges.ClosedFloatingPointRange;

import org.jetbrains.annotations.NotNull;

public class FloatRangeKt {
      @SinceKotlin(
         version = "1.1"
      )
      @NotNull
      public static final ClosedFloatingPointRange<Float> rangeTo(float start, float that) {
         return new FloatRange(start, that);
      }
}
