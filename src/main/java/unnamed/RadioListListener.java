package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.youtube.SRadioSearch;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the radio station list, a JSON array of {name, frequency, youtubeId}, into YouTube radio
 * tracks and passes them through the search's duration fetcher to the callback. A list that
 * cannot be read gives no tracks, as a failed request does.
 */
public class RadioListListener implements Response.Listener<String> {
    public final SRadioSearch search;
    public final IFetchCallback callback;

    public RadioListListener(SRadioSearch search, IFetchCallback callback) {
        this.search = search;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        List<STrack> tracks = new ArrayList<>();
        try {
            JSONArray stations = new JSONArray(response);
            for (int i = 0; i < stations.length(); i++) {
                JSONObject station = stations.getJSONObject(i);
                MusicEntity music = new MusicEntity();
                music.setTitle(station.getString("name"));
                music.setSourceId(station.getString("youtubeId"));
                music.setRadioNumber((float) station.getDouble("frequency"));
                music.setPlatform(TMusicPlatform.RADIOYOUTUBE.getValue());
                tracks.add(new PlaylistItem(SRadioSearch.getContext(search), new YoutubeTrackEntity(music)));
            }
        } catch (JSONException e) {
            tracks.clear();
        }
        SRadioSearch.getTrackDuration(search).fetch(tracks, callback);
    }
}
