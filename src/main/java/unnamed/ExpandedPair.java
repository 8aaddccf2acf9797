/*
 * Holds one left and one right data character plus the finder pattern between them, as an
 * immutable value. Equality and hashing compare the three parts through null-tolerant helpers, so
 * a pair with no right character or no pattern can still be compared and hashed.
 */
package unnamed;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

/**
 * Left and right data characters together with the finder pattern between them.
 */
public final class ExpandedPair {

    public final DataCharacter leftChar;

    public final DataCharacter rightChar;

    public final FinderPattern finderPattern;

    /**
     * Not part of equals or hashCode, so two pairs differing only in this flag are equal.
     */
    public final boolean mayBeLast;

    public ExpandedPair(final DataCharacter left,final DataCharacter right,final FinderPattern finderPattern,final boolean mayBeLast) {
        leftChar = left;
        rightChar = right;
        this.finderPattern = finderPattern;
        this.mayBeLast = mayBeLast;
    }

    public static boolean equalsNullable(final Object object0,final Object object1) {
        // Two nulls count as equal; a null and a non-null never do.
        return object0 == null ? object1 == null : object0.equals(object1);
    }

    public static int hashNullable(final Object object) {
        return object == null ? 0 : object.hashCode();
    }

    public FinderPattern getFinderPattern() {
        return finderPattern;
    }

    public DataCharacter getLeftChar() {
        return leftChar;
    }

    public DataCharacter getRightChar() {
        return rightChar;
    }

    public boolean hasNoRightChar() {
        return rightChar == null;
    }

    @Override
    public boolean equals(final Object object) {
        if (!(object instanceof ExpandedPair)) {
            return false;
        }
        ExpandedPair e = (ExpandedPair)object;
        return equalsNullable(leftChar,e.leftChar) && equalsNullable(rightChar,e.rightChar) && equalsNullable(finderPattern,e.finderPattern);
    }

    @Override
    public int hashCode() {
        // XOR of the three hashes with 0 for each null; swapping left and right gives the same
        // hash, though equals still tells them apart.
        return hashNullable(leftChar) ^ hashNullable(rightChar) ^ hashNullable(finderPattern);
    }

    @Override
    public String toString() {
        // Example: with no right character and a pattern of value 5, the text ends "null : 5 ]".
        return "[ " + leftChar + " , " + rightChar + " : " + (finderPattern == null ? "null" : finderPattern.getValue()) + " ]";
    }

}
