/*
 * Registration response: account name, device ID, registered flag, message and status code.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

@SuppressWarnings("unused")
public class SRegisterResponseDTO {
    public String authName;
    public String deviceID;
    public boolean isBeRegister;
    public String message;
    public int statusCode;
}
