package com.dalranix.audioplayer.controller.share;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.std.av.server.ContentDirectory;
import org.cybergarage.upnp.std.av.server.MediaServer;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;
import org.cybergarage.upnp.std.av.server.object.item.ItemNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.LocalMusicNode;
import unnamed.MusicShareItemNode;
import unnamed.TrackSourceUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J34: the control point service finds a friend's media server on this machine, browses its
 * folders, reaches a track's stream and tells a shared YouTube track from it; it follows the server leaving and restarts on a WLAN
 * address change. Devices of other runs on this machine are told apart by UDN.
 */
@RunWith(RobolectricTestRunner.class)
public class SControlPointServiceTest {

    final String udn = "uuid:" + UUID.randomUUID();
    final List<String> events = new ArrayList<>();
    final DeviceChangeListener listener = new DeviceChangeListener() {
        @Override public void deviceAdded(Device device) { if (device.getUDN().equals(udn)) events.add("added"); }
        @Override public void deviceRemoved(Device device) { if (device.getUDN().equals(udn)) events.add("removed"); }
    };
    final byte[] song = "ID3 not really an mp3".getBytes();
    MediaServer friend;
    ContainerNode album;
    ServiceController<SControlPointService> controller;
    SControlPointService.SControlPointBinder binder;

    @Before
    public void startFriendAndService() throws Exception {
        File file = File.createTempFile("song", ".mp3");
        file.deleteOnExit();
        Files.write(file.toPath(), song);
        MusicEntity entity = new MusicEntity();
        entity.setTitle("Song");
        entity.setArtist("Friend");
        entity.setAlbum("Album");
        entity.setArtUri("");
        entity.setPlatform(TMusicPlatform.LOCAL.getValue());
        entity.setSourceId(Uri.fromFile(file).toString());
        entity.setMimeType("audio/mpeg");
        entity.setDuration(61000);

        friend = new MediaServer("Friend's phone", udn.substring(5));
        ContentDirectory directory = friend.getContentDirectory();
        album = new ContainerNode();
        album.setID(directory.getNextItemID());
        album.setTitle("Album");
        directory.getRootNode().addContentNode(album);
        album.addContentNode(new LocalMusicNode(RuntimeEnvironment.getApplication(), entity, directory));
        MusicEntity video = new MusicEntity();
        video.setTitle("Video");
        video.setPlatform(TMusicPlatform.YOUTUBE.getValue());
        video.setSourceId("dQw4w9WgXcQ");
        album.addContentNode(new MusicShareItemNode(RuntimeEnvironment.getApplication(), video, directory));
        assertTrue(friend.start());

        controller = Robolectric.buildService(SControlPointService.class).create();
        binder = (SControlPointService.SControlPointBinder) controller.get().onBind(new Intent());
        binder.addDeviceListener(listener);
        await(() -> events.contains("added"));
    }

    @After
    public void stop() {
        controller.destroy();
        friend.stop();
    }

    @Test
    public void browsesTheFriendsFoldersAndReachesATrack() throws Exception {
        assertEquals("Friend's phone", binder.getDevice(udn).getFriendlyName());

        ContainerNode root = browse(udn, "0");
        assertEquals(1, root.getNContentNodes());
        assertEquals("Album", root.getContentNode(0).getTitle());

        ContainerNode folder = browse(udn, root.getContentNode(0).getID());
        ItemNode track = (ItemNode) folder.getContentNode(0);
        assertEquals("Song", track.getTitle());
        assertEquals("0:01:01.000", track.getResourceNode(0).getAttributeValue("duration"));
        try (InputStream in = new URL(track.getResourceNode(0).getValue()).openStream()) {
            assertArrayEquals(song, readAll(in));
        }
        String shared = ((ItemNode) folder.getContentNode(1)).getResourceNode(0).getValue();
        assertEquals(TMusicPlatform.YOUTUBE, TrackSourceUtil.getPlatform(shared));
        assertEquals("dQw4w9WgXcQ", TrackSourceUtil.getSourceId(shared));
        assertEquals(TMusicPlatform.REMOTE, TrackSourceUtil.getPlatform(track.getResourceNode(0).getValue()));
    }

    @Test
    public void followsTheFriendLeavingAndAnUnknownDeviceIsRefused() throws Exception {
        friend.stop();
        await(() -> events.contains("removed"));
        assertNull(binder.getDevice(udn));
        try {
            binder.browseDeviceContent(udn, "0", 0, 20, result -> { });
            throw new AssertionError("browsing a device that left must throw");
        } catch (SControlPoint.SDeviceUnAvailableException expected) {
        }
    }

    @Test
    public void restartsOnlyWhenTheWlanAddressChanges() throws Exception {
        SControlPointService service = controller.get();
        Object before = SControlPoint.getMediaController(service.controlPoint);
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        RuntimeEnvironment.getApplication().sendBroadcast(connectivity);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, SControlPoint.getMediaController(service.controlPoint));

        service.wlanListener.lastIp = "192.0.2.1";
        RuntimeEnvironment.getApplication().sendBroadcast(connectivity);
        await(() -> events.size() >= 3);
        assertEquals("[added, removed, added]", events.toString());
        assertNotSame(before, SControlPoint.getMediaController(service.controlPoint));
    }

    ContainerNode browse(String udn, String objectId) throws Exception {
        AtomicReference<ContainerNode> result = new AtomicReference<>();
        binder.browseDeviceContent(udn, objectId, 0, 20, result::set);
        await(() -> result.get() != null);
        return result.get();
    }

    static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Runs the main looper (where the control point reports) until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
