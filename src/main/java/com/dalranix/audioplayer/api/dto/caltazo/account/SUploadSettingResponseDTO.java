/*
 * Response to the settings upload, with a message and status code.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SUploadSettingResponseDTO {
    @SuppressWarnings("unused")
    public String message;
    @SuppressWarnings("unused")
    public int statusCode;
}
