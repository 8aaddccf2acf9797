/*
 * Response to the phone update: message, status code and a validation token.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SUpdateUserPhoneResponseDTO {
    public String message;
    public int statusCode;
    public String validateToken;
}
