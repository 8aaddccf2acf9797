/*
 * Fetch callback that receives a track list and computes an MD5 from the source URI for each local
 * track that lacks one. The changed tracks are written back through SLocal, one save call per
 * batch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.TMusicPlatform;

import java.util.ArrayList;
import java.util.List;

public final class LocalTrackMd5Filler implements IFetchCallback<List<STrack>> {
    public final Context context;

    public LocalTrackMd5Filler(Context context) {
        this.context = context;
    }

    // Computes missing MD5s of local tracks and saves them in batches of 50.
    @Override
    public final void onFetch(List<STrack> list) {
        List<STrack> arrayList = new ArrayList<>();
        for (STrack sTrack : list) {
            // Only tracks on the local platform with an empty or null MD5 are processed. All other
            // tracks are skipped and never saved.
            if (sTrack.m_trackEntity.m_musicEntity.getPlatform() == TMusicPlatform.LOCAL.getValue() && TextUtils.isEmpty(sTrack.m_trackEntity.m_musicEntity.getMD5())) {
                sTrack.m_trackEntity.m_musicEntity.setMD5(SLocal.calculateMD5FromUri(this.context, sTrack.m_trackEntity.m_musicEntity.getSourceId()));
                arrayList.add(sTrack);
                // Example: 120 qualifying tracks produce two saves of 50 here, and the last 20 are
                // saved after the loop. A new list is started after each save.
                if (arrayList.size() == 50) {
                    SLocal.createOrUpdateTrackSilently(arrayList);
                    arrayList = new ArrayList<>();
                }
            }
        }
        // The final save is skipped when nothing qualified or the count was an exact multiple of
        // 50.
        if (arrayList.size() > 0) {
            SLocal.createOrUpdateTrackSilently(arrayList);
        }
    }
}
