package com.dalranix.audioplayer.api.entities;

/**
 * Result of a registration: whether the account was already registered.
 */
public class SRegisterResultEntity {
    public final boolean isBeRegister;

    public SRegisterResultEntity(boolean isBeRegister) {
        this.isBeRegister = isBeRegister;
    }
}
