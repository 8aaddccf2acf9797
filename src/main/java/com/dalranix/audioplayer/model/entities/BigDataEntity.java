package com.dalranix.audioplayer.model.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted big-data record waiting for upload: a TBigDataAttribute type and its JSON.
 */
public class BigDataEntity extends RealmObject {

	@PrimaryKey
	public int id;
	public int type;
	public String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
