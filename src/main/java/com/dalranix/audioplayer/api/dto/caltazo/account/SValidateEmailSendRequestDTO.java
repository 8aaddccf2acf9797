/*
 * Request with phone and validation token; there is no constructor, so both are set directly.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SValidateEmailSendRequestDTO {
    public String phone;
    public String validateToken;
}
