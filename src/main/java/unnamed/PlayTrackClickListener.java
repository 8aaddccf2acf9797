/*
 * On click, plays the first track of the list through MainActivity, using both the given source id
 * and that track's own source id. Only when the given source id is "/1" does it also show the
 * register hint dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.dalranix.audioplayer.view.main.MainTypeDPageView;

import java.util.List;

public class PlayTrackClickListener implements View.OnClickListener {
    public final MainTypeDPageView view;
    public final List list;
    public final Context context;
    public final String sourceId;

    public PlayTrackClickListener(MainTypeDPageView view, List list, Context context, String sourceId) {
        this.view = view;
        this.list = list;
        this.context = context;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // Only element 0 is used, so the list must be non-empty and must hold STrack items, or the
        // get call or the cast throws; the context must also be a MainActivity.
        MusicEntity m = ((STrack)list.get(0)).m_trackEntity.m_musicEntity;
        ((MainActivity) context).playMusicByMediaId(sourceId, m.getSourceId());
        if (sourceId.equals("/1")) {
            ((BaseActivity)context).showRegisterHintFullDialog();
        }
    }// onClick
}
