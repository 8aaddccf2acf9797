/*
 * Keeps a history row's check state in step with the adapter's selected-items collection: checking
 * marks the holder and adds the entity, unchecking clears the mark and removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalranix.audioplayer.model.entities.HistoryEntity;
import com.dalranix.audioplayer.view.search.SearchHistroyAdapter;

public class HistoryCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final SearchHistroyAdapter adapter;
	public final SearchHistroyAdapter.HistoryViewHolder holder;
	public final HistoryEntity entity;

	public HistoryCheckListener(SearchHistroyAdapter adapter, SearchHistroyAdapter.HistoryViewHolder holder, HistoryEntity entity) {
		this.adapter = adapter;
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			this.holder.selected = true;
			SearchHistroyAdapter.getSelectedItems(this.adapter).add(this.entity);
		} else {
			this.holder.selected = false;
			SearchHistroyAdapter.getSelectedItems(this.adapter).remove(this.entity);
		}

		// Runs after both branches, so the fragment always gets the selection as it stands after
		// this change.
		SearchHistroyAdapter.getContextFragment(this.adapter).vCheckIsSelected(SearchHistroyAdapter.getSelectedItems(this.adapter));
	}
}
