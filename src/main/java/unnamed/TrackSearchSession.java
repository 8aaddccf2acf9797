/*
 * Sends one keyword to a fixed array of searchers and calls the caller once, after the last
 * searcher has reported. Each round makes its own AtomicInteger of pending searchers, and
 * notifyIfDone reports only when that counter is zero. The stored keyword tags the current round,
 * so a round whose keyword has been replaced never reports. The static helpers let the aggregators
 * reach the shared result list and the completion check.
 */
package unnamed;

import android.text.TextUtils;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.ITrackSearch;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.youtube.SYoutube;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the {@link ITrackSearch} searchers and hands their collected results to the caller.
 */
public class TrackSearchSession {
    public final ITrackSearch[] searchers;
    public final List<STrack> results;
    public String keyword;
    public boolean noResults;

    /**
     * Only one searcher is built, the YouTube search limited by the given duration, so each
     * round's counter starts at 1.
     */
    public TrackSearchSession(int duration) {
        this.searchers = new ITrackSearch[]{
                SYoutube.getTrackSearchWithDuration(duration)
        };
        this.results = new ArrayList<>();
        this.keyword = "";
        this.noResults = false;
    }

    public static List getResults(TrackSearchSession session) {
        return session.results;
    }

    public static void notifyIfDone(TrackSearchSession session, AtomicInteger counter, String keyword, IFetchCallback callback) {
        session.notifyIfDone(counter, keyword, callback);
    }

    /**
     * Searches for the keyword and reports the collected results.
     */
    public void search(final String keyword, final IFetchCallback<List<STrack>> callback) {
        // An empty or null keyword is rejected with an unchecked exception before any state
        // changes.
        if (TextUtils.isEmpty(keyword)) {
            throw new RuntimeException("Keyword is empty");
        }

        // The new keyword replaces the old one before any fetch starts. From then on, notifyIfDone
        // calls that carry an earlier keyword return without reporting.
        this.keyword = keyword;
        noResults = false;

        results.clear();
        // Each round gets a fresh counter set to the searcher count. The list is cleared, not
        // replaced, so every callback receives the same list object.
        final AtomicInteger counter = new AtomicInteger(searchers.length);
        for (ITrackSearch fetchByKey : searchers) {
            fetchByKey.fetch(keyword, new TrackFetchAggregator(this, counter, keyword, callback));
        }
    }

    /**
     * Runs the searchers again for the current keyword and reports the collected results.
     */
    public void refresh(final IFetchCallback<List<STrack>> callback) {
        // Copies the current keyword so this round is tagged with it. Unlike search, refresh uses
        // the keyless fetch overload and leaves noResults as it was.
        final String keyword = this.keyword;
        results.clear();
        final AtomicInteger counter = new AtomicInteger(searchers.length);
        for (ITrackSearch fetchByKey : searchers) {
            fetchByKey.fetch(new TrackFetchAggregator(this, counter, keyword, callback));
        }
    }

    public final void notifyIfDone(
            final AtomicInteger counter, String keyword, final IFetchCallback<List<STrack>> callback) {
        // Example: a cats round whose counter still reads 1 returns here, and so does a cats round
        // after search has moved on to dogs. Neither calls back.
        if (!this.keyword.equals(keyword) || counter.get() > 0) {
            return;
        }
        // This is the only place noResults becomes true, and only search resets it.
        if (results.size() == 0) {
            noResults = true;
        }
        // Hands over the live list itself, which the next search or refresh will clear.
        callback.onFetch(results);
    }

    public boolean isNoResults() {
        return noResults;
    }
}
