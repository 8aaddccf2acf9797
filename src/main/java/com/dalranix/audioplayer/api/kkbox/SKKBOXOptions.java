package com.dalranix.audioplayer.api.kkbox;

import com.dalranix.audioplayer.model.entities.SUserEntity;

public class SKKBOXOptions {
    public SUserEntity m_userEntity;
    /**
     * Sent as the bearer token of the KKBOX Open API requests.
     */
    public final String m_apiKey;

    public SKKBOXOptions(SUserEntity userEntity, String apiKey) {
        m_userEntity = userEntity;
        m_apiKey = apiKey;
    }
}
