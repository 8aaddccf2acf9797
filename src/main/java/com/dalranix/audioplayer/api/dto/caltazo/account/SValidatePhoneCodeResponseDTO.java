/*
 * Response to the phone code check: phone, login token, account name and status.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

@SuppressWarnings("unused")
public class SValidatePhoneCodeResponseDTO {
    public String phone;
    public String loginToken;
    public String message;
    public String authName;
    public int statusCode;
}
