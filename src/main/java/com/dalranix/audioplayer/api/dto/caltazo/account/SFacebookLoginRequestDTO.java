/*
 * Request body carrying a Facebook access token for account login.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SFacebookLoginRequestDTO {
    public String accessToken;

    public SFacebookLoginRequestDTO(String accessToken) {
        this.accessToken = accessToken;
    }
}
