/*
 * Comparator that applies each selector in turn through Kotlin's compareValuesBy; the first
 * selector giving unequal values decides the order, later ones only break ties.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class FunctionComparator<T> implements Comparator<T> {
    public final Function1[] selectors;

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValuesBy(first, second, selectors);
    }

    public FunctionComparator(Function1[] selectors) {
        super();
        this.selectors = selectors;
    }
}
