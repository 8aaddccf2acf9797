/*
 * A folder that wraps a FolderEntity, either a new empty one or the one passed in, and answers
 * both fetch overloads synchronously by passing the folder itself to the callback.
 */
package com.dalranix.audioplayer.util.phantom;

import android.support.annotation.NonNull;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.List;

public class PhantomFolder extends SFolder{

    public PhantomFolder() {
        super(new FolderEntity());
    }

    public PhantomFolder(@NonNull FolderEntity folderEntity) {
        super(folderEntity);
    }

    @Override
    public void fetch(String orderBy, IFetchCallback<List<STrack>> callback) {
        // The orderBy argument is ignored, and the callback runs on the caller's thread before
        // fetch returns.
        callback.onFetch(this);
    }

    @Override
    public void fetch(IFetchCallback<List<STrack>> callback) {
        callback.onFetch(this);
    }
}
