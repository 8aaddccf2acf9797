package unnamed;

import android.support.v7.view.menu.ActionMenuItem;
import android.support.v7.widget.ToolbarWidgetWrapper;
import android.view.View;
import android.view.Window;

/**
 * Listener for the navigation click; reports it to the window callback as a selection of the home menu item.
 */
public class ToolbarNavClickListener implements View.OnClickListener
{
        public final ToolbarWidgetWrapper wrapper;
        public final ActionMenuItem menuItem;

        public ToolbarNavClickListener(ToolbarWidgetWrapper wrapper)
        {
            this.wrapper = wrapper;
            // The home item takes the title once at construction, so later title changes do not
            // reach it.
            menuItem = new ActionMenuItem(wrapper.mToolbar.getContext(), 0,
                            android.R.id.home, 0, 0, wrapper.mTitle);
        }

        @Override
        public void onClick(View v)
        {
            // Clicks are dropped while no window callback is set or before the menu is prepared.
            if (wrapper.mWindowCallback != null && wrapper.mMenuPrepared) {
                wrapper.mWindowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem);
            }
        }
}
