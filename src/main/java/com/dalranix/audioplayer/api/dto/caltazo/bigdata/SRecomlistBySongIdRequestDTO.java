package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

public class SRecomlistBySongIdRequestDTO {

    public String uuid;

    public String email;

    /**
     * The field name list is the JSON key; renaming it changes the request.
     */
    public String[] list; // json key, array key

}
