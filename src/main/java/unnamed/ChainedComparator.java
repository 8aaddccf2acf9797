/*
 * Orders by the first comparator and uses the second only when the first reports a tie.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator<T> implements Comparator<T> {
    public final Comparator first;
    public final Comparator second;

    public ChainedComparator(Comparator first, Comparator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int compare(T o1, T o2) {
        int res = this.first.compare(o1, o2);
        // A first result of 0 falls through to the second; a result of -3 is returned unchanged.
        return res != 0 ? res : this.second.compare(o1, o2);
    }
}
