/*
 * Music sources with their stored integer codes, plus lookups from a code to a constant and from a
 * platform to its icon drawable.
 */
package com.dalranix.audioplayer.model.database;

import android.support.annotation.DrawableRes;

import com.dalranix.audioplayer.R;

public enum TMusicPlatform {
    LOCAL(1),
    YOUTUBE(3),
    SPOTIFY(5),
    REMOTE(7),
    REMOTE_NOT_ACCESSIBLE(9),
    NONE(-1),
    //YoutubeRadio
    RADIOYOUTUBE(10),
    KKBOX(11);

    public int value;

    TMusicPlatform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @DrawableRes
    public static int getPlatformIconRes(TMusicPlatform platform) {
        // Both remote kinds share the local-music icon and both YouTube kinds share one icon;
        // LOCAL, KKBOX, NONE and the rest fall to the default icon.
        switch (platform) {
            case REMOTE_NOT_ACCESSIBLE:
            case REMOTE:
                return R.drawable.icon_localmusic;

            case SPOTIFY:
                return R.drawable.icon_spotify;

            case RADIOYOUTUBE:
            case YOUTUBE:
                return R.drawable.icon_youtube;

            default:
                return R.drawable.icon_soundplayer;
        }
    }

    @DrawableRes
    public static int getPlatformIconRes(int value) {
        return getPlatformIconRes(identify(value));
    }

    public static TMusicPlatform identify(int platformValue) {
        // A linear scan over all constants; a code with no match, such as 2, gives NONE.
        for (TMusicPlatform platform : values()) {
            if (platform.getValue() == platformValue) {
                return platform;
            }
        }

        return NONE;
    }
}
