/*
 * Walks an unsigned progression stored in signed ints, comparing bounds as unsigned and returning
 * the end value last.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.UInt;
import kotlin.UnsignedKt;
import kotlin.collections.UIntIterator;

/**
 * Specialized iterator for unsigned integers progressions.
 */
@ExperimentalUnsignedTypes
@SinceKotlin(version = "1.3")
public final class UIntRangeIterator extends UIntIterator {
    public final int end;
    public boolean hasRemaining;
    public final int step;
    public int next;

    public UIntRangeIterator(int start, int end, int step) {
        this.end = end;
        // Compared as unsigned, start 5, end 3, step 1 is empty, while step -1 yields 5, 4, 3.
        // Start -1 (4294967295 unsigned) with end 1 and step 1 is also empty, although a signed
        // comparison would allow it.
        hasRemaining = step > 0 ? UnsignedKt.uintCompare(start, end) <= 0 : UnsignedKt.uintCompare(start, end) >= 0;
        UInt.constructor_impl(step);
        this.step = step;
        // An empty range parks next on end, so the first nextUInt takes the end branch and throws.
        next = hasRemaining ? start : this.end;
    }

    @Override
    public boolean hasNext() {
        return hasRemaining;
    }

    @Override
    public int nextUInt() {
        int value = next;
        // Stopping tests equality with end, not order, so end must be reachable from start in
        // whole steps. For example, 1 to 7 by 3 yields 1, 4, 7.
        if (value == end) {
            if (!hasRemaining) {
                throw new NoSuchElementException();
            }
            hasRemaining = false;
        } else {
            // Int addition wraps on overflow, which matches unsigned arithmetic modulo 2^32.
            int advanced = step + value;
            UInt.constructor_impl(advanced);
            next = advanced;
        }
        return value;
    }

    public UIntRangeIterator(int start, int end, int step, ConstructorMarker marker) {
        this(start, end, step);
    }
}
