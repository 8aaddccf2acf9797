/*
 * Requests recommended tracks for a list of song IDs and turns response tracks into MusicEntity
 * objects. fetch first clears the user's first-usage flag and commits the user, then queues a POST
 * carrying the IDs on the shared Volley request queue. The response listener gets the caller's
 * callback, while failures go to ErrorLogListener. reportError turns a failure into a VolleyError
 * for the error listener passed at construction.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SRecomlistBySongIdResponseDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.Volley;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Fetch recommend song list by song id list.
 */
public class CaltazoRecomlistFetcher implements IFetchByKey<List<String>,List<STrack>> {

    public final SCaltazoOptions options;

    public final Context context;

    /**
     * Weak, so the fetcher does not keep the listener alive; once it has been collected,
     * reportError sends nothing.
     */
    public final WeakReference<Response.ErrorListener> errorListenerRef;

    public CaltazoRecomlistFetcher(Context context, SCaltazoOptions options, Response.ErrorListener listener) {
        this.context = context;
        this.options = options;
        this.errorListenerRef = new WeakReference<>(listener);
    }

    @Override
    public void fetch(List<String> keys,IFetchCallback<List<STrack>> callback) {
        // Done before the request is queued, so the flag is cleared even if the request later
        // fails.
        SUserModel.getUser().setFirstUsetage(false);
        SUserModel.commitUserObject();
        Uri.Builder builder = Uri.parse("http://recommend.example/api/mus/v1/me/recomlist").buildUpon();
        SongIdsRecommendRequest request = new SongIdsRecommendRequest(this,Request.Method.POST,builder.build().toString(),new RecomlistResponseListener(this,callback),new ErrorLogListener(this),keys);
        Volley.getInstance(context).getRequestQueue().add(request);
    }

    public final void reportError(String message,Throwable error) {
        Response.ErrorListener listener = errorListenerRef != null ? errorListenerRef.get() : null;
        if (listener != null) {
            String errorMessage = context.getString(R.string.apiCaltazoRecomlist_error);
            listener.onErrorResponse(new VolleyError(errorMessage,error));
        }
    }

    public final MusicEntity toMusicEntity(SRecomlistBySongIdResponseDTO.Track track) {
        MusicEntity entity = new MusicEntity();
        entity.setTitle(track.name);
        entity.setArtist(track.artist);
        // Takes the middle image: 3 images give index 1, 4 images give index 2; a null or empty
        // array gives an empty string.
        entity.setArtUri(track.images != null && track.images.length > 0 ? track.images[track.images.length / 2].url : "");
        entity.setAlbum(track.album);
        entity.setSongId(track.songid);
        entity.setRecommend(true);
        return entity;
    }

}
