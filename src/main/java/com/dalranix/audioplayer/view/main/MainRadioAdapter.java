/*
 * Adapter for a list of radio tracks, where each row shows the track title. setList replaces the
 * tracks and the selected index and redraws everything. Each row's click goes to a
 * RadioItemClickListener that holds both the holder and this adapter, and static getters expose
 * the tracks, selected index and click listener.
 */
package com.dalranix.audioplayer.view.main;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.ArrayList;
import java.util.List;

import unnamed.RadioItemClickListener;

public class MainRadioAdapter extends RecyclerView.Adapter<MainRadioAdapter.ViewHolder> {
    public RadioItemOnClickListener radioItemOnClickListener = null;

    /**
     * Stored by each setList call and read through getSelectedIndex; binding does not use it.
     */
    public int selectedIndex = 0;

    public static List<STrack> getTracks(MainRadioAdapter adapter) {
        return adapter.tracks;
    }

    public static int getSelectedIndex(MainRadioAdapter adapter) {
        return adapter.selectedIndex;
    }

    public static RadioItemOnClickListener getRadioItemOnClickListener(MainRadioAdapter adapter) {
        return adapter.radioItemOnClickListener;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public List<STrack> tracks = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, so later changes to that list show up on the next
     * bind.
     */
    public void setList(List<STrack> tracks, int selectedIndex) {
        this.tracks = tracks;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setRadioItemOnClickListener(RadioItemOnClickListener l) {
        radioItemOnClickListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_item_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every track must carry a non-null track entity and music entity, or binding fails here.
        holder.tvName.setText(tracks.get(position).m_trackEntity.m_musicEntity.getTitle());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ConstraintLayout rlMain;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            rlMain = (ConstraintLayout) itemView.findViewById(R.id.rlMain);
            // A click listener is attached once per holder, not on each bind.
            itemView.setOnClickListener(new RadioItemClickListener(this, MainRadioAdapter.this));

            int width = rlMain.getLayoutParams().width;
            rlMain.getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(width);
            // Height keeps the layout's aspect ratio. A 200x100 layout scaled to width 300 gives
            // 300*100/200 = 150. Multiplying before dividing avoids integer truncation, and the
            // layout must declare a nonzero width or this divides by zero.
            rlMain.getLayoutParams().height = rlMain.getLayoutParams().width * rlMain.getLayoutParams().height / width;
            SUIDefine.getInstance().setTextSize(tvName.getTextSize(), tvName);
        }
    }

    public interface RadioItemOnClickListener {
        public void vOnClick(STrack track, int position);
    }
}
