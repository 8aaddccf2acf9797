package com.dalranix.audioplayer.model.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-persisted search history entry; a higher Index is a newer search.
 */
public class HistoryEntity extends RealmObject {

	@PrimaryKey
	public int id;
	public int Index;
	public String Title;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIndex() {
		return Index;
	}

	public void setIndex(int index) {
		this.Index = index;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}
}
