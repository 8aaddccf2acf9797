package com.dalranix.audioplayer.model.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted track of the library, keyed by the int id; SourceId names the track on its
 * platform (a content URI for local tracks, a video or track id otherwise). Queries use the field
 * names (SMusicDAO). Genre is an ordinal of TGenresAttribute, Platform a TMusicPlatform value.
 */
public class MusicEntity extends RealmObject {

	@PrimaryKey
	public int id;
	public String Title;
	public String Album;
	public String Artist;
	public int Genre;
	public int Platform;
	public String SourceId;
	public String SongId;
	public long Duration;
	public String MD5;
	public String ArtUri;
	public int Like;
	public boolean Recommend;
	public String recommandReason;
	public String RawData;
	public int radioCategory;
	public float radioNumber;
	public String MimeType;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public String getAlbum() {
		return Album;
	}

	public void setAlbum(String album) {
		this.Album = album;
	}

	public String getArtist() {
		return Artist;
	}

	public void setArtist(String artist) {
		this.Artist = artist;
	}

	public int getGenre() {
		return Genre;
	}

	public void setGenre(int genre) {
		this.Genre = genre;
	}

	public int getPlatform() {
		return Platform;
	}

	public void setPlatform(int platform) {
		this.Platform = platform;
	}

	public String getSourceId() {
		return SourceId;
	}

	public void setSourceId(String sourceId) {
		this.SourceId = sourceId;
	}

	public String getSongId() {
		return SongId;
	}

	public void setSongId(String songId) {
		this.SongId = songId;
	}

	public long getDuration() {
		return Duration;
	}

	public void setDuration(long duration) {
		this.Duration = duration;
	}

	public String getMD5() {
		return MD5;
	}

	public void setMD5(String md5) {
		this.MD5 = md5;
	}

	public String getArtUri() {
		return ArtUri;
	}

	public void setArtUri(String artUri) {
		this.ArtUri = artUri;
	}

	public int getLike() {
		return Like;
	}

	public void setLike(int like) {
		this.Like = like;
	}

	public boolean isRecommend() {
		return Recommend;
	}

	public void setRecommend(boolean recommend) {
		this.Recommend = recommend;
	}

	public String getRecommandReason() {
		return recommandReason;
	}

	public void setRecommandReason(String recommandReason) {
		this.recommandReason = recommandReason;
	}

	public String getRawData() {
		return RawData;
	}

	public void setRawData(String rawData) {
		this.RawData = rawData;
	}

	public int getRadioCategory() {
		return radioCategory;
	}

	public void setRadioCategory(int radioCategory) {
		this.radioCategory = radioCategory;
	}

	public float getRadioNumber() {
		return radioNumber;
	}

	public void setRadioNumber(float radioNumber) {
		this.radioNumber = radioNumber;
	}

	public String getMimeType() {
		return MimeType;
	}

	public void setMimeType(String mimeType) {
		this.MimeType = mimeType;
	}
}
