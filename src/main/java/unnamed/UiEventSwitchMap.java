/*
 * Table sized to UiEvent.Type in which only SONG_STATE_CHANGE gets case 1; every other type's slot
 * keeps the array default 0.
 */
package unnamed;

import com.dalranix.audioplayer.event.UiEvent;

// Maps UiEvent.Type ordinals to switch case indices.
public class UiEventSwitchMap {
    public static final int[] $SwitchMap$com$ryan$audioplayer$event$UiEvent$Type = new int[UiEvent.Type.values().length];

    static {
        try {
            $SwitchMap$com$ryan$audioplayer$event$UiEvent$Type[UiEvent.Type.SONG_STATE_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
