/*
 * Converts a content directory item node into an app track. Metadata and the first resource's
 * value and duration are read from the node, empty values are normalised, and the result is passed
 * through a MusicEntity to SAPI.generateTrack. The track is fixed at construction.
 */
package com.dalranix.audioplayer.controller.share.base;

import android.text.TextUtils;

import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.util.SDurationUtil;

import org.cybergarage.upnp.std.av.server.object.item.ItemNode;

import unnamed.TrackSourceUtil;

/**
 * A UPnP item node converted to a track.
 */

public class SUPnPTrack extends SUPnPObject {

    public final STrack track;

    public SUPnPTrack(ItemNode node) {
        super(node);
        String name = node.getTitle();
        String artUri = node.getAlbumArtURI();
        String artist = node.getPropertyValue("upnp:artist");
        String album = node.getPropertyValue("upnp:album");

        // Only the first resource is used; when there are none, both the source value and the
        // duration become empty strings.
        String sourceIdOrUrl = node.getResourceNodeList().size() > 0
                ? node.getResourceNode(0).getValue() : "";
        String duration = node.getResourceNodeList().size() > 0
                ? node.getResourceNode(0).getAttributeValue("duration") : "";

        // The platform is derived from the resource value. A REMOTE source keeps the whole value
        // as its source id, while other platforms store the id extracted from it.
        TMusicPlatform type = TrackSourceUtil.getPlatform(sourceIdOrUrl);

        MusicEntity musicEntity = new MusicEntity();
        // Null or empty metadata is stored as "", so these entity fields never hold null.
        musicEntity.setArtUri(TextUtils.isEmpty(artUri) ? "" : artUri);
        musicEntity.setArtist(TextUtils.isEmpty(artist) ? "" : artist);
        musicEntity.setTitle(TextUtils.isEmpty(name) ? "" : name);
        musicEntity.setAlbum(TextUtils.isEmpty(album) ? "" : album);
        musicEntity.setSourceId(type != TMusicPlatform.REMOTE
                ? TrackSourceUtil.getSourceId(sourceIdOrUrl)
                : sourceIdOrUrl);
        // The res duration attribute is a formatted string, which revertFormatDuration turns back
        // into the entity's duration value.
        musicEntity.setDuration(SDurationUtil.revertFormatDuration(duration));
        musicEntity.setPlatform(type.getValue());
        track = SAPI.generateTrack(musicEntity);
    }

    @Override
    public ENodeType getType() {
        return ENodeType.TRACK;
    }
}
