/*
 * Adds nothing to its base class; the constructor passes all four arguments straight through.
 */
package com.dalranix.audioplayer.api.entities;

import unnamed.BaseUserEntity;

/**
 * The entity of login user
 */
public class SLoginUserEntity extends BaseUserEntity {
    public SLoginUserEntity(String accessToken, String username, String email, String access_token) {
        super(accessToken, username, email, access_token);
    }
}
