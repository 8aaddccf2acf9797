package unnamed;

import android.content.Context;
import android.view.View;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.dalranix.audioplayer.view.main.MainTypeDPageView;

import java.util.List;

public class DPageTrack3ClickListener implements View.OnClickListener {

    public final String mediaId;
    public final List list;
    public final Context context;
    public final MainTypeDPageView view;


    public DPageTrack3ClickListener(MainTypeDPageView view, List list, Context context, String mediaId) {
        this.view = view;
        this.list = list;
        this.context = context;
        this.mediaId = mediaId;
    }


    @Override
    public void onClick(View v) {

        // Always takes the third element, so the list needs at least three entries and that entry
        // must be an STrack.
        STrack track = (STrack) list.get(2);

        MusicEntity musicEntity = track.m_trackEntity.m_musicEntity;

        ((MainActivity) context).playMusicByMediaId(mediaId, musicEntity.getSourceId());

        // For "/1" only, a register hint dialog follows the play request.
        if (mediaId.equals("/1"))
            ((BaseActivity) context).showRegisterHintFullDialog();
    }
}
