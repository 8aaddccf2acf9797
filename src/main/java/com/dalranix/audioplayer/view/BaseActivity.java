/*
 * Base screen for the player: onResume binds the music player service, registers the
 * notification-delete receiver, starts auto-scroll and subscribes to the loading and message
 * observables, and onPause undoes each of these. notifyTrackChanged pushes the current track to
 * the activity's own hook and then to attached fragments that implement TrackChangeNotify.
 * onCreate scales the UI through SUIDefine against a 1440-pixel-wide reference, locks portrait and
 * registers on EventBus, which onDestroy reverses. Whether the migrated player is open survives
 * recreation through the saved instance state.
 */
package com.dalranix.audioplayer.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.torremex.util.Observable;
import com.torremex.util.template.LoadingRegistry;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.controller.player.PlayingQueue;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.event.UiEvent;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.UseVolleyImag;
import com.dalranix.audioplayer.util.MessageControl;
import com.dalranix.audioplayer.view.player.SEqualizePicker;
import com.dalranix.audioplayer.view.player.SLargePlayer;
import com.dalranix.audioplayer.view.player.SMigratedPlayer;
import com.dalranix.audioplayer.view.player.SSmallPlayer;

import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionRunnable;
import unnamed.EmptyDialogClickListener;
import unnamed.PlayerServiceConnection;
import unnamed.BaseActivityNotificationDeleteReceiver;
import unnamed.RegisterConfirmListener;
import unnamed.DialogClickListener;
import unnamed.BooleanCallbackRunnable;

public class BaseActivity extends AppCompatActivity implements TrackChangeNotify{
    /**
     * Created once per activity, but it is added to LoadingRegistry in onResume and removed in
     * onPause, so it only receives loading changes while the activity is in front.
     */
    public final BaseActivity.LoadingObserver loadingObserver = new BaseActivity.LoadingObserver();
    public final BaseActivity.MessageObserver messageObserver = new BaseActivity.MessageObserver();
    /**
     * Unregistered from m_mediaController in detachPlayerAndService when both are set; nothing in
     * this class assigns it.
     */
    public MediaControllerCompat.Callback mediaCallback = null;
    /**
     * Looked up from the layout in bindPlayerService, so it stays null on screens without a
     * migratedPlayer view; detachPlayerAndService clears it again.
     */
    public SMigratedPlayer player = null;
    @Nullable
    public SMigratedPlayer getPlayer(){
        return player;
    }
    /**
     * Not assigned in this class; detachPlayerAndService sets it back to null.
     */
    public PlayingQueue playingQueue;
    public MediaControllerCompat m_mediaController;
    public ServiceConnection m_serviceConnection;
    public SMusicPlayerService.VideoBinder videoBinder;
    public BroadcastReceiver notificationReceiver;



    /**
     * Empty hooks that subclasses override; the base class ignores the events.
     */
    @Override
    public void onTrackChanged(STrack playingTrack){};

    @Override
    public void onPlayerAttached(SMigratedPlayer player){};

    public void onPlaybackStateChanged(PlaybackStateCompat state){};

    @Deprecated
    public void onPlayerAttached(){}

    public void vShowToast(String msg) {
        Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requires a connected service, because playingQueue and m_mediaController are dereferenced.
     * The play and repeat modes are reset only when switching to a different playlist, but the
     * queue is always cleared. The media id joins path and id with a slash: for "albums/rock" and
     * "42" it is "albums/rock/42".
     */
    public void playMusicByMediaId(String playListPath,String MusicId){
            if(!playListPath.equals(playingQueue.getPlaylistPath()))
                playingQueue.resetPlayModeAndRepeatMode();
            playingQueue.clear();
            Bundle bundle = new Bundle();
            m_mediaController.getTransportControls().playFromMediaId(playListPath + '/'  + MusicId, bundle);
    }

    /**
     * The activity's own onTrackChanged runs first, then each fragment implementing
     * TrackChangeNotify gets onPlayerAttached followed by onTrackChanged. With no queue nothing
     * happens. With no current music, the MusicNotExistException is swallowed before any dispatch.
     */
    public final void notifyTrackChanged(){
        try {
            if (null != playingQueue) {
                STrack playingTrack = playingQueue.getCurrentMusic();
                onTrackChanged(playingTrack);
                //dispatch to fragment
                Collection<Fragment> frags = getSupportFragmentManager().getFragments();
                // The support FragmentManager may return null here when no fragments have been
                // added.
                if (frags == null)
                    return;
                for (Fragment frag : frags) {
                    if (frag instanceof TrackChangeNotify) {
                        ((TrackChangeNotify) frag).onPlayerAttached(player);
                        ((TrackChangeNotify) frag).onTrackChanged(playingTrack);
                    }
                }
            }
        }catch (PlayingQueue.MusicNotExistException ignored){
        }
    }


    /**
     * Does nothing unless a service connection exists, so a second call is a no-op. The player
     * session is detached and the video unbound before unbinding the service.
     */
    public final void detachPlayerAndService(){
        if(null != m_serviceConnection) {
            if(player != null){
                player.detachSession();
                player = null;
            }
            if(videoBinder != null){
                videoBinder.unBindVideo();
            }
            unbindService(m_serviceConnection);

            m_serviceConnection = null;
            playingQueue = null;
            // m_mediaController itself is kept; only the callback registration is dropped.
            if(null != m_mediaController && null != mediaCallback){
                m_mediaController.unregisterCallback(mediaCallback);
            }
        }
    };

    /**
     * On API 19 and above the status bar becomes translucent. On API 21 and above the window also
     * draws the system bar background, with colour 0, which is fully transparent.
     */
    public void hideMusicSystemUI() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open player and consumes the press, leaving the screen only when
        // the player is closed.
        if(player != null && player.isPlayerOpened()){
            player.closePlayer();
            return;
        }
        super.onBackPressed();//note that this may close the activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();// create dm
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);// get value from window manager
        // The height keeps the screen's aspect ratio at the reference width: a 1080x1920 screen
        // gives 1440/1080*1920 = 2560.
        int width = 1440;
        int height = (int)((double)width/(double)dm.widthPixels*(double)dm.heightPixels);

        // Initialises SUIDefine with the reference size, then registers these view classes with
        // addExcludeView.
        SUIDefine.initialize(this,width,height);
        SUIDefine uiDefine = SUIDefine.getInstance(this);
        uiDefine.addExcludeView(RecyclerView.class);
        uiDefine.addExcludeView(SSmallPlayer.class);
        uiDefine.addExcludeView(SLargePlayer.class);
        uiDefine.addExcludeView(SEqualizePicker.class);
        uiDefine.addExcludeView(SearchView.class);
        uiDefine.addExcludeView(SwipeRefreshLayout.class);

        // set ui define to rotio base
        SUIDefine.initialize(this,width,height);
        SUIDefine uiDefineV = SUIDefine.getInstance(this);
        uiDefineV.addExcludeView(RecyclerView.class);
        uiDefineV.addExcludeView(SSmallPlayer.class);
        uiDefineV.addExcludeView(SLargePlayer.class);
        uiDefineV.addExcludeView(SEqualizePicker.class);
        uiDefineV.addExcludeView(SearchView.class);
        uiDefineV.addExcludeView(SwipeRefreshLayout.class);

        UseVolleyImag.init(this);

        // The subscription below is sticky, so a sticky UiEvent posted before this call is
        // delivered as soon as the activity registers.
        EventBus.getDefault().register(this);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When this activity is the task root and holds no fragments, Back sends the whole task to
        // the background instead of finishing the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Collection<Fragment> fragments = getSupportFragmentManager().getFragments();
            if(isTaskRoot() && (fragments == null || fragments.size() == 0)){
                moveTaskToBack(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reverses onResume, so the service binding, receiver, auto-scroll and observers only live
     * while the activity is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        detachPlayerAndService();
        unregisterNotificationReceiver();
        SAutoScroll.stop();
        SAutoScroll.killHandler();
        LoadingRegistry.getLoadingRegistry().removeObserver(loadingObserver);
        MessageControl.getInstance().removeObserver(messageObserver);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the flag written by onSaveInstanceState and reopens the player without animation,
        // so the restored screen does not visibly animate open.
        boolean state = savedInstanceState.getBoolean("PLAYER_OPEN_STATE",false);
        SMigratedPlayer player = (SMigratedPlayer) findViewById(R.id.migratedPlayer);
        if(state == true && player != null){
            player.openPlayerWithoutAnimate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds on every resume because onPause unbinds and clears the connection.
        bindPlayerService();
        registerNotificationReceiver();
        SAutoScroll.init(getApplicationContext());
        SAutoScroll.start(8000);
        LoadingRegistry loadingRegistry = LoadingRegistry.getLoadingRegistry();
        loadingRegistry.addObserver(loadingObserver);
        // Changes made while the observer was not registered were missed, so the dialog is synced
        // to the registry's current state right after subscribing.
        if (loadingRegistry.hasLoading()) {
            loadingObserver.showLoading();
        } else {
            loadingObserver.hideLoading();
        }
        MessageControl messageControl = MessageControl.getInstance();
        messageControl.addObserver(messageObserver);
        // A message posted while the activity was paused is shown once here, and its change state
        // is cleared.
        if (messageControl.hasMessage()) {
            String message = messageControl.getMessageAndClearChangeState();
            messageObserver.showMessage(message);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SMigratedPlayer player = (SMigratedPlayer) findViewById(R.id.migratedPlayer);
        // True only when the player view exists and is currently open.
        boolean playerOpened = true;
        if(player == null || !player.isPlayerOpened()){
            playerOpened = false;
        }
        outState.putBoolean("PLAYER_OPEN_STATE",playerOpened);
    }

    /**
     * MAIN delivers on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUiEvent(UiEvent uiEvent) {
        // Only SETTING_DIALOG_ADDMYMUSIC is handled, and it closes the player if one is attached;
        // other event types are ignored.
        switch (uiEvent.getType()) {
            case SETTING_DIALOG_ADDMYMUSIC:
                SMigratedPlayer currentPlayer = getPlayer();
                if (currentPlayer != null)
                    currentPlayer.closePlayer();
                break;
        }
    }

    /**
     * The dialog is not cancelable, so it can only be left through the yes button.
     */
    public void showDialogOnlyWithOkButton(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(R.string.yes, new DialogClickListener(this));
        dialogBuilder.setCancelable(false);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * A new receiver is created each time and listens for the notification delete action; onPause
     * unregisters it through unregisterNotificationReceiver.
     */
    public final void registerNotificationReceiver() {
        notificationReceiver = new BaseActivityNotificationDeleteReceiver(this);
        IntentFilter notificationFilter = new IntentFilter("com.dalranix.audioplayer.ACTION_NOTIFICATION_DELETE");
        registerReceiver(notificationReceiver, notificationFilter);
    }

    public final void unregisterNotificationReceiver() {
        if (null != notificationReceiver) {
            unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
    }

    /**
     * startService before bindService keeps the service running as a started service after onPause
     * unbinds it. The player view is looked up first so that it is available to the connection.
     */
    public final void bindPlayerService() {
        player = (SMigratedPlayer)findViewById(R.id.migratedPlayer);
        startService(new Intent(this, SMusicPlayerService.class));
        m_serviceConnection = new PlayerServiceConnection(this);
        bindService(new Intent(BaseActivity.this, SMusicPlayerService.class), m_serviceConnection, Context.BIND_IMPORTANT);
    }

    public void showRegisterHintDialog() {
        showRegisterDialog(R.string.register_hint);
    }

    /**
     * Shows the long hint at most once: the preference flag is written and committed synchronously
     * before showing, so later calls return early.
     */
    public void showRegisterHintFullDialog() {
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isShowRegisterHit", false))
            return;

        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("isShowRegisterHit", true);
        editor.commit();
        showRegisterDialog(R.string.register_hint_long);
    }

    public final void showRegisterDialog(@StringRes int messageResId) {
        // Logged-in users never see the dialog.
        if (SUserModel.isCaltazoLogin()) return;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(messageResId);
        dialogBuilder.setPositiveButton(R.string.yep, new RegisterConfirmListener(this));
        dialogBuilder.setNegativeButton(R.string.app_cancel, new DialogClickListener(this));
        dialogBuilder.setCancelable(false);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Keeps at most one progress dialog per activity; update may arrive on any thread, so it hops
     * to the UI thread.
     */
    public class LoadingObserver implements Observable.Observer<Boolean> {
        public Dialog progressDialog;

        public LoadingObserver() {
        }

        @Override
        public void update(Observable<? extends Boolean> observable, Boolean show) {
            BaseActivity.this.runOnUiThread(new BooleanCallbackRunnable(this, show));
        }

        public void showLoading() {
            // A new dialog is created only when none is showing, which prevents stacked progress
            // dialogs; it has an empty title and cannot be cancelled.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(BaseActivity.this, "", BaseActivity.this.getString(R.string.app_loading), false, false);
            }
        }

        public void hideLoading() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public class MessageObserver implements Observable.Observer<String> {
        public AlertDialog messageDialog;

        public MessageObserver() {
        }

        @Override
        public void update(Observable<? extends String> observable, final String message) {
            BaseActivity.this.runOnUiThread(new ActionRunnable(this, message));
        }

        /**
         * A dialog that is already showing has its text replaced instead of opening a second one.
         */
        public void showMessage(String message) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.setMessage(message);
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(BaseActivity.this);
                dialogBuilder.setMessage(message);
                dialogBuilder.setPositiveButton(R.string.app_confirm, new EmptyDialogClickListener(this));
                messageDialog = dialogBuilder.create();
                messageDialog.setCancelable(false);
                messageDialog.show();
            }
        }
    }


}
