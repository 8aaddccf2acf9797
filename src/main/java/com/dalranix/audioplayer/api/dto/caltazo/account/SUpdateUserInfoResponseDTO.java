/*
 * Response to the user name update, with a message and status code.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SUpdateUserInfoResponseDTO {
    public String message;
    public int statusCode;
}
