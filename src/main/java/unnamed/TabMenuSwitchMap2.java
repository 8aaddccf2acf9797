/*
 * Builds a table mapping each STabMenu.TabMenuItem ordinal to a fixed case number: SEARCH 1, MAIN
 * 2, RADIO 3, MYMUSIC 4, SETTING 5.
 */
package unnamed;

import com.dalranix.audioplayer.view.STabMenu;

public class TabMenuSwitchMap2 {

    public static final int[] $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem;

    static {
        // Sized by values(), so unlisted constants keep 0, meaning no case.
        $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem = new int[STabMenu.TabMenuItem.values().length];
        // Separate guards let a constant missing at run time throw NoSuchFieldError without
        // stopping the remaining entries.
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.MAIN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.RADIO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.MYMUSIC.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$ryan$audioplayer$view$STabMenu$TabMenuItem[STabMenu.TabMenuItem.SETTING.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) { }
    }
}
