/*
 * Holds one menu entry (image URL, artist, title and an action code) that can cross process
 * boundaries as a Parcelable. writeToParcel writes the fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR is what Android uses to rebuild
 * instances.
 */
package com.dalranix.audioplayer.aidlStructure;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicMenu implements Parcelable {
    public String imgURL;
    public String artist;
    public String menuTitle;

    /**
     * Defaults to 11, the same value as SongInfo.PLAYCONTROL_CODE_NOACTION, so a menu built
     * without setActionCode carries the no-action code.
     */
    public int actionCode = 11; // 11: NOACTION


    public int getActionCode() {
        return actionCode;
    }

    public String getArtist() {
        return artist;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    @Override
    public String toString() {
        return "MusicMenu{" +
                "imgURL='" + imgURL + '\'' +
                ", artist='" + artist + '\'' +
                ", menuTitle='" + menuTitle + '\'' +
                ", actionCode=" + actionCode +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is imgURL, artist, menuTitle, actionCode, and the Parcel constructor
        // reads in exactly this order, so adding or moving a field means changing both places.
        dest.writeString(this.imgURL);
        dest.writeString(this.artist);
        dest.writeString(this.menuTitle);
        dest.writeInt(this.actionCode);
    }


    public MusicMenu() {
    }

    public MusicMenu(Parcel in) {
        this.setImgURL(in.readString());
        this.setArtist(in.readString());
        this.setMenuTitle(in.readString());
        this.setActionCode(in.readInt());
    }

    /**
     * The static field must be named CREATOR for Android to rebuild MusicMenu objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<MusicMenu> CREATOR = new Parcelable.Creator<MusicMenu>() {
        @Override
        public MusicMenu createFromParcel(Parcel source) {
            return new MusicMenu(source);
        }

        @Override
        public MusicMenu[] newArray(int size) {
            return new MusicMenu[size];
        }
    };
}
