/*
 * Response to the email code check: a login token, message and status code.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

@SuppressWarnings("unused")
public class SValidateEmailCodeResponseDTO {
    public String loginToken;
    public String message;
    public int statusCode;
}
