/*
 * Maps each TEqualizerPreset ordinal to a fixed case number from 1 (STANDARD) to 7 (JAZZ). These
 * numbers stay stable if the enum's constants are reordered.
 */
package unnamed;

import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;

public class EqualizerPresetOrdinalMap {
    /**
     * Indexed by ordinal and sized from values(), so every constant has a slot. A constant that is
     * not assigned below keeps 0.
     */
    public static final int[] ordinalMap = new int[TEqualizerPreset.values().length];

    static {
        // Each assignment is in its own try. A constant missing from the enum at run time throws
        // NoSuchFieldError, is skipped and leaves its slot at 0, and the remaining assignments
        // still run.
        try {
            ordinalMap[TEqualizerPreset.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[TEqualizerPreset.CLASSICAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[TEqualizerPreset.DANCE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[TEqualizerPreset.POP.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[TEqualizerPreset.ROCK.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinalMap[TEqualizerPreset.OPERA.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ordinalMap[TEqualizerPreset.JAZZ.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
