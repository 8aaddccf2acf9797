/*
 * Abstract ArrayList of STrack that SFolder builds on.
 */
package com.dalranix.audioplayer.api.base;

import java.util.ArrayList;

public abstract class STrackList extends ArrayList<STrack> {
}
