package com.dalranix.audioplayer.view.radio;

import android.view.View;
import android.widget.CheckBox;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.ArrayList;
import java.util.List;

import unnamed.FavoriteCheckListener;

/**
 * The favourite stations. In edit mode each station shows a check box; mListIsSelected keeps the
 * checks in the order of the list, for the removal that ends edit mode.
 */
public class RadioFMFavoriteItemAdapter extends RadioFMItemAdapter {
    public List<Boolean> mListIsSelected = new ArrayList<>();
    public boolean onEdit = false;

    @Override
    public void setList(final List<STrack> list, final int selectedPosition) {
        mListIsSelected = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
            mListIsSelected.add(false);
        super.setList(list, selectedPosition);
    }

    public void setOnEdit(boolean onEdit) {
        this.onEdit = onEdit;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.cbSelect);
        // The old listener goes first, so restoring the check of a recycled box changes no entry.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mListIsSelected.get(position));
        checkBox.setOnCheckedChangeListener(new FavoriteCheckListener(this, position));
        checkBox.setVisibility(onEdit ? View.VISIBLE : View.GONE);
    }
}
