package org.cybergarage.upnp.std.av.renderer;

import android.net.Uri;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.std.av.renderer.action.GetPositionInfoAction;
import org.cybergarage.upnp.std.av.renderer.action.GetTransportInfoAction;
import org.cybergarage.upnp.std.av.renderer.action.GetVolumeAction;
import org.cybergarage.upnp.std.av.renderer.action.PauseAction;
import org.cybergarage.upnp.std.av.renderer.action.PlayAction;
import org.cybergarage.upnp.std.av.renderer.action.SeekAction;
import org.cybergarage.upnp.std.av.renderer.action.SetVolumeAction;
import org.cybergarage.upnp.std.av.renderer.enums.Channel;
import org.cybergarage.upnp.std.av.renderer.enums.SeekMode;
import org.cybergarage.upnp.std.av.renderer.enums.TransportState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** J35: a control point on this machine finds the renderer device and drives its SLocalRenderer. */
@RunWith(RobolectricTestRunner.class)
public class SLocalRendererTest {

    /** A player that keeps what it was told. */
    static class TestPlayer extends SLocalRenderer {
        Uri uri;
        boolean playing;
        long position;
        float volume = VOLUME_DEFAULT;
        float speed = SPEED_DEFAULT;

        @Override public boolean isUriSetup() { return uri != null; }
        @Override public void setUri(Uri uri) { this.uri = uri; playing = false; position = 0; }
        @Override public boolean isPrepared() { return uri != null; }
        @Override public boolean isPlaying() { return playing; }
        @Override public void start() { playing = true; }
        @Override public void pause() { playing = false; }
        @Override public boolean isErrorOccurred() { return false; }
        @Override public void stop() { playing = false; position = 0; }
        @Override public void reset() { stop(); }
        @Override public void release() { uri = null; }
        @Override public int getDuration() { return 240000; }
        @Override public int getCurrentPosition() { return (int) position; }
        @Override public void setVolume(float volume) { this.volume = volume; }
        @Override public float getVolume() { return volume; }
        @Override public void setPlaySpeed(float speed) { this.speed = speed; }
        @Override public float getPlaySpeed() { return speed; }
        @Override public void seekTo(long millisecond) { position = millisecond; }
    }

    final TestPlayer player = new TestPlayer();
    final String uuid = UUID.randomUUID().toString();
    MediaRenderer rendererDevice;
    ControlPoint controlPoint;
    Device device;

    @Before
    public void findRenderer() throws Exception {
        rendererDevice = new MediaRenderer("Living room", uuid, player);
        assertTrue(rendererDevice.start());
        CompletableFuture<Device> found = new CompletableFuture<>();
        controlPoint = new ControlPoint();
        controlPoint.addDeviceChangeListener(new DeviceChangeListener() {
            @Override public void deviceAdded(Device added) {
                if (added.getUDN().equals("uuid:" + uuid)) found.complete(added);
            }
            @Override public void deviceRemoved(Device removed) { }
        });
        assertTrue(controlPoint.start());
        device = found.get(10, TimeUnit.SECONDS);
    }

    @After
    public void stop() {
        controlPoint.stop();
        rendererDevice.stop();
    }

    Action setUri(String uri) {
        Action action = device.getAction(MediaRenderer.SET_AV_TRANSPORT_URI);
        action.setArgumentValue("InstanceID", 0);
        action.setArgumentValue("CurrentURI", uri);
        action.setArgumentValue("CurrentURIMetaData", "");
        return action;
    }

    GetTransportInfoAction transportInfo() {
        GetTransportInfoAction info = new GetTransportInfoAction(device.getAction(GetTransportInfoAction.ACTION_NAME));
        info.setInstanceId(0);
        assertTrue(info.postControlAction());
        return info;
    }

    @Test
    public void controlPointFindsRendererAndDrivesPlayback() {
        assertTrue(device.isDeviceType(MediaRenderer.DEVICE_TYPE));
        assertEquals("Living room", device.getFriendlyName());
        assertEquals(TransportState.NO_MEDIA_PRESENT, transportInfo().getCurrentTransportState());

        assertTrue(setUri("http://127.0.0.1:8080/track.mp3").postControlAction());
        assertEquals(Uri.parse("http://127.0.0.1:8080/track.mp3"), player.uri);

        PlayAction play = new PlayAction(device.getAction(PlayAction.ACTION_NAME));
        play.setInstanceId(0);
        play.setSpeed("1/2");
        assertTrue(play.postControlAction());
        assertTrue(player.playing);
        GetTransportInfoAction info = transportInfo();
        assertEquals(TransportState.PLAYING, info.getCurrentTransportState());
        assertEquals(0.5f, info.getCurrentSpeed(), 0f);

        SeekAction seek = new SeekAction(device.getAction(SeekAction.ACTION_NAME));
        seek.setInstanceId(0);
        seek.setUnit(SeekMode.REL_TIME);
        seek.setTarget("00:01:05");
        assertTrue(seek.postControlAction());
        assertEquals(65000, player.position);
        GetPositionInfoAction position = new GetPositionInfoAction(device.getAction(GetPositionInfoAction.ACTION_NAME));
        position.setInstanceId(0);
        assertTrue(position.postControlAction());
        assertEquals("00:01:05", position.getRelTime());
        assertEquals("00:04:00", position.getTrackDuration());

        PauseAction pause = new PauseAction(device.getAction(PauseAction.ACTION_NAME));
        pause.setInstanceId(0);
        assertTrue(pause.postControlAction());
        assertFalse(player.playing);
        assertEquals(TransportState.PAUSED_PLAYBACK, transportInfo().getCurrentTransportState());

        SetVolumeAction setVolume = new SetVolumeAction(device.getAction(SetVolumeAction.ACTION_NAME));
        setVolume.setInstanceId(0);
        setVolume.setChannel(Channel.MASTER);
        setVolume.setDesiredVolume(40);
        assertTrue(setVolume.postControlAction());
        assertEquals(0.4f, player.volume, 0.001f);
        GetVolumeAction getVolume = new GetVolumeAction(device.getAction(GetVolumeAction.ACTION_NAME));
        getVolume.setInstanceId(0);
        getVolume.setChannel(Channel.MASTER);
        assertTrue(getVolume.postControlAction());
        assertEquals(40, getVolume.getCurrentVolume());
    }

    @Test
    public void wrongRequestsGetTheUPnPErrorAndLeaveThePlayer() {
        PlayAction play = new PlayAction(device.getAction(PlayAction.ACTION_NAME));
        play.setInstanceId(0);
        assertFalse(play.postControlAction());
        assertEquals(701, play.getAction().getStatusCode());
        assertFalse(player.playing);

        assertTrue(setUri("http://127.0.0.1:8080/track.mp3").postControlAction());
        SeekAction seek = new SeekAction(device.getAction(SeekAction.ACTION_NAME));
        seek.setInstanceId(0);
        seek.getAction().setArgumentValue("Unit", "REL-TIME");
        seek.setTarget("00:01:05");
        assertFalse(seek.postControlAction());
        assertEquals(710, seek.getAction().getStatusCode());
        seek.setUnit(SeekMode.ABS_TIME);
        seek.setTarget("01:05");
        assertFalse(seek.postControlAction());
        assertEquals(711, seek.getAction().getStatusCode());
        assertEquals(0, player.position);

        SetVolumeAction setVolume = new SetVolumeAction(device.getAction(SetVolumeAction.ACTION_NAME));
        setVolume.setInstanceId(0);
        setVolume.setChannel(Channel.MASTER);
        setVolume.setDesiredVolume(150);
        assertFalse(setVolume.postControlAction());
        assertEquals(402, setVolume.getAction().getStatusCode());
        assertEquals(SLocalRenderer.VOLUME_DEFAULT, player.volume, 0f);

        try {
            new PlayAction(device.getAction(PauseAction.ACTION_NAME));
            fail("a Pause action taken for Play");
        } catch (RuntimeException expected) {
            assertEquals("Action Object not matched", expected.getMessage());
        }
    }
}
