/*
 * Response carrying the account's stored sharing and auto-backup flags, which are the same four
 * fields as SUploadSettingRequestDTO, plus a message and status code.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SRestoreSettingResponseDTO {
    @SuppressWarnings("unused")
    public boolean shareAllSong;
    @SuppressWarnings("unused")
    public boolean shareFavorite;
    @SuppressWarnings("unused")
    public boolean shareRecent;
    @SuppressWarnings("unused")
    public boolean autoBackup;
    @SuppressWarnings("unused")
    public String message;
    @SuppressWarnings("unused")
    public int statusCode;
}
