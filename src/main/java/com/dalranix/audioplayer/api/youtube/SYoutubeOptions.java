/*
 * Holds the settings YouTube requests are built from: the user entity, the API key, an origin
 * value and a page size.
 */
package com.dalranix.audioplayer.api.youtube;

import com.dalranix.audioplayer.model.entities.SUserEntity;

@SuppressWarnings("WeakerAccess")
public class SYoutubeOptions {
    public SUserEntity m_userEntity;
    public final String m_apiKey;
    public String m_xOrigin;
    public int m_limit;

    public SYoutubeOptions(SUserEntity userEntity, String apiKey) {
        // The two-argument form fills in a fixed origin and a page size of 20.
        this(userEntity, apiKey, "https://console.developers.google.com/", 20);
    }

    public SYoutubeOptions(SUserEntity userEntity, String apiKey, String xOrigin, int limit) {
        m_userEntity = userEntity;
        m_apiKey = apiKey;
        m_xOrigin = xOrigin;
        m_limit = limit;
    }
}
