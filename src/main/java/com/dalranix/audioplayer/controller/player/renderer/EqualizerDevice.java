/*
 * Declares the single operation for applying an equalizer preset.
 */
package com.dalranix.audioplayer.controller.player.renderer;

public interface EqualizerDevice {
    void setEqualizer(TEqualizerPreset equalizerPreset);
}
