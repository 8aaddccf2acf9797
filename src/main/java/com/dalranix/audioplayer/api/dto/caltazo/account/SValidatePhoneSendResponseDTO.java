/*
 * Response to the phone validation send request, with a message and status code.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

@SuppressWarnings("unused")
public class SValidatePhoneSendResponseDTO {
    public String message;
    public int statusCode;
}
