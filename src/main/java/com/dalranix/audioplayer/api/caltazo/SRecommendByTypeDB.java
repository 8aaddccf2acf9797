/*
 * Builds a recommendation playlist of folders and tracks from a JSON string cached in the database
 * for one recommendation type. get reads the cached entry, closes the database, and passes the
 * JSON to parsePlaylist, which turns each entry of the "body" array into an SCaltazoFolder and
 * fills it through addTrack. For each folder, addTrack skips track ids listed under "deleted" for
 * that folder and ids already added to it. It uses a YouTube source first and falls back to
 * Spotify only for a Spotify-logged-in user. The result is returned and also stored in the static
 * SCaltazo.sCaltazoPlaylist.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SRecomlistResponseDTO;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TFolderAttribute;
import com.dalranix.audioplayer.model.database.TJsonTempType;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.entities.STempJsonEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.util.PetsMusicStoreUtil;
import com.dalranix.audioplayer.util.SDurationUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.DeletedTracksTypeToken;

public class SRecommendByTypeDB {

    /**
     * Supplies string resources and the database controller.
     */
    public Context context;

    public SRecommendByTypeDB(Context context) {
        this.context = context;
    }

    /**
     * Expects rawJson to hold a "deleted" object mapping integer keys to lists of source ids and a
     * "body" array of playlists. Any exception in the outer block is logged and an empty
     * SCaltazoPlaylist is returned, so callers never receive null.
     */
    public final SCaltazoPlaylist parsePlaylist(TRecommendType type, String rawJson) {
        try {
            Gson gson = new Gson();
            JSONObject data = new JSONObject(rawJson);
            Map<Integer, List<String>> deletePlaylists;
            try {
                // A missing or malformed "deleted" object is not fatal: the map falls back to
                // empty, so no track is excluded.
                deletePlaylists = gson.fromJson(data.getJSONObject("deleted").toString(), new DeletedTracksTypeToken(this).getType());
            } catch (Exception e) {
                deletePlaylists = new HashMap<>();
            }
            SCaltazoPlaylist playlist = new SCaltazoPlaylist();
            SRecomlistResponseDTO playlistDTO = new Gson().fromJson(data.getJSONArray("body").toString(), SRecomlistResponseDTO.class);
            for (int i = 0; i < playlistDTO.size(); i++) {
                SRecomlistResponseDTO.SPlaylist playlistEntity = playlistDTO.get(i);
                FolderEntity folderEntity = new FolderEntity();
                folderEntity.setTitle(playlistEntity.name);
                folderEntity.setListId(playlistEntity.recomlistid);
                folderEntity.setAttribute(TFolderAttribute.CALTAZO.getType());
                // For a list name X and a playlist named Rock the path becomes
                // "/caltazoRecommend/X/Rock", so two playlists with the same name under one type
                // share a path.
                folderEntity.setPath(
                        "/caltazoRecommend/" + type.getListNameForWebAPI() + "/" + playlistEntity.name);
                SCaltazoFolder folder = new SCaltazoFolder(folderEntity);
                // Seeded with this folder's deleted ids, then grown by addTrack as it adds tracks.
                // One id therefore yields at most one track per folder, and deleted ids yield
                // none. The list is fresh for each folder, so the same track can still appear in
                // different folders.
                List<String> playlistDuplicate = new ArrayList<>();
                // The same key selects the deleted ids and becomes the index of every generated
                // PlaylistEntity in this folder.
                int parentId = TJsonTempType.getHintTagValue(type.getListNameForWebAPI(), playlistEntity.name);
                List<String> deletedList = deletePlaylists.get(parentId) != null
                        ? deletePlaylists.get(parentId) : new ArrayList<String>();
                playlistDuplicate.addAll(deletedList);

                // Only for the genre type, a playlist whose name equals the pets string resource
                // gets the stored pets tracks first. These tracks are not checked against or added
                // to playlistDuplicate.
                if (context != null && type == TRecommendType.GENRE) {
                    if (playlistEntity.name.equals(context.getString(R.string.setting_pets_json_name))) {
                        List<MusicEntity> petsEntityArray = PetsMusicStoreUtil.getDefault().getPetsMusicEntityList();
                        for (MusicEntity entity : petsEntityArray) {
                            PlaylistEntity playlistEntity1 = new PlaylistEntity();
                            // The same -20 id is set on every entity generated here and in
                            // addTrack.
                            playlistEntity1.setId(-20);
                            playlistEntity1.setIndex(parentId);
                            playlistEntity1.setFolder_id(TJsonTempType.getTagValue(type.getListNameForWebAPI()));
                            playlistEntity1.setMusic(entity);
                            STrack track = SLocal.generateTrack(playlistEntity1);
                            folder.add(track);
                        }
                    }
                }
                for (SRecomlistResponseDTO.Track trackEntity : playlistEntity.tracks) {
                    addTrack(type, trackEntity, folder, playlistDuplicate, parentId);
                }
                // An empty API url is passed, so the folder art always comes from its first or
                // second track; for the pets folder that is a pets track.
                folder.folderEntity.setArtUrl(resolveArtUrl("", folder));
                // the folder icon mirrors its art
                folder.m_SFolderEntity.iconUrl = folder.folderEntity.getArtUrl();
                playlist.add(folder);
            }
            playlist.setmTitle(context.getString(type.getListTitleRes()));
            playlist.setPlaceHolderRes(type.getPlaceHolderRes());
            playlist.setmTitleIconRes(type.getTitleIconRes());
            // The subtitle is the first folder's title, or empty when "body" held no playlists.
            playlist.setmSubTitle(playlist.size() >= 1 ? playlist.get(0).folderEntity.getTitle() : "");
            // Uses the first folder's art when set, otherwise resolves it from that folder's
            // tracks. With no folders, a new empty folder makes resolveArtUrl return "".
            playlist.setmArtUrl(resolveArtUrl(
                    playlist.size() >= 1 ? playlist.get(0).folderEntity.getArtUrl() : "",
                    playlist.size() >= 1 ? (SCaltazoFolder) playlist.get(0) : new SCaltazoFolder(new FolderEntity())
            ));
            SCaltazo.sCaltazoPlaylist = playlist;
            return playlist;
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("Parse Recommend api response failed", e));
            return new SCaltazoPlaylist();
        }
    }

    /**
     * The controller is closed before parsing, and a failed close is only logged. A missing row or
     * an empty JSON string gives an empty playlist without calling parsePlaylist.
     */
    public SCaltazoPlaylist get(TRecommendType type) {
        SDbController controller = new SDbController(context);
        controller.init();
        STempJsonEntity tempJsonEntity = controller.getTempJson(TJsonTempType.getTagValue(type.getListNameForWebAPI()));
        try {
            controller.close();
        } catch (IOException e) {
            Log.w("SGuessLike", "preferMore close db failed : " + e);
        }
        if (tempJsonEntity != null && !TextUtils.isEmpty(tempJsonEntity.getJsonString())) {
            return parsePlaylist(type, tempJsonEntity.getJsonString());
        } else {
            return new SCaltazoPlaylist();
        }
    }

    /**
     * Checks in order the given url, then the first track's art, then the second's. For example,
     * with apiUrl "", an empty first art and a second art "b", it returns "b". A third track's art
     * is never used, so it can still return "".
     */
    public final String resolveArtUrl(String apiUrl, SCaltazoFolder folder) {
        if (!TextUtils.isEmpty(apiUrl)) {
            return apiUrl;
        } else if (folder.size() >= 1 && !TextUtils.isEmpty(
                folder.get(0).m_trackEntity.m_musicEntity.getArtUri())) {
            return folder.get(0).m_trackEntity.m_musicEntity.getArtUri();
        } else if (folder.size() >= 2 && !TextUtils.isEmpty(
                folder.get(1).m_trackEntity.m_musicEntity.getArtUri())) {
            return folder.get(1).m_trackEntity.m_musicEntity.getArtUri();
        } else {
            return "";
        }
    }

    /**
     * Copies the shared fields of one API track into a new MusicEntity marked as recommended. The
     * source id, platform and duration are set later by addTrack.
     */
    public final MusicEntity toMusicEntity(SRecomlistResponseDTO.Track entity) {
        MusicEntity music = new MusicEntity();
        music.setTitle(entity.name);
        music.setArtist(entity.artist);
        String artUri = "";
        // Picks the middle image: with 3 images index 1, with 4 images index 2, with none the art
        // stays "".
        if (entity.images != null && entity.images.length > 0) {
            artUri = entity.images[entity.images.length/2].url;
        }
        music.setArtUri(artUri);
        music.setAlbum(entity.album);
        music.setSongId(entity.songid);
        music.setRecommend(true);
        // The genre is the ordinal of the enum converted from eq, while the raw eq value is kept
        // as a string in rawData.
        music.setGenre(SCaltazo.convertCaltazoEQIntoGenre(entity.eq).ordinal());
        music.setRawData(String.valueOf(entity.eq));
        music.setRecommandReason(entity.reason);
        return music;
    }

    /**
     * Adds at most one track per call. A non-empty YouTube id decides the source and ends the
     * method, even when that id is a duplicate and nothing is added. Spotify is used only without
     * a YouTube id and with a Spotify login. Tracks with neither source are dropped. The
     * MusicEntity is built before the duplicate check, so a duplicate still allocates one that is
     * then discarded.
     */
    public final void addTrack(TRecommendType type, SRecomlistResponseDTO.Track trackEntity, SFolder folder, List<String> playlistDuplicate, int parentId) {
        MusicEntity musicEntity;
        if (trackEntity.sources.youtube != null && !TextUtils.isEmpty(trackEntity.sources.youtube.id)) {
            musicEntity = toMusicEntity(trackEntity);
            musicEntity.setSourceId(trackEntity.sources.youtube.id);
            musicEntity.setPlatform(TMusicPlatform.YOUTUBE.getValue());
            // The YouTube duration arrives in a form that SDurationUtil parses, while the Spotify
            // duration is used as given.
            musicEntity.setDuration(SDurationUtil.parseYoutubeDuration(trackEntity.sources.youtube.duration));
            if (!playlistDuplicate.contains(trackEntity.sources.youtube.id)) {
                playlistDuplicate.add(trackEntity.sources.youtube.id);
                PlaylistEntity entity = new PlaylistEntity();
                entity.setId(-20);
                entity.setIndex(parentId);
                entity.setFolder_id(TJsonTempType.getTagValue(type.getListNameForWebAPI()));
                entity.setMusic(musicEntity);
                folder.add(SYoutube.generateTrack(entity));
            }
            return;
        }
        if (SUserModel.isSpotifyLogin() && trackEntity.sources.spotify != null && !TextUtils.isEmpty(trackEntity.sources.spotify.id)) {
            musicEntity = toMusicEntity(trackEntity);
            musicEntity.setSourceId(trackEntity.sources.spotify.id);
            musicEntity.setPlatform(TMusicPlatform.SPOTIFY.getValue());
            musicEntity.setDuration(trackEntity.sources.spotify.duration);
            if (!playlistDuplicate.contains(trackEntity.sources.spotify.id)) {
                playlistDuplicate.add(trackEntity.sources.spotify.id);
                PlaylistEntity entity = new PlaylistEntity();
                entity.setId(-20);
                entity.setIndex(parentId);
                entity.setFolder_id(TJsonTempType.getTagValue(type.getListNameForWebAPI()));
                entity.setMusic(musicEntity);
                folder.add(SSpotify.generateTrack(entity));
            }
        }
    }
}
