package com.dalranix.audioplayer.model.entities;

import java.util.ArrayList;

/**
 * The list type Gson reads a JSON array of tracks into.
 */
public class SMusicEntityList extends ArrayList<MusicEntity> {
}
