/*
 * Holds a hint response as a list of users. Each UserInfo carries uuid, email and a Scenarios
 * object with string arrays under numeric keys.
 */
package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SHintResponseDTO extends ArrayList<SHintResponseDTO.UserInfo> {

    public class UserInfo {
        public String uuid;
        public String email;
        public Scenarios scenarios;
    }

    public class Scenarios {
        /**
         * SerializedName maps the JSON keys "1", "2" and "3", which are not valid Java field
         * names, onto these fields.
         */
        @SerializedName("1")
        public String[] one = new String[0];

        @SerializedName("2")
        public String[] two = new String[0];

        @SerializedName("3")
        public String[] three = new String[0];
    }


}
