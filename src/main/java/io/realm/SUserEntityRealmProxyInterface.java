/*
 * Declares a getter and a setter for each stored field of a user record, named with the realmGet$
 * and realmSet$ prefixes that the Realm library uses for managed-object accessors. The fields hold
 * profile data, a uuid, validation state, backup and version times, and per-provider emails,
 * display names, icon URLs, tokens and expiry times for several external accounts.
 */
package io.realm;

public interface SUserEntityRealmProxyInterface {
    /**
     * Getters come first, in the same order as the setters below; String fields can hold null,
     * while the int, long and boolean fields are primitives and cannot.
     */
    public int realmGet$age();
    public String realmGet$displayName();
    public String realmGet$facebookEmail();
    public String realmGet$facebookIconUrl();
    public String realmGet$facebookToken();
    public boolean realmGet$firstUsetage();
    public String realmGet$gender();
    public String realmGet$googleDisplayName();
    public String realmGet$googleEmail();
    /**
     * Expiry, backup and version times are plain long values; this interface fixes no unit or
     * epoch, so read them the way the code that sets them writes them.
     */
    public long realmGet$googleExpiredTime();
    public String realmGet$googleIconUrl();
    public String realmGet$googleIdToken();
    public String realmGet$googleRefreshToken();
    public String realmGet$googleToken();
    public String realmGet$caltazoEmail();
    public long realmGet$caltazoExpiredTime();
    public String realmGet$caltazoToken();
    public String realmGet$iconUrl();
    public String realmGet$kkboxToken();
    public long realmGet$lastBackupTime();
    public String realmGet$phoneNumber();
    public long realmGet$recomlistVersionTime();
    public String realmGet$spotifyDisplayName();
    public long realmGet$spotifyExpiredTime();
    public String realmGet$spotifyMail();
    public boolean realmGet$spotifyPremium();
    public String realmGet$spotifyRefreshToken();
    public String realmGet$spotifyToken();
    public String realmGet$uuid();
    public boolean realmGet$validate();
    public String realmGet$validateToken();
    /**
     * Each setter takes the same type its getter returns; adding a field means declaring both
     * halves with matching names and types.
     */
    public void realmSet$age(int value);
    public void realmSet$displayName(String value);
    public void realmSet$facebookEmail(String value);
    public void realmSet$facebookIconUrl(String value);
    public void realmSet$facebookToken(String value);
    public void realmSet$firstUsetage(boolean value);
    public void realmSet$gender(String value);
    public void realmSet$googleDisplayName(String value);
    public void realmSet$googleEmail(String value);
    public void realmSet$googleExpiredTime(long value);
    public void realmSet$googleIconUrl(String value);
    public void realmSet$googleIdToken(String value);
    public void realmSet$googleRefreshToken(String value);
    public void realmSet$googleToken(String value);
    public void realmSet$caltazoEmail(String value);
    public void realmSet$caltazoExpiredTime(long value);
    public void realmSet$caltazoToken(String value);
    public void realmSet$iconUrl(String value);
    public void realmSet$kkboxToken(String value);
    public void realmSet$lastBackupTime(long value);
    public void realmSet$phoneNumber(String value);
    public void realmSet$recomlistVersionTime(long value);
    public void realmSet$spotifyDisplayName(String value);
    public void realmSet$spotifyExpiredTime(long value);
    public void realmSet$spotifyMail(String value);
    public void realmSet$spotifyPremium(boolean value);
    public void realmSet$spotifyRefreshToken(String value);
    public void realmSet$spotifyToken(String value);
    public void realmSet$uuid(String value);
    public void realmSet$validate(boolean value);
    public void realmSet$validateToken(String value);
}
