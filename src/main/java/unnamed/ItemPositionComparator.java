/*
 * Orders ViewPager.a items by their b field, smaller first, by subtracting the two values.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import java.util.Comparator;

public final class ItemPositionComparator implements Comparator<ViewPager.a> {

    @Override
    public int compare(ViewPager.a oldPageInfo, ViewPager.a newPageInfo) {
        return oldPageInfo.b - newPageInfo.b;
    }
}
