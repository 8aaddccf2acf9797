/*
 * Registration request body that copies email, phone, account name and device ID from an
 * SRegisterUserEntity. A null entity throws on construction.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

import com.dalranix.audioplayer.api.entities.SRegisterUserEntity;

@SuppressWarnings("unused")
public class SRegisterRequestDTO {
    public String email;
    public String phone;
    public String authName;
    public String deviceID;

    public SRegisterRequestDTO(SRegisterUserEntity entity) {
        this.email = entity.email;
        this.phone = entity.phone;
        this.authName = entity.authName;
        this.deviceID = entity.deviceID;
    }
}
