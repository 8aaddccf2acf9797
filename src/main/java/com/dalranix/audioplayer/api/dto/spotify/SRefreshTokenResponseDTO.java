/*
 * Holds a renewed access token, its type and its lifetime in seconds.
 */
package com.dalranix.audioplayer.api.dto.spotify;

public class SRefreshTokenResponseDTO {
    public String access_token;
    public String token_type;
    public int expires_in;
}
