/*
 * Switch lookup table that maps each UiEvent.Type ordinal to a case number. Only
 * SETTING_DIALOG_ADDMYMUSIC maps to 1, and every other type stays 0.
 */
package unnamed;

import com.dalranix.audioplayer.event.UiEvent;

public class UiEventSwitchMap2 {
    public static final int[] $SwitchMap$com$ryan$audioplayer$event$UiEvent$Type = new int[UiEvent.Type.values().length];

    static {
        // Catching NoSuchFieldError keeps class initialisation from failing if that constant is
        // absent at run time.
        try {
            $SwitchMap$com$ryan$audioplayer$event$UiEvent$Type[UiEvent.Type.SETTING_DIALOG_ADDMYMUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
