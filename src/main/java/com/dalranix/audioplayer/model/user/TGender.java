/*
 * Gender choices, each mapped to the code stored on the user and sent to Caltazo; NONE maps to
 * null.
 */
package com.dalranix.audioplayer.model.user;

public enum TGender {
    MALE("M"), FEMALE("F"), NONE(null);

    public String value;

    TGender(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
