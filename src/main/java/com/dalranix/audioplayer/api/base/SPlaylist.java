/*
 * Abstract list of SFolder instances; it either starts empty or copies a given collection.
 */
package com.dalranix.audioplayer.api.base;

import java.util.ArrayList;
import java.util.Collection;

public abstract class SPlaylist extends ArrayList<SFolder> {
    public SPlaylist() {
        super();
    }

    public SPlaylist(Collection<SFolder> c) {
        super(c);
    }
}
