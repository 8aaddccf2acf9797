/*
 * Playlist of folders that also carries display data: icon and placeholder drawable ids, an art
 * URL, a title and a subtitle, all settable after construction.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.support.annotation.DrawableRes;

import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.SPlaylist;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.Collection;

public class SCaltazoPlaylist extends SPlaylist {

    /**
     * Drawable ids default to -1 and the strings to empty, so none of these fields is null until a
     * setter is given null.
     */
    @DrawableRes
    public int titleIconRes = -1;
    @DrawableRes
    public int placeHolderRes = -1;
    public String artUrl = "";
    public String title = "";
    public String subTitle = "";

    public SCaltazoPlaylist() {
    }

    public SCaltazoPlaylist(Collection<SFolder> folderList) {
        super(folderList);
    }

    /**
     * Returns the first folder, in iteration order, whose entity title equals the argument. When
     * none matches it returns a fresh folder with an empty entity instead of null, so callers can
     * use the result directly but cannot detect a miss by checking for null.
     */
    public SFolder getFolderByTitle(String title) {
        for (SFolder folder : this) {
            if (folder.folderEntity.getTitle().equals(title)) {
                return folder;
            }
        }
        return new SCaltazoFolder(new FolderEntity());
    }

    public int getPlaceHolderRes() {
        return placeHolderRes;
    }

    @DrawableRes
    public int getmTitleIconRes() {
        return titleIconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getmSubTitle() {
        return subTitle;
    }

    public String getmArtUrl() {
        return artUrl;
    }

    public void setmTitleIconRes(@DrawableRes int mTitleIconRes) {
        titleIconRes = mTitleIconRes;
    }

    public void setmTitle(String mTitle) {
        title = mTitle;
    }

    public void setmSubTitle(String mSubTitle) {
        subTitle = mSubTitle;
    }

    public void setPlaceHolderRes(int placeHolderRes) {
        this.placeHolderRes = placeHolderRes;
    }

    public void setmArtUrl(String artUrl) {
        this.artUrl = artUrl;
    }

}
