package com.dalranix.audioplayer.api.google;

import com.dalranix.audioplayer.model.entities.SUserEntity;

/**
 * Settings of the Google API: the user whose Google tokens the requests carry.
 */
public class SGoogleOptions {
    public SUserEntity m_userEntity;

    public SGoogleOptions(SUserEntity userEntity) {
        m_userEntity = userEntity;
    }
}
