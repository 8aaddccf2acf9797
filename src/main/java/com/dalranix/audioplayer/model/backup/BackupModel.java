/*
 * Moves a user's library between the local store (SLocal) and a remote backup endpoint.
 * backupToServer turns all musics, recent musics and the album, artist, genre and user-made
 * folders into one BackupData and posts it as JSON with the user's token. restoreFromServer
 * fetches and parses such data and hands it to restoreFromBackup. A restore first saves only the
 * tracks missing locally, then adds recent tracks, gives the album, genre and artist folders new
 * indexes for the added tracks, and finally merges user playlists by title. Every HTTP result
 * passes through checkResponse before its body is used.
 */
package com.dalranix.audioplayer.model.backup;

import android.util.Log;

import com.torremex.util.connection.HttpResponse;
import com.google.gson.Gson;
import com.dalranix.audioplayer.api.caltazo2.CaltazoApi;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BackupData;
import unnamed.FolderConverter;
import unnamed.FolderEntry;
import unnamed.FolderListResponse;
import unnamed.MusicEntityConverter;
import unnamed.MusicListResponse;
import unnamed.ResponseWrapper;
import unnamed.BackupSongInfo;

public class BackupModel {

    public final void restoreFromBackup(BackupData backupData) {
        // Computed before saveMusicEntities, while the new tracks are still absent locally, and
        // reused by the three folder steps below.
        Map<String, BackupSongInfo> newTracks = getNewTrackMap(backupData.allMusics);
        saveMusicEntities(newTracks);
        // Recent tracks are checked against the local recent list, not the whole library, so a
        // track saved just above can still be appended to recents.
        restoreRecentlyMusic(backupData.recentlyMusics);
        restoreAutoCreateFolders(
                SLocal.queryAlbumFolderEntities(),
                newTracks,
                backupData.albumFolders
        );
        restoreAutoCreateFolders(
                SLocal.queryGenreFolderEntities(),
                newTracks,
                backupData.genreFolders
        );
        restoreAutoCreateFolders(
                SLocal.queryArtistFolderEntities(),
                newTracks,
                backupData.artistFolders
        );
        restorePlaylists(SLocal.queryMyFolderEntities(), backupData.myFolders);
    }

    public final void saveMusicEntities(Map<String, BackupSongInfo> newTracks) {
        List<MusicEntity> entities = TrackObjectToMusicEntity.toMusicEntities(newTracks.values());
        SLocal.createOrUpdateMusicEntity(entities);
    }

    public void backupToServer() throws Exception {
        BackupData backupData = new BackupData();
        backupData.allMusics = MusicEntityConverter.toMusicInfoList(SLocal.queryAllMusicEntity());
        backupData.recentlyMusics = MusicEntityConverter.toMusicInfoList(SLocal.queryRecentlyMusicEntity());
        backupData.albumFolders = FolderConverter.toFolderList(SLocal.queryAlbumFolderEntities());
        backupData.artistFolders = FolderConverter.toFolderList(SLocal.queryArtistFolderEntities());
        backupData.genreFolders = FolderConverter.toFolderList(SLocal.queryGenreFolderEntities());
        backupData.myFolders = FolderConverter.toFolderList(SLocal.queryMyFolderEntities());

        HttpResponse response =
                CaltazoApi.backupPost(SUserModel.getUser().getCaltazoToken(), new Gson().toJson(backupData))
                        .request();
        checkResponse(response);
    }

    public final void restoreRecentlyMusic(MusicListResponse recentlyMusics) {
        Map<String, BackupSongInfo> newTracks = getNewTracks(recentlyMusics);
        List<MusicEntity> entities = TrackObjectToMusicEntity.toMusicEntities(newTracks.values());
        SLocal.appendOldRecently(entities);
    }

    public void restoreFromServer() throws Exception {
        HttpResponse response =
                CaltazoApi.backupGet(SUserModel.getUser().getCaltazoToken()).request();
        checkResponse(response);

        // Decoded with the platform default charset; the wrapper's data field holds the
        // BackupData, and a body with no data passes null on to restoreFromBackup, which then
        // fails on its first field access.
        String content = new String(response.bodyBytes);
        BackupData restoreResponse =
                new Gson().fromJson(content, ResponseWrapper.class).data;
        restoreFromBackup(restoreResponse);
    }

    /**
     * 還原自建清單
     */
    public final void restorePlaylistTracks(FolderEntity playlistFolder, FolderEntry restoreFolder) {
        // Missing ids are taken before addTrackToPlaylist runs, so they name tracks the folder
        // lacked beforehand; appendTracksToPlaylist then gives those now present indexes above the
        // current maximum.
        List<String> missingTrackIds = findMissingTrackSourceIds(playlistFolder, restoreFolder);
        // Every backup id is passed, including ones the folder already holds.
        SLocal.addTrackToPlaylist(playlistFolder, restoreFolder.trackIds.toArray(new String[restoreFolder.trackIds.size()]));
        appendTracksToPlaylist(playlistFolder, missingTrackIds);
    }

    public final Map<String, MusicEntity> getRecentlyMusicMap() {
        MusicEntity[] recentlyMusics = SLocal.queryRecentlyMusicEntity();
        return mapMusicBySourceId(recentlyMusics);
    }

    public final Map<String, BackupSongInfo> getNewTracks(MusicListResponse restoreMusics) {
        Map<String, MusicEntity> recentlyMusicMap = getRecentlyMusicMap();
        return collectNewTracks(recentlyMusicMap, restoreMusics);
    }

    public final Set<String> getLocalMusicSourceIds() {
        Set<String> result = new HashSet<>();
        for (PlaylistEntity playlistEntity : SLocal.queryLocalMusics()) {
            result.add(playlistEntity.getMusic().getSourceId());
        }
        return result;
    }

    public final void restorePlaylists(FolderEntity[] playlistFolders, FolderListResponse restoreFolders) {
        // Local and backup folders are matched by title only; a backup folder whose title has no
        // local match becomes a new playlist.
        Map<String, FolderEntity> playlistFolderMap = mapFoldersByTitle(playlistFolders);
        for (FolderEntry restoreFolder : restoreFolders.folders) {
            if (!playlistFolderMap.containsKey(restoreFolder.title)) {
                restoreNewPlaylist(restoreFolder);
            } else {
                restorePlaylistTracks(playlistFolderMap.get(restoreFolder.title), restoreFolder);
            }
        }
    }

    public final void restoreNewPlaylist(FolderEntry restoreFolder) {
        FolderEntity newFolder = new FolderEntity();
        newFolder.setTitle(restoreFolder.title);
        newFolder.setCreator(restoreFolder.creator);
        newFolder.setListId(restoreFolder.listId);
        // Takes the first image's url as artwork, or an empty string when the backup has no
        // images.
        newFolder.setArtUrl(restoreFolder.images.size() > 0 ? restoreFolder.images.get(0).url : "");

        // The folder returned by restorePlaylistFolder, not the local draft, receives the tracks.
        newFolder = SLocal.restorePlaylistFolder(newFolder);
        SLocal.addTrackToPlaylist(newFolder, restoreFolder.trackIds.toArray(new String[restoreFolder.trackIds.size()]));
    }

    public final List<String> findMissingTrackSourceIds(FolderEntity playlistFolder, FolderEntry restoreFolder) {
        Map<String, PlaylistEntity> playlistMap = getPlaylistMapByFolder(playlistFolder);
        List<String> missingTrackIds = new ArrayList<>();
        for (String restoreTrackId : restoreFolder.trackIds) {
            if (!playlistMap.containsKey(restoreTrackId)) {
                missingTrackIds.add(restoreTrackId);
            }
        }
        return missingTrackIds;
    }

    /**
     * 還原自動建立的清單 (ex. 專輯、歌手、曲風)
     */
    public final void restoreAutoCreateFolders(FolderEntity[] playlistFolders,
                                               Map<String, BackupSongInfo> newTracksMap,
                                               FolderListResponse restoreFolders) {
        List<PlaylistEntity> modifiedPlaylistEntities = new ArrayList<>();
        Map<String, FolderEntity> playlistFolderMap = mapFoldersByTitle(playlistFolders);
        for (FolderEntry restoreFolder : restoreFolders.folders) {
            // Auto folders are never created here: a backup title with no local folder is logged
            // and skipped.
            if (!playlistFolderMap.containsKey(restoreFolder.title)) {
                Log.w("BackupModel", "restoreAutoCreateFolders: not found auto create folder title: " + restoreFolder.title);
                continue;
            }

            // Only tracks added by this restore get new indexes; tracks already local keep their
            // place. For example trackIds [a, b, c] with only b new gives [b].
            List<String> newExistingTrackIds = filterExistingSourceIds(newTracksMap, restoreFolder.trackIds);
            FolderEntity localFolder = playlistFolderMap.get(restoreFolder.title);
            Collection<PlaylistEntity> newPlaylistEntities = appendTracksToPlaylist(localFolder, newExistingTrackIds);
            modifiedPlaylistEntities.addAll(newPlaylistEntities);
        }
        // The entries of all folders are written in one update, then listeners are notified once.
        SLocal.updatePlaylistEntity(modifiedPlaylistEntities);
        SLocal.notifyMyMusicChange();
    }

    public final Collection<PlaylistEntity> appendTracksToPlaylist(FolderEntity localFolder,
                                                                   List<String> newTrackIds) {
        Map<String, PlaylistEntity> playlistMap = getPlaylistMapByFolder(localFolder);
        int maxIndex = maxIndex(playlistMap);
        // Ids are walked from last to first, and each one found in the folder gets the next index
        // above the current maximum. With maximum 5 and ids [a, b] both present, b becomes 6 and a
        // becomes 7; ids absent from the folder are skipped without using up an index.
        for (int i = newTrackIds.size() - 1; i >= 0; i--) {
            PlaylistEntity playlistEntity = playlistMap.get(newTrackIds.get(i));
            if (playlistEntity != null) {
                ++maxIndex;
                playlistEntity.setIndex(maxIndex);
            }
        }
        // Returns every entry of the folder, changed or not, so a caller that saves the result
        // rewrites the whole folder.
        return playlistMap.values();
    }

    public final int maxIndex(Map<String, PlaylistEntity> playlistMap) {
        // Starts at 0, so an empty folder yields 0 and its first appended entry gets 1; negative
        // indexes never win.
        int result = 0;
        for (PlaylistEntity playlistEntity : playlistMap.values()) {
            if (playlistEntity.getIndex() > result) {
                result = playlistEntity.getIndex();
            }
        }
        return result;
    }

    public final List<String> filterExistingSourceIds(Map<String, BackupSongInfo> newTracksMap,
                                                      List<String> sourceIds) {
        List<String> result = new ArrayList<>();
        for (String sourceId : sourceIds) {
            if (newTracksMap.containsKey(sourceId)) {
                result.add(sourceId);
            }
        }
        return result;
    }

    public final Map<String, PlaylistEntity> getPlaylistMapByFolder(FolderEntity folder) {
        PlaylistEntity[] entities = SLocal.queryPlaylistByFolder(folder);
        // LinkedHashMap keeps query order; if two entries share a source id, the later one
        // replaces the earlier.
        Map<String, PlaylistEntity> result = new LinkedHashMap<>();
        for (PlaylistEntity entity : entities) {
            result.put(entity.getMusic().getSourceId(), entity);
        }
        return result;
    }

    public final Map<String, FolderEntity> mapFoldersByTitle(FolderEntity[] playlistFolders) {
        Map<String, FolderEntity> result = new HashMap<>();
        for (FolderEntity folder : playlistFolders) {
            // With duplicate titles, the last folder in array order wins.
            result.put(folder.getTitle(), folder);
        }
        return result;
    }

    public final Map<String, BackupSongInfo> getNewTrackMap(MusicListResponse restoreMusics) {
        Map<String, MusicEntity> allMusicMap = getAllMusicMap();
        return collectNewTracks(allMusicMap, restoreMusics);
    }

    public final Map<String, BackupSongInfo> collectNewTracks(Map<String, MusicEntity> localTrackMap,
                                                         MusicListResponse restoreMusics) {
        // Keeps the backup's order; a repeated songId keeps its first position but holds the later
        // record.
        Map<String, BackupSongInfo> result = new LinkedHashMap<>();
        Set<String> localTrackHashSet = getLocalMusicSourceIds();
        for (BackupSongInfo restoreMusic : restoreMusics.musics) {
            if (localTrackMap.containsKey(restoreMusic.songId)) {
                continue;
            }

            if (restoreMusic.songId.startsWith("content://") &&
                    !localTrackHashSet.contains(restoreMusic.songId)) {
                continue;
            }

            result.put(restoreMusic.songId, restoreMusic);
        }
        return result;
    }

    public final Map<String, MusicEntity> getAllMusicMap() {
        MusicEntity[] allMusics = SLocal.queryAllMusicEntity();
        return mapMusicBySourceId(allMusics);
    }

    public final Map<String, MusicEntity> mapMusicBySourceId(MusicEntity[] musicEntities) {
        Map<String, MusicEntity> result = new HashMap<>();
        for (MusicEntity musicEntity : musicEntities) {
            final String sourceId = musicEntity.getSourceId();
            // Entries with a null or empty source id are left out, so they never count as already
            // present and cannot be looked up.
            if (sourceId != null && !sourceId.isEmpty()) {
                result.put(sourceId, musicEntity);
            }
        }
        return result;
    }

    public final void checkResponse(HttpResponse response) throws Exception {
        // Any status of 400 or above fails, with the body decoded in the default charset as the
        // message.
        if (response.code >= 400) {
            throw new Exception("Request failed, code:" + response.code + " ,Message:" + new String(response.bodyBytes));
        }
    }
}
