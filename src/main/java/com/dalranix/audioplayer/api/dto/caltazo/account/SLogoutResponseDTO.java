/*
 * Logout response with only a message and status code.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SLogoutResponseDTO {
    @SuppressWarnings("unused")
    public String message;
    @SuppressWarnings("unused")
    public int statusCode;
}
