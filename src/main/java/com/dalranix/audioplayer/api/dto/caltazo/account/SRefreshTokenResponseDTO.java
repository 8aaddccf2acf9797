/*
 * Response carrying a new login token with a message and status code.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SRefreshTokenResponseDTO {
    public String loginToken;
    public String message;
    public int statusCode;
}
