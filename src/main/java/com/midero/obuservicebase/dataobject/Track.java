/*
 * Mutable track record with public fields: strings start empty rather than null, numbers start at
 * zero and booleans start false.
 */
package com.midero.obuservicebase.dataobject;

public class Track {

    public String uri = "";
    public String title = "";
    public String artist = "";
    public String album = "";
    public String reason = "";
    public int duration;
    public int like;
    public int eq;
    public boolean flag;
    public boolean image;
    public int index;

}
