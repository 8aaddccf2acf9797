/*
 * Lookup table from ContainerConfig.Mode ordinals to the case numbers 1 to 3 that switch
 * statements on that enum use. Any ordinal not set below keeps the value 0.
 */
package unnamed;

/**
 * Maps {@link ContainerConfig.Mode} ordinals to switch case indexes.
 */
public final class ContainerModeSwitchMap {

    public static final int[] $SwitchMap$unnamed$ContainerConfig$Mode = new int[ContainerConfig.Mode.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at run time only skips its own
        // NoSuchFieldError. The other entries are still filled.
        try {
            $SwitchMap$unnamed$ContainerConfig$Mode[ContainerConfig.Mode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ContainerConfig$Mode[ContainerConfig.Mode.CONTAINER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ContainerConfig$Mode[ContainerConfig.Mode.CONTAINER_DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
