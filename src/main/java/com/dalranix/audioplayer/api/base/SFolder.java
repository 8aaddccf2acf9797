/*
 * Abstract base for a folder of tracks: it is itself a list of STrack, and subclasses fetch its
 * tracks either with or without a search key. Each instance holds a FolderEntity with title, list
 * id, art URL and creator, plus a deprecated SFolderEntity mirror. Each constructor builds
 * whichever of the two it is not given from the other. serializeFolder turns the FolderEntity into
 * JSON with FolderSerializer, which is registered for both the plain class and the Realm proxy
 * class. It returns an empty string if the proxy class cannot be loaded.
 */
package com.dalranix.audioplayer.api.base;

import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dalranix.audioplayer.api.spotify.TPlaylistType;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.FolderExclusionStrategy;

public abstract class SFolder extends STrackList implements IFetchByKey<String, List<STrack>>, IFetch<List<STrack>> {
    public final FolderEntity folderEntity;

    @Override
    public abstract void fetch(IFetchCallback<List<STrack>> callback);

    @Override
    public abstract void fetch(String type, IFetchCallback<List<STrack>> callback);

    @SuppressWarnings("unused")
    @Deprecated
    public final SFolderEntity m_SFolderEntity;

    public SFolder(SFolderEntity folderEntity, @NonNull FolderEntity folderEntity1) {
        m_SFolderEntity = folderEntity;
        this.folderEntity = folderEntity1;
    }

    public SFolder(@NonNull FolderEntity folderEntity) {
        // Builds the legacy entity from the FolderEntity's four shared fields; platform and
        // playlist type are both set to NONE.
        this(new SFolderEntity(folderEntity.getTitle(), folderEntity.getListId(), folderEntity.getArtUrl(),
                folderEntity.getCreator(), TMusicPlatform.NONE, TPlaylistType.NONE), folderEntity);
    }

    @Deprecated
    public SFolder(@NonNull SFolderEntity folderEntity) {
        // Starts from an empty FolderEntity and then copies the four shared fields; the legacy
        // iconUrl becomes artUrl.
        this(folderEntity, new FolderEntity());

        this.folderEntity.setTitle(folderEntity.title);
        this.folderEntity.setListId(folderEntity.listId);
        this.folderEntity.setCreator(folderEntity.creator);
        this.folderEntity.setArtUrl(folderEntity.iconUrl);
    }

    //region JSON Convert Methods

    public static class FolderSerializer implements JsonSerializer<FolderEntity> {
        /**
         * Writes exactly these ten properties by getter, so no other fields reach the output, and
         * the mixed-case key names such as Title and listId are emitted as written.
         */
        @Override
        public JsonElement serialize(FolderEntity src,
                                     Type typeOfSrc,
                                     JsonSerializationContext context) {
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", src.getId());
            jsonObject.addProperty("Title", src.getTitle());
            jsonObject.addProperty("artUrl", src.getArtUrl());
            jsonObject.addProperty("PlayMode", src.getPlayMode());
            jsonObject.addProperty("Attribute", src.getAttribute());
            jsonObject.addProperty("Path", src.getPath());
            jsonObject.addProperty("listId", src.getListId());
            jsonObject.addProperty("creator", src.getCreator());
            jsonObject.addProperty("createTime", src.getCreateTime());
            jsonObject.addProperty("UpdateTime", src.getUpdateTime());

            return jsonObject;
        }
    }

    public String serializeFolder() {
        try {
            GsonBuilder gsonBuilder = new GsonBuilder()
                    .setExclusionStrategies(new FolderExclusionStrategy(this));

            // Realm wraps entities in a generated proxy class, so it needs its own serializer registration.
            gsonBuilder.registerTypeAdapter(FolderEntity.class, new FolderSerializer());
            // Class.forName throws ClassNotFoundException when the proxy class is absent, which
            // skips serialization and leads to the empty-string result.
            gsonBuilder.registerTypeAdapter(Class.forName("io.realm.FolderEntityRealmProxy"),
                    new FolderSerializer());

            Gson gson = gsonBuilder.create();
            // Only folderEntity is serialized; the tracks held in this list are not.
            return gson.toJson(folderEntity);
        } catch (ClassNotFoundException ex) {
            Crashlytics.logException(ex);
        }

        // An empty string is the failure result.
        return "";
    }

    //endregion
}
