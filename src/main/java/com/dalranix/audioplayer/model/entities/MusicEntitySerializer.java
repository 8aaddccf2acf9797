package com.dalranix.audioplayer.model.entities;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a track through its getters, under the field names, so that Gson reads the JSON back into
 * a MusicEntity.
 */
public class MusicEntitySerializer implements JsonSerializer<MusicEntity> {
    @Override
    public JsonElement serialize(MusicEntity src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", src.getId());
        jsonObject.addProperty("Title", src.getTitle());
        jsonObject.addProperty("Album", src.getAlbum());
        jsonObject.addProperty("Artist", src.getArtist());
        jsonObject.addProperty("Genre", src.getGenre());
        jsonObject.addProperty("Platform", src.getPlatform());
        jsonObject.addProperty("SourceId", src.getSourceId());
        jsonObject.addProperty("SongId", src.getSongId());
        jsonObject.addProperty("Duration", src.getDuration());
        jsonObject.addProperty("MD5", src.getMD5());
        jsonObject.addProperty("ArtUri", src.getArtUri());
        jsonObject.addProperty("Like", src.getLike());
        jsonObject.addProperty("Recommend", src.isRecommend());
        jsonObject.addProperty("recommandReason", src.getRecommandReason());
        jsonObject.addProperty("RawData", src.getRawData());
        jsonObject.addProperty("radioCategory", src.getRadioCategory());
        jsonObject.addProperty("radioNumber", src.getRadioNumber());
        jsonObject.addProperty("MimeType", src.getMimeType());
        return jsonObject;
    }
}
