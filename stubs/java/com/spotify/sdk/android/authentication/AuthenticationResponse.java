/*
 * Stand-in for the old Spotify Android auth SDK (not served): the result of a login.
 */
package com.spotify.sdk.android.authentication;

public class AuthenticationResponse {
    public enum Type {
        CODE, ERROR
    }

    public final Type type;
    public final String code;
    public final String error;

    public AuthenticationResponse(Type type, String code, String error) {
        this.type = type;
        this.code = code;
        this.error = error;
    }

    public Type getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
