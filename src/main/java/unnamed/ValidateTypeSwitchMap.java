/*
 * A lookup table from TValidateType ordinals to case numbers: EMAIL is 1, PHONE is 2 and NONE is
 * 3, built once in the static initializer. Each assignment is wrapped in its own try, so a
 * constant missing at run time leaves its slot at 0 and the others still fill.
 */
package unnamed;

import com.dalranix.audioplayer.api.caltazo.TValidateType;

/**
 * This class aggregates all switch maps from generated enum switch code.
 */
public class ValidateTypeSwitchMap {
    public static final int[] $SwitchMap$com$ryan$audioplayer$api$caltazo$TValidateType = new int[TValidateType.values().length];

    static {
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TValidateType[TValidateType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TValidateType[TValidateType.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ryan$audioplayer$api$caltazo$TValidateType[TValidateType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
