/*
 * Request body carrying a Google access token for account login.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SGoogleLoginRequestDTO {
    public String accessToken;

    public SGoogleLoginRequestDTO(String accessToken) {
        this.accessToken = accessToken;
    }
}
