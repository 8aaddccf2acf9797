/*
 * Supplies the list of recommendation preference ids, from a cached JSON record when that record
 * is fresh and from the server otherwise. fetch opens the local database only long enough to read
 * the cache entry keyed by the tag value of the main preference name. SCaltazo.isRecomUpdateNeeded
 * then decides from the entry's date. A fresh cache is parsed with Gson on the spot; a stale or
 * missing one starts a RecommendFetchTask on a new thread with the query URI, the listener and the
 * cache entry.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SRecomlistPreferenceResponseDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TJsonTempType;
import com.dalranix.audioplayer.model.entities.STempJsonEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecommendPreferenceFetch implements IFetch<List<Integer>>
{
    public final Context context;
    public final SCaltazoOptions options;

    public RecommendPreferenceFetch(final Context context, final SCaltazoOptions options)
    {
        this.context = context;
        this.options = options;
    }

    public static Context contextOf(RecommendPreferenceFetch fetch)
    {
        return fetch.context;
    }

    public static List preferencesOf(RecommendPreferenceFetch fetch, String json)
    {
        return fetch.parsePreferences(json);
    }

    @Override
    public void fetch(final IFetchCallback<List<Integer>> listener)
    {
        SDbController controller = new SDbController(this.context);
        controller.init();
        STempJsonEntity tempEntity = controller.getTempJson(tagValueOf(TRecommendType.MAIN.getPreferenceNameForWebAPI()));
        try {
            // The database is closed before any network work starts, and a failure to close is
            // ignored.
            controller.close();
        } catch (IOException e) {
        }

        if (tempEntity == null)
        {
            // A missing cache row becomes an empty entity, so the date check and the parsing never
            // see null.
            tempEntity = new STempJsonEntity();
        }

        if (SCaltazo.isRecomUpdateNeeded(TRecommendType.MAIN, tempEntity.getDate()))
        {
            requestRecommendations(listener, tempEntity);
        }
        else
        {
            // This branch calls the listener on the caller's thread before fetch returns.
            listener.onFetch(parsePreferences(tempEntity.getJsonString()));
        }
    }

    public static int tagValueFor(RecommendPreferenceFetch fetch, String tagCode)
    {
        return fetch.tagValueOf(tagCode);
    }

    /**
     * Malformed JSON, or a null or empty string (for which Gson gives null), ends in an empty
     * list; otherwise the DTO's preference list is returned as it is.
     */
    public final List<Integer> parsePreferences(String json)
    {
        try
        {
            final SRecomlistPreferenceResponseDTO status = new Gson().fromJson(json, SRecomlistPreferenceResponseDTO.class);
            return status.preference;
        }
        catch (Exception e)
        {
            return new ArrayList<Integer>();
        }
    }

    public final int tagValueOf(String tagCode)
    {
        return TJsonTempType.getTagValue(tagCode);
    }

    public final void requestRecommendations(final IFetchCallback<List<Integer>> listener,
                                        final STempJsonEntity tempEntity)
    {
        final Uri.Builder address =
            Uri.parse("http://music-server.example/api/mus/v1/man/recompreference").buildUpon();
        address.appendQueryParameter("listsname", TRecommendType.MAIN.getListNameForWebAPI());

        final Thread workerThread =
            new Thread(new RecommendFetchTask(this, address, listener, tempEntity));
        // fetch returns without waiting for this thread.
        workerThread.start();
    }
}
