package com.dalranix.audioplayer.model.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted like state of a tag.
 */
public class STagLikeStateEntity extends RealmObject {

	@PrimaryKey
	public int id;
	public String Tag;
	public int Like;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTag() {
		return Tag;
	}

	public void setTag(String tag) {
		this.Tag = tag;
	}

	public int getLike() {
		return Like;
	}

	public void setLike(int like) {
		this.Like = like;
	}
}
