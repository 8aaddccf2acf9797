/*
 * Converts backup song records into new MusicEntity objects for the local database, one entity per
 * record in iteration order, and translates the backup's string platform and integer like codes
 * into the local enum values.
 */
package com.dalranix.audioplayer.model.backup;

import com.dalranix.audioplayer.model.database.TLikeState;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.BackupSongInfo;

public class TrackObjectToMusicEntity {
    /**
     * 雲端上的歌曲資訊物件，轉換成本地裝置上的歌曲物件
     * @param songInfos 雲端上的歌曲資訊物件
     * @return 本地裝置的歌曲物件
     */
    public static List<MusicEntity> toMusicEntities(Collection<BackupSongInfo> songInfos) {
        List<MusicEntity> entities = new ArrayList<>();
        for (BackupSongInfo songInfo : songInfos) {
            MusicEntity entity = new MusicEntity();
            entity.setTitle(songInfo.title);
            entity.setAlbum(songInfo.album);
            entity.setArtist(songInfo.artist);
            entity.setDuration(songInfo.duration);
            // Uses the first image url as artwork, or an empty string when there are none.
            entity.setArtUri(songInfo.images.size() > 0 ? songInfo.images.get(0).url : "");
            entity.setLike(likeStateValue(songInfo.like));
            // The backup's genre goes to rawData, while genre is taken from eq.app (where
            // MusicEntityConverter puts it). A null eq throws.
            entity.setRawData(songInfo.genre);
            entity.setPlatform(platformValue(songInfo.songType));
            entity.setSourceId(songInfo.songId);
            entity.setRecommandReason(songInfo.reason);
            // A song counts as recommended only when its reason is non-null and non-empty.
            boolean isRecommended = songInfo.reason != null && !songInfo.reason.isEmpty();
            entity.setRecommend(isRecommended);
            entity.setGenre(songInfo.eq.app);
            entities.add(entity);
        }
        return entities;
    }

    public static int platformValue(String platform) {
        // Matching is exact and case-sensitive; any other string maps to NONE (-1), and a null
        // string throws NullPointerException from the switch.
        switch (platform) {
            case "spotify":
                return TMusicPlatform.SPOTIFY.getValue();

            case "youtube":
                return TMusicPlatform.YOUTUBE.getValue();

            case "file":
                return TMusicPlatform.LOCAL.getValue();

            default:
                return TMusicPlatform.NONE.getValue();
        }
    }

    public static int likeStateValue(int likeStateValue) {
        // Backup codes differ from local values: backup 0 becomes LIKE (1), backup 1 becomes
        // DISLIKE (-1), and anything else becomes NONE (0).
        switch (likeStateValue) {
            case 0:
                return TLikeState.LIKE.getValue();

            case 1:
                return TLikeState.DISLIKE.getValue();

            default:
                return TLikeState.NONE.getValue();
        }
    }
}
