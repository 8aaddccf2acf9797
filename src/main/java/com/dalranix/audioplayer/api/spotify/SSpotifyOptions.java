/*
 * Holds the page limit used by Spotify searches and the user entity whose token and expiry the
 * Spotify code reads; the limit defaults to 20.
 */
package com.dalranix.audioplayer.api.spotify;

import com.dalranix.audioplayer.model.entities.SUserEntity;

public class SSpotifyOptions {
    public int m_limit;
    public SUserEntity m_userEntity;
    @Deprecated public String m_token;

    public SSpotifyOptions(SUserEntity userEntity) {
        this(userEntity, 20);
    }

    public SSpotifyOptions(SUserEntity userEntity, int limit) {
        this.m_limit = limit;
        this.m_userEntity = userEntity;
    }
}
