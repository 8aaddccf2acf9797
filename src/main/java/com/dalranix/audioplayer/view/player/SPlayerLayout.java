/*
 * An abstract FrameLayout base for player views that connects them to an activity's media session
 * and pushes track, volume and playback updates to subclass hooks. attachSession copies the
 * activity's media controller, playing queue and video binder, and registers a broadcast receiver
 * for volume and headset changes and a controller callback. It then delivers the current track,
 * volume and playback state, and finally calls onAttached(). detachSession calls onDetached() and
 * then releases the receiver and callback. Volume values exchanged with subclasses use a 0–36
 * scale that is converted to and from the music stream's own range.
 */
package com.dalranix.audioplayer.view.player;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.player.PlayingQueue;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.view.BaseActivity;

import unnamed.BluetoothStateReceiver;
import unnamed.PlayerMediaCallback;
import unnamed.PlayerTrack;
import unnamed.PlayerTrackEntity;

abstract public class SPlayerLayout extends FrameLayout{

    /**
     * Null before attachSession and after detachSession. seekTo and setVolume dereference it
     * without checking.
     */
    public MediaControllerCompat m_mediaController ;

    public PlayingQueue m_palylistControl ;

    public AudioManager audioManager ;

    public BroadcastReceiver volumeReceiver ;
    public MediaControllerCompat.Callback mediaCallback ;
    /**
     * Holds -1 while not muted; otherwise it holds the volume to restore. toggleMute relies on
     * this sentinel.
     */
    public int volumeBeforeMute ;

    public SMusicPlayerService.VideoBinder videoBinder ;

    public SPlayerLayout(Context context) {
        super(context);

        onCreate(context);
    }

    public SPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        onCreate(context);
    }

    public SPlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        onCreate(context);
    }

    /**
     * Static entry points that let helper classes outside this type trigger a volume or track
     * refresh.
     */
    public static void pokeVolume(SPlayerLayout layout){
        layout.refreshVolume();
    }

    public static void pokeMusic(SPlayerLayout layout){
        layout.refreshMusic();
    }

    /**
     * activity must already have its media controller set, since registerCallback and
     * getPlaybackState are called on it here. The controller and queue are assigned before the
     * refresh calls because isServiceAviliable() gates both of them.
     */
    public void attachSession( @NonNull BaseActivity activity ){
        m_mediaController = activity.m_mediaController ;
        m_palylistControl = activity.playingQueue ;

        videoBinder = activity.videoBinder ;

        // The receiver is triggered by the system volume-change action, wired headset plug events
        // and three Bluetooth headset actions.
        final IntentFilter volumeFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        volumeFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        volumeFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        volumeFilter.addAction(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT);
        volumeFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);

        // The receiver is registered on the activity. detachSession unregisters it through this
        // view's getContext().
        volumeReceiver =  new BluetoothStateReceiver( this ) ;
        activity.registerReceiver(volumeReceiver, volumeFilter);

        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        mediaCallback = new PlayerMediaCallback(this) ;
        // Callbacks are posted to a Handler on the main looper, so the subclass hooks run on the
        // UI thread.
        m_mediaController.registerCallback(mediaCallback, new Handler(Looper.getMainLooper()));

        // Pushes the current state right away so the view is correct before any callback arrives.
        // Playback state is forwarded only when the controller reports one.
        refreshMusic();
        refreshVolume();
        final PlaybackStateCompat playbackState = m_mediaController.getPlaybackState();
        if( playbackState != null ){
            onPlaybackChange(playbackState);
        }

        onAttached() ;
    }

    public void bindVideo( SurfaceHolder holder ){
        videoBinder.bindVideo(holder);
    }

    /**
     * onDetached() runs before the references are released, so subclasses can still use them
     * there. A second call finds m_mediaController null and skips the unregister calls.
     */
    public void detachSession(){
        onDetached() ;

        if( m_mediaController != null ){
            final Context context = getContext() ;
            context.unregisterReceiver(volumeReceiver );

            m_mediaController.unregisterCallback(mediaCallback);

            mediaCallback = null ;
            m_mediaController = null ;
            m_palylistControl = null ;
            volumeReceiver = null ;
            audioManager = null ;
        }
    }

    public abstract void onAttached() ;

    public abstract void onDetached() ;

    public void onEqualizePresetChange(TEqualizerPreset preset){

    }

    public abstract void onMusicChange(String viewPath, STrack musicItem) ;

    public abstract void onPlaybackChange(PlaybackStateCompat state);

    public void onVolumeChange(int nowVolume){
    }

    /**
     * Throws MusicNotExistException when the queue has no current track. Requires an attached
     * session.
     */
    public MusicEntity getCurrentMusicEntity() throws PlayingQueue.MusicNotExistException {
        STrack item = m_palylistControl.getCurrentMusic();
        return item.m_trackEntity.m_musicEntity;
    }

    /**
     * True only between attachSession and detachSession, because both fields are set and cleared
     * together.
     */
    public boolean isServiceAviliable(){
        return m_mediaController != null && m_palylistControl != null ;
    }

    public void onCreate( Context context){
        volumeBeforeMute = -1 ;
    }

    /**
     * Logs event "E82-51" with the position and passes the position to the controller's transport
     * controls unchanged.
     */
    public void seekTo(int position){
        GA.getInstance().vLog("E82-51", "" + position) ;

        MediaControllerCompat.TransportControls controls = m_mediaController.getTransportControls();
        controls.seekTo(position);
    }

    /**
     * percent is on the same 0–36 scale that refreshVolume reports. For example, with a stream
     * maximum of 15, adjust is 15/36 ≈ 0.4167, so 18 gives 7.5, which truncates to 7. The result
     * is sent with flags 0 and logged as event "E82-52".
     */
    public void setVolume( int percent ){
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)  ;
        final float adjust = maxVolume / 36.0f ;
        final int targetVolume = (int)(percent * adjust ) ;

        m_mediaController.setVolumeTo(targetVolume, 0);

        GA.getInstance().vLog("E82-52", ""+ targetVolume) ;
    }

    /**
     * The first call saves volumeBefore and sets the volume to 0. The next call restores the saved
     * value and resets the sentinel to -1. The saved value goes back through setVolume(), so it is
     * expected on the 0–36 scale.
     */
    public void toggleMute(int volumeBefore){
        if(volumeBeforeMute == -1 ){
            volumeBeforeMute = volumeBefore ;
            setVolume(0);
        }else{
            setVolume( volumeBeforeMute );
            volumeBeforeMute = -1 ;
        }
    }

    /**
     * Does nothing when no binder is set. Any exception thrown by the binder is caught and
     * ignored.
     */
    public void unBindVideo(){
        try{
            if( videoBinder != null ){
                videoBinder.unBindVideo();
            }
        }catch (Exception err){}
    }

    /**
     * Does nothing without a session. When the queue has no current track, subclasses receive a
     * placeholder track built around an empty MusicEntity, together with an empty view path.
     */
    public final void refreshMusic(){
        if( isServiceAviliable() ){
            try {
                onMusicChange(m_palylistControl.getViewPath(), m_palylistControl.getCurrentMusic());
            } catch (PlayingQueue.MusicNotExistException err) {
                final STrack defaultItem = new PlayerTrack(this, new PlayerTrackEntity(this, new MusicEntity())) ;
                onMusicChange("", defaultItem);
            }
        }
    }

    /**
     * Converts the stream volume to the 0–36 scale and truncates. For example, a volume of 7 with
     * a maximum of 15 gives 7 × 2.4 = 16.8, which becomes 16, and the maximum volume always maps
     * to 36.
     */
    public final void refreshVolume(){
        if( isServiceAviliable()){
            final int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) ;
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)  ;
            final int realVolume = (int)(volume * ( 36.0f / maxVolume )) ;

            onVolumeChange( realVolume );
        }
    }
}
