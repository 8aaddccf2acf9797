package com.dalranix.audioplayer.view.sharemusic;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.share.SControlPointService;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.setting.SettingActivity;

import org.cybergarage.upnp.std.av.server.ContentDirectory;
import org.cybergarage.upnp.std.av.server.MediaServer;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import unnamed.LocalMusicNode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J34: from Settings' sharing row, the device list finds a friend's media server on this machine
 * through the control point service and opens it in the share music screen, where its folder is
 * browsed and a track from it played by the player service as a remote stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class,
        ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class SShareMusicActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void findsAFriendBrowsesItsFolderAndPlaysATrackFromIt() throws Exception {
        MusicEntity entity = new MusicEntity();
        entity.setTitle("Song");
        entity.setArtist("Friend");
        entity.setAlbum("Album");
        entity.setArtUri("");
        entity.setPlatform(TMusicPlatform.LOCAL.getValue());
        File file = File.createTempFile("song", ".mp3");
        file.deleteOnExit();
        entity.setSourceId(Uri.fromFile(file).toString());
        entity.setMimeType("audio/mpeg");
        entity.setDuration(61000);
        String udn = "uuid:" + UUID.randomUUID();
        MediaServer friend = new MediaServer("Friend's phone", udn.substring(5));
        ContentDirectory directory = friend.getContentDirectory();
        ContainerNode album = new ContainerNode();
        album.setID(directory.getNextItemID());
        album.setTitle("Album");
        directory.getRootNode().addContentNode(album);
        LocalMusicNode song = new LocalMusicNode(app, entity, directory);
        album.addContentNode(song);
        String stream = song.getResourceNode(0).getValue();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(61000, 0));
        assertTrue(friend.start());

        // The sharing row of Settings opens the device list, which starts the control point service;
        // Android runs it, and the screens bind it and the player.
        PlayerBinding.bind();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_share_devices).performClick();
        shadowOf(app).clearStartedServices();
        ActivityController<SShareUserActivity> devices =
                Robolectric.buildActivity(SShareUserActivity.class, shadowOf(settings).getNextStartedActivity()).create();
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<SControlPointService> controlPoint = Robolectric.buildService(SControlPointService.class, start).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start, start.getComponent(), controlPoint.get().onBind(start));
        ActivityController<SShareMusicActivity> screen = null;
        try {
            // The friend shows up, again after a scan, and a tap on it opens its music.
            SShareUserActivity deviceList = devices.start().postCreate(null).resume().visible().get();
            await(() -> deviceList.users.stream().anyMatch(user -> udn.equals(user.udn)));
            deviceList.onRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            int row = deviceList.users.indexOf(deviceList.users.stream().filter(user -> udn.equals(user.udn)).findFirst().get());
            tapRow(deviceList.recyclerView, row);
            assertEquals("Friend's phone", ((TextView) deviceList.recyclerView.getChildAt(row).findViewById(R.id.itemFolder_title)).getText().toString());
            screen = Robolectric.buildActivity(SShareMusicActivity.class, shadowOf(deviceList).getNextStartedActivity()).setup();
            SShareMusicActivity activity = screen.get();
            assertEquals("Friend's phone", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

            await(() -> activity.adapter.items.size() == 1);
            tapRow(activity.recyclerView, 0);
            await(() -> activity.adapter.items.size() == 1 && activity.adapter.items.get(0).node.getTitle().equals("Song"));
            tapRow(activity.recyclerView, 0);

            await(() -> activity.m_mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
            STrack playing = activity.playingQueue.getCurrentMusic();
            assertEquals(TMusicPlatform.REMOTE.getValue(), playing.m_trackEntity.m_musicEntity.getPlatform());
            assertEquals(stream, playing.m_trackEntity.m_musicEntity.getSourceId());
            assertEquals("Song", playing.m_trackEntity.m_musicEntity.getTitle());

            // Back goes up to the friend's root first.
            activity.onBackPressed();
            await(() -> activity.adapter.items.size() == 1 && activity.adapter.items.get(0).node.getTitle().equals("Album"));
        } finally {
            if (screen != null) screen.pause().destroy();
            devices.pause().destroy();
            controlPoint.destroy();
            friend.stop();
        }
    }

    static void tapRow(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1440, 2560);
        list.getChildAt(row).performClick();
    }

    /** Runs the main looper (where the control point reports) until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        for (shadowOf(Looper.getMainLooper()).idle(); !condition.getAsBoolean(); shadowOf(Looper.getMainLooper()).idle()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
