/*
 * Holds app settings as a Realm record keyed by an int id. It has three list flags (my, recent,
 * all), two backup flags and two long time values, each read and written through plain getters and
 * setters with no checks.
 */
package com.dalranix.audioplayer.model.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SettingEntity extends RealmObject {

	/**
	 * Realm keeps id unique across stored SettingEntity records, so saving under an existing id
	 * requires an update-style insert.
	 */
	@PrimaryKey
	public int id;
	public boolean my;
	public boolean recent;
	public boolean all;
	/**
	 * needBackup and m_UserAutoBackup are independent booleans, so setting one never changes the
	 * other.
	 */
	public boolean needBackup;
	public boolean m_UserAutoBackup;
	public long lastUpdateTime;
	public long lastUploadBigDataFeedback;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public boolean isMy() {
		return my;
	}
	
	public void setMy(boolean my) {
		this.my = my;
	}
	
	public boolean isRecent() {
		return recent;
	}
	
	public void setRecent(boolean recent) {
		this.recent = recent;
	}
	
	public boolean isAll() {
		return all;
	}
	
	public void setAll(boolean all) {
		this.all = all;
	}
	
	public boolean isNeedBackup() {
		return needBackup;
	}

	public boolean isM_UserAutoBackup() {
		return m_UserAutoBackup;
	}
	
	public void setNeedBackup(boolean needBackup) {
		this.needBackup = needBackup;	
	}
	
	public void setM_UserAutoBackup(boolean m_UserAutoBackup) {
		this.m_UserAutoBackup = m_UserAutoBackup;
	}
	
	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	//大數據上傳資料最後時間回傳
	public long getLastUploadBigDataFeedback(){
		return lastUploadBigDataFeedback;
	}

	public void setLastUploadBigDataFeedback(long lastUploadBigDataFeedback){
		this.lastUploadBigDataFeedback = lastUploadBigDataFeedback;
	}
}
