/*
 * Declares one no-argument callback, toSetting, that implementing classes supply.
 */
package com.dalranix.audioplayer.view.sharemusic;

public interface PageFoward {

    void toSetting();
}
