package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SRecomlistBySongIdResponseDTO;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.util.SDurationUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the tracks recommended for the picked songs into YouTube tracks for the caller; a body that
 * does not parse is reported as an error.
 */
public class RecomlistResponseListener implements Response.Listener<String> {
    public final CaltazoRecomlistFetcher owner;
    public final IFetchCallback<List<STrack>> callback;

    public RecomlistResponseListener(CaltazoRecomlistFetcher owner, IFetchCallback<List<STrack>> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        List<STrack> tracks = new ArrayList<>();
        try {
            for (SRecomlistBySongIdResponseDTO.Track track : new Gson().fromJson(response, SRecomlistBySongIdResponseDTO.class)) {
                if (track.sources != null && track.sources.youtube != null) {
                    MusicEntity music = owner.toMusicEntity(track);
                    music.setSourceId(track.sources.youtube.id);
                    music.setPlatform(TMusicPlatform.YOUTUBE.getValue());
                    music.setDuration(SDurationUtil.parseYoutubeDuration(track.sources.youtube.duration));
                    tracks.add(SYoutube.generateTrack(music));
                }
            }
        } catch (Exception e) {
            owner.reportError("Parse response failed", e);
            return;
        }
        callback.onFetch(tracks);
    }
}
