package com.dalranix.audioplayer.api.local;

import android.content.Context;
import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the local library. The first fetch reads all its playlist rows from the database, in
 * their stored order, and hands back the folder itself; there is no further page.
 */
public class SLocalFolder extends SFolder {
    public final Context context;
    public final SLocalOptions options;
    public int mCoverRes;

    public SLocalFolder(Context context, SLocalOptions options, @NonNull FolderEntity folderEntity) {
        this(context, options, folderEntity, 0);
    }

    public SLocalFolder(Context context, SLocalOptions options, @NonNull FolderEntity folderEntity, int coverRes) {
        super(folderEntity);
        this.context = context;
        this.options = options;
        this.mCoverRes = coverRes;
    }

    public int getmCoverRes() {
        return mCoverRes;
    }

    @Override
    public void fetch(IFetchCallback<List<STrack>> callback) {
        callback.onFetch(new ArrayList<STrack>());
    }

    /**
     * The local library has no kinds of track list to pick from, so the key is not used.
     */
    @Override
    public void fetch(String type, IFetchCallback<List<STrack>> callback) {
        clear();
        try (SDbController dbController = new SDbController(context)) {
            dbController.init();
            for (PlaylistEntity playlistEntity : dbController.getPlaylist(folderEntity)) {
                add(SAPI.generateTrack(playlistEntity));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        callback.onFetch(this);
    }
}
