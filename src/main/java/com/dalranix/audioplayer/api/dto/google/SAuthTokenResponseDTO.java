/*
 * OAuth 2.0 token response; the snake_case fields mirror the standard keys, and expires_in is in
 * seconds.
 */
package com.dalranix.audioplayer.api.dto.google;

public class SAuthTokenResponseDTO {
    public String access_token;
    public int expires_in;
    public String token_type;
    public String refresh_token;
    public String id_token;
}
