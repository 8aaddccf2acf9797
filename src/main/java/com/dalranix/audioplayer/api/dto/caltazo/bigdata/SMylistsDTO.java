/*
 * Represents a personal list with its title, timestamps, track ids, linked recommendation list id
 * and an Owner built from uuid and email.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SMylistsDTO {
    public String mylistid;
    public String title;
    public long created;
    public long lastmodify;
    public Owner owner;
    public String[] tracks;
    public String recomlistId;

    public SMylistsDTO(String mylistid, String title, long created, long lastmodify, String[] songList, String uuid, String email, String recomlistId) {
        this.mylistid = mylistid;
        this.title = title;
        this.created = created;
        this.lastmodify = lastmodify;
        // The songList parameter becomes the tracks field and is stored by reference, not copied.
        this.tracks = songList;
        this.owner = new Owner(uuid, email);
        this.recomlistId = recomlistId;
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
