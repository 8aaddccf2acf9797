/*
 * Maps a database genre to the equalizer preset used for it, falling back to STANDARD for any
 * genre without its own case.
 */
package com.dalranix.audioplayer.controller.player.renderer;

import com.dalranix.audioplayer.model.database.TGenresAttribute;

/**
 * Simple factory for make {@link TEqualizerPreset} for each {@link TGenresAttribute}.
 */
public class SEqualizerFactory {
    public static TEqualizerPreset dbGenresToEqPreset(TGenresAttribute genres){
        // A null genre throws NullPointerException from the enum switch.
        switch (genres){
            case CLASSICAL: return TEqualizerPreset.CLASSICAL;
            case JAZZ:      return TEqualizerPreset.JAZZ;
            case ROCK:      return TEqualizerPreset.ROCK;
            case DANCE:     return TEqualizerPreset.DANCE;
            // Vocal has no preset of its own and shares the classical one.
            case VOCAL:     return TEqualizerPreset.CLASSICAL;
            case POP:       return TEqualizerPreset.POP;
            default:        return TEqualizerPreset.STANDARD;
        }
    }
}
