package com.dalranix.audioplayer;

import static org.junit.Assert.assertEquals;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.dalranix.audioplayer.aidlStructure.MusicMenu;
import com.dalranix.audioplayer.aidlStructure.SongInfo;
import com.dalranix.audioplayer.controller.player.PlayerTestLibrary;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.main.MainActivity;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import standin.StandInRule;

/**
 * J41: another app binds AIDLService and, through IRemoteAIDL, reads the menu Home has filled,
 * drives the player and hears the playing song.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class,
        ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class AIDLServiceTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void aBoundAppDrivesThePlayerAndHearsTheSong() throws Exception {
        PlayerTestLibrary.addLocalTrack(0, "Song 0", 0);
        PlayerTestLibrary.addLocalTrack(1, "Song 1", 0);
        MediaControllerCompat player = ((SMusicPlayerService.SPlayerServiceBinder) PlayerBinding.bind()
                .onBind(new Intent())).getMediaController();
        player.getTransportControls().playFromMediaId(PlayerTestLibrary.allSongsPath()
                + "/content://media/external/audio/media/1", new Bundle());
        player.getTransportControls().pause();
        SMusicPlayerService.currentMenuList.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        standIn.until(() -> !SMusicPlayerService.currentMenuList.isEmpty());

        ServiceController<AIDLService> service = Robolectric.buildService(AIDLService.class).create();
        IBinder binder = service.get().onBind(new Intent());
        // The other app's calls reach the service's binder as parcels.
        IRemoteAIDL remote = IRemoteAIDL.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return binder.transact(code, data, reply, flags);
            }
        });
        List<MusicMenu> menu = remote.getMusicMenuListInfo();
        // Home's "new hits" lists, each played by the remote with its action code.
        assertEquals("newHits 1", menu.get(0).getMenuTitle());
        assertEquals(SongInfo.PLAYCONTROL_CODE_NEWHITS, menu.get(0).getActionCode());

        BlockingQueue<String> songs = new LinkedBlockingQueue<>();
        IRemoteAIDLCallback callback = new IRemoteAIDLCallback.Stub() {
            @Override
            public void songInfoChange(String json) {
                songs.add(json);
            }
        };
        Thread listener = new Thread(() -> {
            try {
                remote.updatePlayerInfo(callback);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        });
        listener.start();

        remote.playControl(SongInfo.PLAYCONTROL_CODE_PLAY);
        standIn.until(() -> player.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
        songs.clear();
        assertEquals("Song 1", new JSONObject(songs.poll(5, TimeUnit.SECONDS)).getString("songTitle"));
        remote.playControl(SongInfo.PLAYCONTROL_CODE_NEXT);
        standIn.until(() -> "Song 0".equals(player.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_TITLE)));
        songs.clear();
        assertEquals("Song 0", new JSONObject(songs.poll(5, TimeUnit.SECONDS)).getString("songTitle"));

        // The code of a menu entry plays that list (the last entry of the code).
        String list = "/caltazoRecommend/newHits/" + menu.get(menu.size() - 1).getMenuTitle() + "/";
        remote.playControl(SongInfo.PLAYCONTROL_CODE_NEWHITS);
        standIn.until(() -> player.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).startsWith(list));

        service.get().onUnbind(new Intent());
        listener.join(5000);
    }
}
