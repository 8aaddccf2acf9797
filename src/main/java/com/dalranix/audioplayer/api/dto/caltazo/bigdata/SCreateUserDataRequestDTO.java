/*
 * Request body carrying uuid, gender, age and an eq array; the boxed age and array may stay null
 * when unset.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SCreateUserDataRequestDTO {

    public String uuid;
    public String gender;

    public Integer age;
    public Integer[] eq;

}
