/*
 * Runs a bound and started Android service that owns one MediaSessionCompat and drives one
 * SRenderer from a PlayingQueue. Commands reach it through the session callback (transport
 * controls, custom actions and media buttons), through onStartCommand intents, and through sticky
 * EventBus PLAYER_ACTION events. Each of these paths ends in playTrack, playNext/playPrevious or
 * applyPlayState, which change the renderer and then publish a fresh PlaybackStateCompat. The
 * renderer reports back through PlayerStateCallback, which posts sticky SONG_STATE_CHANGE UiEvents
 * and updates the session. PlaybackChangeObserver then forwards each session state to OBUMigration
 * and the notification. onCreate has to build the session before the notification, the OBU link
 * and the equalizer controller, because those need the session token or linkService.
 */
package com.dalranix.audioplayer.controller.player;

import android.app.Service;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.torremex.util.Observable;
import com.torremex.util.log.Logger;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.aidlStructure.MusicMenu;
import com.dalranix.audioplayer.aidlStructure.SongInfo;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.StorageChangeListener;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBDurationsDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.obu.OBUMigration;
import com.dalranix.audioplayer.controller.obu.storage.RemotePlaylistStorageManager;
import com.dalranix.audioplayer.controller.player.renderer.PlayerStateCallback;
import com.dalranix.audioplayer.controller.player.renderer.SEqualizerFactory;
import com.dalranix.audioplayer.controller.player.renderer.SMultiSourceRender;
import com.dalranix.audioplayer.controller.player.renderer.SRenderer;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;
import com.dalranix.audioplayer.event.UiEvent;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TFolderAttribute;
import com.dalranix.audioplayer.model.database.TGenresAttribute;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.Volley;
import com.dalranix.audioplayer.util.MessageControl;
import com.dalranix.audioplayer.util.SSystemUtil;
import com.midero.obuservicebase.base.LinkService;
import com.midero.obuservicelinkservicewrapper.PrivenoServiceWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EqualizerPanelListener;
import unnamed.HotRecommendCallback;
import unnamed.MediaPlaybackObserver;
import unnamed.ObuLinkService;
import unnamed.RadioYoutubeNotifyTask;

/**
 * Service that handle MediaSession commands with internal player
 */
public class SMusicPlayerService extends Service
        implements PlayerStateCallback, AudioManager.OnAudioFocusChangeListener,
        Observable.Observer<PlayingQueue.PlayModeInfo>,
        com.android.volley.toolbox.ImageLoader.ImageListener {

    /**
     * Key under which buildMetadata stores the track's platform int in the metadata bundle, next
     * to the standard MediaMetadataCompat keys.
     */
    public static final String METADATA_KEY_EXTRA_PLATFORM = "METADATA_KEY_EXTRA_PLATFORM";

    /**
     * Custom session action names handled in MediaSessionCallback.onCustomAction and sent by
     * controllers with sendCustomAction. The equalizer action uses a literal string instead; see
     * setEqualizerPreset.
     */
    public static final String SESSION_ACTION_TOGGLE_RANDOM = "SESSION_ACTION_TOGGLE_RANDOM";
    public static final String SESSION_ACTION_TOGGLE_REPEAT = "SESSION_ACTION_TOGGLE_REPEAT";
    public static final String SESSION_ACTION_UPDATE_PLAYBACK_STATE = "SESSION_ACTION_UPDATE_PLAYBACK_STATE";
    public static final String SESSION_ACTION_REQUIRE_PLAYING_TRACK_DATA = "SESSION_ACTION_REQUIRE_PLAYING_TRACK_DATA";

    /**
     * Keys that updatePlayModeExtras and updateEqualizerExtras write into the session extras, so a
     * controller can read shuffle, repeat-one and the preset index without asking the service.
     */
    public static final String SESSION_EXTRA_ARGUMENT_BOOLEAN_RANDOM_MODE = "SESSION_EXTRA_ARGUMENT_BOOLEAN_RANDOM_MODE";
    public static final String SESSION_EXTRA_ARGUMENT_BOOLEAN_REPEAT_MODE = "SESSION_EXTRA_ARGUMENT_BOOLEAN_REPEAT_MODE";
    public static final String SESSION_EXTRA_ARGUMENT_INTEGER_EQUALIZER_PRESET = "SESSION_EXTRA_ARGUMENT_INTEGER_EQUALIZER_PRESET";

    /**
     * Intent action for onStartCommand. It destroys the current OBUMigration, builds a new link
     * and equalizer controller, and then republishes playback state and metadata.
     */
    public final static String ACTION_REATTACH_OBU_MIGRATION = "ACTION_REATTACH_OBU_MIGRATION";

    /**
     * Static menu list that playRecommendation searches to turn an action code into a menu title.
     * It is cleared in onDestroy because, being static, it outlives each service instance.
     */
    public static List<MusicMenu> currentMenuList = new ArrayList<MusicMenu>();
    /**
     * Static string that onDestroy resets to empty.
     */
    public static String passSonginfo = "";
    /**
     * Static code for the kind of list now playing, recomputed from the playlist path in
     * onBuffering; 11 is the default. For each type handled in both places, onBuffering writes the
     * same number that playRecommendation takes as input (for example, 4 for singer and 1 for
     * mood).
     */
    public static int currentPlayFolder = 11;
    /**
     * The single binder that every onBind call returns.
     */
    private SPlayerServiceBinder binder = null;
    /**
     * linkService and obuMigration are replaced together by initObuService, both during session
     * setup and on ACTION_REATTACH_OBU_MIGRATION.
     */
    private LinkService linkService;
    private OBUMigration obuMigration;
    /**
     * Built from the current linkService, so it is rebuilt each time initObuService replaces that
     * link.
     */
    private EqualizerPresetController equalizerController;
    private AudioManager audioManager = null;
    /**
     * Created and acquired in onCreate and released in onDestroy. acquireWifiLock and
     * releaseWifiLock both check isHeld, so repeated calls don't stack counts.
     */
    private WifiManager.WifiLock wifiLock = null;
    /**
     * Final and built in the constructor, so it exists before onCreate. The service adds itself as
     * its play-mode observer there and removes itself in onDestroy.
     */
    private final PlayingQueue playingQueue;
    private PlayerNotification notification = null;
    /**
     * Built in the constructor, with this service passed to its constructor twice. Renderer
     * callbacks such as onBuffering, onFinish and onError arrive in this class.
     */
    private SRenderer renderer = null;
    private Logger logger = SApplication.logger;
    /**
     * mediaSession and mediaCallback are both created in initMediaSession. Any code reached before
     * that point must not touch them.
     */
    private MediaSessionCompat mediaSession = null;
    private MediaSessionCallback mediaCallback = null;
    /**
     * Observes the session's controller. PlaybackChangeObserver is added to it, and refresh() is
     * called from sendAction and from the update-playback-state custom action.
     */
    private MediaPlaybackObserver sessionController;
    /**
     * Both receivers are built in the constructor, registered in initMediaSession and unregistered
     * in onDestroy.
     */
    private final BroadcastReceiver bluetoothReceiver;
    private final BroadcastReceiver mediaButtonReceiver;
    /**
     * Created in onCreate with this service as context. Its callbacks reload the queue when a
     * changed path is the one now playing.
     */
    private StorageListener storageListener;

    /**
     * Wall-clock start of the current play span in milliseconds, or -1 when no span is open.
     * markStartTime sets it, and reportDuration reads it and resets it to -1, so each span is
     * reported at most once.
     */
    private long playStartTime = -1;


    /**
     * Volley loader for artwork URLs and the last container it delivered. loadArtwork reuses that
     * container when its request URL matches the artwork wanted.
     */
    private ImageLoader imageLoader = null;
    private ImageLoader.ImageContainer imageContainer = null;

    /**
     * Builds only the parts that need no Context: the binder, the queue, the renderer and the
     * receivers. System services, the session and the notification wait for onCreate, because a
     * Service has no attached Context before then.
     */
    public SMusicPlayerService() {
        super();
        binder = new SPlayerServiceBinder();

        playingQueue = new PlayingQueue();
        // From now on, queue play-mode changes call update(), which republishes the session extras
        // and state.
        playingQueue.addPlayModeObserver(this);

        renderer = new SMultiSourceRender(this, this);
        bluetoothReceiver = new BluetoothHeadsetConnectReceiver();
        mediaButtonReceiver = new MediaButtonCallbackCompat();
    }

    /**
     * These static accessors expose the renderer, the queue and the private playNext and
     * updateEqualizerExtras of a given instance to code that holds only a service reference.
     */
    public static SRenderer getRenderer(SMusicPlayerService service) {
        return service.renderer;
    }

    public static void playNext(SMusicPlayerService service) {
        service.playNext();
    }

    public static PlayingQueue getPlayingQueue(SMusicPlayerService service) {
        return service.playingQueue;
    }

    public static void updateEqualizerExtras(SMusicPlayerService service) {
        service.updateEqualizerExtras();
    }

    /**
     * Sends the preset index as the custom action "SESSION_ACTION_UPDATE_EQUALIZER".
     * onCustomAction decodes it with TEqualizerPreset.identifyByValue and applies it through
     * equalizerController. playTrack uses this method with the service's own controller when smart
     * EQ is on.
     */
    public static void setEqualizerPreset(@NonNull MediaControllerCompat mediaController, TEqualizerPreset preset) {
        final Bundle args = new Bundle();
        args.putInt("BUNDLE_EQUALIZER_PRESET_INT", preset.getPresetIndex());
        mediaController.getTransportControls().sendCustomAction("SESSION_ACTION_UPDATE_EQUALIZER", args);
    }

    /**
     * Republishes PLAYING or PAUSED from the renderer's live state at its current position. Any
     * other published state, such as BUFFERING or ERROR, is overwritten.
     */
    private void refreshPlaybackState() {
        int updatedState = renderer.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        updatePlaybackState(updatedState, renderer.getCurrentPosition());
    }

    /**
     * Only a full loss also abandons focus. Transient loss and ducking just pause, so a later
     * AUDIOFOCUS_GAIN can resume playback. Each branch checks isPlaying first, so a repeated event
     * changes nothing.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Exceptions are logged and reported but not rethrown, so a failure leaves the player in
        // whatever state it had reached.
        try {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (renderer.isPlaying()) {
                        setPlaying(false);
                        audioManager.abandonAudioFocus(this);
                    }
                    break;

                case AudioManager.AUDIOFOCUS_GAIN:
                    if (!renderer.isPlaying()) {
                        setPlaying(true);
                    }
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (renderer.isPlaying()) {
                        setPlaying(false);
                    }
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (renderer.isPlaying()) {
                        setPlaying(false);
                    }
                    break;
            }
        } catch (Exception e) {
            logger.error("onAudioFocusChange cause exception " + e);
            Crashlytics.logException(new RuntimeException("onAudioFocusChange cause exception " + e));
        }
    }

    /**
     * Every bind gets the same SPlayerServiceBinder, and clients reach the session through its
     * getMediaController.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onBuffering() {
        // A leading "/" makes the first element empty. So "/caltazoRecommend/singer/X" splits into
        // ["", "caltazoRecommend", "singer", "X"], and index 2 holds the list type. Paths with
        // fewer than three parts, unknown types and unlisted types all keep 11.
        String[] separatePath = playingQueue.getPlaylistPath().split("/");
        // The code is reset first, so a path from an earlier list never leaves a stale value.
        currentPlayFolder = 11;
        if (separatePath.length > 2) {
            TRecommendType type = TRecommendType.identifyByWebAPIListName(separatePath[2]);
            if (type != null) {
                switch (type) {
                    case SINGER:
                        currentPlayFolder = 4;
                        break;
                    case GENRE:
                        currentPlayFolder = 3;
                        break;
                    case GUESS_LIKE:
                        currentPlayFolder = 5;
                        break;
                    case HOT:
                        currentPlayFolder = 6;
                        break;
                    case MOOD:
                        currentPlayFolder = 1;
                        break;
                    case SCENARIO:
                        currentPlayFolder = 0;
                        break;
                    case CAMPAIGN:
                        currentPlayFolder = 2;
                        break;
                    case FOCUS:
                        currentPlayFolder = 13;
                        break;
                    case TOPIC:
                        currentPlayFolder = 14;
                        break;
                    case MOODSTATIONS:
                        currentPlayFolder = 16;
                        break;
                    case GENRESTATIONS:
                        currentPlayFolder = 17;
                        break;
                    case NEWSONG:
                        currentPlayFolder = 18;
                        break;
                    case CHARTS:
                        currentPlayFolder = 19;
                        break;
                    case FEATUREDTODAY:
                        currentPlayFolder = 20;
                        break;
                    case STARRECOMMEND:
                        currentPlayFolder = 21;
                        break;
                    case ABOUTLOVE:
                        currentPlayFolder = 22;
                        break;
                    case KTV:
                        currentPlayFolder = 24;
                        break;
                    case RELAX:
                        currentPlayFolder = 23;
                        break;
                    case SPORT:
                        currentPlayFolder = 25;
                        break;
                    case PARTY:
                        currentPlayFolder = 26;
                        break;
                    case GOTOWORK:
                        currentPlayFolder = 27;
                        break;
                    case CONCENTRATE:
                        currentPlayFolder = 28;
                        break;
                    case TIMEMACHINE:
                        currentPlayFolder = 29;
                        break;
                    case TVMOVIE:
                        currentPlayFolder = 30;
                        break;
                    case COVERSONG:
                        currentPlayFolder = 31;
                        break;
                    case CONCERT:
                        currentPlayFolder = 32;
                        break;
                    case SONGSTYLE:
                        currentPlayFolder = 33;
                        break;
                    case FAMILY:
                        currentPlayFolder = 34;
                        break;
                    default:
                        currentPlayFolder = 11;
                        break;
                }
            }
        }

        // Posts a sticky SONG_STATE_CHANGE with the current track's artist, art URI, title and
        // play state 12, so subscribers that register later still receive it. This relies on the
        // renderer already holding a current track.
        EventBus.getDefault().postSticky(new UiEvent(UiEvent.Type.SONG_STATE_CHANGE).setSi(new SongInfo()
                .setArtist(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtist())
                .setImgURL(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtUri())
                .setSongTitle(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getTitle())
                .setPlayState(12)));

        // Only after the event is posted does the session state move to BUFFERING, at the
        // renderer's position.
        updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING, renderer.getCurrentPosition());
    }

    /**
     * From API 23 (M) the typed getSystemService(Class) lookup is used. Below that, string lookups
     * are used, and the Wi-Fi manager is taken from the application context.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        final WifiManager wifiManager;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        } else {
            audioManager = getSystemService(AudioManager.class);
            wifiManager = getSystemService(WifiManager.class);
        }

        storageListener = new StorageListener(this);

        // The lock is taken here and held until onDestroy, whether or not anything is playing.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifiLock");
        acquireWifiLock();

        // The order matters. initMediaSession creates the session and, inside it, the OBU link.
        // updatePlaybackState and initNotification need the session. initEqualizerController needs
        // linkService.
        initImageLoader();
        initMediaSession();
        // Publishing STATE_NONE here gives updatePlaybackPosition a state to read before anything
        // plays.
        updatePlaybackState(PlaybackStateCompat.STATE_NONE, -1);

        initNotification();
        initEqualizerController();

        // Registering last matters: a sticky PLAYER_ACTION is delivered to onUiEvent right away,
        // and its handlers need mediaCallback and the session to exist.
        EventBus.getDefault().register(this);
    }

    /**
     * Teardown runs roughly in reverse order of onCreate. All of it sits in one outer try, so the
     * first step that throws skips the rest of that block. Renderer release and session release
     * each have their own inner try so one failing does not block the other.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            storageListener.onDestroy();

            unregisterReceiver(bluetoothReceiver);
            unregisterReceiver(mediaButtonReceiver);

            sessionController.onDestroy();

            obuMigration.onDestroy();
            linkService.close();
            // Also stops OBUMigration as a started service.
            stopService(new Intent(this, OBUMigration.class));

            playingQueue.removePlayModeObserver(this);

            notification.stopNotification();

            if (mediaSession.isActive()) {
                mediaSession.setActive(false);
            }

            releaseWifiLock();

            // Abandons focus, then pauses through setPlaying. If the renderer was playing, that
            // also posts pause state 8 and reports the open play span.
            audioManager.abandonAudioFocus(this);
            setPlaying(false);
            try {
                renderer.stop();
                renderer.release();

            } catch (Exception e) {
                Crashlytics.logException(e);
                ignore("Destroy renderer has exception" + e);
            }

            try {
                mediaSession.release();
            } catch (Exception e) {
                ignore("Destroy session has exception" + e);
                Crashlytics.logException(e);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            ignore("Destroy service has exception" + ex);
        }
        // The static fields outlive this instance, so they are cleared here for the next service
        // instance.
        currentMenuList.clear();
        passSonginfo = "";

        // A sticky event with an empty SongInfo replaces the last track info, so late subscribers
        // don't see a song that is no longer playing.
        EventBus.getDefault().postSticky(new UiEvent(UiEvent.Type.SONG_STATE_CHANGE).setSi(new SongInfo()));
        EventBus.getDefault().unregister(this);
    }

    /**
     * Chooses what to do with the error by queue position and play state, then shows the message
     * (only while nothing plays; see showMessage) and passes it to OBUMigration.
     */
    @Override
    public void onError(final String errorMessage) {
        // At the last index the player pauses and republishes its state. For example, in a queue
        // of 5 tracks, index 4 takes this branch.
        if (playingQueue.getCurrentMusicIndexWithIndexCheck() == playingQueue.size() - 1) {
            renderer.pause();
            refreshPlaybackState();
        } else {
            if (renderer.isPlaying() && playingQueue.hasNextMusic()) {
                // While the renderer still plays and a next track exists, a RadioYoutubeNotifyTask
                // with the message runs on the main looper 1000 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(new RadioYoutubeNotifyTask(this, errorMessage), 1000);
            } else {
                if (!renderer.isPlaying()) {
                    renderer.pause();
                }
            }
        }

        // Without a network, the raw error text is replaced by the localized unknown-error string,
        // both for the message and for OBUMigration.
        if (SSystemUtil.isNetworkAvailable(this)) {
            showMessage(errorMessage);
            obuMigration.onError(errorMessage);
        } else {
            String message = getString(R.string.playerError_unknownError);
            showMessage(message);
            obuMigration.onError(message);
        }
    }

    /**
     * With a next track, the queue advances. Otherwise the renderer reloads the current track and
     * the published state becomes PAUSED at position 0, not STOPPED.
     */
    @Override
    public void onFinish() {
        if (playingQueue.hasNextMusic()) {
            playNext();
        } else {
            renderer.reload();
            applyPlayState(false, 0);
        }
    }

    /**
     * Posts sticky play state 7 while the renderer plays and 8 otherwise, the same codes onUiEvent
     * reads as play and pause, and then republishes the session state.
     */
    @Override
    public void onPlaybackStateChange() {
        if (renderer.isPlaying()) {
            EventBus.getDefault().postSticky(new UiEvent(UiEvent.Type.SONG_STATE_CHANGE).setSi(new SongInfo()
                    .setArtist(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtist())
                    .setImgURL(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtUri())
                    .setSongTitle(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getTitle())
                    .setPlayState(7)));
        } else {
            EventBus.getDefault().postSticky(new UiEvent(UiEvent.Type.SONG_STATE_CHANGE).setSi(new SongInfo()
                    .setArtist(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtist())
                    .setImgURL(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtUri())
                    .setSongTitle(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getTitle())
                    .setPlayState(8)));
        }

        refreshPlaybackState();
    }

    /**
     * A failed artwork request is dropped, and the metadata keeps only the art URI that
     * buildMetadata set.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }

    /**
     * Volley's ImageLoader can call this twice: once immediately, possibly with a null bitmap, and
     * again when loading ends. Each call stores the container and rebuilds the metadata, where
     * loadArtwork returns this container's bitmap for a matching URL.
     */
    @Override
    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
        imageContainer = response;
        updateMetadata();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Actions are tested one after another without else. A null intent, as Android delivers
        // when it restarts a sticky service, stops the service. The notification-delete action
        // broadcasts the same action and stops the service too. Every other path returns
        // START_STICKY.
        if (mediaCallback != null && intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
                mediaCallback.onMediaButtonEvent(intent);
            }
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // A headset plug state of 1 means plugged in, and playback starts if paused. Any
                // other value, including the default 0 when the extra is missing, pauses.
                if (intent.getIntExtra("state", 0) == 1) {
                    if (!renderer.isPlaying()) {
                        mediaCallback.onPlay();
                    }
                } else {
                    mediaCallback.onPause();
                }
            }

            // Rebuilds the OBU link and equalizer controller, then republishes state and metadata
            // so the new link starts with current data.
            if (intent.getAction().equals(ACTION_REATTACH_OBU_MIGRATION)) {
                if (null != obuMigration) {
                    obuMigration.onDestroy();
                }
                initObuService();
                initEqualizerController();
                refreshPlaybackState();
                updateMetadata();
            }

            // Plain action strings map straight to session callback methods. The Player action
            // toggles, because onPlay pauses when already playing.
            if (intent.getAction().equals("com.dalranix.audioplayer.Controller.Next"))
                mediaCallback.onSkipToNext();
            if (intent.getAction().equals("com.dalranix.audioplayer.Controller.Previous"))
                mediaCallback.onSkipToPrevious();
            if (intent.getAction().equals("com.dalranix.audioplayer.Controller.Player"))
                mediaCallback.onPlay();
            if (intent.getAction().equals("com.dalranix.audioplayer.ACTION_NOTIFICATION_DELETE")) {
                Intent intent1 = new Intent("com.dalranix.audioplayer.ACTION_NOTIFICATION_DELETE");
                sendBroadcast(intent1);
                stopSelf();
                return START_NOT_STICKY;
            }

        } else if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        //When the task is removed, stop the service
        stopSelf();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Under critical or complete memory trimming, the service stops itself only when nothing
        // is playing. During playback it keeps running.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL || TRIM_MEMORY_COMPLETE == level) {
            if (!renderer.isPlaying()) {
                stopSelf();
            }
        }
    }

    /**
     * This runs on the main thread and, being sticky, also receives the last PLAYER_ACTION
     * posted before registration. Action codes: 7 play, 8 pause, 9 next, 10 previous. Anything
     * else is a recommendation id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUiEvent(UiEvent event) {
        // Event types other than PLAYER_ACTION are ignored.
        switch (event.getType()) {
            case PLAYER_ACTION:
                Log.i("LLC", "PLAYER_ACTION " + event.getPlayerAction());
                switch (event.getPlayerAction()) {
                    case 7:
                        mediaCallback.onPlay();
                        break;
                    case 9:
                        mediaCallback.onSkipToNext();
                        break;
                    case 10:
                        mediaCallback.onSkipToPrevious();
                        break;
                    case 8:
                        mediaCallback.onPause();
                        break;
                    default:
                        // Codes other than 7 to 10 go to playRecommendation, which builds a
                        // recommend path from them.
                        playRecommendation(event.getPlayerAction());
                        break;
                }
                break;
        }
    }

    /**
     * WifiLock is reference counted by default, and releasing more often than acquiring throws, so
     * release is guarded by isHeld.
     */
    private void releaseWifiLock() {
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    /**
     * Lets a bound client attach a SurfaceHolder for video output. unBindVideo passes null to
     * detach it.
     */
    public class VideoBinder {
        public void bindVideo(SurfaceHolder surfaceHolder) {
            renderer.setVideoView(surfaceHolder);
        }

        public void unBindVideo() {
            renderer.setVideoView(null);
        }
    }

    /**
     * Starts a list through the session itself. Play and repeat modes are reset only when the path
     * differs from the playing one, then the queue is cleared and playFromMediaId gets
     * "<mediaId>/<sessionType>". For example, "/caltazoRecommend/mood/Rain" with "LLC" becomes
     * "/caltazoRecommend/mood/Rain/LLC", which onPlayFromMediaId splits back into a session path
     * and a source id.
     */
    public void playMusicByMediaId(String mediaId, String sessionType) {//for recomentation
        try {
            if (!mediaId.equals(playingQueue.getPlaylistPath())) {
                playingQueue.resetPlayModeAndRepeatMode();
            }
            playingQueue.clear();
            // A RemoteException from getMediaController is printed and swallowed, and by then the
            // queue has already been cleared.
            binder.getMediaController().getTransportControls().playFromMediaId(mediaId + "/" + sessionType, new Bundle());
        } catch (android.os.RemoteException e) {

            e.printStackTrace();
        }
    }

    private void acquireWifiLock() {
        if (!wifiLock.isHeld()) {
            wifiLock.acquire();
        }
    }

    /**
     * Posts play state 7 for the current track and asks the session observer to republish.
     */
    @Override
    public void sendAction() {
        EventBus.getDefault().postSticky(new UiEvent(UiEvent.Type.SONG_STATE_CHANGE).setSi(new SongInfo()
                .setArtist(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtist())
                .setImgURL(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtUri())
                .setSongTitle(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getTitle())
                .setPlayState(7)));
        sessionController.refresh();
    }

    /**
     * From Lollipop on, the session receives media buttons itself, so the runtime receiver listens
     * only for headset plugs. Before Lollipop, the receiver also takes ACTION_MEDIA_BUTTON, and
     * MediaButtonCallbackCompat is named as the session's button receiver.
     */
    private void initMediaSession() {

        IntentFilter noisyFilter;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaSession = new MediaSessionCompat(this, "mediaSessionTag");
            noisyFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        } else {
            noisyFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            noisyFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
            mediaSession = new MediaSessionCompat(this, "mediaSessionCompat",
                    new ComponentName(this, MediaButtonCallbackCompat.class), null);
        }

        // These flags route transport controls and media buttons to mediaCallback.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS |
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);

        mediaCallback = new MediaSessionCallback();
        mediaSession.setCallback(mediaCallback);
        mediaSession.setActive(true);

        // initObuService reads the session token, so it can only run after the session exists.
        initObuService();
        sessionController = new MediaPlaybackObserver(mediaSession.getController());

        sessionController.addObserver(new PlaybackChangeObserver());
        // Seeds the session extras with shuffle, repeat and preset, so a controller that connects
        // sees them at once. Each of these calls also republishes playback state.
        updatePlayModeExtras();
        updateEqualizerExtras();

        // Receivers are registered last and unregistered in onDestroy.
        registerReceiver(mediaButtonReceiver, noisyFilter);
        registerReceiver(bluetoothReceiver, new IntentFilter(
                android.bluetooth.BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
    }

    /**
     * Cancels any earlier notification before showing a new one tied to this session.
     */
    private void initNotification() {
        notification = new PlayerNotification(this, mediaSession);

        notification.cancelNotification();
        notification.show();
    }

    /**
     * OBUMigration.enable selects the link implementation. Either way, a new OBUMigration receives
     * that link and this session's token.
     */
    private void initObuService() {
        if (OBUMigration.enable) {
            linkService = PrivenoServiceWrapper.getInstance(this);
        } else {
            linkService = new ObuLinkService();
        }
        obuMigration = new OBUMigration(this, linkService, mediaSession.getSessionToken());
    }

    /**
     * The loader shares the app-wide request queue and LRU cache, and loadArtwork also reads that
     * cache directly.
     */
    private void initImageLoader() {
        imageLoader = new ImageLoader(Volley.getInstance(this).getRequestQueue(), LruImageCache.getInstance(this));
    }

    private void ignore(String message) {
    }

    /**
     * Logs one duration record for the span since markStartTime, for the queue's current track.
     * Recommend lists send their list id as hotList with a null folder id; other lists do the
     * reverse. For example, a span started at 10000 ms and reported at 42500 ms records 32500 ms.
     */
    private void reportDuration() {
        try {
            // With no open span (-1) there is nothing to report, which makes repeated calls
            // harmless.
            if (playStartTime == -1) {
                return;
            }

            final STrack lastPlayTrack = playingQueue.getCurrentMusicWithCurrentIndex();
            final long playDuration = System.currentTimeMillis() - playStartTime;
            final MusicEntity musicEntity = lastPlayTrack.m_trackEntity.m_musicEntity;
            final SDBDurationsDTO durationsDTO;

            final String folderId = playingQueue.isRecomlist() ? null : playingQueue.getListId();
            final String hotList = playingQueue.isRecomlist() ? playingQueue.getListId() : null;
            final String songId = lastPlayTrack.m_trackEntity.m_musicEntity.getSongId();
            String hiteckAccount = SUserModel.getUser().getCaltazoEmail();
            final String uuid = SUserModel.getUser().getUuid();
            // An empty account is sent as null, not as an empty string.
            if (TextUtils.isEmpty(hiteckAccount)) {
                hiteckAccount = null;
            }

            // A track without a song id sends a null song id plus its platform source id (SPOTIFY
            // or YOUTUBE field), artist and title. A track with a song id sends only that id.
            if (TextUtils.isEmpty(songId)) {
                durationsDTO = new SDBDurationsDTO(folderId, hotList, System.currentTimeMillis(), null, playDuration
                        , uuid, hiteckAccount);
                if (musicEntity.getPlatform() == TMusicPlatform.SPOTIFY.getValue()) {
                    durationsDTO.spotifyid = musicEntity.getSourceId();
                } else if (musicEntity.getPlatform() == TMusicPlatform.YOUTUBE.getValue()) {
                    durationsDTO.youtubeid = musicEntity.getSourceId();
                }
                durationsDTO.artist = musicEntity.getArtist();
                durationsDTO.name = musicEntity.getTitle();
            } else {
                durationsDTO = new SDBDurationsDTO(folderId, hotList, System.currentTimeMillis(), songId, playDuration
                        , uuid, hiteckAccount);
            }
            SBigDataLog.insertDurationsItem(durationsDTO);

            // Closing the span here keeps a later pause or track change from reporting the same
            // time twice. If no current track exists, the catch below closes the span without a
            // record.
            playStartTime = -1;
        } catch (PlayingQueue.MusicNotExistException ex) {
            playStartTime = -1;
        }
    }

    /**
     * Posts pause state 8, pauses and closes the play span. When the renderer is not playing it
     * does nothing, so no duplicate event or record is produced.
     */
    private void pausePlayback() {
        if (renderer.isPlaying()) {
            EventBus.getDefault().postSticky(new UiEvent(UiEvent.Type.SONG_STATE_CHANGE).setSi(new SongInfo()
                    .setArtist(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtist())
                    .setImgURL(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtUri())
                    .setSongTitle(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getTitle())
                    .setPlayState(8)));

            renderer.pause();
            reportDuration();
        }
    }

    /**
     * The span opens before start is called, so it includes start-up time. The state event is
     * posted only when the renderer holds a track.
     */
    private void startPlayback() {
        if (!renderer.isPlaying()) {
            markStartTime();
            renderer.start();

            if (null != renderer.getCurrentTrack()) {
                EventBus.getDefault().postSticky(new UiEvent(UiEvent.Type.SONG_STATE_CHANGE).setSi(new SongInfo()
                        .setArtist(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtist())
                        .setImgURL(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getArtUri())
                        .setSongTitle(renderer.getCurrentTrack().m_trackEntity.m_musicEntity.getTitle())
                        .setPlayState(7)));
            }
        }
    }

    /**
     * If selectNextMusic returns the very object the renderer holds, the track restarts at 0
     * instead of reloading. On the RADIOYOUTUBE platform it does nothing in that case. When the
     * queue has no track, the notification is cancelled.
     */
    private void playNext() {
        try {
            STrack nextPlayMusic = playingQueue.selectNextMusic();
            if (nextPlayMusic == renderer.getCurrentTrack()) {
                if (nextPlayMusic.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.RADIOYOUTUBE.getValue()) {
                    return;
                }
                renderer.seekTo(0);
            } else {
                playTrack(nextPlayMusic);
            }
        } catch (PlayingQueue.MusicNotExistException ex) {
            notification.cancelNotification();
        }
    }

    /**
     * Follows the same rules as playNext, moving backward through the queue.
     */
    private void playPrevious() {
        try {
            STrack previousPlayMusic = playingQueue.selectPreviousMusic();
            if (previousPlayMusic == renderer.getCurrentTrack()) {
                if (previousPlayMusic.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.RADIOYOUTUBE.getValue()) {
                    return;
                }
                renderer.seekTo(0);
            } else {
                playTrack(previousPlayMusic);
            }
        } catch (PlayingQueue.MusicNotExistException ex) {
            notification.cancelNotification();
        }
    }

    private void initEqualizerController() {
        equalizerController = new EqualizerPresetController(linkService, new EqualizerPanelListener(this), renderer);
    }

    /**
     * Keeps the renderer's current position in the state that gets published.
     */
    private void setPlaying(boolean isPlaying) {
        applyPlayState(isPlaying, renderer.getCurrentPosition());

    }

    /**
     * Starts or pauses, then publishes the state read back from the renderer, not the requested
     * one, so a start that did not take effect shows as PAUSED. Any exception is turned into
     * STATE_ERROR carrying its message.
     */
    private void applyPlayState(boolean isPlaying, int position) {
        try {
            if (isPlaying) {
                startPlayback();
            } else {
                pausePlayback();
            }
            int updatedState = renderer.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            updatePlaybackState(updatedState, position);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            updateErrorState(ex.getMessage());
        }
    }

    /**
     * Unlike updatePlaybackState, this also puts the preset index into the state extras, under the
     * same key the equalizer custom action uses.
     */
    private void updateErrorState(@NonNull String errorMessage) {
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        stateBuilder.setState(PlaybackStateCompat.STATE_ERROR, renderer.getCurrentPosition(), 1f);
        stateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        stateBuilder.setErrorMessage(errorMessage);
        Bundle queueExtra = new Bundle();
        int preset = playingQueue.getCurrentEqualizerPreset().getPresetIndex();
        queueExtra.putInt("BUNDLE_EQUALIZER_PRESET_INT", preset);
        stateBuilder.setExtras(queueExtra);

        mediaSession.setPlaybackState(stateBuilder.build());
    }

    /**
     * Calls GA.getInstance().vLog with one fixed code and a platform label. SPOTIFY is split by
     * the user's premium flag, and platforms not listed send nothing.
     */
    private void logPlatform(MusicEntity music) {
        TMusicPlatform tMusicPlatform = TMusicPlatform.identify(music.getPlatform());
        switch (tMusicPlatform) {
            case LOCAL:
                GA.getInstance().vLog("E60-13-06", "LOCAL");
                break;
            case REMOTE:
                GA.getInstance().vLog("E60-13-06", "REMOTE");
                break;
            case SPOTIFY:
                if (!SUserModel.getUser().isSpotifyPremium()) {
                    GA.getInstance().vLog("E60-13-06", "Spotify-Guest");
                } else {
                    GA.getInstance().vLog("E60-13-06", "Spotify-Premium");
                }
                break;
            case YOUTUBE:
                GA.getInstance().vLog("E60-13-06", "Youtube");
                break;
        }
    }

    /**
     * An http source is looked up first in the last Volley container (if its URL matches), then in
     * the LRU cache. If neither has it, a request starts and null is returned for now, and
     * onResponse rebuilds the metadata later. Any other string is decoded as a local file, and
     * decode failures return null.
     */
    @Nullable
    private Bitmap loadArtwork(String artworkData) {

        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(artworkData)) {
            if (artworkData.startsWith("http")) {

                if (null != imageContainer && imageContainer.getRequestUrl().equals(artworkData)) {
                    return imageContainer.getBitmap();
                } else {
                    // This key follows the format Volley's ImageLoader uses for maxWidth 0,
                    // maxHeight 0 and CENTER_INSIDE, the defaults of get(url, listener), so it
                    // finds bitmaps that loader cached.
                    String cacheKey = "#W0#H0#S" + ImageView.ScaleType.CENTER_INSIDE.ordinal() + artworkData;
                    Bitmap cache = LruImageCache.getInstance(this).getBitmap(cacheKey);
                    if (cache != null) {
                        return cache;
                    } else {
                        imageLoader.get(artworkData, this);
                    }
                }
            } else {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // inSampleSize 2 halves each side, so a 1000×1000 file decodes to 500×500, and
                    // RGB_565 uses 2 bytes per pixel instead of 4.
                    opts.inSampleSize = 2;
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = BitmapFactory.decodeFile(new File(artworkData).getAbsolutePath(), opts);
                } catch (Exception ignore) {
                }
            }
        }

        return bitmap;
    }

    /**
     * Keeps the current session state and moves only the position. It relies on a state already
     * being published, which onCreate ensures with STATE_NONE.
     */
    private void updatePlaybackPosition(long newPos) {
        PlaybackStateCompat stateCompat = mediaSession.getController().getPlaybackState();
        updatePlaybackState(stateCompat.getState(), newPos);
    }

    /**
     * Every published state offers the same three actions at speed 1 and carries no extras, so the
     * preset extra that updateErrorState adds does not carry over.
     */
    private void updatePlaybackState(int updatedState, long newPos) {
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        stateBuilder.setState(updatedState, newPos, 1f);
        stateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        mediaSession.setPlaybackState(stateBuilder.build());
    }

    /**
     * The media URI joins the playlist path and the source id, the form onPlayFromMediaId splits
     * back apart. Album art is added only when the art URI is set and loadArtwork returns a bitmap
     * right away.
     */
    private MediaMetadataCompat buildMetadata(MusicEntity musicEntity) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, musicEntity.getTitle());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, musicEntity.getArtist());
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, playingQueue.getPlaylistPath() + "/" + musicEntity.getSourceId());
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, musicEntity.getSourceId());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, musicEntity.getAlbum());
        builder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, String.valueOf(musicEntity.getGenre()));

        long duration;
        // For a SPOTIFY track and a user without premium, the duration is fixed at 30 * 1000 =
        // 30000 ms. Every other track uses the entity's own duration.
        if (musicEntity.getPlatform() == TMusicPlatform.SPOTIFY.getValue() && !SUserModel.getUser().isSpotifyPremium()) {
            duration = 30 * 1000;
        } else {
            duration = musicEntity.getDuration();
        }
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, musicEntity.getRecommandReason());

        if (!TextUtils.isEmpty(musicEntity.getArtUri())) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, musicEntity.getArtUri());
            Bitmap albumArt = loadArtwork(musicEntity.getArtUri());
            if (null != albumArt) {
                builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt);
            }
        }
        MediaMetadataCompat completeData = builder.build();
        completeData.getBundle().putInt(METADATA_KEY_EXTRA_PLATFORM, musicEntity.getPlatform());
        return completeData;
    }

    /**
     * Maps a menu action code to "/caltazoRecommend/<type>/<title>" and plays it with session type
     * "LLC". Codes 3 and 5 use a fixed title instead of the menu title. Code 6 fetches the hot
     * list and hands off to HotRecommendCallback, returning without playing here.
     */
    private void playRecommendation(int id) {
        String pathScenario = "";

        // There is no break, so the last menu with a matching action code supplies the title. If
        // no menu matches, the title stays "", giving for example "/caltazoRecommend/mood/".
        for (MusicMenu menu : currentMenuList) {
            if (menu.getActionCode() == id) {
                pathScenario = menu.getMenuTitle();
            }
        }
        switch (id) {
            case 1:
                pathScenario = "/caltazoRecommend/mood/" + pathScenario;
                break;
            case 2:
                pathScenario = "/caltazoRecommend/campaign/" + pathScenario;
                break;
            case 3:
                pathScenario = "/caltazoRecommend/genre/" + "親愛毛小孩";
                break;
            case 4:
                pathScenario = "/caltazoRecommend/singer/" + pathScenario;
                break;
            case 0:
                pathScenario = "/caltazoRecommend/scenario/" + pathScenario;
                break;
            case 5:
                pathScenario = "/caltazoRecommend/recom/" + "猜你喜歡";
                break;
            case 15:
                pathScenario = "/caltazoRecommend/newHits/" + pathScenario;
                break;
            case 6:
                HotRecommendCallback callback = new HotRecommendCallback(this);
                SCaltazo.getHot().fetch(callback);
                return;
            case 13:
                pathScenario = "/caltazoRecommend/focus/" + pathScenario;
                break;
            case 14:
                pathScenario = "/caltazoRecommend/topic/" + pathScenario;
                break;
            case 16:
                pathScenario = "/caltazoRecommend/moodStations/" + pathScenario;
                break;
            case 17:
                pathScenario = "/caltazoRecommend/genreStations/" + pathScenario;
                break;
            case 18:
                pathScenario = "/caltazoRecommend/newSong/" + pathScenario;
                break;
            case 19:
                pathScenario = "/caltazoRecommend/charts/" + pathScenario;
                break;
            case 20:
                pathScenario = "/caltazoRecommend/featuredToday/" + pathScenario;
                break;
            case 21:
                pathScenario = "/caltazoRecommend/starRecommend/" + pathScenario;
                break;
            case 22:
                pathScenario = "/caltazoRecommend/aboutLove/" + pathScenario;
                break;
            case 24:
                pathScenario = "/caltazoRecommend/ktv/" + pathScenario;
                break;
            case 23:
                pathScenario = "/caltazoRecommend/relax/" + pathScenario;
                break;
            case 25:
                pathScenario = "/caltazoRecommend/sport/" + pathScenario;
                break;
            case 26:
                pathScenario = "/caltazoRecommend/party/" + pathScenario;
                break;
            case 27:
                pathScenario = "/caltazoRecommend/goToWork/" + pathScenario;
                break;
            case 28:
                pathScenario = "/caltazoRecommend/concentrate/" + pathScenario;
                break;
            case 29:
                pathScenario = "/caltazoRecommend/timeMachine/" + pathScenario;
                break;
            case 30:
                pathScenario = "/caltazoRecommend/tvMovie/" + pathScenario;
                break;
            case 31:
                pathScenario = "/caltazoRecommend/coverSong/" + pathScenario;
                break;
            case 32:
                pathScenario = "/caltazoRecommend/concert/" + pathScenario;
                break;
            case 33:
                pathScenario = "/caltazoRecommend/songStyle/" + pathScenario;
                break;
            case 34:
                pathScenario = "/caltazoRecommend/family/" + pathScenario;
                break;
        }
        // For example, code 1 with menu title "Rain" plays "/caltazoRecommend/mood/Rain". An
        // unlisted code such as 12 with title "X" leaves just "X".
        playMusicByMediaId(pathScenario, "LLC");
    }

    /**
     * Messages are shown only while the renderer is not playing.
     */
    private void showMessage(String message) {
        if (!renderer.isPlaying()) {
            MessageControl.getInstance().notifyMessage(message);
        }
    }

    private void setMetadata(MusicEntity musicEntity) {
        mediaSession.setMetadata(buildMetadata(musicEntity));
    }

    /**
     * Looks up the queue entry and the renderer's track separately, so a failure in either just
     * leaves that value null. The track changes only when the index is valid and its source id
     * differs from the current one; picking the playing song again does not restart it. Any
     * failure while switching cancels the notification.
     */
    private void selectTrack(int trackIndex) {
        STrack selectedTrack = null;
        STrack currentTrack = null;
        try {
            selectedTrack = playingQueue.get(trackIndex);
        } catch (Exception ignored) {

        }
        try {
            currentTrack = renderer.getCurrentTrack();
        } catch (Exception ignored) {

        }
        try {
            if (selectedTrack != null) {
                if (currentTrack == null || !currentTrack.m_trackEntity.m_musicEntity.getSourceId().equals(selectedTrack.m_trackEntity.m_musicEntity.getSourceId())) {
                    STrack currentSelectTrack = playingQueue.selectMusic(trackIndex);
                    playTrack(currentSelectTrack);
                    // The new track is published at position 0.
                    updatePlaybackPosition(0);
                }
            }
        } catch (Exception ex) {
            notification.cancelNotification();
        }
    }

    /**
     * Adds the track to recently played unless it is REMOTE or the current view is the recent
     * list. Then it closes the previous play span, hands the track to the renderer and publishes
     * its metadata.
     */
    private void playTrack(final STrack track) {

        if (track.m_trackEntity.m_musicEntity.getPlatform() != TMusicPlatform.REMOTE.getValue() && !getString(R.string.findMusic_recentListen).equals(playingQueue.getViewPath())) {
            SLocal.addRecentlyPlay(track.m_trackEntity.m_musicEntity);
        }

        // The span is reported before setMusic, so it is recorded against the old current track,
        // not the new one.
        reportDuration();
        renderer.setMusic(track);

        setMetadata(track.m_trackEntity.m_musicEntity);
        if (SUserModel.isSmartEQEnable()) {
            // With smart EQ on, the genre int from m_entity is used as an index into
            // TGenresAttribute.values(), so it must be in that enum's range. The resulting preset
            // goes through the session as a custom action.
            TGenresAttribute tGenresAttribute = TGenresAttribute.values()[track.m_entity.getGenre()];
            TEqualizerPreset preset = SEqualizerFactory.dbGenresToEqPreset(tGenresAttribute);
            setEqualizerPreset(mediaSession.getController(), preset);
        }
    }

    /**
     * Refreshes the queue's content from the folder at the given path. reloadIfPlaylistChanged
     * calls it when a storage change hits the playing path.
     */
    public void reloadPlaylist(String sessionName) {
        SFolder reloadPlaylist = SAPI.getTracksByFolderPath(sessionName);
        Log.i("LLC", "reloadPlayerPlaylist: " + reloadPlaylist.folderEntity.getTitle());
        playingQueue.reloadContent(reloadPlaylist);

    }


    /**
     * Rebuilds metadata for the queue's current track. If there is none, the notification is
     * cancelled.
     */
    private void updateMetadata() {
        try {
            setMetadata(playingQueue.getCurrentMusic().m_trackEntity.m_musicEntity);
        } catch (Exception e) {
            notification.cancelNotification();
        }
    }

    private void markStartTime() {
        playStartTime = System.currentTimeMillis();
    }

    /**
     * Adds to the session's existing extras, so the equalizer key stays. Repeat is sent as a
     * boolean that is true only for TRepeatMode.ONE.
     */
    private void updatePlayModeExtras() {
        boolean isShuffleMode = playingQueue.getPlayMode() == TPlayMode.SHUFFLE;
        boolean isRepeatOneMode = playingQueue.getRepeatMode() == TRepeatMode.ONE;

        Bundle queueExtra = mediaSession.getController().getExtras();
        if (null == queueExtra) {
            queueExtra = new Bundle();
        }

        queueExtra.putBoolean(SESSION_EXTRA_ARGUMENT_BOOLEAN_RANDOM_MODE, isShuffleMode);
        queueExtra.putBoolean(SESSION_EXTRA_ARGUMENT_BOOLEAN_REPEAT_MODE, isRepeatOneMode);
        mediaSession.setExtras(queueExtra);
        refreshPlaybackState(); // notify callback to controller
    }

    /**
     * Adds to the existing extras, so the shuffle and repeat keys stay, and the preset is read
     * from the queue, not the renderer.
     */
    private void updateEqualizerExtras() {
        TEqualizerPreset equalizerPreset = playingQueue.getCurrentEqualizerPreset();
        int equalizerPresetIntId = equalizerPreset.getPresetIndex();

        Bundle queueExtra = mediaSession.getController().getExtras();
        if (null == queueExtra) {
            queueExtra = new Bundle();
        }

        queueExtra.putInt(SESSION_EXTRA_ARGUMENT_INTEGER_EQUALIZER_PRESET, equalizerPresetIntId);
        mediaSession.setExtras(queueExtra);
        refreshPlaybackState(); // notify callback to controller
    }

    /**
     * Called by the queue on each play-mode change. updatePlayModeExtras already refreshes the
     * state, so it is published twice here.
     */
    @Override
    public void update(Observable<? extends PlayingQueue.PlayModeInfo> observable, PlayingQueue.PlayModeInfo playModeInfo) {
        updatePlayModeExtras();
        refreshPlaybackState();
    }

    /**
     * Reloads at most once, for the first path equal to the playing one. An empty playing path
     * never matches. For example, playing "/5" with paths ["/3", "/5"] reloads "/5".
     */
    private void reloadIfPlaylistChanged(String... paths) {
        String currentPlayPath = playingQueue.getPlaylistPath();
        for (String updatePath : paths) {
            if (!TextUtils.isEmpty(currentPlayPath) && currentPlayPath.equals(updatePath)) {
                reloadPlaylist(updatePath);
                break;
            }
        }
    }

    /**
     * Reacts only to real transitions: when EXTRA_STATE equals EXTRA_PREVIOUS_STATE, including
     * both missing (-1), the broadcast is ignored.
     */
    public class BluetoothHeadsetConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(

                    BluetoothHeadset.

                            ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothHeadset.

                        EXTRA_STATE, -1);
                int preState = intent.getIntExtra(BluetoothHeadset.

                        EXTRA_PREVIOUS_STATE, -1);

                if (state == preState) {
                    return;
                }

                if (state == BluetoothHeadset.STATE_CONNECTED) {
                    renderer.isPlaying();
                } else if (state == BluetoothHeadset.STATE_DISCONNECTED) {
                    mediaCallback.onPause();
                }
            }
        }
    }

    /**
     * Forwards each observed state, with the renderer's position, to OBUMigration and then to the
     * notification. If the first call throws, the notification is not refreshed and only a log
     * line is kept.
     */
    private class PlaybackChangeObserver implements Observable.Observer<PlaybackStateCompat> {
        @Override
        public void update(Observable<? extends PlaybackStateCompat> observable, PlaybackStateCompat update) {
            try {
                obuMigration.onPlaybackChange(update, renderer.getCurrentPosition());
                notification.refreshNotification(update);
            } catch (Exception ex) {
                Crashlytics.log("PlaybackChangeObserver error : " + ex);
            }
        }
    }

    /**
     * Each getMediaController call builds a new controller on the session token, and
     * getSurfaceBinder also returns a new VideoBinder each time.
     */
    public class SPlayerServiceBinder extends Binder {

        @Nullable
        public MediaControllerCompat getMediaController() throws RemoteException {
            return new MediaControllerCompat(getApplicationContext(), mediaSession.getSessionToken());
        }

        /**
         * Gives direct queue access that does not go through the session.
         */
        @Deprecated
        public PlayingQueue getPlaylistControl() {
            return playingQueue;
        }

        public VideoBinder getSurfaceBinder() {
            return new VideoBinder();
        }
    }

    /**
     * Receives transport controls, custom actions and media buttons from the session. It is also
     * called directly from onStartCommand, onUiEvent and the Bluetooth receiver.
     */
    private class MediaSessionCallback extends MediaSessionCompat.Callback {
        /**
         * lastClickTime and clickTime hold the previous and current play/pause release times in
         * ms, -1 before any press. wasPlayingOnHold records whether playback was running at the
         * first click of a pair.
         */
        private KeyEvent lastKeyEvent = null;
        private long lastClickTime = -1;
        private long clickTime = -1;
        private boolean wasPlayingOnHold = false;

        /**
         * Refills the queue from the folder at sessionName and then picks a TrackListState builder
         * by testing the path in a fixed order: all songs, speech search, local lists, artist,
         * album, genre, recently played, recommend prefix, remote storage. The first match wins,
         * and an unknown path gets an empty state. Play and repeat modes reset only when the list
         * changes.
         */
        private void adjustPlaylistQueue(String sessionName) {
            try (SDbController controller = new SDbController(SMusicPlayerService.this)) {
                controller.init();
                // Database folder ids become paths of the form "/<id>"; for example, id 7 gives
                // "/7".
                String allSongsPath = "/" + controller.getAllSongFolder().getId();
                String recentlyPath = "/" + controller.getRecentlyFolder().getId();

                if (!sessionName.equals(playingQueue.getPlaylistPath())) {
                    playingQueue.resetPlayModeAndRepeatMode();
                }

                SFolder folder = SAPI.getTracksByFolderPath(sessionName);
                // The queue is cleared and refilled even when the path is unchanged.
                playingQueue.clear();
                playingQueue.addAll(folder);

                TrackListState playingQueueState;

                if (sessionName.equals(allSongsPath)) {
                    playingQueueState = buildAllSongsState(allSongsPath);

                } else if ("/speechSearch".equals(sessionName)) {
                    playingQueueState = buildSpeechSearchState(folder.folderEntity.getTitle());

                } else if (SLocal.isMyLocalfolder(sessionName)) {
                    playingQueueState = buildMyLocalState(sessionName);

                } else if (SLocal.isArtistFolder(sessionName)) {
                    playingQueueState = buildArtistState(sessionName);

                } else if (SLocal.isAlbumFolder(sessionName)) {
                    playingQueueState = buildAlbumState(sessionName);

                } else if (SLocal.isGenreFolder(sessionName)) {
                    playingQueueState = buildGenreState(sessionName);

                } else if (sessionName.equals(recentlyPath)) {
                    playingQueueState = buildRecentState(recentlyPath);

                } else if (sessionName.startsWith("/caltazoRecommend")) {
                    playingQueueState = buildRecommendState(folder, sessionName);

                } else if (RemotePlaylistStorageManager.getInstance().isStorageExist(sessionName)) {
                    playingQueueState = buildFolderState(sessionName, folder);
                } else {
                    playingQueueState = new TrackListState();
                }

                playingQueue.updateTrackListState(playingQueueState);

            } catch (IOException e) {
                // On IOException the state update is skipped, so the queue keeps whatever contents
                // and state it had reached.
                SApplication.logger.error("adjustPlaylistQueue failed " + e);
            }
        }

        /**
         * Builds "<type label> > <folder title>" with the label taken from string resources by
         * recommend type. A null folder path skips the lookup and gives the bare " > <title>"
         * form.
         */
        private String buildRecommendTitle(SFolder folder) {
            String viewPath = "";
            String recommendPath = folder.folderEntity.getPath();
            if (recommendPath != null) {
                // The path needs at least three parts. "/caltazoRecommend/mood/x" gives "mood". An
                // unknown type yields " > <title>".
                String recommendType = recommendPath.split("/")[2];
                TRecommendType tRecommendType = TRecommendType.identifyByWebAPIListName(recommendType);
                if (tRecommendType != null) {
                    switch (tRecommendType) {
                        case SINGER:
                            viewPath = getString(R.string.findMusic_singer);
                            break;
                        case GENRE:
                            viewPath = getString(R.string.findMusic_mood);
                            break;
                        case GUESS_LIKE:
                            viewPath = getString(R.string.findMusic_guessLike);
                            break;
                        case HOT:
                            viewPath = getString(R.string.findMusic_hot);
                            break;
                        case MOOD:
                            viewPath = getString(R.string.findMusic_mood);
                            break;
                        case SCENARIO:
                            viewPath = getString(R.string.findMusic_scenario);
                            break;
                        case CAMPAIGN:
                            viewPath = getString(R.string.findMusic_campaign);
                            break;
                        case NEWHITS:
                            viewPath = getString(R.string.findMusic_newHits);
                            break;
                        case FOCUS:
                            viewPath = getString(R.string.findMusic_focus);
                            break;
                        case TOPIC:
                            viewPath = getString(R.string.findMusic_topic);
                            break;
                        case MOODSTATIONS:
                            viewPath = getString(R.string.findMusic_moodStations);
                            break;
                        case GENRESTATIONS:
                            viewPath = getString(R.string.findMusic_genreStations);
                            break;
                        case NEWSONG:
                            viewPath = getString(R.string.findMusic_newSong);
                            break;
                        case CHARTS:
                            viewPath = getString(R.string.findMusic_charts);
                            break;
                        case FEATUREDTODAY:
                            viewPath = getString(R.string.findMusic_featuredToday);
                            break;
                        case STARRECOMMEND:
                            viewPath = getString(R.string.findMusic_starRecommend);
                            break;
                        case ABOUTLOVE:
                            viewPath = getString(R.string.findMusic_aboutLove);
                            break;
                        case KTV:
                            viewPath = getString(R.string.findMusic_ktv);
                            break;
                        case RELAX:
                            viewPath = getString(R.string.findMusic_relax);
                            break;
                        case SPORT:
                            viewPath = getString(R.string.findMusic_sport);
                            break;
                        case PARTY:
                            viewPath = getString(R.string.findMusic_party);
                            break;
                        case GOTOWORK:
                            viewPath = getString(R.string.findMusic_goToWork);
                            break;
                        case CONCENTRATE:
                            viewPath = getString(R.string.findMusic_concentrate);
                            break;
                        case TIMEMACHINE:
                            viewPath = getString(R.string.findMusic_timeMachine);
                            break;
                        case TVMOVIE:
                            viewPath = getString(R.string.findMusic_tvMovie);
                            break;
                        case COVERSONG:
                            viewPath = getString(R.string.findMusic_coverSong);
                            break;
                        case CONCERT:
                            viewPath = getString(R.string.findMusic_concert);
                            break;
                        case SONGSTYLE:
                            viewPath = getString(R.string.findMusic_songStyle);
                            break;
                        case FAMILY:
                            viewPath = getString(R.string.findMusic_family);
                            break;
                    }
                }
            }
            viewPath = viewPath + " > " + folder.folderEntity.getTitle();
            return viewPath;
        }

        /**
         * Reads the folder id from the second path segment ("/12" gives 12). The state is filled
         * only when that folder exists and is an ARTISTS folder. Otherwise, or on any error such
         * as a non-numeric id, an empty state is returned.
         */
        private TrackListState buildArtistState(String sessionName) {
            TrackListState playingQueueState;
            try (SDbController controller = new SDbController(SMusicPlayerService.this)) {
                controller.init();
                String id = sessionName.split("/")[1];
                FolderEntity artistFolder = controller.queryFolderById(Integer.valueOf(id));
                playingQueueState = new TrackListState();
                if (null != artistFolder && artistFolder.getAttribute() == TFolderAttribute.ARTISTS.getType()) {
                    String nextTitle = getString(R.string.my_music_artist) + " > " + artistFolder.getTitle();
                    playingQueueState.setPlaylistPath(sessionName);
                    playingQueueState.setViewPath(nextTitle);
                    playingQueueState.setDeletable(true);
                }

            } catch (Exception e) {
                SApplication.logger.error("process artist playingQueue state failed " + e);
                playingQueueState = new TrackListState();
            }
            return playingQueueState;
        }

        /**
         * Same lookup as buildArtistState, accepting only ALBUMS folders and using the album label
         * in the view path.
         */
        private TrackListState buildAlbumState(String sessionName) {
            TrackListState playingQueueState;
            try (SDbController controller = new SDbController(SMusicPlayerService.this)) {
                controller.init();
                String id = sessionName.split("/")[1];
                FolderEntity albumFolder = controller.queryFolderById(Integer.valueOf(id));
                playingQueueState = new TrackListState();
                if (null != albumFolder && albumFolder.getAttribute() == TFolderAttribute.ALBUMS.getType()) {
                    String nextTitle = getString(R.string.my_music_album) + " > " + albumFolder.getTitle();
                    playingQueueState.setPlaylistPath(sessionName);
                    playingQueueState.setViewPath(nextTitle);
                    playingQueueState.setDeletable(true);
                }

            } catch (Exception e) {
                SApplication.logger.error("process album playingQueue state failed " + e);
                playingQueueState = new TrackListState();
            }
            return playingQueueState;
        }

        /**
         * Same lookup as buildArtistState, accepting only GENRES folders and using the genre label
         * in the view path.
         */
        private TrackListState buildGenreState(String sessionName) {
            TrackListState playingQueueState;
            try (SDbController controller = new SDbController(SMusicPlayerService.this)) {
                controller.init();
                String id = sessionName.split("/")[1];
                FolderEntity genreFolder = controller.queryFolderById(Integer.valueOf(id));
                playingQueueState = new TrackListState();
                if (null != genreFolder && genreFolder.getAttribute() == TFolderAttribute.GENRES.getType()) {
                    String nextTitle = getString(R.string.my_music_genre) + " > " + genreFolder.getTitle();
                    playingQueueState.setViewPath(nextTitle);
                    playingQueueState.setPlaylistPath(sessionName);
                    playingQueueState.setDeletable(true);
                }

            } catch (Exception e) {
                SApplication.logger.error("process genre playingQueue state failed " + e);
                playingQueueState = new TrackListState();
            }
            return playingQueueState;
        }

        /**
         * Uses the fixed "/speechSearch" path with the folder title as view path, and is not
         * marked deletable.
         */
        private TrackListState buildSpeechSearchState(String title) {
            TrackListState playingQueueState = new TrackListState();
            playingQueueState.setPlaylistPath("/speechSearch");
            playingQueueState.setViewPath(title);
            return playingQueueState;
        }

        /**
         * Uses a fixed localized title for the all-songs list and marks it deletable.
         */
        private TrackListState buildAllSongsState(String sessionID) {
            TrackListState playingQueueState;
            String titlePath = getString(R.string.my_music_all);
            playingQueueState = new TrackListState();
            playingQueueState.setPlaylistPath(sessionID);
            playingQueueState.setViewPath(titlePath);
            playingQueueState.setDeletable(true);
            return playingQueueState;
        }

        /**
         * Accepts PLAYLISTS or CUSTOMER folders. Unlike the artist, album and genre states, it
         * also stores the folder's list id. A missing or other folder gives an empty state.
         */
        private TrackListState buildMyLocalState(String sessionName) {
            TrackListState playingQueueState;
            try (SDbController controller = new SDbController(SMusicPlayerService.this)) {
                controller.init();
                String[] separateSession = sessionName.split("/");
                playingQueueState = new TrackListState();
                String id = separateSession[1];
                FolderEntity folderEntity = controller.queryFolderById(Integer.valueOf(id));

                if ((null != folderEntity) && (folderEntity.getAttribute() == TFolderAttribute.PLAYLISTS.getType()
                        || folderEntity.getAttribute() == TFolderAttribute.CUSTOMER.getType())) {
                    String nextTitle = folderEntity.getTitle();
                    playingQueueState.setViewPath(nextTitle);
                    playingQueueState.setListId(folderEntity.getListId());
                    playingQueueState.setPlaylistPath(sessionName);
                    playingQueueState.setDeletable(true);
                }
            } catch (Exception e) {
                SApplication.logger.error("process myLocal playingQueue state failed " + e);
                playingQueueState = new TrackListState();
            }
            return playingQueueState;
        }

        /**
         * Recently played gets a fixed localized title and is marked deletable, like the all-songs
         * list.
         */
        private TrackListState buildRecentState(String sessionName) {
            TrackListState playingQueueState;
            String titlePath = getString(R.string.findMusic_recentListen);
            playingQueueState = new TrackListState();
            playingQueueState.setPlaylistPath(sessionName);
            playingQueueState.setViewPath(titlePath);
            playingQueueState.setDeletable(true);
            return playingQueueState;
        }

        /**
         * Marks the state as a recommend list and stores the folder's list id with the title from
         * buildRecommendTitle.
         */
        private TrackListState buildRecommendState(SFolder folder, String sessionName) {
            TrackListState playingQueueState;
            String titlePath;
            titlePath = buildRecommendTitle(folder);
            playingQueueState = new TrackListState();
            playingQueueState.setViewPath(titlePath);
            playingQueueState.setListId(folder.folderEntity.getListId());
            playingQueueState.setRecommandList(true);
            playingQueueState.setDeletable(true);
            playingQueueState.setPlaylistPath(sessionName);
            return playingQueueState;
        }

        /**
         * Remote-storage folders keep their title. If the folder path contains "/searchPlaylist",
         * the title gets the search label as a prefix, for example "<search> > Hits". Not marked
         * deletable.
         */
        private TrackListState buildFolderState(String sessionName, SFolder folder) {
            String nextTitle = folder.folderEntity.getTitle();

            if (null != folder.folderEntity.getPath() && folder.folderEntity.getPath().contains("/searchPlaylist")) {
                nextTitle = getString(R.string.search_noneSpace) + " > " + folder.folderEntity.getTitle();
            }
            TrackListState playingQueueState = new TrackListState();
            playingQueueState.setPlaylistPath(sessionName);
            playingQueueState.setViewPath(nextTitle);
            return playingQueueState;
        }

        /**
         * Resets repeat mode when the clicked source id differs from the queue's current track.
         * Any exception, for example from having no current track, is ignored.
         */
        private void resetRepeatIfChanged(String clickSongId) {
            try {
                if (!playingQueue.getCurrentMusic().m_trackEntity.m_musicEntity.getSourceId().equals(clickSongId)) {
                    playingQueue.resetRepeatMode();
                }
            } catch (Exception ignore) {
            }
        }

        /**
         * Linear search for the first track with this source id, logging that track's platform. An
         * id that isn't found falls back to index 0 without logging.
         */
        private void playSourceId(String clickSongSourceId) {
            int songIndex = 0;
            int folderSize = playingQueue.size();
            for (int i = 0; i < folderSize; i++) {
                if (clickSongSourceId.equals(playingQueue.get(i).m_trackEntity.m_musicEntity.getSourceId())) {
                    songIndex = i;
                    logPlatform(playingQueue.get(i).m_trackEntity.m_musicEntity);
                    break;
                }
            }
            // using sourceId play may effect queue and current session,
            onSkipToQueueItem(songIndex);
        }

        /**
         * Acts only on key release: ACTION_DOWN or a missing key event is consumed with no action.
         * Each branch returns true, so the system does not fall back to its own handling.
         */
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
            lastKeyEvent = mediaButtonIntent.getExtras().getParcelable(Intent.EXTRA_KEY_EVENT);

            if (null == lastKeyEvent || lastKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            }

            switch (lastKeyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    onPlay();
                    break;

                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    onPause();
                    break;

                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    clickTime = System.currentTimeMillis();
                    // Two play/pause releases within 1000 ms count as a double click: skip to
                    // next, then call onPlay or onPause according to the state recorded at the
                    // first click. For example, clicks at t=0 and t=600 form a pair, and a third
                    // at t=900 is compared with t=600, so it also skips.
                    if (clickTime - lastClickTime < 1000) { // double Click:
                        onSkipToNext();
                        if (wasPlayingOnHold) {
                            onPlay();
                        } else {
                            onPause();
                        }
                    } else { // single click:
                        // A single click records the state before toggling, for use by a following
                        // double click.
                        wasPlayingOnHold = renderer.isPlaying();
                        setPlaying(!renderer.isPlaying());

                    }
                    lastClickTime = clickTime;
                    break;

                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    onSkipToNext();
                    break;

                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    onSkipToPrevious();
                    break;

                default:
                    // Any other key publishes STATE_ERROR with a fixed message, replacing the
                    // current state.
                    updateErrorState("Unhandled media button event");
            }

            return true;
        }

        @Override
        public void onPause() {
            super.onPause();
            // Gives up audio focus before pausing, so later focus changes no longer reach
            // onAudioFocusChange.
            audioManager.abandonAudioFocus(SMusicPlayerService.this);
            setPlaying(false);
        }

        @Override
        public void onPlay() {
            super.onPlay();
            // Works as a toggle: when already playing it pauses. Playback starts only after focus
            // for STREAM_MUSIC is granted; a refused request leaves it paused and writes a log
            // line.
            if (!renderer.isPlaying()) {
                int result = audioManager.requestAudioFocus(SMusicPlayerService.this,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    setPlaying(true);
                } else {
                    Crashlytics.log("cant not provide audio fucus");
                }
            } else {
                onPause();
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaSourceId, Bundle extras) {
            super.onPlayFromMediaId(mediaSourceId, extras);

            // The media id has the form "<session path>/<sourceId>", the same shape buildMetadata
            // writes into METADATA_KEY_MEDIA_URI. Removing "/" + sourceId leaves the session path.
            // If the parsed id is "abc", then "/caltazoRecommend/mood/Rain/abc" becomes
            // "/caltazoRecommend/mood/Rain". replace() removes every occurrence, not only the last
            // one.
            String clickSongSourceId = SAPI.parseSourceIdFromPath(mediaSourceId);
            String sessionName = mediaSourceId.replace("/" + clickSongSourceId, "");

            // Repeat is checked against the old current track, so this must run before
            // adjustPlaylistQueue replaces the queue.
            resetRepeatIfChanged(clickSongSourceId);

            adjustPlaylistQueue(sessionName);

            // Finally starts the clicked track by its index in the refilled queue.
            playSourceId(clickSongSourceId);
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            super.onPlayFromUri(uri, extras);
            // URIs are always refused with an exception; only media ids and queue indexes select
            // tracks.
            throw new UnsupportedOperationException("only support using queue index from queueList");
        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
            renderer.seekTo(pos);
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();

            // At the end of the queue it wraps to index 0, or seeks to 0 when that first track has
            // the playing track's source id. Otherwise repeat mode is reset before advancing.
            if (!playingQueue.hasNextMusic()) {
                final STrack currentTrack = renderer.getCurrentTrack();
                final STrack firstPlayingTrack = playingQueue.get(0);
                if (currentTrack != null && firstPlayingTrack != null && currentTrack.m_trackEntity.m_musicEntity.getSourceId().equals(firstPlayingTrack.m_trackEntity.m_musicEntity.getSourceId())) {
                    onSeekTo(0);
                } else {
                    onSkipToQueueItem(0);
                }
            } else {
                playingQueue.resetRepeatMode();
                playNext();
            }
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();

            // Positions under 999999999 ms (about 11.6 days) take the queue branch; only longer
            // positions restart the current track instead. At the start of the queue it wraps to
            // the last index, or seeks to 0 when that last track is the one playing.
            if (renderer.getCurrentPosition() < 999999999) {
                if (!playingQueue.hasPreviousMusic()) {
                    final STrack currentTrack = renderer.getCurrentTrack();
                    final STrack lastPlayingTrack = playingQueue.get(playingQueue.size() - 1);
                    if (currentTrack != null && lastPlayingTrack != null && currentTrack.m_trackEntity.m_musicEntity.getSourceId().equals(lastPlayingTrack.m_trackEntity.m_musicEntity.getSourceId())) {
                        onSeekTo(0);
                    } else {
                        onSkipToQueueItem(playingQueue.size() - 1);
                    }
                } else {
                    playingQueue.resetRepeatMode();
                    playPrevious();
                }
            } else {
                renderer.seekTo(0);
            }
        }

        @Override
        public void onSkipToQueueItem(long queueItemId) {
            super.onSkipToQueueItem(queueItemId);

            // Ids above Integer.MAX_VALUE throw before the cast. Because selectTrack ignores a
            // pick with the same source id, choosing the playing song while paused only resumes
            // it, and any exception from onPlay is swallowed.
            if (queueItemId > Integer.MAX_VALUE) {
                // Way too large
                throw new RuntimeException("id too large");
            } else {
                selectTrack((int) queueItemId);
                try {
                    if (!renderer.isPlaying()) {
                        onPlay();
                    }
                } catch (Exception exception) {
                }
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            // Stop is treated as pause: the track and position stay, and audio focus is kept.
            setPlaying(false);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            super.onCustomAction(action, extras);
            if (TextUtils.isEmpty(action)) {
                return;
            }

            // The toggle actions only advance the queue's modes; the queue then notifies update(),
            // which republishes the extras. The equalizer action applies the preset and
            // republishes the current state at the renderer's position.
            switch (action) {
                case SESSION_ACTION_TOGGLE_RANDOM:
                    playingQueue.setNextPlayMode();
                    break;

                case SESSION_ACTION_TOGGLE_REPEAT:
                    playingQueue.setNextRepeatMode();
                    break;

                case "SESSION_ACTION_UPDATE_EQUALIZER":
                    // getInt returns 0 when the key is missing.
                    int equalizerPresetIntId = extras.getInt("BUNDLE_EQUALIZER_PRESET_INT");
                    TEqualizerPreset preset = TEqualizerPreset.identifyByValue(equalizerPresetIntId);
                    equalizerController.selectPresetFormUI(preset);
                    updatePlaybackPosition(renderer.getCurrentPosition());
                    break;

                case SESSION_ACTION_REQUIRE_PLAYING_TRACK_DATA:
                    updateMetadata();
                    break;

                case SESSION_ACTION_UPDATE_PLAYBACK_STATE:
                    sessionController.refresh();
                    break;

                default:
                    Crashlytics.log("UnHandle Custom session action :" + action);
            }
        }
    }

    /**
     * Static, so it can be created without a service instance. It copies the broadcast's action
     * and extras into a startService intent, and onStartCommand handles ACTION_MEDIA_BUTTON and
     * ACTION_HEADSET_PLUG. The same class is registered at runtime in initMediaSession, so those
     * broadcasts reach onStartCommand too.
     */
    public static class MediaButtonCallbackCompat extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent serviceIntent = new Intent(context, SMusicPlayerService.class);
            serviceIntent.setAction(intent.getAction());
            serviceIntent.putExtras(intent);
            context.startService(serviceIntent);
        }
    }

    /**
     * Each change callback runs the base handling first and then reloads the queue if one of the
     * changed paths is the one playing.
     */
    private class StorageListener extends StorageChangeListener {

        public StorageListener(Context context) {
            super(context);
        }

        @Override
        public void onMyMusicChange(String[] paths, String listId) {
            super.onMyMusicChange(paths, listId);
            reloadIfPlaylistChanged(paths);
        }

        @Override
        public void onMyMusicDelete(String[] paths, String listId) {
            super.onMyMusicDelete(paths, listId);
            reloadIfPlaylistChanged(paths);
        }

        @Override
        public void onRecentlyAdd(String sessionId) {
            super.onRecentlyAdd(sessionId);
            // skip recently playList
            if (SLocal.isRecently(playingQueue.getPlaylistPath())) {
                return;
            }
            reloadIfPlaylistChanged(sessionId);
        }

        @Override
        public void onInMemoryStorageChange(String... paths) {
            super.onInMemoryStorageChange(paths);
            reloadIfPlaylistChanged(paths);
        }

        @Override
        public void onRecommendChange(StorageChangeListener.RecommendUpdateInfo recommendUpdateInfo) {
            super.onRecommendChange(recommendUpdateInfo);
            // Only the first path of the recommend update is checked.
            reloadIfPlaylistChanged(recommendUpdateInfo.path[0]);
        }

        @Override
        public void onSpeechSearchResultChange() {
            super.onSpeechSearchResultChange();
            // Speech-search results always use "/speechSearch", the same path
            // buildSpeechSearchState sets.
            reloadIfPlaylistChanged("/speechSearch");
        }

        @Override
        public void onRecentlyDelete(String sessionId) {
            super.onRecentlyDelete(sessionId);
            // Unlike onRecentlyAdd, a delete reloads even when the recent list itself is playing.
            reloadIfPlaylistChanged(sessionId);
        }
    }
}
