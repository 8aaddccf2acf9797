/*
 * Request body for checking a phone validation code against the user's validation token.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

import com.dalranix.audioplayer.model.entities.SUserEntity;

public class SValidatePhoneCodeRequestDTO {
    public String code;
    public String validateToken;

    public SValidatePhoneCodeRequestDTO(SUserEntity userEntity, String code) {
        // Reads the token from the stored user entity, so a null entity throws here.
        this.validateToken = userEntity.getValidateToken();
        this.code = code;
    }
}
