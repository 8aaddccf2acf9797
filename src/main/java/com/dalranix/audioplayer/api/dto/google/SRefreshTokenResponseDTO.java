/*
 * OAuth 2.0 refresh response carrying a new access token and its lifetime.
 */
package com.dalranix.audioplayer.api.dto.google;

public class SRefreshTokenResponseDTO {
    public String token_type;
    public int expires_in;
    public String access_token;
}
