package org.cybergarage.upnp.std.av.player;

import java.util.List;

import unnamed.MusicList;

/**
 * This class described about play list controlling.<br>
 * This class describes actions and variables for playing method.<br>
 */
public class PlayListControl <T extends PlayListControl.MusicItem>{
    public interface MusicItem {
        /**
         * get data source of this music item.<br>
         * @return the data source of this music.
         */
        String getDataSource();
    }

    public static class MusicNotExistException extends Exception {
        public MusicNotExistException() {
            super("Have item in the list? Or have selected item?");
        }
    }

    public List<T> musicList = new MusicList<>(this);
    public PlayMode playMode = PlayMode.NORMAL;
    public RepeatMode repeatMode = RepeatMode.NONE;

    /**
     * Currently playing index point.<br>
     */
    public int currentIndex = -1;

    public PlayListControl(){}

    public PlayListControl(List<T> list){
        this();
        musicList.addAll(list);
    }

    /**
     * Selects previous music using current state<br>
     * and updates current playing index point to the selected music index.<br>
     * @return selected previous mp3
     */
    public T selectPreviousMusic() throws MusicNotExistException {
        return selectMusic(getPreviousIndex(currentIndex));
    }

    /**
     * Gets an index of music item that able to be ready for playing.<br>
     * It uses current playing state such as repeat mode.<br>
     */
    public final int getPreviousIndex(int currentIndex){
        // Works on the parameter only; currentIndex is not changed here. With REPEAT_ALL and 3
        // items, 0 wraps to 2. On an empty list the result is -1.
        switch (repeatMode){
            case REPEAT_ALL:
                currentIndex--;
                if(currentIndex < 0){
                    currentIndex = musicList.size() - 1;
                }
                break;
            // Returns the same index, so the track repeats.
            case REPEAT_ONE:
                //do nothing
                break;
            case NONE:
                // Below 0 the result is -1, meaning no previous track; selectMusic(-1) then throws
                // MusicNotExistException.
                currentIndex--;
                if(currentIndex < 0){
                    currentIndex = -1;
                }
                break;
            default:
                // Reachable only if a constant is added to RepeatMode.
                throw new UnsupportedOperationException("unhandled repeat mode, is it has new one?");
        }
        return currentIndex;
    }

    /**
     * Gets an index of music item that ready for playing.<br>
     * It uses current playing state such as play mode and repeat mode.<br>
     */
    public final int getNextIndex(int currentIndex){
        switch (repeatMode){
            // With 3 items, index 2 wraps to 0.
            case REPEAT_ALL:
                currentIndex++;
                if(currentIndex >= musicList.size()){
                    currentIndex = 0;
                }
                break;
            case REPEAT_ONE:
                //do nothing
                break;
            case NONE:
                // Past the end the result is -1, meaning no next track.
                currentIndex++;
                if(currentIndex >= musicList.size()){
                    currentIndex = -1;
                }
                break;
            default:
                throw new UnsupportedOperationException("unhandled repeat mode, is it has new one?");
        }
        // Shuffle applies only when a next track exists and the mode is not REPEAT_ONE. It picks
        // uniformly from 0 to size-1, so it can pick the current track again.
        if(currentIndex != -1 && repeatMode != RepeatMode.REPEAT_ONE) {
            if(playMode == PlayMode.SHUFFLE){ currentIndex = (int)(Math.random() * musicList.size()); }
        }

        return currentIndex;
    }

    /**
     * Gets next music using selected music playing pattern to be not deprecated order.<br>
     * (about play pattern, check {@link PlayMode} and {@link RepeatMode})<br>
     * and updates current playing index point to the selected music index.<br>
     * @return next music item
     */
    public T selectNextMusic() throws MusicNotExistException {
        return selectMusic(getNextIndex(currentIndex));
    }

    /**
     * Selects current music item<br>
     * and sets {@link PlayListControl#currentIndex} to the selected index.<br>
     * @param index the index of the music in the list.
     * @return music item in the argument index of list.
     */
    public T selectMusic(int index) throws MusicNotExistException {
        // Checks the index before assigning it, so a bad index throws MusicNotExistException and
        // leaves currentIndex unchanged.
        if(musicList.size() <= index || index < 0){ throw new MusicNotExistException(); }
        currentIndex = index;

        return getCurrentMusic();
    }

    /**
     * This method gets the managed list of the given control.<br>
     * @return managing list object.
     */
    public static List getMusicList(PlayListControl control){
        return control.musicList;
    }

    /**
     * Sets playing mode to the argument playMode param.<br>
     * <b>Remember the {@link PlayMode} used for {@link PlayListControl#getNextIndex(int)},
     * so you should set play mode before to trying to play the next music item.</b><br>
     */
    public void setPlayMode(PlayMode playMode){
        this.playMode = playMode;
    }

    /**
     * get current using play mode.<br>
     * @return currently using play mode
     */
    public PlayMode getPlayMode(){
        return playMode;
    }

    /**
     * Sets repeat mode to the argument repeatMode param.<br>
     * <b>Remember the {@link RepeatMode} used for {@link PlayListControl#getNextIndex(int)},
     * so you should set repeat mode before to trying to play the next music item.</b><br>
     */
    public void setRepeatMode(RepeatMode repeatMode){
        this.repeatMode = repeatMode;
    }

    /**
     * get the current using repeat mode.<br>
     * @return the current using repeat mode.
     */
    public RepeatMode getRepeatMode(){
        return this.repeatMode;
    }

    /**
     * get the current music item using cached index point.<br>
     * @return the music item do correspond with the {@link PlayListControl#currentIndex}.
     */
    public T getCurrentMusic() throws MusicNotExistException {
        try {
            // Any out-of-range index, including the initial -1, becomes the checked
            // MusicNotExistException.
            return musicList.get(currentIndex);
        }catch (IndexOutOfBoundsException iob){
            throw new MusicNotExistException();
        }
    }

    /**
     * get the music data at the next index without changing the current index.
     * @return next data
     */
    public T getNextMusic() throws MusicNotExistException {
        try {
            // Under SHUFFLE each call draws a new random index, so this may not match what
            // selectNextMusic later selects. A -1 result raises MusicNotExistException.
            final int nextIndex = getNextIndex(currentIndex);
            return musicList.get(nextIndex);
        }catch (IndexOutOfBoundsException iob){
            throw new MusicNotExistException();
        }
    }
}
