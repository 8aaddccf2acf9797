package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.sharemusic.SShareMusicActivity;

/**
 * A row of the shared list opens its folder or plays its track; the row's option button opens the
 * track's settings. The footer spacer does nothing.
 */
public class ShareMusicItemClickListener implements View.OnClickListener {
    public final SShareMusicActivity activity;

    public ShareMusicItemClickListener(SShareMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RecyclerView recyclerView = SShareMusicActivity.getRecyclerView(activity);
        View row = recyclerView.findContainingItemView(view);
        int position = row == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(row);
        if (position == RecyclerView.NO_POSITION || position >= SShareMusicActivity.getAdapter(activity).items.size()) {
            return;
        }
        if (view.getId() == R.id.itemTrack_optionButton) {
            SShareMusicActivity.getPresenter(activity).preferMusicSetting(position);
        } else {
            SShareMusicActivity.getPresenter(activity).preferContent(position);
        }
    }
}
