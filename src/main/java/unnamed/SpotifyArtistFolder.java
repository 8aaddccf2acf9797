package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.spotify.SSpotifyOptions;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.List;

public class SpotifyArtistFolder extends SFolder
{
	public final STrackModel trackModel;
	public SSpotifyOptions options;
	
	
    public SpotifyArtistFolder (Context context, SSpotifyOptions options, FolderEntity folderEntity)
    {
	     super(folderEntity);
	     this.trackModel = new STrackModel(context);
	     this.options = options;
    }
		    
	@Override
	public void fetch(String path, IFetchCallback<List<STrack>> callback) {
		this.trackModel.fetchTopTracks(new SpotifyArtistTopTrackListCallback(this, callback), this.folderEntity.getListId());
	}
	/** @deprecated */
	@Deprecated
	public SpotifyArtistFolder (Context context, SSpotifyOptions options, SFolderEntity folderEntity)
    {
	     super(folderEntity);
	     this.trackModel = new STrackModel(context);
	     this.options = options;
    }
    
	@Override
	public void fetch(IFetchCallback<List<STrack>> callback) {
        this.clear();
		try
		{
			callback.onFetch(this);
		}
		catch(Exception ex)
		{
			Crashlytics.logException(ex);
		}
	}
}
