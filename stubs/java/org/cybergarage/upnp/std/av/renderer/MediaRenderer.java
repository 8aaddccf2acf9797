/*
 * Stand-in for CyberLink UPnP (not served): a media renderer device (DMR) playing through the
 * SLocalRenderer its maker hands in. Its AVTransport, RenderingControl and ConnectionManager actions
 * are read and answered through the renderer action classes; times are "hh:mm:ss", volume 0-100.
 */
package org.cybergarage.upnp.std.av.renderer;

import android.net.Uri;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.std.av.renderer.action.GetMediaInfoAction;
import org.cybergarage.upnp.std.av.renderer.action.GetPositionInfoAction;
import org.cybergarage.upnp.std.av.renderer.action.GetProtocolInfoAction;
import org.cybergarage.upnp.std.av.renderer.action.GetTransportInfoAction;
import org.cybergarage.upnp.std.av.renderer.action.GetVolumeAction;
import org.cybergarage.upnp.std.av.renderer.action.PauseAction;
import org.cybergarage.upnp.std.av.renderer.action.PlayAction;
import org.cybergarage.upnp.std.av.renderer.action.SeekAction;
import org.cybergarage.upnp.std.av.renderer.action.SetVolumeAction;
import org.cybergarage.upnp.std.av.renderer.action.StopAction;
import org.cybergarage.upnp.std.av.renderer.enums.Channel;
import org.cybergarage.upnp.std.av.renderer.enums.RecordMediumWriteStatus;
import org.cybergarage.upnp.std.av.renderer.enums.SeekMode;
import org.cybergarage.upnp.std.av.renderer.enums.StorageMedium;
import org.cybergarage.upnp.std.av.renderer.enums.TransportState;
import org.cybergarage.upnp.std.av.renderer.enums.TransportStatus;
import org.cybergarage.utils.DataUtil;

public class MediaRenderer extends Device {
    public static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";
    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    public static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";
    public static final String CONNECTION_MANAGER = "urn:schemas-upnp-org:service:ConnectionManager:1";
    public static final String SET_AV_TRANSPORT_URI = "SetAVTransportURI";

    public final SLocalRenderer renderer;
    public String currentUri = "";
    public String currentUriMetadata = "";
    public boolean paused = false;

    public MediaRenderer(String friendlyName, String uuid, SLocalRenderer renderer) {
        super(DEVICE_TYPE, friendlyName, "uuid:" + uuid);
        this.renderer = renderer;
        addService(AV_TRANSPORT, "AVTransport", SET_AV_TRANSPORT_URI, PlayAction.ACTION_NAME, PauseAction.ACTION_NAME,
                StopAction.ACTION_NAME, SeekAction.ACTION_NAME, GetTransportInfoAction.ACTION_NAME,
                GetPositionInfoAction.ACTION_NAME, GetMediaInfoAction.ACTION_NAME);
        addService(RENDERING_CONTROL, "RenderingControl", GetVolumeAction.ACTION_NAME, SetVolumeAction.ACTION_NAME);
        addService(CONNECTION_MANAGER, "ConnectionManager", GetProtocolInfoAction.ACTION_NAME);
    }

    public TransportState getTransportState() {
        if (!renderer.isUriSetup()) return TransportState.NO_MEDIA_PRESENT;
        if (renderer.isPlaying()) return TransportState.PLAYING;
        return paused ? TransportState.PAUSED_PLAYBACK : TransportState.STOPPED;
    }

    @Override
    protected synchronized boolean actionControlReceived(Action action) {
        switch (action.getName()) {
            case SET_AV_TRANSPORT_URI:
                currentUri = action.getArgumentValue("CurrentURI");
                currentUriMetadata = action.getArgumentValue("CurrentURIMetaData");
                if (currentUri == null || currentUri.isEmpty()) return error(action, 716, "Resource not found");
                paused = false;
                renderer.setUri(Uri.parse(currentUri));
                return true;
            case PlayAction.ACTION_NAME:
                PlayAction play = new PlayAction(action);
                if (!renderer.isUriSetup()) return error(action, 701, "Transition not available");
                if (play.getSpeed() != null) renderer.setPlaySpeed(DataUtil.convertPlaySpeedIntoFloat(play.getSpeed()));
                renderer.start();
                paused = false;
                return true;
            case PauseAction.ACTION_NAME:
                if (!renderer.isPlaying()) return error(action, 701, "Transition not available");
                renderer.pause();
                paused = true;
                return true;
            case StopAction.ACTION_NAME:
                renderer.stop();
                paused = false;
                return true;
            case SeekAction.ACTION_NAME:
                return seek(new SeekAction(action));
            case GetTransportInfoAction.ACTION_NAME:
                GetTransportInfoAction info = new GetTransportInfoAction(action);
                info.setCurrentTransportState(getTransportState());
                info.setCurrentTransportStatus(renderer.isErrorOccurred() ? TransportStatus.ERROR_OCCURRED : TransportStatus.OK);
                info.setCurrentSpeed(renderer.getPlaySpeed());
                return true;
            case GetPositionInfoAction.ACTION_NAME:
                GetPositionInfoAction position = new GetPositionInfoAction(action);
                position.setTrack(renderer.isUriSetup() ? 1 : 0);
                position.setTrackDuration(DataUtil.formatTime(renderer.getDuration()));
                position.setTrackMetadata(currentUriMetadata);
                position.setTrackUri(currentUri);
                position.setRelTime(DataUtil.formatTime(renderer.getCurrentPosition()));
                position.setAbsTime(DataUtil.formatTime(renderer.getCurrentPosition()));
                return true;
            case GetMediaInfoAction.ACTION_NAME:
                GetMediaInfoAction media = new GetMediaInfoAction(action);
                media.setNrTracks(renderer.isUriSetup() ? 1 : 0);
                media.setMediaDuration(DataUtil.formatTime(renderer.getDuration()));
                media.setCurrentUri(currentUri);
                media.setCurrenturimetadata(currentUriMetadata);
                media.setNextUri("");
                media.setNextUriMetadata("");
                media.setPlayMedium(StorageMedium.NETWORK.getName());
                media.setRecordMedium(StorageMedium.NOT_IMPLEMENTED.getName());
                media.setWriteStatus(RecordMediumWriteStatus.NOT_IMPLEMENTED.getName());
                return true;
            case GetVolumeAction.ACTION_NAME:
                GetVolumeAction getVolume = new GetVolumeAction(action);
                if (getVolume.getChannel() != Channel.MASTER) return error(action, 402, "Invalid Args");
                getVolume.setCurrentVolume(String.valueOf(Math.round(renderer.getVolume() * 100)));
                return true;
            case SetVolumeAction.ACTION_NAME:
                return setVolume(new SetVolumeAction(action));
            case GetProtocolInfoAction.ACTION_NAME:
                GetProtocolInfoAction protocol = new GetProtocolInfoAction(action);
                protocol.setSink("http-get:*:*:*");
                protocol.setSource("");
                return true;
            default:
                return error(action, 401, "Invalid Action");
        }
    }

    /** Seeks to a "hh:mm:ss" target of the track (REL_TIME or ABS_TIME). */
    public final boolean seek(SeekAction seek) {
        SeekMode unit;
        try {
            unit = seek.getUnit();
        } catch (RuntimeException e) {
            return error(seek.getAction(), 710, "Seek mode not supported");
        }
        if (unit != SeekMode.REL_TIME && unit != SeekMode.ABS_TIME) return error(seek.getAction(), 710, "Seek mode not supported");
        int target;
        try {
            target = DataUtil.revertFormatTime(seek.getTarget());
        } catch (RuntimeException e) {
            return error(seek.getAction(), 711, "Illegal seek target");
        }
        if (!renderer.isUriSetup()) return error(seek.getAction(), 701, "Transition not available");
        renderer.seekTo(target);
        return true;
    }

    public final boolean setVolume(SetVolumeAction setVolume) {
        int volume;
        try {
            volume = Integer.parseInt(setVolume.getDesiredVolume());
        } catch (RuntimeException e) {
            volume = -1;
        }
        if (setVolume.getChannel() != Channel.MASTER || volume < 0 || volume > 100) {
            return error(setVolume.getAction(), 402, "Invalid Args");
        }
        renderer.setVolume(volume / 100f);
        return true;
    }

    public static boolean error(Action action, int code, String description) {
        action.setStatus(code, description);
        return false;
    }
}
