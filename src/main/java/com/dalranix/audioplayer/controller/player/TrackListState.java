/*
 * Holds the metadata of the list being played: a view path, a playlist path and a list id as
 * strings that start empty, plus deletable and recommended-list flags. PlayingQueue owns one
 * instance and forwards its getters to it.
 */
package com.dalranix.audioplayer.controller.player;

import com.torremex.util.StringUtil;

/**
 * Store the current track list state.
 */
public class TrackListState {
    public String viewPath      = "";
    public String playlistPath  = "";
    public String listId        = "";
    public boolean deletable      = false;
    public boolean recommandList  = false;

    /**
     * Restores the same values that the field initialisers give.
     */
    public void clearState() {
        viewPath = "";
        playlistPath = "";
        listId = "";
        deletable = false;
        recommandList = false;
    }

    public String getListId() {
        return listId;
    }

    public String getPlaylistPath() {
        return playlistPath;
    }

    public String getViewPath() {
        return viewPath;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public boolean isRecommandList() {
        return recommandList;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setListId(String listId) {
        this.listId = StringUtil.replaceNull(listId);
    }

    public void setPlaylistPath(String playlistPath) {
        this.playlistPath = StringUtil.replaceNull(playlistPath);
    }

    public void setRecommandList(boolean recommandList) {
        this.recommandList = recommandList;
    }

    public void setViewPath(String viewPath) {
        this.viewPath = StringUtil.replaceNull(viewPath);
    }

    public void updateState(TrackListState listState) {
        // Copies field by field so the receiver keeps its identity. The strings are assigned
        // directly here, without the StringUtil.replaceNull step that the setters apply.
        deletable = listState.deletable;
        recommandList = listState.recommandList;
        listId = listState.listId;
        viewPath = listState.viewPath;
        playlistPath = listState.playlistPath;
    }
}
