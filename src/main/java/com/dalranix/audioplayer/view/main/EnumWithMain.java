/*
 * Pairs a category, a display title and a view-holder type for one row of the main list that
 * MainActivity builds in onCreate.
 */
package com.dalranix.audioplayer.view.main;

import com.dalranix.audioplayer.view.musiclist.ShaitecType;

public class EnumWithMain {
    public String title;
    public MainAdapter.ViewHolderType viewHolderType;
    public ShaitecType caltazoType;

    public EnumWithMain(ShaitecType caltazoType, String title, MainAdapter.ViewHolderType viewHolderType) {
        this.title = title;
        this.viewHolderType = viewHolderType;
        this.caltazoType = caltazoType;
    }
}
