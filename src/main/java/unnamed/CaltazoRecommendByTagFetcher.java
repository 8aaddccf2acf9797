package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SRecomlistResponseDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;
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
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;
import com.dalranix.audioplayer.util.PetsMusicStoreUtil;
import com.dalranix.audioplayer.util.SDurationUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds a recommendation playlist for a type. Cached JSON is used while SCaltazo reports no update
 * needed; otherwise the remote list is fetched. Results are delivered on the main thread.
 */
public class CaltazoRecommendByTagFetcher implements IFetchByKey<TRecommendType, SCaltazoPlaylist> {

    public final SCaltazoOptions options;
    public final Context context;

    public CaltazoRecommendByTagFetcher(Context context, SCaltazoOptions caltazoOptions) {
        this.context = context;
        this.options = caltazoOptions;
    }


    public final int getTagValue(String tag) {
        return TJsonTempType.getTagValue(tag);
    }

    @Override
    public void fetch(TRecommendType type, IFetchCallback<SCaltazoPlaylist> callback) {
        STempJsonEntity jsonEntity;
        SDbController controller = new SDbController(this.context);
        controller.init();
        STempJsonEntity jsonEntity2 = controller.getTempJson(
            getTagValue(type.getListNameForWebAPI()));
        // The controller is closed before either branch runs. A close failure is only logged and
        // does not stop the fetch.
        try {
            controller.close();
        } catch (IOException e) {
            StringBuilder append = new StringBuilder().append("preferMore close db failed : ");
            Exception exception = e;
            Log.w("SGuessLike", append.append(
                exception).toString());
        }
        // A missing cache row becomes an empty entity, so getDate and getJsonString always have an
        // object to work on.
        if (jsonEntity2 == null) {
            jsonEntity = new STempJsonEntity();
        } else {
            jsonEntity = jsonEntity2;
        }
        if (SCaltazo.isRecomUpdateNeeded(type, jsonEntity.getDate())) {
            requestRemotePlaylist(type, callback, jsonEntity);
        } else {
            // Cached data is not logged again, so saveLog is false.
            postPlaylist(type, jsonEntity.getJsonString(), callback, false);
        }
    }

    public final void requestRemotePlaylist(TRecommendType type, IFetchCallback<SCaltazoPlaylist> callback, STempJsonEntity jsonEntity) {
        String str;
        Uri.Builder data;
        // SCENARIO uses the v2 base and all other types v1. The base only matters for BIGDATA
        // sources.
        if (type == TRecommendType.SCENARIO) {
            str = "http://recommend.example/api/mus/v2";
        } else {
            str = "http://recommend.example/api/mus/v1";
        }
        if (type.getSource() == TRecommendType.TRecommendTypeSource.BIGDATA) {
            data = Uri.parse(str + "/me/recomlist").buildUpon();
            data.appendQueryParameter("uuid", String.valueOf(this.options.m_userEntity.getUuid()));
        } else {
            // Types not from BIGDATA use this endpoint and send no uuid.
            data = Uri.parse("http://203.0.113.10:8080/musicapp/getKKBOXListsByCateID" + ".php").buildUpon();
        }
        data.appendQueryParameter("listsname", type.getListNameForWebAPI());
        // The request runs on a new thread, never on the caller's.
        new Thread(new RecommendListFetchTask(this, type, data, callback, jsonEntity)).start();
    }

    public final void sendBigDataLog(String title, String response, TRecommendType type, String flag) {
        try {
            // The path carries the minute-precision time, the list name and the uuid, so each
            // minute, list and user gets its own URL.
            String url = "http://bigdata.example" +
                ":28080/account/log/bigdata/recommendList/Android" + new SimpleDateFormat(
                "yyyyMMddHHmm").format(new Date()) +
                type.getListNameForWebAPI() + this.options.m_userEntity.getUuid();
            // Method 1 is Volley's POST. The raw response is sent as the body.
            GsonRequest request = new GsonRequest(1, url, new HashMap(), response, String.class,
                new RecommendResponseListener(this, type, title, url, flag),
                new RecommendErrorListener(this, type, title, flag));
            Volley.getInstance(this.context).getRequestQueue().add(request);
        } catch (Exception e) {
            SApplication.getBigDataLogger().error("Recommend " + type.name(), title,
                "," + e + flag);
        }
    }

    public final void postPlaylist(TRecommendType type, String response, IFetchCallback<SCaltazoPlaylist> callback,
                              boolean saveLog) {
        // Parsing happens on the calling thread. Only the callback is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new PlaylistDeliveryTask(this, callback,
            parsePlaylist(type, response, saveLog)));
    }

    public final String buildCacheKey(TRecommendType type, String playlistName) {
        // For an empty name the key is "/caltazoRecommend/" plus the list name; otherwise "/" and
        // the name are appended.
        return "/caltazoRecommend/" + type.getListNameForWebAPI() + (TextUtils.isEmpty(playlistName) ? "" : "/" + playlistName);
    }

    /**
     * Never throws: any failure yields an empty SCaltazoPlaylist, and SCaltazo.sCaltazoPlaylist is
     * left unchanged.
     */
    public final SCaltazoPlaylist parsePlaylist(TRecommendType type, String response, boolean saveLog) {
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(response);
            Map deletedIds;
            try {
                deletedIds = (Map) gson.fromJson(jsonObject.getJSONObject("deleted").toString(),
                    new MapTypeToken(this).getType());
            } catch (Exception e) {
                deletedIds = new HashMap<>();
            }
            SRecomlistResponseDTO responseDTO = new Gson()
                .fromJson(jsonObject.getJSONArray("body").toString(), SRecomlistResponseDTO.class);
            SCaltazoPlaylist caltazoPlaylist = new SCaltazoPlaylist();
            for (int i = 0; i < responseDTO.size(); i++) {
                SRecomlistResponseDTO.SPlaylist remotePlaylist = (SRecomlistResponseDTO.SPlaylist) responseDTO.get(i);
                FolderEntity folderEntity = new FolderEntity();
                folderEntity.setTitle(remotePlaylist.name);
                folderEntity.setListId(remotePlaylist.recomlistid);
                folderEntity.setAttribute(TFolderAttribute.CALTAZO.getType());
                folderEntity.setPath(buildCacheKey(type, remotePlaylist.name));
                SCaltazoFolder folder = new SCaltazoFolder(folderEntity);
                List<String> trackIds = new ArrayList<>();
                int hintTagValue = TJsonTempType.getHintTagValue(type.getListNameForWebAPI(), remotePlaylist.name);
                List deletedList = (List) deletedIds.get(hintTagValue);
                if (deletedList == null) {
                    deletedList = new ArrayList<>();
                }
                // Deleted ids are seeded into the seen list, so addTrackToFolder skips those
                // tracks.
                trackIds.addAll(deletedList);
                // Only the GENRE list whose name matches the pets string gets the local pets
                // tracks. They are added before any remote track.
                if (this.context != null && type == TRecommendType.GENRE
                    && remotePlaylist.name.equals(this.context.getString(R.string.setting_pets_json_name))) {
                    for (MusicEntity petsMusic : PetsMusicStoreUtil.getDefault().getPetsMusicEntityList()) {
                        PlaylistEntity playlistEntity = new PlaylistEntity();
                        playlistEntity.setId(-20);
                        playlistEntity.setIndex(hintTagValue);
                        playlistEntity.setFolder_id(getTagValue(type.getListNameForWebAPI()));
                        playlistEntity.setMusic(petsMusic);
                        folder.add(SLocal.generateTrack(playlistEntity));
                    }
                }
                for (SRecomlistResponseDTO.Track track : remotePlaylist.tracks) {
                    addTrackToFolder(type, track, folder, trackIds, hintTagValue);
                }
                // BIGDATA lists always take art from their tracks. Others use the first image when
                // images exist.
                if (type.getSource() == TRecommendType.TRecommendTypeSource.BIGDATA) {
                    folder.folderEntity.setArtUrl(resolveArtUrl("", folder));
                } else if (remotePlaylist.images == null || remotePlaylist.images.length == 0) {
                    folder.folderEntity.setArtUrl(resolveArtUrl("", folder));
                } else {
                    folder.folderEntity.setArtUrl(remotePlaylist.images[0].url);
                }
                folder.m_SFolderEntity.iconUrl = folder.folderEntity.getArtUrl();
                // scenario lists at positions 2-4 move to the top while their time range is active
                if (type == TRecommendType.SCENARIO && (i == 3 || i == 4 || i == 2)
                    && SCaltazo.isInTheTime(remotePlaylist.timeranges, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                    Calendar.getInstance().get(Calendar.MINUTE))) {
                    // Each match is inserted at 0, so later ones land in front. Matches at 2 and 4
                    // end up ordered 4, 2.
                    caltazoPlaylist.add(0, folder);
                } else {
                    caltazoPlaylist.add(folder);
                }
            }
            String titles = "";
            caltazoPlaylist.setmTitle(this.context.getString(type.getListTitleRes()));
            caltazoPlaylist.setPlaceHolderRes(type.getPlaceHolderRes());
            caltazoPlaylist.setmTitleIconRes(type.getTitleIconRes());
            // Subtitle and art come from the first folder after reordering. An empty playlist
            // gives "" and a blank folder.
            caltazoPlaylist.setmSubTitle(caltazoPlaylist.size() >= 1
                ? ((SFolder) caltazoPlaylist.get(0)).folderEntity.getTitle() : "");
            caltazoPlaylist.setmArtUrl(resolveArtUrl(
                caltazoPlaylist.size() >= 1 ? ((SFolder) caltazoPlaylist.get(0)).folderEntity.getArtUrl() : "",
                caltazoPlaylist.size() >= 1 ? (SCaltazoFolder) caltazoPlaylist.get(0) : new SCaltazoFolder(new FolderEntity())));
            Iterator iterator = caltazoPlaylist.iterator();
            while (iterator.hasNext()) {
                // Each title is prefixed with a space, so titles starts with one.
                titles = titles + " " + ((SFolder) iterator.next()).folderEntity.getTitle();
            }
            if (saveLog) {
                sendBigDataLog("Recommend Success", response, type, ",Title:" + titles);
            }
            // Only a successful parse replaces the shared playlist.
            SCaltazo.sCaltazoPlaylist = caltazoPlaylist;
            return caltazoPlaylist;
        } catch (Exception e) {
            if (type == TRecommendType.FEATUREDTODAY) {
                Log.d("aaa", "ggg");
            }
            if (saveLog) {
                sendBigDataLog("Recommend Error", response, type, ",Parse response failed " + e);
            }
            Crashlytics.logException(new RuntimeException("Parse Recommend api response failed", e));
            return new SCaltazoPlaylist();
        }
    }

    /**
     * Precedence: the given url, then the first track's art, then the second's, else "". No later
     * track is checked.
     */
    public final String resolveArtUrl(String url, SCaltazoFolder folder) {
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        if (folder.size() >= 1 && !TextUtils.isEmpty(((STrack) folder.get(0)).m_trackEntity.m_musicEntity.getArtUri())) {
            return ((STrack) folder.get(0)).m_trackEntity.m_musicEntity.getArtUri();
        }
        if (folder.size() < 2 || TextUtils.isEmpty(((STrack) folder.get(1)).m_trackEntity.m_musicEntity.getArtUri())) {
            return "";
        }
        return ((STrack) folder.get(1)).m_trackEntity.m_musicEntity.getArtUri();
    }

    public final MusicEntity toMusicEntity(SRecomlistResponseDTO.Track track) {
        MusicEntity musicEntity = new MusicEntity();
        musicEntity.setTitle(track.name);
        musicEntity.setArtist(track.artist);
        // Takes the middle image: 3 images pick index 1, 4 pick index 2, none gives "".
        musicEntity.setArtUri(track.images != null && track.images.length > 0 ? track.images[track.images.length / 2].url : "");
        musicEntity.setAlbum(track.album);
        musicEntity.setSongId(track.songid);
        musicEntity.setRecommend(true);
        musicEntity.setGenre(SCaltazo.convertCaltazoEQIntoGenre(track.eq).ordinal());
        musicEntity.setRecommandReason(track.reason);
        return musicEntity;
    }

    /**
     * YouTube wins when its id is non-empty. Spotify is used only without one, with a Spotify
     * login and a non-empty Spotify id; otherwise the track is dropped.
     */
    public final void addTrackToFolder(TRecommendType type, SRecomlistResponseDTO.Track track, SFolder folder, List<String> jsonList, int index) {
        if (track.sources.youtube == null || TextUtils.isEmpty(track.sources.youtube.id)) {
            if (SUserModel.isSpotifyLogin() && track.sources.spotify != null && !TextUtils.isEmpty(track.sources.spotify.id)) {
                MusicEntity musicEntity = toMusicEntity(track);
                musicEntity.setSourceId(track.sources.spotify.id);
                musicEntity.setPlatform(TMusicPlatform.SPOTIFY.getValue());
                musicEntity.setDuration(track.sources.spotify.duration);
                // jsonList spans the whole folder, so a repeated or deleted id is added once at
                // most, or never.
                if (!jsonList.contains(track.sources.spotify.id)) {
                    jsonList.add(track.sources.spotify.id);
                    PlaylistEntity playlistEntity = new PlaylistEntity();
                    playlistEntity.setId(-20);
                    playlistEntity.setIndex(index);
                    playlistEntity.setFolder_id(getTagValue(type.getListNameForWebAPI()));
                    playlistEntity.setMusic(musicEntity);
                    folder.add(SSpotify.generateTrack(playlistEntity));
                    return;
                }
                return;
            }
            return;
        }
        MusicEntity musicEntity2 = toMusicEntity(track);
        musicEntity2.setSourceId(track.sources.youtube.id);
        musicEntity2.setPlatform(TMusicPlatform.YOUTUBE.getValue());
        // YouTube durations go through SDurationUtil, while Spotify durations are stored as given.
        musicEntity2.setDuration(SDurationUtil.parseYoutubeDuration(track.sources.youtube.duration));
        if (!jsonList.contains(track.sources.youtube.id)) {
            jsonList.add(track.sources.youtube.id);
            PlaylistEntity playlistEntity2 = new PlaylistEntity();
            playlistEntity2.setId(-20);
            playlistEntity2.setIndex(index);
            playlistEntity2.setFolder_id(getTagValue(type.getListNameForWebAPI()));
            playlistEntity2.setMusic(musicEntity2);
            folder.add(SYoutube.generateTrack(playlistEntity2));
        }
    }
}
