/*
 * Reads and writes the arguments of a GetPositionInfo action by name on the wrapped action. Counts
 * and the track number go through the action's integer accessors, while times, duration, metadata
 * and URI stay strings with no parsing or format check here.
 */
package org.cybergarage.upnp.std.av.renderer.action;

import org.cybergarage.upnp.Action;

public class GetPositionInfoAction extends AVTransportAction {

    public static final String ACTION_NAME="GetPositionInfo";

    public GetPositionInfoAction(Action action) {
        super(ACTION_NAME, action);
    }

    /**
     * These public argument names are the keys used on the wrapped action for both reading and
     * writing, and each getter pairs with the setter below that uses the same key.
     */
    public static final String ABS_COUNT = "AbsCount";
    public static final String ABS_TIME = "AbsTime";
    public static final String REL_COUNT = "RelCount";
    public static final String REL_TIME = "RelTime";
    public static final String TRACK = "Track";
    public static final String TRACK_DURATION = "TrackDuration";
    public static final String TRACK_METADATA = "TrackMetaData";
    public static final String TRACK_URI = "TrackURI";

    public int getAbsCount() { return action.getArgumentIntegerValue(ABS_COUNT); }
    public String getAbsTime() { return action.getArgumentValue(ABS_TIME); }
    public int getRelCount() { return action.getArgumentIntegerValue(REL_COUNT); }
    public String getRelTime() { return action.getArgumentValue(REL_TIME); }
    public int getTrack() { return action.getArgumentIntegerValue(TRACK); }
    public String getTrackDuration() { return action.getArgumentValue(TRACK_DURATION); }
    public String getTrackMetadata() { return action.getArgumentValue(TRACK_METADATA); }
    public String getTrackUri() { return action.getArgumentValue(TRACK_URI); }

    /**
     * The setters mirror the getters: integer arguments take an int and string arguments take the
     * text as given, without validating any time format.
     */
    public void setAbsCount(int value) { action.setArgumentValue(ABS_COUNT, value); }
    public void setAbsTime(String value) { action.setArgumentValue(ABS_TIME, value); }
    public void setRelCount(int value) { action.setArgumentValue(REL_COUNT, value); }
    public void setRelTime(String value) { action.setArgumentValue(REL_TIME, value); }
    public void setTrack(int value) { action.setArgumentValue(TRACK, value); }
    public void setTrackDuration(String value) { action.setArgumentValue(TRACK_DURATION, value); }
    public void setTrackMetadata(String value) { action.setArgumentValue(TRACK_METADATA, value); }
    public void setTrackUri(String value) { action.setArgumentValue(TRACK_URI, value); }

}
