/*
 * Request body carrying the new user name in the field name.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SUpdateUserInfoRequestDTO {
    public String name;

    public SUpdateUserInfoRequestDTO(String username) {
        name = username;
    }
}
