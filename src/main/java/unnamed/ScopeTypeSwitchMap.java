/*
 * Maps ScopeType ordinals to case numbers, ALL 1 and SETTING 2. Other constants, or ones missing
 * at run time, stay 0.
 */
package unnamed;

public class ScopeTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ScopeType = new int[ScopeType.values().length];

    static {
        try {
            $SwitchMap$unnamed$ScopeType[ScopeType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ScopeType[ScopeType.SETTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
