/*
 * Abstract fragment base that declares the search, history-selection check and input-clearing
 * hooks that an activity or history adapter holding it can call.
 */
package com.dalranix.audioplayer.view.search;

import android.support.v4.app.Fragment;

import com.dalranix.audioplayer.model.entities.HistoryEntity;

import java.util.ArrayList;

public abstract class SearchBaseContextFragment extends Fragment {
    abstract public void vSearchAfter(String singerName);
    abstract public void vSearchOnClick(String singerName);
    abstract public void vCheckIsSelected(ArrayList<HistoryEntity> selectedItems);
    abstract public void setEditViewEmpty();
}
