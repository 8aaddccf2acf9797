/*
 * Drives the full-screen player panel, which slides up and down over the screen and mirrors the
 * media session in a set of views. onCreate inflates the layout, scales it to the screen, wires
 * every control to onClick and starts with the panel hidden. onAttached starts a one-second
 * progress timer and a local broadcast receiver, and onDetached stops both, so each attach needs a
 * matching detach. Session callbacks (onMusicChange, onPlaybackChange, onVolumeChange,
 * onEqualizePresetChange) refresh the track text, cover art, buttons and bars. The embedded small
 * player shares the session, and its clicks go through controlClickListener.
 */
package com.dalranix.audioplayer.view.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.torremex.util.view.SUIDefine;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.controller.player.PlayingQueue;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.controller.player.TRepeatMode;
import com.dalranix.audioplayer.controller.player.renderer.SRenderer;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;
import com.dalranix.audioplayer.model.database.TLikeState;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.LruImageCache;
import com.dalranix.audioplayer.model.volley.Volley;
import com.dalranix.audioplayer.util.SBitmapUtils;
import com.dalranix.audioplayer.util.SDurationUtil;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.midero.obuservicebase.base.LinkService;
import com.midero.obuservicelinkservicewrapper.PrivenoServiceWrapper;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.PlayerPostRunnable;
import unnamed.PlayerBroadcastReceiver;
import unnamed.OpenAnimatorListener;
import unnamed.CloseAnimatorListener;
import unnamed.PlayerClickListener;
import unnamed.ProgressUpdateRunnable;
import unnamed.PlayerTouchListener;
import unnamed.SeekBarSeekListener;
import unnamed.VolumeSeekBarListener;
import unnamed.LargePlayerImageListener;

public class SLargePlayer extends SPlayerLayout implements View.OnClickListener,
        SEqualizePicker.OnPresetSelectListener {

    /**
     * Wraps the inflated player_large layout; every view lookup in this class goes through it, so
     * it must exist (onCreate) before any update method runs.
     */
    public ViewHolder viewHolder;
    /**
     * Screen height minus the scaled height of 221 layout units, set in onCreate; closePlayer
     * slides the root to this offset minus the small player's height.
     */
    public float hiddenOffset;
    /**
     * Set true by openPlayerWithoutAnimate and false at the end of onCreate; isPlayerOpened
     * reports it.
     */
    public boolean playerOpened;
    /**
     * Track length in ms as shown by the bar, capped at 30000 for non-premium Spotify tracks;
     * updateProgress reads it to choose the hour display form.
     */
    public long duration;
    /**
     * Created fresh by each onAttached and shut down and nulled by onDetached.
     */
    public ScheduledExecutorService executor;
    /**
     * The repeating one-second task on executor; cancelled with interruption in onDetached.
     */
    public ScheduledFuture<?> progressTask;
    /**
     * True while the volume bar is dragged; onVolumeChange then skips its update, so a session
     * callback does not pull the thumb away from the finger.
     */
    public boolean volumeDragging;
    public BroadcastReceiver localReceiver;
    /**
     * Created in onCreate on the calling thread's looper, so work posted to it runs on that thread
     * rather than on the executor thread.
     */
    public Handler handler;
    /**
     * The header view (largePlayer_topShadow) cast to SSmallPlayer; its layout height is also the
     * offset used when opening and closing the panel.
     */
    public SSmallPlayer smallPlayer;
    public View rootView;
    /**
     * Volley loader built over the shared request queue and LRU cache; onMusicChange uses it for
     * http cover URLs only.
     */
    public ImageLoader imageLoader;
    public interface PlayerOpenListener {
        void onPlayerOpen();
        void onPlayerClose();
    }
    public PlayerOpenListener openListener;
    /**
     * Given to the small player by attachSession, so taps on the small player are handled by this
     * listener and not by onClick.
     */
    public View.OnClickListener controlClickListener = new PlayerClickListener(this);

    /**
     * Static accessor that refreshes the like icons of the given player.
     */
    public static void refreshLikeState(SLargePlayer player) {
        player.updateLikeState();
    }

    public static ViewHolder getViewHolder(SLargePlayer player) {
        return player.viewHolder;
    }

    /**
     * Static accessor for the player's main-thread handler, used to post work that must touch
     * views.
     */
    public static Handler getHandler(SLargePlayer player) {
        return player.handler;
    }

    public static Runnable getUpdateRunnable(SLargePlayer player) {
        return player.updateRunnable;
    }

    /**
     * Static setter for volumeDragging; a volume bar listener must set it true on touch start and
     * false on release, or onVolumeChange stays blocked.
     */
    public static void setVolumeDragging(SLargePlayer player, boolean dragging) {
        player.volumeDragging = dragging;
    }

    public Runnable updateRunnable = new ProgressUpdateRunnable(this);
    /**
     * Sets the three like icons from the current track's like state; LIKE lights like and
     * radio-like, DISLIKE lights only dislike, and NONE shows all three off, so the radio-like
     * icon is off for both NONE and DISLIKE.
     */
    public final void updateLikeState() {
        try {
            TLikeState likeState = SCaltazo.determineLikeState(getCurrentMusicEntity());
            switch (likeState) {
                case LIKE:
                    viewHolder.getImageView(R.id.largePlayer_like).setImageResource(R.drawable.icon_like_on);
                    viewHolder.getImageView(R.id.largePlayer_dislike).setImageResource(R.drawable.icon_dislike);
                    viewHolder.getImageView(R.id.largePlayer_likeForRadio).setImageResource(R.drawable.icon_radio_like_on);
                    break;
                case DISLIKE:
                    viewHolder.getImageView(R.id.largePlayer_like).setImageResource(R.drawable.icon_like);
                    viewHolder.getImageView(R.id.largePlayer_dislike).setImageResource(R.drawable.icon_dislike_on);
                    viewHolder.getImageView(R.id.largePlayer_likeForRadio).setImageResource(R.drawable.icon_radio_like);
                    break;
                case NONE:
                    viewHolder.getImageView(R.id.largePlayer_like).setImageResource(R.drawable.icon_like);
                    viewHolder.getImageView(R.id.largePlayer_dislike).setImageResource(R.drawable.icon_dislike);
                    viewHolder.getImageView(R.id.largePlayer_likeForRadio).setImageResource(R.drawable.icon_radio_like);
                    break;
            }
        } catch (PlayingQueue.MusicNotExistException e) {
            // Nothing to update.
        }
    }

    /**
     * Moves the position bar and the current-time label to the session's playback position; does
     * nothing without a controller or a playback state.
     */
    public final void updateProgress() {
        if (m_mediaController != null) {
            PlaybackStateCompat state = m_mediaController.getPlaybackState();
            if (state != null) {
                // While playing but before the renderer reports prepared, the position is left
                // untouched so the bar does not run ahead of audio that has not started.
                if (!SRenderer.sPrepared
                        && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    return;
                }

                // The session position is only as fresh as its last update, so while playing it is
                // extrapolated: position 10000 ms, last update 2500 ms ago at speed 1.0 gives
                // 12500 ms.
                long currentPosition = state.getPosition();
                if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    // Add the time elapsed since the last position update, scaled by the
                    // playback speed.
                    long timeDelta = SystemClock.elapsedRealtime() -
                            state.getLastPositionUpdateTime();
                    currentPosition += (int) timeDelta * state.getPlaybackSpeed();
                }
                // The bar's max is set per track in onMusicChange, so progress is in the same
                // milliseconds.
                viewHolder.getSeekbar(R.id.largePlayer_positionBar).setProgress((int) currentPosition);
                // The flag is true when the track lasts at least 3600000 ms (one hour), e.g.
                // 3725000 ms gives true and 240000 ms gives false.
                viewHolder.getTextView(R.id.largePlayer_currentPosition)
                        .setText(SDurationUtil.formatDurationForDisplay(
                                currentPosition,
                                3600000L <= this.duration
                        ));
            }
        }
    }

    /**
     * Shows the added or the add icon on both the normal and the radio button, depending on
     * whether the current track is in the local all-music list.
     */
    public void determineInMyMusic() {
        try {
            int drawableId = SLocal.isInAllMusic(m_palylistControl.getCurrentMusic())
                    ? R.drawable.btn_added : R.drawable.btn_add;
            int drawableId_r = SLocal.isInAllMusic(m_palylistControl.getCurrentMusic())
                    ? R.drawable.icon_radio_added : R.drawable.icon_radio_add;
            viewHolder.getImageView(R.id.largePlayer_add).setImageResource(drawableId);
            viewHolder.getImageView(R.id.largePlayer_addForRadio).setImageResource(drawableId_r);
        } catch (PlayingQueue.MusicNotExistException e) {
            viewHolder.getImageView(R.id.largePlayer_add).setImageResource(R.drawable.btn_add);
            viewHolder.getImageView(R.id.largePlayer_addForRadio).setImageResource(R.drawable.icon_radio_add);
        }
    }

    public final void toggleDislike() {
        try {
            SCaltazo.toggleDislikeMusic(getCurrentMusicEntity());
        } catch (PlayingQueue.MusicNotExistException e) {
            // PlayingQueue is (must be) empty. Nothing to update.
        }
    }

    public final void toggleLike() {
        try {
            SCaltazo.toggleLikeMusicWithTip(getCurrentMusicEntity());
        } catch (PlayingQueue.MusicNotExistException e) {
            // PlayingQueue is (must be) empty. Nothing to update.
        }
    }

    /**
     * Reads the random flag from the media controller's session extras, with false when the key is
     * absent, and shows the matching icon; needs a connected controller.
     */
    public final void updatePlayMode() {
        boolean random = m_mediaController.getExtras().getBoolean(
                "SESSION_EXTRA_ARGUMENT_BOOLEAN_RANDOM_MODE",
                false
        );
        int drawableId = random
                ? R.drawable.icon_random_on : R.drawable.icon_random;
        viewHolder.getImageView(R.id.largePlayer_playMode).setImageResource(drawableId);
    }

    /**
     * A true repeat flag maps to repeat-one and false to repeat-all; repeatModeIcon then picks the
     * drawable.
     */
    public final void updateRepeatMode() {
        boolean repeatOne = m_mediaController.getExtras().getBoolean(
                "SESSION_EXTRA_ARGUMENT_BOOLEAN_REPEAT_MODE",
                false
        );
        TRepeatMode mode;
        mode = repeatOne
                ? TRepeatMode.ONE : TRepeatMode.ALL;
        viewHolder.getImageView(R.id.largePlayer_repeatMode).setImageResource(repeatModeIcon(mode));
    }

    /**
     * Returns the lit cycle icon only for ONE; ALL and any other value get the plain icon.
     */
    @DrawableRes
    public final int repeatModeIcon(TRepeatMode repeatMode) {
        switch (repeatMode) {
            case ONE:
                return R.drawable.icon_cycle_on;
            case ALL:
                return R.drawable.icon_cycle;
        }
        return R.drawable.icon_cycle;
    }

    public void setPlayerOpenListener(PlayerOpenListener playerOpenListener) {
        this.openListener = playerOpenListener;
    }

    /**
     * Shows the panel already in the open position, with no animation, by moving the root up by
     * the small player's height so that strip sits above the top edge.
     */
    public void openPlayerWithoutAnimate() {
        setVisibility(VISIBLE);
        int topShadowHeight = viewHolder.getView(R.id.largePlayer_topShadow).getLayoutParams().height;
        rootView.setTranslationY(-1 * topShadowHeight);
        playerOpened = true;
        if( null != openListener ) {
            openListener.onPlayerOpen();
        }
    }

    /**
     * Same end position as openPlayerWithoutAnimate but animated over 200 ms; the open listener is
     * told at once, before the animation ends.
     */
    public void openPlayer() {
        GA.getInstance().vLog("E81-01");
        setVisibility(VISIBLE);
        int topShadowHeight = viewHolder.getView(R.id.largePlayer_topShadow).getLayoutParams().height;
        ViewPropertyAnimator animator = rootView.animate();
        animator.setListener(new OpenAnimatorListener(this));
        animator.setDuration(200);
        animator.translationY(-1 * topShadowHeight);
        if( null != openListener ) {
            openListener.onPlayerOpen();
        }
    }

    /**
     * Animates the panel back down over 200 ms, unless the equalizer picker is open, in which case
     * that picker is cancelled and the panel stays.
     */
    public void closePlayer() {
        GA.getInstance().vLog("E82-01");
        // If the EqualizerPicker is opened, pressing will dismiss it.
        SEqualizePicker eqPicker =
                (SEqualizePicker) viewHolder.getView(R.id.largePlayer_equalizerPickerView);
        if (eqPicker.isOpened()) {
            eqPicker.dismissCancelPresetSelect();
            return;
        }

        // Worked example: with hiddenOffset 1500 and a small player height of 150 the root ends at
        // translation 1350.
        float targetOffset = hiddenOffset
                - viewHolder.getView(R.id.largePlayer_topShadow).getLayoutParams().height;
        ViewPropertyAnimator animator = rootView.animate();
        animator.setListener(new CloseAnimatorListener(this));
        animator.setDuration(200);
        animator.translationY(targetOffset);
        if( null != openListener ) {
            openListener.onPlayerClose();
        }
    }

    /**
     * Adds the current track to the local all-music list or removes it, whichever flips its
     * present membership; the icons are not refreshed here.
     */
    public void toggleMyMusic() {
        try {
            STrack tmpTrack = m_palylistControl.getCurrentMusic();
            if (SLocal.isInAllMusic(tmpTrack)) {
                GA.getInstance().vLog("E82-32");
                SLocal.removeFromAllMusicWithTip(tmpTrack);
            } else {
                GA.getInstance().vLog("E82-31");
                SLocal.addToAllMusicWithTip(tmpTrack);
            }
        } catch (PlayingQueue.MusicNotExistException e) {
            // PlayingQueue is (must be) empty. Nothing to update.
        }
    }

    /**
     * Opens the settings dialog for the current track, or shows a permission toast and returns
     * when the track's platform is REMOTE.
     */
    public void showOptions() {
        try {
            STrack track = m_palylistControl.getCurrentMusic();
            TMusicPlatform platform = TMusicPlatform.identify(track.m_trackEntity.m_musicEntity.getPlatform());
            if (track.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.REMOTE.getValue()) {
                Toast.makeText(getContext(), R.string.app_permissionDenied_action, Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            GA.getInstance().vLog("E82-07");
            // The dialog gets the playlist path, the track, whether the playlist allows deletion,
            // and a tag pair of "E82" and the platform tag.
            MusicSettingDialog dialog = new MusicSettingDialog(
                    getContext(),
                    m_palylistControl.getPlaylistPath(),
                    track,
                    m_palylistControl.isDeletable(),
                    new String[] {"E82",
                            GA.getInstance().obtainPlatformTag(platform)
                    });
            dialog.show();
        } catch (PlayingQueue.MusicNotExistException e) {
            // PlayingQueue is (must be) empty. Nothing to update.
        }
    }

    public boolean isPlayerOpened() {
        return playerOpened;
    }

    public void setSmallPlayerVisibility(int visibility) {
        smallPlayer.setVisibility(visibility);
    }

    /**
     * Attaches the small player to the same activity session and routes its clicks to
     * controlClickListener.
     */
    @Override
    public void attachSession(@NonNull BaseActivity activity) {
        super.attachSession(activity);
        smallPlayer.attachSession(activity);
        smallPlayer.setOnClickListener(controlClickListener);
    }

    @Override
    public void detachSession() {
        super.detachSession();
        smallPlayer.detachSession();
    }

    /**
     * Dispatches every control in the layout by view id; like and dislike toggle first and then
     * refresh the icons so the change shows at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clicks on the root itself are consumed with no action.
            case R.id.largePlayer_rootView:
                break;
            case R.id.largePlayer_options:
                showOptions();
                break;
            case R.id.largePlayer_addForRadio:
            case R.id.largePlayer_add:
                toggleMyMusic();
                break;
            case R.id.largePlayer_likeForRadio:
                toggleLike();
                updateLikeState();
                break;
            case R.id.largePlayer_like:
                GA.getInstance().vLog("E82-33");
                toggleLike();
                updateLikeState();
                break;
            case R.id.largePlayer_dislike:
                GA.getInstance().vLog("E82-34");
                toggleDislike();
                updateLikeState();
                break;
            case R.id.largePlayer_equalizerIcon:
                GA.getInstance().vLog("E82-21");
                try {
                    // The equalizer is refused only when all three hold: the track is a Spotify
                    // track, the user is premium and the wrapper service is not connected.
                    LinkService mobileWrapper = PrivenoServiceWrapper.getInstance(getContext());
                    boolean isWocConnected = mobileWrapper.isConnected();
                    boolean isInPremium = SUserModel.getUser().isSpotifyPremium();
                    boolean isLoadingSpotifySong = getCurrentMusicEntity()
                            .getPlatform() == TMusicPlatform.SPOTIFY.getValue();

                    if (isLoadingSpotifySong && isInPremium && !isWocConnected) {
                        Toast.makeText(
                                getContext(),
                                R.string.playerEqualizePicker_spotifyNotSupported,
                                Toast.LENGTH_SHORT
                        ).show();
                        return;
                    }
                } catch (PlayingQueue.MusicNotExistException e) {
                    // The PlayingQueue is empty.
                }
                ((SEqualizePicker) viewHolder.getView(R.id.largePlayer_equalizerPickerView))
                        .show(m_palylistControl.getCurrentEqualizerPreset());
                break;
            case R.id.largePlayer_playMode:
                GA.getInstance().vLog("E82-44");
                // After either mode change both icons are redrawn from the session extras.
                m_palylistControl.setNextPlayMode();
                updatePlayMode();
                updateRepeatMode();
                break;
            case R.id.largePlayer_repeatMode:
                GA.getInstance().vLog("E82-43");
                m_palylistControl.setNextRepeatMode();
                updatePlayMode();
                updateRepeatMode();
                break;
            case R.id.largePlayer_previous:
                // Auto scroll's touch state is cleared before each skip, on both previous and
                // next.
                SAutoScroll.setOnTouch(false);
                GA.getInstance().vLog("E82-41");
                m_mediaController.getTransportControls().skipToPrevious();
                break;
            case R.id.largePlayer_buffering:
            case R.id.largePlayer_togglePlay:
                // The buffering animation and the play button act as one toggle; the vLog tag
                // differs by state, and play() is sent to the transport controls whatever the
                // state, once a controller and state exist.
                if (m_mediaController != null) {
                    PlaybackStateCompat state = m_mediaController.getPlaybackState();
                    if (state != null) {
                        if (state.getState() == PlaybackStateCompat.STATE_PLAYING
                                || state.getState() == PlaybackStateCompat.STATE_BUFFERING) {
                            GA.getInstance().vLog("E82-62");
                        }
                        if (state.getState() == PlaybackStateCompat.STATE_PAUSED) {
                            GA.getInstance().vLog("E82-61");
                        }
                        m_mediaController.getTransportControls().play();
                    }
                }
                break;
            case R.id.largePlayer_next:
                GA.getInstance().vLog("E82-42");
                SAutoScroll.setOnTouch(false);
                m_mediaController.getTransportControls().skipToNext();
                break;
            default:
                Log.w("SLargePlayer", "onClick: unhandle click " + v.getId());
                break;
        }
    }

    /**
     * Builds the view once: computes the hidden offset, inflates the layout into this view, scales
     * it for the screen, wires every listener, and finally hides the panel and sets up the blur.
     */
    @Override
    public void onCreate(Context context) {
        SUIDefine uiDefine = SUIDefine.getInstance(context);
        // Example: a 1920 screen height with 221 units scaled to 300 gives hiddenOffset 1620.
        hiddenOffset = SUIDefine.getInstance(getContext()).getScreenHeigh() -
                uiDefine.getLayoutHeight(221.0);

        imageLoader = new ImageLoader(
                Volley.getInstance(context).getRequestQueue(),
                LruImageCache.getInstance(getContext())
        );
        handler = new Handler();
        // Inflating with attach set to true puts the layout inside this view, so later
        // findViewById calls here find its children.
        viewHolder = new ViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.player_large, this, true)
        );
        SCircularImageView coverImage = (SCircularImageView) viewHolder.getView(R.id.largePlayer_artImage);
        SCircularImageView coverBorder = (SCircularImageView) viewHolder.getView(R.id.largePlayer_artImageBorder);
        smallPlayer = (SSmallPlayer) viewHolder.getView(R.id.largePlayer_topShadow);
        rootView = viewHolder.getView(R.id.largePlayer_rootView);

        // make all the elements size adjust for different screen
        try {
            uiDefine.addExcludeView(R.id.largePlayer_volumeControl);
            uiDefine.addExcludeView(R.id.largePlayer_positionBar);
            uiDefine.selfAdjustAllView(findViewById(R.id.largePlayer_rootView));
            // Border widths are rescaled with the same height scale as the views, so the ring
            // stays in proportion.
            coverImage.setBorderWidth(SUIDefine.getInstance(context).getLayoutHeight(coverImage.getBorderWidth()));
            // The root starts at hiddenOffset minus the scaled 221 units, i.e. lower than the
            // closed position when that is larger than the small player's height.
            viewHolder.getView(R.id.largePlayer_rootView).setTranslationY(
                    hiddenOffset - uiDefine.getLayoutHeight(221.0)
            );
            coverBorder.setBorderWidth(SUIDefine.getInstance(context).getLayoutHeight(coverBorder.getBorderWidth()));
            // In landscape the cover is made square from its layout height; in portrait both cover
            // and border are squared to the scaled width of 910 units.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
                coverImage.getLayoutParams().width = coverImage.getLayoutParams().height;
                coverBorder.getLayoutParams().width = coverBorder.getLayoutParams().height;
            } else {
                coverImage.getLayoutParams().width = uiDefine.getLayoutWidth(910.0);
                coverImage.getLayoutParams().height = coverImage.getLayoutParams().width;
                coverBorder.getLayoutParams().width = uiDefine.getLayoutWidth(910.0);
                coverBorder.getLayoutParams().height = coverBorder.getLayoutParams().width;
            }
        }catch(Exception e) {
            Crashlytics.logException(e);
        }

        // The panel's own touch handling lives in PlayerTouchListener, given this player.
        setOnTouchListener(new PlayerTouchListener(this));

        viewHolder.getView(R.id.largePlayer_add).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_togglePlay).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_like).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_dislike).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_equalizerIcon).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_playMode).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_repeatMode).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_next).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_previous).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_addForRadio).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_likeForRadio).setOnClickListener(this);
        viewHolder.getView(R.id.largePlayer_options).setOnClickListener(this);
        viewHolder.getSeekbar(R.id.largePlayer_positionBar)
                .setOnSeekBarChangeListener(new SeekBarSeekListener(this));
        // Selecting the title lets a marquee-style title scroll.
        viewHolder.getTextView(R.id.largePlayer_title).setSelected(true);
        ((SEqualizePicker) viewHolder.getView(R.id.largePlayer_equalizerPickerView)).setOnPresetSelectListener(this);

        // The buffering view is a LinearLayout whose first child has an AnimationDrawable
        // background; it is started once here and runs whenever the view is shown.
        View playButton = viewHolder.getView(R.id.largePlayer_buffering);
        ((AnimationDrawable) ((LinearLayout) playButton).getChildAt(0).getBackground()).start();
        playButton.setOnClickListener(this);

        // The bar shows the session volume plus one, so volume 0 is progress 1 and volume 37 fills
        // the max of 38.
        SeekBar volume = viewHolder.getSeekbar(R.id.largePlayer_volumeControl);
        volume.setProgress(1);
        volume.setMax(38);
        volume.setPadding(0, 0, 0, 0);
        volume.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

        // Final step, hide this view.
        setVisibility(GONE);
        playerOpened = false;

        setupBlur();
    }

    /**
     * Starts the timer and the receiver and shows the current modes and preset; needs the
     * session's controller and playlist control to be ready.
     */
    @Override
    public void onAttached() {
        // Setup the progress timer of the player.
        executor = Executors.newSingleThreadScheduledExecutor();
        // First run is immediate, then every 1000 ms on the single background thread.
        progressTask = executor.scheduleAtFixedRate(
                new PlayerPostRunnable(this),
                0L,
                1000L,
                TimeUnit.MILLISECONDS
        );

        // Listens only for the like-change and my-music-change local actions, which affect the
        // icons this view draws.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_DATA_CHANGE_LIKE");
        filter.addAction("DATA_CHANGE_MY_MUSIC");
        localReceiver = new PlayerBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(localReceiver, filter);

        // Show the current play mode and repeat mode.
        updatePlayMode();
        updateRepeatMode();

        // Pushes the current preset through the same path as a change, so the label and icon are
        // right from the first frame.
        onEqualizePresetChange(m_palylistControl.getCurrentEqualizerPreset());
    }

    /**
     * Undoes onAttached in reverse: unregisters the receiver, cancels the timer with interruption,
     * then shuts the executor down and drops it so a later attach starts clean.
     */
    @Override
    public void onDetached() {
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(getContext())
                    .unregisterReceiver(localReceiver);
        }

        if (progressTask != null) {
            progressTask.cancel(true);
            progressTask = null;
        }

        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * Refreshes everything that depends on the track: auto scroll, path label, reason, title,
     * artist, duration, bar range, icons, cover art, visibility and the radio-only control layout.
     */
    @Override
    public void onMusicChange(String playListPath, STrack track) {
        SAutoScroll.setSourceId(track.m_trackEntity.m_musicEntity.getSourceId());
        SAutoScroll.changeNext();
        // A playlist path containing this marker text shows the genre label followed by the pet
        // name saved under the "petName" preference, falling back to the marker text itself.
        if (playListPath.contains("親愛毛小孩")) {
            String string1 = viewHolder.getTextView(R.id.largePlayer_pathIndicate).getContext().getResources().getString(R.string.findMusic_genre);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(viewHolder.getTextView(R.id.largePlayer_pathIndicate).getContext());
            String petName = pref.getString("petName","親愛毛小孩");
            viewHolder.getTextView(R.id.largePlayer_pathIndicate).setText(string1 + " > " + petName);
        } else
            viewHolder.getTextView(R.id.largePlayer_pathIndicate).setText(playListPath.replace("##", "/"));
        viewHolder.getTextView(R.id.largePlayer_recommendReason).setText(TextUtils.isEmpty(track.m_trackEntity.m_musicEntity.getRecommandReason()) ?
                "" : track.m_trackEntity.m_musicEntity.getRecommandReason()
        );
        viewHolder.getTextView(R.id.largePlayer_title).setText(track.m_trackEntity.m_musicEntity.getTitle());
        viewHolder.getTextView(R.id.largePlayer_artist).setText(track.m_trackEntity.m_musicEntity.getArtist());
        // Non-premium users hear only 30000 ms of a Spotify track, so the displayed length and the
        // bar range are cut to that; all other tracks use their full duration.
        duration = !SUserModel.getUser().isSpotifyPremium() &&
                track.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.SPOTIFY.getValue() ?
                30000L : track.m_trackEntity.m_musicEntity.getDuration();

        viewHolder.getTextView(R.id.largePlayer_totalPosition).setText(
                SDurationUtil.formatDurationForDisplay(
                        duration,
                        3600000L <= duration
                ));
        viewHolder.getTextView(R.id.largePlayer_currentPosition).setText(
                SDurationUtil.formatDurationForDisplay(
                        0L,
                        3600000L <= duration
                ));
        // The bar max repeats the same rule in int milliseconds so progress values from
        // updateProgress line up with it.
        viewHolder.getSeekbar(R.id.largePlayer_positionBar).setMax( !SUserModel.getUser().isSpotifyPremium()
                && track.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.SPOTIFY.getValue() ?
                30000 : (int) track.m_trackEntity.m_musicEntity.getDuration());

        // Progress, my-music and like icons are refreshed only after duration is set, since
        // updateProgress reads it.
        updateProgress();
        determineInMyMusic();
        updateLikeState();

        String url = track.m_trackEntity.m_musicEntity.getArtUri();
        if (!TextUtils.isEmpty(url)) {
            // The cover and the background image are both loaded from the same URL; the background
            // gets no placeholder.
            SBitmapUtils.loadImageFromPath(
                    getContext(),
                    viewHolder.getImageView(R.id.largePlayer_artImage),
                    R.drawable.cover_placeholder720,
                    url,
                    LruImageCache.getInstance(getContext())
            );
            SBitmapUtils.loadImageFromPath(
                    getContext(),
                    viewHolder.getImageView(R.id.ivLargePlayerBg),
                    0,
                    url,
                    LruImageCache.getInstance(getContext())
            );
            int width = SUIDefine.getInstance(getContext()).getLayoutWidth(910.0);
            // For http URLs the path loader on the cover is cancelled and Volley fetches it at
            // width by width pixels instead; other URLs are loaded into the cover again by path.
            if (url.startsWith("http")) {
                SBitmapUtils.cancelLoading(viewHolder.getImageView(R.id.largePlayer_artImage));
                imageLoader.get(
                        track.m_trackEntity.m_musicEntity.getArtUri(),
                        new LargePlayerImageListener(this),
                        width,
                        width
                );
            } else {
                SBitmapUtils.loadImageFromPath(
                        getContext(),
                        viewHolder.getImageView(R.id.largePlayer_artImage),
                        R.drawable.cover_placeholder720,
                        url,
                        LruImageCache.getInstance(getContext())
                );
            }
        } else {
            // With no art URL any pending cover load is cancelled so a previous track's image does
            // not arrive late.
            SBitmapUtils.cancelLoading(viewHolder.getImageView(R.id.largePlayer_artImage));
        }

        // A track with an empty source id hides the whole panel.
        if( TextUtils.isEmpty(track.m_trackEntity.m_musicEntity.getSourceId())) {
            setVisibility(GONE);
        }
        else {
            setVisibility(VISIBLE);
        }
        // Radio tracks hide options, like, dislike, add, equalizer, the modes and all position
        // controls, and show the radio add and like buttons instead; other tracks get the opposite
        // set.
        if (track.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.RADIOYOUTUBE.getValue()) {
            findViewById(R.id.migratedPlayer);
            viewHolder.getImageView(R.id.largePlayer_options).setVisibility(View.INVISIBLE);

            viewHolder.getImageView(R.id.largePlayer_dislike).setVisibility(View.INVISIBLE);
            viewHolder.getImageView(R.id.largePlayer_like).setVisibility(View.INVISIBLE);
            viewHolder.getImageView(R.id.largePlayer_add).setVisibility(View.INVISIBLE);

            viewHolder.getTextView(R.id.largePlayer_equalizerText).setVisibility(View.INVISIBLE);
            viewHolder.getImageView(R.id.largePlayer_equalizerIcon).setVisibility(View.INVISIBLE);

            viewHolder.getImageView(R.id.largePlayer_repeatMode).setVisibility(View.GONE);
            viewHolder.getImageView(R.id.largePlayer_playMode).setVisibility(View.GONE);

            viewHolder.getImageView(R.id.largePlayer_addForRadio).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.largePlayer_likeForRadio).setVisibility(View.VISIBLE);

            viewHolder.getSeekbar(R.id.largePlayer_positionBar).setVisibility(View.INVISIBLE);
            viewHolder.getTextView(R.id.largePlayer_totalPosition).setVisibility(View.INVISIBLE);
            viewHolder.getTextView(R.id.largePlayer_currentPosition).setVisibility(View.INVISIBLE);
        } else {
            viewHolder.getImageView(R.id.largePlayer_options).setVisibility(View.VISIBLE);

            viewHolder.getImageView(R.id.largePlayer_dislike).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.largePlayer_like).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.largePlayer_add).setVisibility(View.VISIBLE);

            viewHolder.getTextView(R.id.largePlayer_equalizerText).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.largePlayer_equalizerIcon).setVisibility(View.VISIBLE);

            viewHolder.getImageView(R.id.largePlayer_repeatMode).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.largePlayer_playMode).setVisibility(View.VISIBLE);

            viewHolder.getImageView(R.id.largePlayer_addForRadio).setVisibility(View.GONE);
            viewHolder.getImageView(R.id.largePlayer_likeForRadio).setVisibility(View.GONE);

            viewHolder.getSeekbar(R.id.largePlayer_positionBar).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.largePlayer_totalPosition).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.largePlayer_currentPosition).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the play, pause and buffering visuals by state; STATE_NONE, STOPPED, FAST_FORWARDING
     * and REWINDING change nothing but still refresh the mode icons.
     */
    @Override
    public void onPlaybackChange(PlaybackStateCompat state) {
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_NONE:
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                viewHolder.getImageView(R.id.largePlayer_togglePlay).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.largePlayer_buffering).setVisibility(View.GONE);
                viewHolder.getImageView(R.id.largePlayer_togglePlay).setImageResource(R.drawable.large_player_play_button);
                // Clearing the touch listener leaves the position bar to its own seek listener.
                viewHolder.getView(R.id.largePlayer_positionBar).setOnTouchListener(null);
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                // Playing before the renderer is prepared returns early, skipping even the mode
                // refresh, so the buffering view stays until a later callback.
                if (!SRenderer.sPrepared) {
                    return;
                }
                viewHolder.getImageView(R.id.largePlayer_togglePlay).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.largePlayer_buffering).setVisibility(View.GONE);
                viewHolder.getImageView(R.id.largePlayer_togglePlay).setImageResource(R.drawable.large_player_pause_button);
                viewHolder.getView(R.id.largePlayer_positionBar).setOnTouchListener(null);
                break;
            case PlaybackStateCompat.STATE_FAST_FORWARDING:
                break;
            case PlaybackStateCompat.STATE_REWINDING:
                break;
            // Buffering hides the play button and shows the animated buffering view in its place.
            case PlaybackStateCompat.STATE_BUFFERING:
                viewHolder.getImageView(R.id.largePlayer_togglePlay).setVisibility(View.GONE);
                viewHolder.getView(R.id.largePlayer_buffering).setVisibility(View.VISIBLE);
                break;
            case PlaybackStateCompat.STATE_ERROR:
                Toast.makeText(getContext(), R.string.playerError_general, Toast.LENGTH_SHORT)
                        .show();
                break;
        }

        // Modes are re-read after each handled state because they live in session extras that may
        // change alongside playback.
        updatePlayMode();
        updateRepeatMode();
    }


    @Override
    public void onVolumeChange(int value) {
        // Same plus-one offset as onCreate: volume 5 shows progress 6.
        if (!volumeDragging) {
            viewHolder.getSeekbar(R.id.largePlayer_volumeControl).setProgress(value + 1);
        }
    }

    /**
     * The base class handles the preset first, then the label text and icon follow it.
     */
    @Override
    public void onEqualizePresetChange(TEqualizerPreset preset) {
        super.onEqualizePresetChange(preset);
        viewHolder.getTextView(R.id.largePlayer_equalizerText).setText(preset.getTitleStringRedId());
        viewHolder.getImageView(R.id.largePlayer_equalizerIcon).setImageResource(preset.getIconResId());
    }

    /**
     * Called from the equalizer picker; the preset is sent to the service only when it is
     * available, otherwise the choice is dropped.
     */
    @Override
    public void onPresetSelect(TEqualizerPreset preset) {
        if (isServiceAviliable()) {
            SMusicPlayerService.setEqualizerPreset(m_mediaController, preset);
        }
    }

    public SLargePlayer(Context context) {
        super(context);
    }

    public SLargePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SLargePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Blurs the content of the header behind the BlurView with radius 2, using the header's own
     * background as the window background; the fixed matrix flag tells the blur the transform will
     * not change.
     */
    public final void setupBlur() {
        View largeRoot = findViewById(R.id.largePlayer_header);
        Drawable rootBackground = largeRoot.getBackground();
        BlurView blurView = (BlurView) viewHolder.getView(R.id.blurView);
        blurView.setupWith((ViewGroup) largeRoot)
                .windowBackground(rootBackground)
                .blurAlgorithm(new RenderScriptBlur(getContext()))
                .blurRadius(2)
                .setHasFixedTransformationMatrix(true);
    }

}
