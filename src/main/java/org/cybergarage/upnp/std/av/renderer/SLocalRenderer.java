package org.cybergarage.upnp.std.av.renderer;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The rendering is the transformation of encoding specific data to realizable information.<br>
 * So this class allows to the activity which using the upnp module,
 * to render the specific data as the {@link Uri} that can get from the upnp content directory.<br>
 */
public abstract class SLocalRenderer {

    /**
     * the default volume and play speed of the player.<br>
     */
    public static final float VOLUME_DEFAULT = 1.0f;
    /**
     * Both defaults equal 1.0: full volume and normal speed, on the scales given by setVolume and
     * setPlaySpeed.
     */
    public static final float SPEED_DEFAULT = 1.0f;

    public Context m_context = null;
    /**
     * Kept in insertion order. The same listener added twice is notified twice, and remove drops
     * only its first occurrence.
     */
    public List<PlaybackListener> m_playbackListeners =  new ArrayList<PlaybackListener>();

    /**
     * the interface that related with playback.<br>
     */
    public interface PlaybackListener {
        /**
         * called when progress has changed.<br>
         * @param currentPosition current progress.
         */
        void onProgress(long currentPosition);

        /**
         * Called once per notifyFinish for each registered listener.
         */
        void onFinish();
    }

    /**
     * add listener that related with the playback.<br>
     */
    public void addPlaybackListener(PlaybackListener listener) { m_playbackListeners.add(listener); }

    /**
     * remove listener that related with the playback.<br>
     */
    public void removePlaybackListener(PlaybackListener listener) { m_playbackListeners.remove(listener); }

    /**
     * notify that the playback has finished.<br>
     */
    public void notifyFinish(){
        // Listeners must not add or remove listeners from inside a callback, because changing an
        // ArrayList while iterating over it throws ConcurrentModificationException.
        for(PlaybackListener listener : m_playbackListeners){
            listener.onFinish();
        }
    }

    /**
     * notify that the current progress of playback.<br>
     */
    public void notifyProgress(long currentPosition){
        for(PlaybackListener listener : m_playbackListeners){
            listener.onProgress(currentPosition);
        }
    }

    /**
     * if the uri of something to play is updated or changed by {@link #setUri},
     * this method will return true.<br>
     * @return a boolean value that is a flag value for uri.
     */
    public abstract boolean isUriSetup();

    /**
     * sets uri and loads contents of the uri.<br>
     */
    public abstract void setUri(Uri uri);

    public abstract boolean isPrepared();

    /**
     * checks that the playing is started.<br>
     * @return a boolean value that represent about playing state.
     */
    public abstract boolean isPlaying();

    /**
     * starts the playing.<br>
     * {@link #setUri} must be called to start playing.<br>
     */
    public abstract void start();

    /**
     * pauses the playing if it has started.<br>
     */
    public abstract void pause();

    /**
     * returns a boolean value for about state of this control object.
     * @return the error state
     */
    public abstract boolean isErrorOccurred();

    /**
     * stop and reset the control object for next playing.<br>
     * After calling this method, you need to start it over.<br>
     */
    public abstract void stop();

    /**
     * stop the media and reset it as idle status, do not reset the object.<br>
     */
    public abstract void reset();

    public abstract void release();

    /**
     * get duration of the loaded music.<br>
     * @return duration of loaded.
     */
    public abstract int getDuration();

    /**
     * gets current progress of the music.<br>
     * @return current progress of the music.
     */
    public abstract int getCurrentPosition();

    /**
     * Increases or decreases the Volume to the desired level.<br>
     * @param volume maximum volume is 1 minimum volume is 0.
     */
    public abstract void setVolume(float volume);

    /**
     * Gets the current volume value.<br>
     * @return current volume value.
     */
    public abstract float getVolume();

    /**
     * sets the speed of the playing.<br>
     * @param speed playing speed ratio. normal speed is 1.
     */
    public abstract void setPlaySpeed(float speed);

    /***
     * gets current using play speed.<br>
     * @return current using play speed.
     */
    public abstract float getPlaySpeed();

    /**
     * move the playback to desired position.<br>
     * @param millisecond desired position that want to move.
     */
    public abstract void seekTo(long millisecond);

    /**
     * Leaves m_context null; subclasses using this constructor must not rely on a context.
     */
    public SLocalRenderer(){}

    public SLocalRenderer(Context context){
        m_context = context;
    }

    /**
     * this methods allows to register a callback for playback.<br>
     * @param callback listener for playback.
     */
    public SLocalRenderer(Context context,@Nullable PlaybackListener callback){
        this(context);
        // A null callback is skipped, so the notify loops never call a null listener.
        if(callback != null){
            m_playbackListeners.add(callback);
        }
    }
}
