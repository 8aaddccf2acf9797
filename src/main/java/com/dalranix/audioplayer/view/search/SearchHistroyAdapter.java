/*
 * Shows search history entries in a RecyclerView followed by one footer row, with a checkbox mode
 * for selecting entries. setCheckBox switches between two modes. In plain mode, tapping a row goes
 * to a history click listener for the entry. In checkbox mode, tapping goes to a check listener
 * for the holder. Checked entries are kept in selectedItems and restored on each bind, and the
 * owning fragment reference is dropped on detach or by vClear.
 */
package com.dalranix.audioplayer.view.search;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.model.entities.HistoryEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryCheckListener;
import unnamed.HistoryItemClickListener;
import unnamed.SearchHistoryCheckListener;

public class SearchHistroyAdapter extends   RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HistoryEntity> historyList =null;
    public SearchBaseContextFragment contextFragment=null;
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
    public int checkBoxVisibility = View.GONE;
    /**
     * Checked state is stored here by entity rather than in the holders, so recycled rows get the
     * right state back. Membership uses the entity's equals.
     */
    public ArrayList<HistoryEntity> selectedItems = new ArrayList<>();
    public SearchHistroyAdapter(List<HistoryEntity> dataList, SearchBaseContextFragment tag){
        this.historyList = dataList;
        this.contextFragment=tag;
    }

    public static SearchBaseContextFragment getContextFragment(SearchHistroyAdapter adapter) {
        return adapter.contextFragment;
    }

    public static ArrayList<HistoryEntity> getSelectedItems(SearchHistroyAdapter adapter) {
        return adapter.selectedItems;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the footer: four entries give five rows, with history at positions 0
        // to 3 and the footer at 4.
        return historyList.size() + 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_item, parent, false);
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(view.findViewById(R.id.ksss));
            return new HistoryViewHolder(view);
        }
        if (viewType == 3) {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_footer, parent, false);
            SUIDefine.getInstance(parent.getContext()).selfAdjustAllView(footerView);
            return new FooterViewHolder(footerView);
        }

        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HistoryViewHolder ) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            // The visibility set by setCheckBox reaches a row only when that row is bound again.
            historyViewHolder.checkBox.setVisibility(checkBoxVisibility);
            HistoryEntity entity = historyList.get(position);
            String title = entity.getTitle();
            historyViewHolder.titleText.setText(title);
            if(checkBoxVisibility==View.GONE){
                historyViewHolder.itemRoot.setOnClickListener(new HistoryItemClickListener(this,entity));
            }else{
                historyViewHolder.itemRoot.setOnClickListener(new SearchHistoryCheckListener(this,historyViewHolder));
            }
            // The old listener is detached first so that setChecked on a recycled holder does not
            // fire a listener still tied to a previous entry.
            historyViewHolder.checkBox.setOnCheckedChangeListener(null);
            historyViewHolder.selected = selectedItems.contains(entity);
            historyViewHolder.checkBox.setChecked(historyViewHolder.selected);
            historyViewHolder.checkBox.setOnCheckedChangeListener(new HistoryCheckListener(this,historyViewHolder,entity));

        }
        if(holder instanceof FooterViewHolder ) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // view types: 1 history item, 3 footer
        if (position == historyList.size())return 3;
        return 1;
    }
    public SparseIntArray checkedPositions = new SparseIntArray();
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView titleText;
        public RelativeLayout itemRoot;
        public boolean selected;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox)itemView.findViewById(R.id.cheakbox);
            titleText = (TextView)itemView.findViewById(R.id.textview);
            itemRoot=(RelativeLayout)itemView.findViewById(R.id.ksss);
            selected=false;
        }
    }
    public void setCheckBox (int value){
        // Clears checkedPositions and switches the mode without notifying the adapter, so visible
        // rows change only when they are rebound.
        checkedPositions.clear();
        checkBoxVisibility=value;
    }
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After detaching, or after vClear, getContextFragment returns null.
        contextFragment = null;
    }
    public void vClear(){
        contextFragment = null;
    }
}
