/*
 * Google login response: account name, phone, device, login and validation tokens, existence flag
 * and status.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SGoogleLoginResponseDTO {
    public String authName;
    public String phone;
    public String deviceID;
    public String loginToken;
    public String validateToken;
    public boolean isExist;
    public String message;
    public int statusCode;
}
