/*
 * Stand-in for the old Spotify Android auth SDK (not served): the login request the app builds.
 */
package com.spotify.sdk.android.authentication;

import android.net.Uri;

public class AuthenticationRequest {
    public final String clientId;
    public final AuthenticationResponse.Type responseType;
    public final String redirectUri;
    public final String[] scopes;

    AuthenticationRequest(Builder builder) {
        clientId = builder.clientId;
        responseType = builder.responseType;
        redirectUri = builder.redirectUri;
        scopes = builder.scopes;
    }

    /** The accounts service's authorize URL that this request asks for. */
    public String toUri() {
        Uri.Builder uri = Uri.parse("https://accounts.spotify.com/authorize").buildUpon()
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("response_type", responseType.name().toLowerCase())
                .appendQueryParameter("redirect_uri", redirectUri);
        if (scopes != null) {
            uri.appendQueryParameter("scope", android.text.TextUtils.join(" ", scopes));
        }
        return uri.build().toString();
    }

    public static class Builder {
        final String clientId;
        final AuthenticationResponse.Type responseType;
        final String redirectUri;
        String[] scopes;

        public Builder(String clientId, AuthenticationResponse.Type responseType, String redirectUri) {
            this.clientId = clientId;
            this.responseType = responseType;
            this.redirectUri = redirectUri;
        }

        public Builder setScopes(String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        public AuthenticationRequest build() {
            return new AuthenticationRequest(this);
        }
    }
}
