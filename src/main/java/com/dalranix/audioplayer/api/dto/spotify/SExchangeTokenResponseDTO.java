/*
 * Holds an access token, its type, its lifetime in seconds and a refresh token.
 */
package com.dalranix.audioplayer.api.dto.spotify;

public class SExchangeTokenResponseDTO {
    public String access_token;

    public String token_type;

    public int expires_in;

    public String refresh_token;
}
