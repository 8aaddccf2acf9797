/*
 * Click handler for item views: it passes the clicked item's data to performItemAction on the
 * object from BottomNavigationMenuView.b, and marks the item checked only when that call returns
 * false.
 */
package unnamed;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.MenuItem;
import android.view.View;

public class BottomNavigationClickListener implements View.OnClickListener {
    public final BottomNavigationMenuView menuView;

    public BottomNavigationClickListener(BottomNavigationMenuView bottomNavigationMenuView) {
        this.menuView = bottomNavigationMenuView;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the listener to be set only on BottomNavigationItemView instances.
        MenuItem itemData = ((BottomNavigationItemView) view).getItemData();
        if (!BottomNavigationMenuView.b(this.menuView).performItemAction(itemData, BottomNavigationMenuView.a(this.menuView), 0)) {
            itemData.setChecked(true);
        }
    }
}
