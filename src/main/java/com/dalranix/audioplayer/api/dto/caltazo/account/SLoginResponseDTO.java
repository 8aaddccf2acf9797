/*
 * Login response: account name, type, device, login and validation tokens, phone-verified flag and
 * status.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SLoginResponseDTO {
    public String authName;
    public String type;
    public String deviceID;
    public String loginToken;
    public String validateToken;
    public boolean isVerifiedPhone;
    public String message;
    public int statusCode;
}
