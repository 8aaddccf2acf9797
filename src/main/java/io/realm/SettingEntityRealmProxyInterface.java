/*
 * Declares realmGet$ and realmSet$ accessor pairs for a settings record: an int id, two long
 * timestamps and five boolean flags, each setter taking the type its getter returns.
 */
package io.realm;

public interface SettingEntityRealmProxyInterface {
    public boolean realmGet$all();
    public int realmGet$id();
    public long realmGet$lastUpdateTime();
    public long realmGet$lastUploadBigDataFeedback();
    public boolean realmGet$m_UserAutoBackup();
    public boolean realmGet$my();
    public boolean realmGet$needBackup();
    public boolean realmGet$recent();
    public void realmSet$all(boolean value);
    public void realmSet$id(int value);
    public void realmSet$lastUpdateTime(long value);
    public void realmSet$lastUploadBigDataFeedback(long value);
    public void realmSet$m_UserAutoBackup(boolean value);
    public void realmSet$my(boolean value);
    public void realmSet$needBackup(boolean value);
    public void realmSet$recent(boolean value);
}
