/*
 * Event object that pairs a type, currently only SAVE_PETS_MUSIC, with an optional list of
 * strings; the list stays null until setList, which returns the event for chaining.
 */
package com.dalranix.audioplayer.event;

import java.util.List;

public class PetsMusicStorageEvent {
    public enum Type {
        SAVE_PETS_MUSIC
    }

    public List<String> list;
    public Type type;

    public PetsMusicStorageEvent(Type type) {
        this.type = type;
    }

    public List<String> getList() {
        return list;
    }

    public Type getType() {
        return type;
    }

    public PetsMusicStorageEvent setList(List<String> list) {
        this.list = list;
        return this;
    }
}
