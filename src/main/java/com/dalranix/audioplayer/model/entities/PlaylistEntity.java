package com.dalranix.audioplayer.model.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted entry of a folder: the linked track, its place (Index) and the folder id.
 */
public class PlaylistEntity extends RealmObject {

	@PrimaryKey
	public int id;
	public MusicEntity Music;
	public int Index;
	public int Folder_id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public MusicEntity getMusic() {
		return Music;
	}

	public void setMusic(MusicEntity music) {
		this.Music = music;
	}

	public int getIndex() {
		return Index;
	}

	public void setIndex(int index) {
		this.Index = index;
	}

	public int getFolder_id() {
		return Folder_id;
	}

	public void setFolder_id(int folder_id) {
		this.Folder_id = folder_id;
	}
}
