/*
 * Persists one user's profile and the sign-in credentials of several outside services as a Realm
 * record keyed by uuid. Every field is public and also has a getter and setter pair that reads or
 * writes it with no checks, conversion or side effects. Credential data is grouped per service.
 * Spotify and Google each keep a token, an expiry value and a refresh token, and caltazo keeps a
 * token, an expiry value and an email. Facebook and the kkboxToken keep no expiry value.
 */
package com.dalranix.audioplayer.model.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SUserEntity extends RealmObject {

	/**
	 * Realm keeps this key unique, so inserting a second user with the same uuid fails unless an
	 * update-style insert such as copyToRealmOrUpdate is used.
	 */
	@PrimaryKey
	public String uuid;
	public String phoneNumber;
	public String iconUrl;
	public String displayName;
	public String kkboxToken;
	public String spotifyToken;
	/**
	 * Stored as a raw long beside spotifyToken. Nothing here compares it with the clock, and a
	 * record whose expiry was never set reads 0 here.
	 */
	public long spotifyExpiredTime;
	public String spotifyDisplayName;
	public boolean spotifyPremium;
	public String spotifyMail;
	/**
	 * Replacing spotifyToken does not touch this field, because each Spotify value is written
	 * independently through its own setter.
	 */
	public String spotifyRefreshToken;
	public String googleToken;
	public long googleExpiredTime;
	public String googleDisplayName;
	public String googleEmail;
	public String googleIconUrl;
	/**
	 * googleIdToken and googleToken are distinct fields with separate setters, so writing one
	 * leaves the other unchanged.
	 */
	public String googleIdToken;
	public String googleRefreshToken;
    public String facebookIconUrl;
    public String facebookToken;
    public String facebookEmail;
	public String caltazoToken;
	public long caltazoExpiredTime;
	public String caltazoEmail;
	public long lastBackupTime;
	/**
	 * Primitive fields such as this flag default to false, and age defaults to 0, until they are
	 * set. An unfilled record therefore cannot be told apart from one explicitly set to those
	 * values.
	 */
	public boolean firstUsetage;
	public int age;
	public String gender;
	/**
	 * validate is not derived from validateToken. setValidate stores the flag as given even when
	 * validateToken is null.
	 */
	public String validateToken;
	public boolean validate ;
	public long recomlistVersionTime;
	public String getKKBOXToken() {
		return kkboxToken;
	}
	public void setKKBOXToken(String token) {
		this.kkboxToken = token;
	}
	public String getSpotifyToken() {
		return spotifyToken;
	}

	public void setSpotifyToken(String token ) {
		this.spotifyToken = token;
	}

	public long getSpotifyExpiredTime() {
		return spotifyExpiredTime;
	}
	public  void  setSpotifyExpiredTime( long expiredtime  ) {  spotifyExpiredTime = expiredtime ; }

	public String getSpotifyDisplayName() {
		return spotifyDisplayName;
	}
	public void setSpotifyDisplayName(String spotifyDisplayName) {
		this.spotifyDisplayName = spotifyDisplayName;
	}
	public boolean isSpotifyPremium() {
		return spotifyPremium;
	}
	public void setSpotifyPremium(boolean bPremium) {
		spotifyPremium = bPremium;
	}
	
	public String getSpotifyMail() {
		return spotifyMail;
	}

	public void setSpotifyMail(String mail) {
		spotifyMail = mail;
	}
	public String getSpotifyRefreshToken() { return spotifyRefreshToken;    }
	public void setSpotifyRefreshToken(String spotifyRefreshToken) {
		this.spotifyRefreshToken = spotifyRefreshToken;
	}
	public String getFacebookIconUrl(){ return facebookIconUrl; }
	public void setFacebookIconUrl(String iconUrl){
		this.facebookIconUrl = iconUrl;
	}
	public String getFacebookToken(){ return facebookToken; }
	public void setFacebookToken(String FbToken){
		this.facebookToken = FbToken;
	}
	public String getFacebookEmail(){ return facebookEmail; }
	public void setFacebookEmail(String Email){
		this.facebookEmail= Email;
	}
		public String getGoogleToken() {  return googleToken; }
	public void setGoogleToken( String token ){
		this.googleToken = token;
	}
	public long getGoogleExpiredTime() {  return googleExpiredTime; }
	public void setGoogleExpiredTime( long expiredTime  ) { this.googleExpiredTime = expiredTime; }
	public String getGoogleDisplayName() {  			return googleDisplayName; 		}
	public void setGoogleDisplayName(String googleDisplayName) {   	      this.googleDisplayName = googleDisplayName;  	}
	public String getGoogleEmail() {   	  		return googleEmail;    	}
	public void setGoogleEmail(String email ){   	   	this.googleEmail = email; 	}
	public String getGoogleIconUrl(){   		return googleIconUrl;    	}
	public void setGoogleIconUrl(String iconUrl){   	   	this.googleIconUrl = iconUrl; 	}
	public String getGoogleIdToken(){   		return googleIdToken;    	}
	public void setGoogleIdToken(String googleIdToken){   	   	this.googleIdToken = googleIdToken; 	}
	public String getGoogleRefreshToken(){   		return googleRefreshToken;    	}
	public void setGoogleRefreshToken(String googleRefreshToken){   	   	this.googleRefreshToken = googleRefreshToken; 	}
	public String getGender() {  			return gender; 		}
	public void setGender(String gender) {   	      this.gender = gender;  	}
	public int getAge() {   	  		return age;    	}
	public void setAge(int age ){   	   	this.age = age; 	}
	public String getUuid() {
		return uuid;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	/**
	 * No check is made on the value here. Uniqueness is enforced only when Realm stores the
	 * object, as noted on the uuid field.
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public long getLastBackupTime() {
		return lastBackupTime;
	}
	/**
	 * Stored exactly as passed, with no unit fixed by this class and no comparison against the
	 * previous value.
	 */
	public void setLastBackupTime(long time) { this.lastBackupTime = time; }
	public boolean isFirstUsetage(){ return firstUsetage;}
	public void setFirstUsetage(boolean firstUsetage){this.firstUsetage = firstUsetage;}
	public String getValidateToken() {      return validateToken;   	}
	public void setValidateToken(String token) {   	   this.validateToken = token;  	}
	public boolean isValidate() {     return validate;  	}
	public void setValidate(boolean  flg) {	   this.validate = flg;  		}
	public String getCaltazoToken(){
		return this.caltazoToken;
	}
	public long getCaltazoExpiredTime(){
		return this.caltazoExpiredTime;
	}
	public String getCaltazoEmail(){
		return this.caltazoEmail;
	}
	public void setCaltazoToken(String token){
		this.caltazoToken = token;
	}
	public void setCaltazoExpiredTime(long time){
		this.caltazoExpiredTime = time;
	}
	public void setCaltazoEmail(String email){
		this.caltazoEmail = email;
	}
	/**
	 * Like the other time fields, this is stored as given with no ordering check, so a smaller
	 * value can overwrite a larger one.
	 */
	public void setRecomlistVersionTime(long time) {
		this.recomlistVersionTime = time;
	}
	public long getRecomlistVersionTime() { return recomlistVersionTime; }
}
