/*
 * Event object for UI updates, where a Type picks the action and the public fields carry its data:
 * a player action code, a SongInfo, two titles and a source id. Each setter returns the event, so
 * one can be built in a single chained expression.
 */
package com.dalranix.audioplayer.event;

import com.dalranix.audioplayer.aidlStructure.SongInfo;

public class UiEvent {
    public Type type;
    /**
     * Defaults to 11 when setPlayerAction is not called.
     */
    public int playerAction = 11;
    /**
     * Starts as an empty SongInfo rather than null, so getSi returns null only after setSi(null).
     */
    public SongInfo si = new SongInfo();
    public String title;
    public String titleText;
    public String sourceId;

    public UiEvent(Type type) {
        this.type = type;
    }

    public int getPlayerAction() {
        return playerAction;
    }

    public SongInfo getSi() {
        return si;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleText() {
        return titleText;
    }

    public Type getType() {
        return type;
    }

    public UiEvent setPlayerAction(int playerAction) {
        this.playerAction = playerAction;
        return this;
    }

    public UiEvent setSi(SongInfo si) {
        this.si = si;
        return this;
    }

    public UiEvent setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public UiEvent setTitle(String title) {
        this.title = title;
        return this;
    }

    public UiEvent setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public enum Type {
        SET_MAIN_TITLE,
        PETS_MUSIC_JUMP_TO_FIND_MUSIC,
        DELETE_PETS_MUSIC,

        SAVE_PETS_MUSIC,
        HIDE_LOADING_DIALOG_AND_SHOW_COMPLETE,
        SONG_STATE_CHANGE,
        PLAYER_ACTION,
        SETTING_DIALOG_ADDMYMUSIC
    }
}
