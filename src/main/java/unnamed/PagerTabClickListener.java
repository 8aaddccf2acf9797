package unnamed;

import android.support.v4.view.PagerTabStrip;
import android.view.View;

/**
 * Listener to switch to next page when the tab strip is clicked
 */
public class PagerTabClickListener implements View.OnClickListener {

    public final PagerTabStrip tabStrip;

    public PagerTabClickListener(PagerTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public void onClick(View v) {
        // Each click moves one page forward. ViewPager clamps the index, so on the last page
        // nothing changes.
        tabStrip.mPager.setCurrentItem(tabStrip.mPager.getCurrentItem() + 1);
    }
}
