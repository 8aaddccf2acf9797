/*
 * Bound service that hands clients the player binder and keeps SMusicPlayerService.passSonginfo
 * current. While bound it is registered on the default EventBus, and each song-state event
 * rewrites that shared static string as JSON or clears it. Unbinding unregisters it, and
 * destruction clears the string and releases the registered remote callbacks.
 */
package com.dalranix.audioplayer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.util.Log;

import com.google.gson.Gson;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.event.UiEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PlayerRemoteBinder;

public class AIDLService extends Service {
    /**
     * Remote callbacks registered by clients; kill() in onDestroy unregisters all of them and
     * disables the list.
     */
    public RemoteCallbackList<IRemoteAIDLCallback> callbacks = new RemoteCallbackList<>();
    public final IRemoteAIDL.Stub binder = new PlayerRemoteBinder(this);
    public boolean unbound;

    public AIDLService(){

    }

    /**
     * These static accessors let code holding the service reach its callback list and its unbound
     * flag.
     */
    public static RemoteCallbackList getCallbacks(AIDLService service) {
        return service.callbacks;
    }

    public static boolean isUnbound(AIDLService service) {
        return service.unbound;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("LLC", "AIDL SERVICE onBind");
        // Because the subscription is sticky, registering delivers the most recent sticky UiEvent
        // at once, if one was posted, so passSonginfo is filled from the first bind.
        EventBus.getDefault().register(this);
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("LLC", "AIDL SERVICE onDestroy");
        SMusicPlayerService.passSonginfo = "";
        callbacks.kill();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i("LLC", "AIDL SERVICE onUnbind");
        unbound = true;
        EventBus.getDefault().unregister(this);
        return super.onUnbind(intent);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onUiEvent(UiEvent e) {
        switch (e.getType()) {
            case SONG_STATE_CHANGE:
                // A play state of 11 clears the string instead of serialising the song info.
                if (e.getSi().getPlayState() == 11) {
                    Log.i("LLC","song info null");
                    SMusicPlayerService.passSonginfo = "";
                }else {
                    SMusicPlayerService.passSonginfo = new Gson()
                            .toJson(e.getSi().setBelowWhichFolder(SMusicPlayerService.currentPlayFolder));
                    Log.i("LLC","song info "+SMusicPlayerService.passSonginfo);
                }
                break;
            default:
                break;
        }
    }
}
