package com.dalranix.audioplayer.api.entities;

/**
 * The verification code that the user typed in.
 */
public class SValidateCodeEntity {
    public final String code;

    public SValidateCodeEntity(String code) {
        this.code = code;
    }
}
