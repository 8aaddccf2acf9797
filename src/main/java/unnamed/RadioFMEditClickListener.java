package unnamed;

import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.STrack;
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
        // The adapter's edit flag receives the new expanded state, computed before the toggle
        // below.
        FavoriteViewHolder.getFavoriteAdapter(this.holder).
                setOnEdit(!FavoriteViewHolder.isExpanded(this.holder));
        FavoriteViewHolder.setExpanded(this.holder, !FavoriteViewHolder.isExpanded(this.holder));
        // Entering edit mode only swaps the icon; nothing is removed until edit mode is left.
        if (FavoriteViewHolder.isExpanded(this.holder)) {
            FavoriteViewHolder.getEditIcon(this.holder).
                    setBackgroundResource(R.drawable.icon_delete);
            return;
        }
        FavoriteViewHolder.getEditIcon(this.holder).setBackgroundResource(R.drawable.icon_edit);
        // Leaving edit mode removes the selected tracks.
        for (int i = 0; i < FavoriteViewHolder.getFavoriteAdapter(this.holder).mListIsSelected.size(); i++) {
            // Selection index i must match track index i in the first category list, so both lists
            // need the same order.
            if (FavoriteViewHolder.getFavoriteAdapter(this.holder).mListIsSelected.get(i)) {
                SLocal.removeFromAllMusic(((STrack) RadioFMRecyclerViewAdapter.
                        getCategoryTracks(this.holder.outerAdapter)[0].get(i)).
                        m_trackEntity.m_musicEntity.getSourceId());
            }
        }
        // Reloads favourites after removal so the list reflects the removed tracks.
        this.holder.outerAdapter.loadFavorite();
    }
}
