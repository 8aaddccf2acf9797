package com.dalranix.audioplayer.api.dto.caltazo.bigdata;

import java.util.List;

/**
 * Response holding a preference list of integers and a listsname string.
 */
public class SRecomlistPreferenceResponseDTO {
    public List<Integer> preference;

    public String listsname;
}
