/*
 * Builds the payload for updating a personal list, carrying its title, timestamps, track ids, the
 * linked recommendation list id and an Owner built from uuid and email.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SDBMylistsUpdateDTO {

    public String mylistid;
    public String title;
    public long created;
    public long lastmodify;
    public Owner owner;
    public String[] tracks;
    public String recomlistid;

    public SDBMylistsUpdateDTO(String mylistid, String title, long created, long lastmodify, String[] tracks, String uuid, String email, String recomlistid) {
        this.mylistid = mylistid;
        this.title = title;
        this.created = created;
        this.lastmodify = lastmodify;
        // The caller's tracks array is stored by reference, not copied, so it should not be
        // modified after this object is built.
        this.tracks = tracks;
        this.owner = new Owner(uuid, email);
        this.recomlistid = recomlistid;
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
