/*
 * Holds a shared YouTube API constant: a maximum result count of 50.
 */
package com.dalranix.audioplayer.api.youtube;

public interface IYoutubeAPIConstants {
    int MAX_RESULT = 50;
}
