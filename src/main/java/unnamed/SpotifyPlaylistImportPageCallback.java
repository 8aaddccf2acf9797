package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.api.spotify.SSpotifyPlaylistImport;
import com.dalranix.audioplayer.model.database.TMusicPlatform;

import java.util.List;

public class SpotifyPlaylistImportPageCallback implements IFetchCallback<List<SFolder>>
{
    public final SSpotifyPlaylistImport importer;
    public final List                   folders;
    public final IFetchCallback         callback;
    public final IPlaylistSearch        search;

    public SpotifyPlaylistImportPageCallback(SSpotifyPlaylistImport importer, List folders,
                                  IFetchCallback callback, IPlaylistSearch search)
    {
        this.importer = importer;
        this.folders  = folders;
        this.callback = callback;
        this.search   = search;
    }

    @Override
    public void onFetch(List<SFolder> list)
    {
        folders.addAll(list);

        if(list.isEmpty())
        {
            SLocal.importPlaylist(folders, TMusicPlatform.SPOTIFY);
            callback.onFetch(null);
            return;
        }

        search.fetch(this);
    }
}
