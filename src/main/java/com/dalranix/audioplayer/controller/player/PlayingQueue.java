/*
 * Keeps the playback list as an ArrayList of tracks, together with a cursor (currentIndex,
 * currentTrack, currentNotInList), the play and repeat modes, the equalizer preset and the list
 * metadata held in a TrackListState. getNextIndex and getPreviousIndex only compute a target index
 * from the modes. The select methods then move the cursor through selectMusic, which reads the
 * track at that index. The mode setters push a PlayModeInfo snapshot to observers through
 * notifyPlayModeChanged. reloadContent swaps the list contents and tries to keep the cursor on the
 * same track by its source id.
 */
package com.dalranix.audioplayer.controller.player;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.torremex.util.Observable;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Queue of tracks to play, with its play mode, repeat mode and equalizer preset.
 */
public class PlayingQueue extends ArrayList<STrack> {

    /**
     * Final; updateTrackListState copies another state's fields into this object rather than
     * replacing it.
     */
    public final TrackListState trackListState     = new TrackListState();
    /**
     * -1 means nothing is selected. selectMusic assigns it before the bounds are checked, so it
     * can hold an out-of-range value after a failed selection.
     */
    public int                  currentIndex       = -1;
    /**
     * Set by selectBySourceId when the current track is absent after a reload. selectNextMusic
     * consumes it, while selectMusic and selectPreviousMusic simply clear it.
     */
    public boolean              currentNotInList;
    /**
     * Only selectMusic assigns it, so reloadContent and selectBySourceId leave it on the
     * previously selected track.
     */
    public STrack               currentTrack;

    public TPlayMode            playMode           = TPlayMode.NORMAL;
    public TRepeatMode          repeatMode         = TRepeatMode.ALL;

    @NonNull
    public TEqualizerPreset     equalizerPreset    = TEqualizerPreset.STANDARD;

    public final Observable<PlayModeInfo> playModeObservable = new Observable<>();

    public static final class PlayModeInfo{
        /**
         * isRepeat is true only for repeat-one and isRandom only for shuffle, so repeat-all with
         * normal play gives both false.
         */
        public boolean isRepeat, isRandom;
    }

    public PlayingQueue() {
        super();
    }

    /**
     * Builds a fresh snapshot on each call, so a later mode change never alters a value that
     * observers already hold. Every reset and set mode method calls this after changing the
     * fields, except the unknown-mode branch of setNextRepeatMode; writing the public fields
     * directly sends nothing.
     */
    public final void notifyPlayModeChanged() {
        PlayModeInfo info = new PlayModeInfo();
        info.isRandom = (playMode == TPlayMode.SHUFFLE);
        info.isRepeat = (repeatMode == TRepeatMode.ONE);

        playModeObservable.setChanged();
        playModeObservable.notifyObservers(info);
    }

    public PlayingQueue(final List<STrack> list) {
        this();
        // Goes through the overridden addAll, so a queue built from a list starts non-deletable.
        this.addAll(list);
    }

    @Override
    public boolean addAll(Collection<? extends STrack> collection) {
        // Any bulk add marks the list non-deletable; reloadContent calls super.addAll to keep the
        // flag as it was.
        trackListState.setDeletable(false);
        return super.addAll(collection);
    }

    public void addPlayModeObserver(Observable.Observer<PlayModeInfo> observer){
        this.playModeObservable.addObserver(observer);
    }

    /**
     * Look ahead, not execute.
     */
    public final int getPreviousIndex(int currentIndex) {
        int retIndex = -1;
        switch (repeatMode) {
            case ALL:
                --currentIndex;
                if(currentIndex < 0 || currentIndex >= size()){
                    // Stepping back from the first track, or from any out-of-range index, wraps to
                    // the last track. With 5 tracks, 0 gives 4, 7 gives 4 and -1 gives 4. An empty
                    // list gives -1.
                    currentIndex = size() - 1;
                }
                retIndex = currentIndex;
                break;
            case ONE:
                // Repeat-one returns the input unchanged, including -1 or an out-of-range index,
                // which then fails in the caller's get.
                retIndex = currentIndex;
                break;
            default:
                throw new UnsupportedOperationException("unhandled repeat mode, is it has new one?");
        }
        // Shuffle applies only in ALL and picks any track, 0 to 4 for five tracks. A -1 from an
        // empty list is left as it is.
        if (playMode == TPlayMode.SHUFFLE && retIndex != -1 && repeatMode != TRepeatMode.ONE) {
            retIndex = (int) (Math.random() * size());
        }
        return retIndex;
    }

    @Override
    public void clear() {
        // Only empties the list; the cursor, the modes and the list state are kept.
        super.clear();
    }

    @NonNull
    public TEqualizerPreset getCurrentEqualizerPreset() {
        return equalizerPreset;
    }

    public STrack getCurrentMusic() throws MusicNotExistException {
        if (currentTrack == null) throw new MusicNotExistException();
        return currentTrack;
    }

    /**
     * Wraps a past-the-end cursor back to 0 and stores that value. For example, with 3 tracks a
     * currentIndex of 5 becomes 0. An empty list or a negative index is returned unchanged.
     */
    public long getCurrentMusicIndexWithIndexCheck() {
        if (this.size() > 0 && this.size() - 1 < currentIndex) {
            currentIndex = 0;
        }
        return currentIndex;
    }

    public String getCurrentMusicSourceId() {
        try {
            // Reads the track at currentIndex, not currentTrack, so after a reload this reflects
            // whatever now sits at that position.
            return getCurrentMusicWithCurrentIndex().m_trackEntity.m_musicEntity.getSourceId();
        } catch (MusicNotExistException e) {
            // An empty string means no track is at the cursor; reloadContent then skips
            // reselection.
            return "";
        }
    }

    public STrack getCurrentMusicWithCurrentIndex() throws MusicNotExistException {
        try {
            // ArrayList.get throws IndexOutOfBoundsException for -1 or a past-the-end index, and
            // this turns it into the checked MusicNotExistException.
            return get(currentIndex);
        } catch (IndexOutOfBoundsException e) {
            throw new MusicNotExistException();
        }
    }

    public String getListId() {
        return trackListState.getListId();
    }

    public STrack getNextMusic() throws MusicNotExistException {
        try {
            // Peeks without moving the cursor; in shuffle each call may return a different track.
            return get(getNextIndex(currentIndex));
        } catch (IndexOutOfBoundsException e) {
            throw new MusicNotExistException();
        }
    }

    public TPlayMode getPlayMode() {
        return playMode;
    }

    public String getPlaylistPath() {
        return trackListState.getPlaylistPath();
    }

    public STrack getPreviousMusic() throws MusicNotExistException {
        try {
            return get(getPreviousIndex(currentIndex));
        } catch (IndexOutOfBoundsException e) {
            throw new MusicNotExistException();
        }
    }

    public TRepeatMode getRepeatMode() {
        return repeatMode;
    }

    public String getViewPath() {
        return trackListState.getViewPath();
    }

    public boolean hasNextMusic() {
        // Either of the two repeat modes returns true before the index is compared.
        return playMode == TPlayMode.SHUFFLE ||
                (repeatMode == TRepeatMode.ALL) || (repeatMode == TRepeatMode.ONE)
                || currentIndex < size() - 1;
    }

    public boolean hasPreviousMusic() {
        return playMode == TPlayMode.SHUFFLE ||
                (repeatMode == TRepeatMode.ALL) || (repeatMode == TRepeatMode.ONE)
                || currentIndex > 0;
    }

    public boolean isDeletable() {
        return trackListState.isDeletable();
    }

    public boolean isRecomlist() {
        return trackListState.isRecommandList();
    }

    public void reloadContent(Collection<STrack> list) {
        // The source id must be captured before clearing, because it is read from the list at
        // currentIndex.
        final String sourceId = getCurrentMusicSourceId();
        // Calling super skips the overridden add methods, so the deletable flag survives the
        // reload.
        super.clear();
        super.addAll(list);
        if (!TextUtils.isEmpty(sourceId)) {
            // Moves currentIndex to the first track with that id, or sets currentNotInList and
            // leaves the index where it was.
            selectBySourceId(sourceId);
        }
    }

    public void removePlayModeObserver(Observable.Observer<PlayModeInfo> observer){
        this.playModeObservable.removeObserver(observer);
    }

    public void removeTrackOnly() {
        super.clear();
    }

    public void resetPlayMode() {
        playMode = TPlayMode.NORMAL;
        notifyPlayModeChanged();
    }

    public void resetPlayModeAndRepeatMode(){
        // Repeat-all with normal play matches the field initialisers.
        repeatMode = TRepeatMode.ALL;
        playMode   = TPlayMode.NORMAL;
        notifyPlayModeChanged();
    }

    public void resetRepeatMode() {
        repeatMode = TRepeatMode.ALL;
        notifyPlayModeChanged();
    }

    /**
     * Clear current track state. Set current track and current index.
     *
     * @param index
     *            The index of track selected to play.
     * @return Selected track.
     * @throws MusicNotExistException
     *             thrown when try to select track while the list is empty or
     *             index out of list.
     */
    public STrack selectMusic(int index) throws MusicNotExistException {
        // Assigned before the lookup, so a failing index still replaces currentIndex while
        // currentTrack keeps its old value.
        currentIndex = index;
        currentNotInList = false;
        currentTrack = getCurrentMusicWithCurrentIndex();

        return currentTrack;
    }

    /**
     * Select the next track, current index will be changed.
     *
     * @return {@link STrack} Next music object need to be played.
     * @throws MusicNotExistException
     *             the list does not contain music.
     */
    public STrack selectNextMusic() throws MusicNotExistException {
        if (currentNotInList) {
            currentNotInList = false;
            // After a reload drops the current track, currentIndex still points at its old
            // position, which now holds the following track. Stepping back one makes repeat-all
            // land on that track: with index 3 dropped, 3 becomes 2 and the next index is 3,
            // rather than 4.
            currentIndex--;
        }
        int index = getNextIndex(currentIndex);
        return selectMusic(index);
    }

    /**
     * Return Previous track, current index will be changed.
     *
     * @return {@link STrack} Previous track
     * @throws MusicNotExistException
     *             the list does not contain music.
     */
    public STrack selectPreviousMusic() throws MusicNotExistException {
        // The index is computed from currentIndex as is, so in repeat-all, after a reload dropped
        // the track at 3, previous goes to 2.
        int index = getPreviousIndex(currentIndex);
        currentNotInList = false;
        return selectMusic(index);
    }

    public void setCurrentEqualizerPreset(@NonNull TEqualizerPreset equalizerPreset){
        this.equalizerPreset = equalizerPreset;
    }

    /**
     * Sets the mode without the repeat-mode adjustment that the no-argument overload makes.
     */
    public void setNextPlayMode(TPlayMode mode) {
        playMode = mode;
        notifyPlayModeChanged();
    }

    public TPlayMode setNextPlayMode() {
        if (this.playMode == TPlayMode.NORMAL) {
            this.playMode = TPlayMode.SHUFFLE;
            // Shuffle has no effect under repeat-one, so enabling it forces repeat-all.
            repeatMode = TRepeatMode.ALL;
        } else {
            playMode = TPlayMode.NORMAL;
        }
        notifyPlayModeChanged();
        return this.playMode;
    }

    public TRepeatMode setNextRepeatMode() {
        switch (repeatMode) {
            case ALL:
                // Switching to repeat-one turns shuffle off, mirroring setNextPlayMode.
                playMode   = TPlayMode.NORMAL;
                repeatMode = TRepeatMode.ONE;
                notifyPlayModeChanged();
                return repeatMode;
            case ONE:
                repeatMode = TRepeatMode.ALL;
                notifyPlayModeChanged();
                return repeatMode;
            default:
                // Leaves repeatMode unchanged and sends no notification, so the returned ALL may
                // differ from the field.
                Crashlytics.logException(new RuntimeException("setRepeatMode: unknown mode detect"));
                return TRepeatMode.ALL;
        }
    }

    public void updateTrackListState(TrackListState state) {
        trackListState.updateState(state);
    }

    /**
     * Look ahead, not execute.
     */
    public final int getNextIndex(int currentIndex) {
        int retIndex = -1;
        switch (repeatMode) {
            case ALL:
                currentIndex += 1;
                // Stepping past the end wraps to 0: with 5 tracks, 4 gives 0 and -1 gives 0. An
                // empty list also yields 0, so the caller's get fails with MusicNotExistException.
                if (currentIndex >= size()) {
                    currentIndex = 0;
                }
                retIndex = currentIndex;
                break;
            case ONE:
                retIndex = currentIndex;
                break;
            default:
                throw new UnsupportedOperationException("unhandled repeat mode, is it has new one?");
        }
        // Same shuffle rule as getPreviousIndex: a random index from 0 to size-1, applied only
        // under repeat-all.
        if (playMode == TPlayMode.SHUFFLE && retIndex != -1 && repeatMode != TRepeatMode.ONE) {
            retIndex = (int) (Math.random() * size());
        }
        return retIndex;
    }

    @Override
    public boolean add(STrack track) {
        // A single add marks the list non-deletable, like addAll.
        trackListState.setDeletable(false);
        return super.add(track);
    }

    public boolean add(STrack track, boolean deletable) {
        // The flag belongs to the whole list state, so the last add decides it.
        trackListState.setDeletable(deletable);
        return super.add(track);
    }

    public final void selectBySourceId(String sourceId) {
        for (int i = 0; i < size(); i++) {
            // If source ids repeat, the first match wins.
            if (get(i).m_trackEntity.m_musicEntity.getSourceId().equals(sourceId)) {
                this.currentIndex = i;
                return;
            }
        }
        // currentIndex is left untouched; selectNextMusic relies on that.
        currentNotInList = true;
    }

    public static class MusicNotExistException extends Exception {
        public MusicNotExistException() {
            super("Have item in the list? Or have selected item?");
        }
    }
}
