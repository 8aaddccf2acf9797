/*
 * Request body carrying the new phone number for the account.
 */
package com.dalranix.audioplayer.api.dto.caltazo.account;

public class SUpdateUserPhoneRequestDTO {
    public String phone;

    public SUpdateUserPhoneRequestDTO(String newPhoneNumber) {
        phone = newPhoneNumber;
    }
}
