/*
 * Login request body that copies email and phone from an SLoginUserEntity; a null entity throws on
 * construction.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

import com.dalranix.audioplayer.api.entities.SLoginUserEntity;

public class SLoginRequestDTO {
    public String email;
    public String phone;

    public SLoginRequestDTO(SLoginUserEntity entity) {
        this.email = entity.email;
        this.phone = entity.phone;
    }
}
