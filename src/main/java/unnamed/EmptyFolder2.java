/*
 * Folder subtype built from a FolderEntity whose two fetch overloads have empty bodies.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.List;

public final class EmptyFolder2 extends SFolder
{
    public EmptyFolder2(FolderEntity folderEntity)
    {
        super(folderEntity);
    }

    @Override
    public void fetch(IFetchCallback<List<STrack>> callback)
    {
    }

    @Override
    public void fetch(String s, IFetchCallback<List<STrack>> callback)
    {
    }
}
