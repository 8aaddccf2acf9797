/*
 * Looks up a track in the Caltazo search service. fetch builds the query url from the entity and
 * queues a TrackSearchRequest on the shared Volley queue. TrackSearchResponseListener gets this
 * instance, the entity and the callback, while errorHandler gets failures. The static
 * getErrorHandler exposes the handler to helper classes.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.STrackSearchResponseDTO;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.volley.Volley;

import unnamed.TrackSearchRequest;
import unnamed.TrackSearchResponseListener;

public class STrackSearch implements IFetchByKey<MusicEntity, MusicEntity> {
    public Context context;
    public SCaltazoOptions options;
    public SAPIErrorHandler errorHandler;

    public STrackSearch(Context context, SCaltazoOptions options, Response.ErrorListener errorListener) {
        this.context = context;
        this.options = options;
        this.errorHandler = new SAPIErrorHandler(errorListener, context.getString(R.string.app_requestFailed));
    }

    public static SAPIErrorHandler getErrorHandler(STrackSearch search) {
        return search.errorHandler;
    }

    @Override
    public void fetch(MusicEntity musicEntity, IFetchCallback<MusicEntity> callback) {
        TrackSearchRequest trackSearchRequest = new TrackSearchRequest(
                this,
                buildSearchUrl(musicEntity),
                STrackSearchResponseDTO.class,
                new TrackSearchResponseListener(this, musicEntity, callback),
                errorHandler);
        Volley.getInstance(context).getRequestQueue().add(trackSearchRequest);
    }

    /**
     * Adds one id parameter chosen by the entity's platform, then artist and name. For example, a
     * local track with source id abc, artist A and title T gets "?md5=abc&artist=A&name=T"
     * appended. Uri.Builder encodes the values. A platform outside the three cases adds no id
     * parameter.
     */
    public final String buildSearchUrl(MusicEntity musicEntity) {
        Uri.Builder builder = Uri.parse("http://mocksvc.mulesoft.com/mocks/YOUR_MOCK_ID/search").buildUpon();
        switch (TMusicPlatform.identify(musicEntity.getPlatform())) {
            case LOCAL:
                builder.appendQueryParameter("md5", musicEntity.getSourceId());
                break;
            case SPOTIFY:
                builder.appendQueryParameter("youtubeid", musicEntity.getSourceId());
                break;
            case YOUTUBE:
                builder.appendQueryParameter("spotifyid", musicEntity.getSourceId());
                break;
            default:
                break;
        }
        builder.appendQueryParameter("artist", musicEntity.getArtist());
        builder.appendQueryParameter("name", musicEntity.getTitle());
        return builder.build().toString();
    }

}
