/*
 * Single-method callback that receives a MusicEntity together with a type string.
 */
package com.dalranix.audioplayer.controller.base;

import com.dalranix.audioplayer.model.entities.MusicEntity;

public interface ISettingDialogControl {
    void onMusicSetting(MusicEntity musicEntity, String type);
}
