/*
 * Holds a table from TValidateType ordinals to case numbers: EMAIL 1, PHONE 2, NONE 3, with any
 * other ordinal left at 0.
 */
package unnamed;

import com.dalranix.audioplayer.api.caltazo.TValidateType;

public class TValidateTypeSwitchMap {
    public static final int[] $SwitchMap$com$ryan$audioplayer$api$caltazo$TValidateType = new int[TValidateType.values().length];

    static {
        // Each entry sits in its own try, so a constant absent from the enum at runtime throws
        // NoSuchFieldError only for that entry and the other entries are still filled.
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TValidateType[TValidateType.EMAIL.ordinal()] = 1;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TValidateType[TValidateType.PHONE.ordinal()] = 2;
        } catch (final NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TValidateType[TValidateType.NONE.ordinal()] = 3;
        } catch (final NoSuchFieldError ignored) {
        }

    }

}
