/*
 * Lists the equalizer presets, each with a preset index plus string and icon resources for
 * display; identifyByValue maps a stored index back to a preset.
 */
package com.dalranix.audioplayer.controller.player.renderer;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.dalranix.audioplayer.R;

public enum TEqualizerPreset {
    /**
     * Preset indexes are neither contiguous nor in declaration order; for example, DANCE has
     * ordinal 2 but index 3, so ordinal() cannot replace getPresetIndex.
     */
    STANDARD(0,R.string.playerEqualizePicker_standard, R.drawable.icon_s_standard),
    CLASSICAL(1, R.string.playerEqualizePicker_classic, R.drawable.icon_s_classic),
    DANCE(3, R.string.playerEqualizePicker_dance, R.drawable.icon_s_dance),
    POP(11, R.string.playerEqualizePicker_pop, R.drawable.icon_s_pop),
    ROCK(13,R.string.playerEqualizePicker_rock, R.drawable.icon_s_rock_n_roll),
    OPERA(6,R.string.playerEqualizePicker_opera, R.drawable.icon_s_opera),
    JAZZ(9, R.string.playerEqualizePicker_jazz, R.drawable.icon_s_jass);

    public int presetIndex, iconResId;
    public @StringRes int titleStringRes;

    TEqualizerPreset(int presetIndex, @StringRes int titleStringRes, @DrawableRes int iconResId){
        this.presetIndex = presetIndex;
        this.titleStringRes = titleStringRes;
        this.iconResId = iconResId;
    }

    /**
     * Should not be null.
     */
    public static TEqualizerPreset identifyByValue(int value){
        // Linear scan over values(). An index with no preset, such as 2, returns STANDARD, and so
        // does any exception, so the result is never null.
        try{
            for(int i=0;i<values().length;i++){
                if(values()[i].getPresetIndex() == value){
                    return values()[i];
                }
            }
            return TEqualizerPreset.STANDARD;
        }
        catch(Exception e){
            return TEqualizerPreset.STANDARD;
        }
    }

    public @DrawableRes int getIconResId() {
        return iconResId;
    }

    public int getPresetIndex() {
        return presetIndex;
    }

    public @StringRes int getTitleStringRedId() {
        return titleStringRes;
    }
}
