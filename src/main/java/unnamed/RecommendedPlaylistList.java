/*
 * Playlist list that fills itself from five recommendation requests issued together: one scenario
 * request and four tag requests, for mood, singer, genre and campaign. Each callback shares one
 * five-slot array and one counter that starts at five. Once the counter reaches zero, a preference
 * request receives the array. addPlaylistsByIndex then copies slots into the list in a given index
 * order, and the two static methods only forward to instance methods.
 */
package unnamed;

import android.content.Context;

import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class RecommendedPlaylistList extends ArrayList<SCaltazoPlaylist> implements IFetch<List<SCaltazoPlaylist>> {

    public Context context;
    public SCaltazoOptions options;

    public RecommendedPlaylistList(Context context, SCaltazoOptions options) {
        this.context = context;
        this.options = options;
    }

    public static void onSectionLoaded(RecommendedPlaylistList list, AtomicInteger getPlaylistNumber, SCaltazoPlaylist[] playlists, IFetchCallback callback) {
        list.trackSectionLoaded(getPlaylistNumber, playlists, callback);
    }

    @Override
    public void fetch(final IFetchCallback<List<SCaltazoPlaylist>> callback) {
        final AtomicInteger getPlaylistNumber = new AtomicInteger(5);
        final SCaltazoPlaylist[] playlists = new SCaltazoPlaylist[5];

        SCaltazo.getRecommendScenario().fetch(new PlaylistFetchCollector(this, playlists, getPlaylistNumber, callback));
        SCaltazo.getRecommendByTag().fetch(TRecommendType.MOOD, new RecommendedMoodPlaylistCallback(this, playlists, getPlaylistNumber, callback));
        SCaltazo.getRecommendByTag().fetch(TRecommendType.SINGER, new SingerPlaylistCallback(this, playlists, getPlaylistNumber, callback));
        SCaltazo.getRecommendByTag().fetch(TRecommendType.GENRE, new PlaylistFetchCallback(this, playlists, getPlaylistNumber, callback));
        SCaltazo.getRecommendByTag().fetch(TRecommendType.CAMPAIGN, new RecommendedCampaignPlaylistCollector(this, playlists, getPlaylistNumber, callback));
    }

    public static void addPlaylistsInOrder(RecommendedPlaylistList list, List indices, SCaltazoPlaylist[] playlists) {
        list.addPlaylistsByIndex(indices, playlists);
    }

    // once all five sections are loaded, the preferred order is fetched
    public final void trackSectionLoaded(AtomicInteger getPlaylistNumber, SCaltazoPlaylist[] playlists, final IFetchCallback<List<SCaltazoPlaylist>> callback) {
        // decrementAndGet is atomic, so exactly one call sees zero even when sections finish on
        // different threads. With fewer than five calls the request is never made, and a sixth
        // call drives the count negative without making a second request.
        if (getPlaylistNumber.decrementAndGet() == 0) {
            SCaltazo.getRecommendPreference().fetch(new PreferenceOrderCallback(this, playlists, callback));
        }
    }

    public final void addPlaylistsByIndex(List<Integer> integers, SCaltazoPlaylist[] playlists) {
        // Example: indices [2, 0, 4] add slots 2, 0 and 4 in that order. With indices [1, 7], slot
        // 1 is added, then index 7 throws, so the list is cleared and all five slots are added in
        // array order.
        try {
            for (int index : integers)
                add(playlists[index]);
        } catch (Exception e) {
            // Clearing first drops the entries added before the failure, so the fallback does not
            // duplicate them.
            clear();
            for (SCaltazoPlaylist playlist : playlists)
                add(playlist);
        }
    }
}
