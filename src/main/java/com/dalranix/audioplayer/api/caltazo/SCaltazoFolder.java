package com.dalranix.audioplayer.api.caltazo;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.List;

/**
 * One recommended list of the backend. Its tracks are filled in when the recommendations are read,
 * so fetching hands back the folder itself.
 */
public class SCaltazoFolder extends SFolder {

    public SCaltazoFolder(FolderEntity folderEntity) {
        super(folderEntity);
    }

    @Deprecated
    public SCaltazoFolder(SFolderEntity folderEntity) {
        super(folderEntity);
    }

    @Override
    public void fetch(IFetchCallback<List<STrack>> callback) {
        callback.onFetch(this);
    }

    @Override
    public void fetch(String type, IFetchCallback<List<STrack>> callback) {
        callback.onFetch(this);
    }
}
