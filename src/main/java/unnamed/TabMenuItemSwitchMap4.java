/*
 * Maps each STabMenu.TabMenuItem ordinal to a fixed case number, so a switch can branch on menu
 * items whatever their declaration order.
 */
package unnamed;

import com.dalranix.audioplayer.view.STabMenu;

/**
 * Ordinal lookup table for switches over STabMenu.TabMenuItem.
 */
public class TabMenuItemSwitchMap4 {

    /**
     * Filled once at class load: SEARCH, MAIN, RADIO, MYMUSIC and SETTING get 1 to 5; any other
     * item stays 0, and a missing constant only skips its own entry.
     */
    public static final int[] $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem = new int[STabMenu.TabMenuItem.values().length];

    static {
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.MAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.RADIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.MYMUSIC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.SETTING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

}
