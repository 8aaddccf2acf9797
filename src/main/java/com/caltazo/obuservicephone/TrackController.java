/*
 * Routes favorite actions that arrive as path strings to four abstract track operations.
 * onActionReceived picks the operation from the path prefix and passes it the track path that
 * toTrackPath derives by stripping the favorite prefix, a leading /tracks and any matching
 * playlist path prefix. Both routing methods are final, so subclasses supply only the four
 * operations.
 */
package com.caltazo.obuservicephone;

import com.midero.obuservicebase.action.ActionUri;
import com.midero.obuservicebase.exception.ResourceNotFoundException;

public abstract class TrackController extends ActionHandler {

    /**
     * 喜好歌曲
     * <ul>
     * <li><b>取消喜好狀態</b>  /player/favorite/0</li>
     * <li><b>喜歡</b>  /player/favorite/1</li>
     * <li><b>不喜歡</b>  /player/favorite/2</li>
     * <li><b>切換,標記</b>  /player/favorite/all</li>
     * </ul>
     */
    @Override
    public final void onActionReceived(String violateString, String extra) throws ResourceNotFoundException {
        // Paths outside /player/favorite are ignored, as are favorite paths matching none of the
        // four prefixes below; a null path throws NullPointerException here.
        if (violateString.startsWith("/player/favorite")) {
            String normString = toTrackPath(violateString);
            // Prefix tests do not respect path segments: /player/favorite/10 also starts with
            // /player/favorite/1 and is treated as a like.
            if (violateString.startsWith("/player/favorite/0")) {
                cancelLikeState(normString);
            } else if (violateString.startsWith("/player/favorite/1")) {
                likeMusic(normString);
            } else if (violateString.startsWith("/player/favorite/2")) {
                dislikeMusic(normString);
            } else if (violateString.startsWith("/player/favorite/all")) {
                toggleMusic(normString);
            }
        }
    }

    // Strips the favorite action prefixes and playlist paths, leaving the track path
    public final String toTrackPath(String violateString) {
        // Each prefix is removed at most once, in this order; e.g. /player/favorite/1/tracks/abc
        // becomes /tracks/abc, then /abc, and stays /abc when no PLAYLIST_PATH_ARRAY entry is its
        // prefix.
        violateString = StringUtil.replaceEmptyIfExist(violateString, "/player/favorite/1");
        violateString = StringUtil.replaceEmptyIfExist(violateString, "/player/favorite/2");
        violateString = StringUtil.replaceEmptyIfExist(violateString, "/player/favorite/0");
        violateString = StringUtil.replaceEmptyIfExist(violateString, "/player/favorite/all");
        violateString = StringUtil.replaceEmptyIfExist(violateString, "/tracks");
        for (String trackPath : ActionUri.OBU.Playlist.PLAYLIST_PATH_ARRAY) {
            violateString = StringUtil.replaceEmptyIfExist(violateString, trackPath);
        }
        return violateString;
    }

    public abstract void dislikeMusic(String musicPath) throws ResourceNotFoundException;

    public abstract void likeMusic(String musicPath) throws ResourceNotFoundException;

    public abstract void cancelLikeState(String musicPath) throws ResourceNotFoundException;

    public abstract void toggleMusic(String musicPath) throws ResourceNotFoundException;
}
