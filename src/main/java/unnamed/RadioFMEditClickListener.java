/*
 * Toggles a favourites row between edit and normal mode. Entering edit mode shows the delete icon
 * and enables editing in the inner adapter. Leaving it restores the edit icon, removes every
 * selected track from all music through SLocal, and reloads the favourites.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter;
import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter.FavoriteViewHolder;

public class RadioFMEditClickListener implements View.OnClickListener {
    public final FavoriteViewHolder holder;
    public final RadioFMRecyclerViewAdapter adapter;

    public RadioFMEditClickListener(FavoriteViewHolder favoriteViewHolder,
                                    final RadioFMRecyclerViewAdapter radioFMRecyclerViewAdapter) {
        this.holder = favoriteViewHolder;
        this.adapter = radioFMRecyclerViewAdapter;
    }

    @Override
    public void onClick(View view) {
        // setOnEdit receives the new state before expanded is flipped on the next line, so both
        // end up agreeing.
        this.holder.favoriteAdapter.
                setOnEdit(!this.holder.expanded);
        this.holder.expanded = !this.holder.expanded;
        // Removal runs only when leaving edit mode; entering it returns early.
        if (this.holder.expanded) {
            this.holder.editIcon.
                    setBackgroundResource(R.drawable.icon_delete);
            return;
        }
        this.holder.editIcon.setBackgroundResource(R.drawable.icon_edit);
        // Leaving edit mode removes the selected tracks.
        for (int i = 0; i < this.holder.favoriteAdapter.mListIsSelected.size(); i++) {
            if (this.holder.favoriteAdapter.mListIsSelected.get(i)) {
                SLocal.removeFromAllMusic(adapter.categoryTracks[0].get(i).
                        m_trackEntity.m_musicEntity.getSourceId());
            }
        }
        // Reloading after the removals lets the list show the remaining favourites.
        adapter.loadFavorite();
    }
}
