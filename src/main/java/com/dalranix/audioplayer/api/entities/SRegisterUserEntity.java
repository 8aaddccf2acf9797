/*
 * Registration counterpart of the login entity; the constructor forwards its four arguments
 * unchanged to the base class.
 */
package com.dalranix.audioplayer.api.entities;

import unnamed.BaseUserEntity;

/**
 * The entity of registered user
 */
public class SRegisterUserEntity extends BaseUserEntity {
    public SRegisterUserEntity(String accessToken, String username, String email, String access_token) {
        super(accessToken, username, email, access_token);
    }
}
