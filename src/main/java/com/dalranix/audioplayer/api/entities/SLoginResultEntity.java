package com.dalranix.audioplayer.api.entities;

import com.dalranix.audioplayer.api.caltazo.TValidateType;

/**
 * Result of an email + phone login: how the login must be confirmed (PHONE: the phone is already
 * verified, the user is logged in; EMAIL: the e-mail must confirm it) and whether the account has
 * a verified phone.
 */
public class SLoginResultEntity {
    public final TValidateType type;
    public final boolean isRegistered;

    public SLoginResultEntity(TValidateType type, boolean isRegistered) {
        this.type = type;
        this.isRegistered = isRegistered;
    }
}
