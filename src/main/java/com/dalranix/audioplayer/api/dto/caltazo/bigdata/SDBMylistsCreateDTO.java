/*
 * Builds the payload for creating a personal list: id, title, creation and modification times, and
 * an Owner made from uuid and email.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SDBMylistsCreateDTO {

    public String mylistid;
    public String title;
    public long created;
    public long lastmodify;
    public Owner owner;
    public String[] tracks;

    public SDBMylistsCreateDTO(String mylistid, String title, long created, long lastmodify, String uuid, String email) {
        this.mylistid = mylistid;
        this.title = title;
        this.created = created;
        this.lastmodify = lastmodify;
        this.owner = new Owner(uuid, email);
        // A new list starts with an empty, non-null tracks array, so readers can iterate it
        // without a null check.
        this.tracks = new String[0];
    }

    public class Owner {
        public String uuid;
        public String email;

        public Owner(String uuid, String email) {
            this.uuid = uuid;
            this.email = email;
        }
    }

}
