/*
 * Builds a table once, at class load, from each tab menu item's ordinal to a fixed case number
 * from 1 to 5, so switches on the enum stay valid if its constant order changes.
 */
package unnamed;

import com.dalranix.audioplayer.view.STabMenu;

// Maps TabMenuItem ordinals to switch case indices
public class TabMenuItemSwitchMap {
    public static final int[] $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem = new int[STabMenu.TabMenuItem.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which only leaves that slot at 0
        // rather than failing class setup.
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.MYMUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.SEARCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.RADIO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.SETTING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
