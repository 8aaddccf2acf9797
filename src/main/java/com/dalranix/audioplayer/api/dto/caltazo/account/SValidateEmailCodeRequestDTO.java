/*
 * Request body for checking an email validation code against the user's validation token.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

import com.dalranix.audioplayer.model.entities.SUserEntity;

public class SValidateEmailCodeRequestDTO {
    public String code;
    public String validateToken;

    public SValidateEmailCodeRequestDTO(SUserEntity userEntity, String validationCode) {
        // Reads the token from the stored user entity, so a null entity throws here.
        validateToken = userEntity.getValidateToken();
        code = validationCode;
    }
}
