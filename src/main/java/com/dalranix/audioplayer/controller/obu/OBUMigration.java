/*
 * Connects the app's media session to the OBU link service. A MediaControllerCompat on the session
 * token drives SessionCallback: metadata changes become Track messages through sendTrackChange,
 * and playback-state changes push the session's equalizer preset index into an observable whose
 * observer turns it into an ActionSender equalizer call. Callers report playback state and
 * position through onPlaybackChange and errors through onError. The constructor wires the
 * controller, ActionSender, RecommendPathManager, playlist storage and ObuActionHandler2 together,
 * and onDestroy releases them.
 */
package com.dalranix.audioplayer.controller.obu;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.torremex.util.Observable;
import com.torremex.util.log.Logger;
import com.caltazo.obuservicephone.ActionSender;
import com.caltazo.obuservicephone.ObuActionHandler2;
import com.caltazo.obuservicephone.PlaylistStorage;
import com.caltazo.obuservicephone.dataobject.PlaybackInfo;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.player.renderer.SRenderer;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;
import com.dalranix.audioplayer.model.database.TLikeState;
import com.midero.obuservicebase.SdkEnvironment;
import com.midero.obuservicebase.base.LinkService;
import com.midero.obuservicebase.dataobject.Track;

import unnamed.ContextStringResource;
import unnamed.EqualizerPresetObservable;
import unnamed.PlaybackInfoProvider;
import unnamed.PlaylistStorageImpl;
import unnamed.RecommendPathManager;
import unnamed.SpeechSearchHandler;
import unnamed.SpeechSearchLauncherImpl;
import unnamed.TrackImageStorage;

public class OBUMigration {
    public static boolean enable = true;

    public MediaControllerCompat mediaController;
    public MediaControllerCompat.Callback sessionCallback;

    public Logger logger;
    public RecommendPathManager sessionSync;
    public ActionSender actionSender;
    public EqualizerPresetObservable equalizerObservable;
    public PlaylistStorage playlistStorage;
    public ObuActionHandler2 actionHandler;

    public OBUMigration(final Context context, LinkService service, MediaSessionCompat.Token mediaSessionToken){
        final ContextStringResource stringResolver = new ContextStringResource(context);

        this.logger = SdkEnvironment.getLogger();
        // The controller is set up first because RecommendPathManager, TrackImageStorage and
        // PlaybackInfoProvider below are each handed mediaController; if setup throws
        // RemoteException on first use, mediaController stays null and only an error is logged.
        initSessionController(context, mediaSessionToken);

        this.actionSender = new ActionSender(service);
        this.equalizerObservable = new EqualizerPresetObservable();
        // Preset indexes set by SessionCallback reach applyEqualizerPreset through this observer.
        this.equalizerObservable.addObserver(new EqualizerObserver());
        this.sessionSync = new RecommendPathManager(context, mediaController, actionSender);
        // PlaylistStorageImpl is built on the same RecommendPathManager that sendTrackChange
        // notifies of path changes.
        this.playlistStorage = new PlaylistStorageImpl(sessionSync, stringResolver);
        this.actionHandler = new ObuActionHandler2(
                context,
                service,
                new SpeechSearchLauncherImpl(context),
                playlistStorage,
                new TrackImageStorage(context, mediaController),
                new PlaybackInfoProvider(mediaController),
                SpeechSearchHandler.getInstance(context),
                stringResolver
        );
        this.logger = SdkEnvironment.getLogger();
    }

    /**
     * All steps share one try block, so an exception from an earlier step skips the later ones,
     * including unregistering the session callback, and is only logged as a warning.
     */
    public void onDestroy(){
        try{
            equalizerObservable.clearObservers();
            actionHandler.close();
            playlistStorage.close();
            sessionSync.destroy();
            if(mediaController != null){
                mediaController.unregisterCallback(sessionCallback);
            }
        }catch (Exception e){
            logger.warning("OBUMigration release failed "+e);
        }
    }

    public void onError(String content){
        actionSender.onError(content);
    }

    /**
     * Maps the session state to the link service's state strings: STOPPED and PAUSED become
     * PAUSED, BUFFERING stays BUFFERING, PLAYING is sent as PLAYING only when SRenderer.sPrepared
     * is true and as BUFFERING otherwise, and any other state becomes NO_MEDIA. For example,
     * STATE_PLAYING with sPrepared false sends BUFFERING with the given position.
     */
    public void onPlaybackChange(PlaybackStateCompat state, int currentPosition){
        final int sessionPlaybackState = state.getState();
        String playbackState;
        if(sessionPlaybackState == PlaybackStateCompat.STATE_STOPPED
            ||sessionPlaybackState == PlaybackStateCompat.STATE_PAUSED){
            playbackState = "PAUSED";
        }
        else if(sessionPlaybackState == PlaybackStateCompat.STATE_PLAYING){
            if(SRenderer.sPrepared){
                playbackState = "PLAYING";
            }else{
                playbackState = "BUFFERING";
            }
        }
        else if(sessionPlaybackState == PlaybackStateCompat.STATE_BUFFERING){
            playbackState = "BUFFERING";
        }else{
            playbackState = "NO_MEDIA";
        }

        // Metadata and the random and repeat flags are read from the controller at call time, not
        // from the state argument.
        MediaMetadataCompat metadata = mediaController.getMetadata();
        Bundle mediaSessionExtras = mediaController.getExtras();

        PlaybackInfo info = new PlaybackInfo();
        String path;
        info.playback = playbackState;
        info.random = mediaSessionExtras.getBoolean("SESSION_EXTRA_ARGUMENT_BOOLEAN_RANDOM_MODE");
        info.repeat = mediaSessionExtras.getBoolean("SESSION_EXTRA_ARGUMENT_BOOLEAN_REPEAT_MODE");
        // With no media or no metadata, position, duration and path are sent as 0, 0 and an empty
        // string even if currentPosition is nonzero.
        if("NO_MEDIA".equals(playbackState)||metadata == null){
            info.playback = "NO_MEDIA";
            info.position = 0;
            info.duration = 0;
            path = "";
        }else{
            info.position = currentPosition;
            // Duration is the metadata's long value cast to int.
            info.duration = (int)metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            path = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
        }

        actionSender.onPlaybackChange(path, info);
    }

    /**
     * onMetadataChanged forwards each metadata change to sendTrackChange; onPlaybackStateChanged
     * ignores the state itself and only republishes the equalizer preset from the session extras.
     */
    private class SessionCallback extends MediaControllerCompat.Callback{
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);

            sendTrackChange(metadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);

            Bundle extras = mediaController.getExtras();
            // A missing preset extra falls back to STANDARD's index, and STANDARD has no case of
            // its own in applyEqualizerPreset.
            int rawPreset = extras.getInt("SESSION_EXTRA_ARGUMENT_INTEGER_EQUALIZER_PRESET", TEqualizerPreset.STANDARD.getPresetIndex());
            equalizerObservable.setPresetIndex(rawPreset);
        }
    }

    private class EqualizerObserver implements Observable.Observer<Integer>{
        @Override
        public void update(Observable<? extends Integer> observable, Integer change) {
            OBUMigration.this.applyEqualizerPreset(change);
        }
    }

    /**
     * Resolves the index with identifyByValue and makes one ActionSender call: OPERA is reported
     * as vocal, and every preset without its own case, STANDARD among them, goes to
     * onEqualizerCustomSelected.
     */
    public final void applyEqualizerPreset(int value){
        TEqualizerPreset preset = TEqualizerPreset.identifyByValue(value);
        switch (preset){
            case POP:{
                actionSender.onEqualizerPopSelected();
                break;
            }
            case ROCK:{
                actionSender.onEqualizerRockSelected();
                break;
            }
            case OPERA:{
                actionSender.onEqualizerVocalSelected();
                break;
            }
            case JAZZ:{
                actionSender.onEqualizerJazzSelected();
                break;
            }
            case CLASSICAL:{
                actionSender.onEqualizerClassicalSelected();
                break;
            }
            case DANCE:{
                actionSender.onEqualizerDanceSelected();
                break;
            }
            default:{
                actionSender.onEqualizerCustomSelected();
            }
        }
    }

    /**
     * Always replaces mediaController and sessionCallback with new ones for the given token; the
     * previous callback is unregistered from the old controller when its token differs from the
     * new one.
     */
    public final void initSessionController(Context context, MediaSessionCompat.Token sessionToken){
        try{
            if(mediaController != null){
                if(!mediaController.getSessionToken().equals(sessionToken)){
                    mediaController.unregisterCallback(sessionCallback);
                }
            }
            mediaController = new MediaControllerCompat(context, sessionToken);
            sessionCallback = new SessionCallback();
            mediaController.registerCallback(sessionCallback);
        }catch (RemoteException e){
            logger.error("initial session controller failed "+e);
        }
    }

    /**
     * Builds a Track from the metadata and sends it with actionSender.onTrackChange; the media URI
     * serves as the path that RecommendPathManager is told about first and from which the source
     * id for the local-library and like lookups is parsed.
     */
    public final void sendTrackChange(MediaMetadataCompat metadata){
        try {
            String path = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
            sessionSync.onPathChanged(path);
            String sourceId = SAPI.parseSourceIdFromPath(path);

            Track track = new Track();
            track.title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
            // Title, artist, album and reason are normalised so that null or empty values are sent
            // as empty strings.
            track.title = TextUtils.isEmpty(track.title)?"":track.title;
            String genreStr = metadata.getString(MediaMetadataCompat.METADATA_KEY_GENRE);
            // The genre field is read as a numeric equalizer value; a null or non-numeric genre
            // makes Integer.valueOf throw, which lands in the catch below.
            track.eq = Integer.valueOf(genreStr);
            track.artist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
            track.artist = TextUtils.isEmpty(track.artist)?"":track.artist;
            track.album = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM);
            track.album = TextUtils.isEmpty(track.album)?"":track.album;
            track.duration = (int)metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            // flag is whether SLocal finds the source id in all music; like is the SCaltazo like
            // state passed through toLikeValue.
            track.flag = SLocal.isInAllMusic(sourceId);
            track.like = toLikeValue(SCaltazo.determineLikeState(sourceId));
            String albumUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
            // image only records whether an album-art URI exists; no image data is sent here.
            track.image = !TextUtils.isEmpty(albumUri);
            track.index = -1;
            track.reason = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION);
            track.reason = TextUtils.isEmpty(track.reason)?"":track.reason;
            // For the path /speechSearch/abc, getRecommendPlaylistPath returns /playlist/search,
            // so the uri becomes /tracks/playlist/search/speechSearch/abc.
            track.uri = "/tracks"+getRecommendPlaylistPath(path)+path;
            actionSender.onTrackChange(track);
        } catch (Exception e) {
            actionSender.onError("Track change failed,path not");
        }
    }

    /**
     * LIKE maps to 1, DISLIKE to 2, and NONE, null or any other state to 0.
     */
    public final int toLikeValue(TLikeState state){
        if(state == TLikeState.LIKE){
            return 1;
        }else if(state == TLikeState.DISLIKE){
            return 2;
        }else if(state == TLikeState.NONE){
            return 0;
        }else{
            return 0;
        }
    }

    /**
     * Picks the playlist segment of a track uri. Recommend types map to fixed segments, e.g. MOOD
     * gives /playlist/1 while GENRE, SINGER and CAMPAIGN share /playlist/2; a failed lookup leaves
     * the segment null; a speech-search path overrides any result with /playlist/search; a segment
     * that is still empty falls back to /playlist/5.
     */
    public final String getRecommendPlaylistPath(String path){
        String halfPath = null;
        try{
            TRecommendType recommendType = SCaltazo.determinePathRecommendType(path);
            switch (recommendType){
                case GENRE:
                case SINGER:
                case CAMPAIGN:{
                    halfPath = "/playlist/2";
                    break;
                }
                case GUESS_LIKE:{
                    halfPath = "/playlist/3";
                    break;
                }
                case MOOD:{
                    halfPath = "/playlist/1";
                    break;
                }
                case SCENARIO:{
                    halfPath = "/playlist/0";
                    break;
                }
                case HOT:{
                    halfPath = "/playlist/4";
                    break;
                }
                default:{
                    // Throwing here sends types without a case through the same catch as a failed
                    // lookup, leaving halfPath null.
                    throw new RuntimeException("No caltazo recommend playlist");
                }
            }
        }catch (Exception mustBeLocal){
            //not match caltazo recommend path
        }
        // speech search paths override any recommend playlist
        if(path.startsWith(SpeechSearchStorage.PATH_SEARCH)){
            halfPath = "/playlist/search";
        }

        if(TextUtils.isEmpty(halfPath)){
            halfPath = "/playlist/5";
        }

        return halfPath;
    }
}
