/*
 * Mutable playlist record; its strings start empty rather than null, and its tracks start as an
 * empty list.
 */
package com.midero.obuservicebase.dataobject;

import java.util.ArrayList;
import java.util.List;

public class Playlist {
    public String title = "";
    public String creator = "";
    public String nextLink = "";
    public int count;
    public List<Track> tracks = new ArrayList<>();
}
