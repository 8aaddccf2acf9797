/*
 * Mirrors a media controller's playback state to observers. A registered controller callback feeds
 * each new state into updateState. updateState notifies only when the play state, the random or
 * repeat flag, the duration or the media URI differs from the last notified snapshot. notifyState
 * stores the random and repeat flags it sends, so later checks compare against what observers last
 * saw. onDestroy must be called to unregister from the controller and drop the observers.
 */
package unnamed;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.torremex.util.Observable;

public class MediaPlaybackObserver extends Observable<PlaybackStateCompat> {

    public final MediaControllerCompat.Callback callback;
    public final MediaControllerCompat controller;
    public PlaybackStateCompat state;
    public MediaMetadataCompat metadata;
    public boolean randomMode;
    public boolean repeatMode;


    public MediaPlaybackObserver(MediaControllerCompat controller) {

        this.controller = controller;

        // Registering in the constructor means updates flow as soon as the object exists.
        callback = new PlaybackCallback();

        this.controller.registerCallback(callback);
    }


    public static void handlePlaybackState(MediaPlaybackObserver observer, PlaybackStateCompat state) {
        observer.updateState(state);
    }

    public final void updateState(PlaybackStateCompat state){

        // Metadata is fetched from the controller here; the callback supplies only the state.
        MediaMetadataCompat metadata = controller.getMetadata();

        if (hasChanged(state, metadata)) {

            this.state = state;
            this.metadata = metadata;

            notifyState();
        }
    }

    public final boolean hasChanged(PlaybackStateCompat state, MediaMetadataCompat metadata) {

        // Order matters: isMissingState comes first, so the later checks never dereference a null
        // stored state or metadata.
        return isMissingState() || isStateChanged(state) || isRandomModeChanged() || isRepeatModeChanged() || isMetadataChanged(metadata);
    }

    public final boolean isMissingState() {
        // While either value is null, every update notifies, for example when the controller has
        // no metadata.
        return (state == null || metadata == null);
    }

    public final boolean isStateChanged(PlaybackStateCompat state){
        // Only the play state code is compared, so a change in position or speed alone does not
        // count.
        return (this.state.getState() != state.getState());
    }

    public final boolean isRandomModeChanged() {

        boolean isRandomMode = (controller.getExtras() != null) && controller.getExtras().getBoolean("SESSION_EXTRA_ARGUMENT_BOOLEAN_RANDOM_MODE");

        return (randomMode != isRandomMode);

    }

    public final boolean isRepeatModeChanged() {

        boolean isRepeatMode = (controller.getExtras() != null) && controller.getExtras().getBoolean("SESSION_EXTRA_ARGUMENT_BOOLEAN_REPEAT_MODE");

        return (repeatMode != isRepeatMode);
    }

    public final boolean isMetadataChanged(MediaMetadataCompat metadata) {

        // A null new metadata counts as a change, and the URI is compared only if the stored one
        // is non-null.
        return metadata == null || (this.metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != metadata.getLong(
                MediaMetadataCompat.METADATA_KEY_DURATION)) ||
                (this.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) != null &&
                        !this.metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).equals(
                                metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)));
    }

    private class PlaybackCallback extends MediaControllerCompat.Callback{

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);

            handlePlaybackState(MediaPlaybackObserver.this, state);
        }
    }

    public final void notifyState() {

        randomMode = (controller.getExtras() != null) && controller.getExtras().getBoolean("SESSION_EXTRA_ARGUMENT_BOOLEAN_RANDOM_MODE");
        repeatMode = (controller.getExtras() != null) && controller.getExtras().getBoolean("SESSION_EXTRA_ARGUMENT_BOOLEAN_REPEAT_MODE");

        setChanged();
        notifyObservers(state);
    }

    public void refresh(){
        // Notifies without the change check, so state may still be null if no update has arrived.
        notifyState();
    }


    public void onDestroy(){
        controller.unregisterCallback(callback);
        clearObservers();
    }

}
