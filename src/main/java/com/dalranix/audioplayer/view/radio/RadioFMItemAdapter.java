/*
 * Adapts a list of radio tracks to RecyclerView rows that show each track's title, with text
 * colour and icon chosen by the adapter's style. Callers configure style and layout mode, then
 * hand over the track list with setList, which triggers a full rebind. Each row's click is wired
 * to a RadioFMItemClickListener built from the holder and this adapter, which also exposes the
 * public callback and selected position.
 */
package com.dalranix.audioplayer.view.radio;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;

import java.util.ArrayList;
import java.util.List;

import unnamed.RadioFMItemClickListener;

public class RadioFMItemAdapter extends RecyclerView.Adapter<RadioFMItemAdapter.ViewHolder> {
    public RadioItemOnClickListener radioItemOnClickListener = null;
    /**
     * Set together with the list in setList and kept for click handling; binding does not read it.
     */
    public int selectedPosition = 0;
    public RadioItemStyle itemStyle = RadioItemStyle.LIGHT;
    /**
     * Read only in the ViewHolder constructor, so a change affects only holders created
     * afterwards.
     */
    public boolean isGridLayout = true;
    public List<STrack> list = new ArrayList<>();
    @Override
    public int getItemCount() {
        return list.size();
    }
    public void setIsGridLayout(boolean isGridLayout){
        this.isGridLayout = isGridLayout;
    }
    public void setItemStyle(RadioItemStyle itemStyle){
        this.itemStyle = itemStyle;
    }
    public void setList(final List<STrack> list, final int selectedPosition) {
        // Keeps the caller's list reference, so later outside changes to that list show up on the
        // next bind.
        this.list = list;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    public void setRadioItemOnClickListener(RadioItemOnClickListener radioItemOnClickListener) {
        this.radioItemOnClickListener = radioItemOnClickListener;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reaches the title through m_trackEntity.m_musicEntity; position always lies below
        // list.size() as reported by getItemCount.
        holder.tvName.setText(list.get(position).m_trackEntity.m_musicEntity.getTitle());
       // If itemStyle is null neither branch runs and a recycled holder keeps its previous colour
       // and icon.
       if(itemStyle == RadioItemStyle.DARK) {
           holder.tvName.setTextColor(Color.BLACK);
           holder.ivIcon.setImageResource(R.drawable.radio_item_main);
       }
       else if(itemStyle == RadioItemStyle.LIGHT){
           holder.tvName.setTextColor(Color.WHITE);
           holder.ivIcon.setImageResource(R.drawable.radio_item);
       }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing parent with false gives the view RecyclerView layout params without attaching
        // it; RecyclerView attaches it itself.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_item, parent, false);
        SUIDefine layoutRatioController = SUIDefine.getInstance(parent.getContext());
        layoutRatioController.selfAdjustAllView(viewItem);
        return new ViewHolder(viewItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivIcon;
        public RelativeLayout rlMain;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName= (TextView) itemView.findViewById(R.id.tvName);
            rlMain= (RelativeLayout) itemView.findViewById(R.id.rlMain);
            ivIcon=(ImageView)itemView.findViewById(R.id.ivIcon);
            // The cast holds only while rlMain is the inflated root, whose params came from the
            // RecyclerView parent.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rlMain.getLayoutParams();
            // In grid layout the item stretches to the full cell width
            if (isGridLayout) {
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            }
            rlMain.setLayoutParams(layoutParams);
            itemView.setOnClickListener(new RadioFMItemClickListener(this, RadioFMItemAdapter.this));
        }
    }
    public interface RadioItemOnClickListener {
        /**
         * Receives the tapped track and its adapter position.
         */
        public void vOnClick(STrack track, int position);
    }
    public enum RadioItemStyle{
        DARK,
        LIGHT;
    }
}
