/*
 * Request body that asks for a validation code for the user's stored phone number.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

import com.dalranix.audioplayer.model.entities.SUserEntity;

public class SValidatePhoneSendRequestDTO {
    public String phone;
    public String validateToken;

    public SValidatePhoneSendRequestDTO(SUserEntity userEntity) {
        // Both values come from the user entity, so a null entity throws here.
        validateToken = userEntity.getValidateToken();
        phone = userEntity.getPhoneNumber();
    }
}
