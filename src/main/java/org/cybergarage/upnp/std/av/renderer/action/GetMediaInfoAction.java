/*
 * Reads and writes the named arguments of a GetMediaInfo action, each getter and setter addressing
 * one argument by its constant name on the wrapped action. Only the track count is parsed: its
 * getter turns the string value into an int and wraps any parse failure in a RuntimeException,
 * while every other value passes through as a plain string.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;

public class GetMediaInfoAction extends AVTransportAction {

    // Arguments
    protected static final String NR_TRACKS = "NrTracks";
    protected static final String MEDIA_DURATION = "MediaDuration";
    protected static final String CURRENT_URI = "CurrentURI";
    protected static final String CURRENT_URI_METADATA = "CurrentURIMetaData";
    protected static final String NEXT_URI = "NextURI";
    protected static final String NEXT_URI_META_DATA = "NextURIMetaData";
    protected static final String PLAY_MEDIUM = "PlayMedium";
    protected static final String RECORD_MEDIUM = "RecordMedium";
    protected static final String WRITE_STATUS = "WriteStatus";

    /**
     * The base constructor compares this name against the wrapped action's name.
     */
    public static final String ACTION_NAME="GetMediaInfo";

    public GetMediaInfoAction(Action action) {
        super(ACTION_NAME, action);
    }

    public int getNrTrascks() {
        // Integer.valueOf turns "2" into 2, but throws for "", "N/A" or a null value; any of these
        // reaches the caller as a RuntimeException with the cause attached, never as a default
        // count.
        try {
            return Integer.valueOf(action.getArgumentValue(NR_TRACKS));
        } catch (Exception e) {
            throw new RuntimeException("NrTracks field not integer", e);
        }
    }

    /**
     * The duration is returned as the raw string, with no parsing or format check.
     */
    public String getMediaDuration() { return action.getArgumentValue(MEDIA_DURATION); }

    public String getCurrentUri() {
        return action.getArgumentValue(CURRENT_URI);
    }

    public String getCurrentUriMetadata() {
        return action.getArgumentValue(CURRENT_URI_METADATA);
    }

    public String getNextUri() { return action.getArgumentValue(NEXT_URI); }

    public String getNexturimetadata() { return action.getArgumentValue(NEXT_URI_META_DATA); }

    public String getPlayMedium() {
        return action.getArgumentValue(PLAY_MEDIUM);
    }

    public String getRecordMedium() {
        return action.getArgumentValue(RECORD_MEDIUM);
    }

    public String getWriteStatus() {
        return action.getArgumentValue(WRITE_STATUS);
    }

    /**
     * Writes the count through the int overload of setArgumentValue, unlike the string setters
     * below.
     */
    public void setNrTracks(int nbTrack) {
        action.setArgumentValue(NR_TRACKS, nbTrack);
    }

    public void setMediaDuration(String mediaDuration) {
        action.setArgumentValue(MEDIA_DURATION, mediaDuration);
    }

    public void setCurrentUri(String currentUri) {
        action.setArgumentValue(CURRENT_URI, currentUri);
    }

    public void setCurrenturimetadata(String currentUriMetadata) {
        action.setArgumentValue(CURRENT_URI_METADATA, currentUriMetadata);
    }

    public void setNextUri(String nextUri) {
        action.setArgumentValue(NEXT_URI, nextUri);
    }

    public void setNextUriMetadata(String nextUriMetadata) {
        action.setArgumentValue(NEXT_URI_META_DATA, nextUriMetadata);
    }

    public void setPlayMedium(String playMedium) {
        action.setArgumentValue(PLAY_MEDIUM, playMedium);
    }

    public void setRecordMedium(String recordMedium) {
        action.setArgumentValue(RECORD_MEDIUM, recordMedium);
    }

    public void setWriteStatus(String wrireStatus) {
        action.setArgumentValue(WRITE_STATUS, wrireStatus);
    }
}
