/*
 * Request body with the account's three sharing flags and the auto-backup flag.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SUploadSettingRequestDTO {
    public boolean shareAllSong;
    public boolean shareFavorite;
    public boolean shareRecent;
    public boolean autoBackup;

    /**
     * Arguments follow the field order: all songs, favorites, recent, auto-backup.
     */
    public SUploadSettingRequestDTO(boolean shareAllSong,
                                    boolean shareFavorite,
                                    boolean shareRecent,
                                    boolean autoBackup) {
        this.shareAllSong = shareAllSong;
        this.shareFavorite = shareFavorite;
        this.shareRecent = shareRecent;
        this.autoBackup = autoBackup;
    }
}
