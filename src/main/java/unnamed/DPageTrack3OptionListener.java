package unnamed;

import android.content.Context;
import android.view.View;

import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.view.main.MainTypeDPageView;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;

import java.util.List;

/**
 * Option button of track 3 of a track page: opens the track options.
 */
public class DPageTrack3OptionListener implements View.OnClickListener {
    public final MainTypeDPageView view;
    public final List list;
    public final Context context;

    public DPageTrack3OptionListener(MainTypeDPageView view, List list, Context context) {
        this.view = view;
        this.list = list;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        new MusicSettingDialog(context, (STrack) list.get(2)).show();
    }
}
