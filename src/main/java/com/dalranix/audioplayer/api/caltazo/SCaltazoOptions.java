package com.dalranix.audioplayer.api.caltazo;

import com.dalranix.audioplayer.model.entities.SUserEntity;

/**
 * Settings of the Caltazo API: the user whose tokens and uuid the requests carry.
 */
public class SCaltazoOptions {
    public SUserEntity m_userEntity;

    public SCaltazoOptions(SUserEntity userEntity) {
        m_userEntity = userEntity;
    }
}
