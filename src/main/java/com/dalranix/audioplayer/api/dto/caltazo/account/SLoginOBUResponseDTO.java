/*
 * Response to the vehicle login request, with a message and status code.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SLoginOBUResponseDTO {
    public String message;
    public int statusCode;
}
