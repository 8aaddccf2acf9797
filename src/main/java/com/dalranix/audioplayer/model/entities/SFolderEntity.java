package com.dalranix.audioplayer.model.entities;

import com.dalranix.audioplayer.api.spotify.TPlaylistType;
import com.dalranix.audioplayer.model.database.TMusicPlatform;

/**
 * A folder as a music service lists it: title, list id (or list URL), icon, creator, and where it
 * comes from. Not stored in Realm.
 */
public class SFolderEntity {
    public String title;
    public String listId;
    public String iconUrl;
    public String creator;
    public TMusicPlatform platform;
    public TPlaylistType type;

    public SFolderEntity(String title, String listId, String iconUrl, String creator,
                         TMusicPlatform platform, TPlaylistType type) {
        this.title = title;
        this.listId = listId;
        this.iconUrl = iconUrl;
        this.creator = creator;
        this.platform = platform;
        this.type = type;
    }

    /**
     * A list that is neither a playlist nor an album (an artist's top tracks).
     */
    public SFolderEntity(String title, String listId, String iconUrl, String creator, TMusicPlatform platform) {
        this(title, listId, iconUrl, creator, platform, TPlaylistType.NONE);
    }
}
