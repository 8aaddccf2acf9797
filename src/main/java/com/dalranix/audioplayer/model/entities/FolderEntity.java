package com.dalranix.audioplayer.model.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted folder: a system root (empty Path), or a child whose Path is the parent's Path
 * plus "/" and the parent's id. Attribute is a TFolderAttribute type.
 */
public class FolderEntity extends RealmObject {

	@PrimaryKey
	public int id;
	public String Title;
	public String artUrl;
	public int PlayMode;
	public int Attribute;
	public String Path;
	public String listId;
	public String creator;
	public long createTime;
	public long UpdateTime;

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

	public String getArtUrl() {
		return artUrl;
	}

	public void setArtUrl(String artUrl) {
		this.artUrl = artUrl;
	}

	public int getPlayMode() {
		return PlayMode;
	}

	public void setPlayMode(int playMode) {
		this.PlayMode = playMode;
	}

	public int getAttribute() {
		return Attribute;
	}

	public void setAttribute(int attribute) {
		this.Attribute = attribute;
	}

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		this.Path = path;
	}

	public String getListId() {
		return listId;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.UpdateTime = updateTime;
	}
}
