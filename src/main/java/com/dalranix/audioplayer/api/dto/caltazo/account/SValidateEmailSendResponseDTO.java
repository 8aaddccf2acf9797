/*
 * Response to the email validation send request, with a message and status code.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

@SuppressWarnings("unused")
public class SValidateEmailSendResponseDTO {
    public String message;
    public int statusCode;
}
