/*
 * Request body for updating a user's email, uuid, gender and age; age defaults to 0.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SUpdateUserDataRequestDTO {

    public String email;
    public String uuid;
    public String gender;
    public int age;


}
