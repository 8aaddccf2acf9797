/*
 * Downloads one recommendation list over HTTP and caches it, then hands it to the host fetcher.
 * The run method builds the URL from the given builder and reads the response. It normalizes each
 * item's name and stores the wrapped JSON as a temp entity keyed by the host's tag value. It then
 * stamps the user's list version time, broadcasts a change and posts the fresh list. If any
 * exception occurs, the fallback entity's JSON is posted instead.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.HostSetting;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.STempJsonEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendListFetchTask implements Runnable {

    public final CaltazoRecommendByTagFetcher host;
    public final TRecommendType type;
    public final Uri.Builder urlBuilder;
    public final IFetchCallback callback;

    /**
     * Its stored JSON is what the catch block posts when the request or any later step fails.
     */
    public final STempJsonEntity fallbackEntity;

    public RecommendListFetchTask(CaltazoRecommendByTagFetcher host, TRecommendType type, Uri.Builder builder,
                               IFetchCallback callback, STempJsonEntity fallbackEntity)
    {
        this.host  = host;
        this.type  = type;
        this.urlBuilder = builder;
        this.callback = callback;
        this.fallbackEntity = fallbackEntity;
    }

    @Override
    public void run()
    {
        try {
            if(type == TRecommendType.FEATUREDTODAY)
            {
                Log.d("aaa","ggg");
            }

            HttpURLConnection connection;
            // The builder's string goes through HostSetting.rewrite before it becomes a URL.
            URL url = new URL(HostSetting.rewrite(urlBuilder.toString()));
            connection = (HttpURLConnection) url.openConnection();

            try
            {
                connection.setRequestMethod("GET");
                connection.addRequestProperty("Content-Type", "application/json");
                connection.connect();

                int responseCode = connection.getResponseCode();
                // For a non-200 code the error stream is read instead of the normal input stream.
                InputStream stream = responseCode != HttpURLConnection.HTTP_OK ?
                        connection.getErrorStream() : connection.getInputStream();

                BufferedReader in = new BufferedReader(
                        new InputStreamReader(stream, "UTF-8"));
                String string = in.readLine();
                in.close();
                // The status is checked only after the body is read; a non-200 code throws, so the
                // outer catch posts the fallback list.
                if (responseCode != HttpURLConnection.HTTP_OK)
                {
                    throw new RuntimeException("response code :" + responseCode + " Url:" + url);
                }
                // The database controller is opened for this run and closed in the finally block
                // even if parsing or saving fails; errors from close are ignored.
                SDbController sDbController = new SDbController(host.context);
                sDbController.init();
                try
                {
                STempJsonEntity sTempJsonEntity = new STempJsonEntity();
                // The id comes from the host's tag value for this type's list name, so a later
                // save for the same id goes through createOrUpdateTempJson.
                sTempJsonEntity.setId(host.getTagValue(type.getListNameForWebAPI()));
                sTempJsonEntity.setDate(System.currentTimeMillis());

                JSONArray jsonArray=new JSONArray(string);
                for(int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String oldName = object.getString("name");
                    // An empty name becomes a single space, and every "/" becomes "##", so
                    // "Rock/Pop" is stored as "Rock##Pop".
                    if(oldName.length() == 0)
                    {
                        oldName = " ";
                    }

                    String newName = oldName.replace("/","##");
                    object.put("name", newName);
                }

                // The adjusted array is wrapped as {"body": [...]}, and that wrapped string is
                // both cached and posted.
                JSONObject result = new JSONObject();
                result.put("body", jsonArray);

                string = result.toString();
                sTempJsonEntity.setJsonString(string);
                sDbController.createOrUpdateTempJson(sTempJsonEntity);
                // The user's recommend list version time is set and committed only after the temp
                // JSON is saved.
                host.options.m_userEntity.setRecomlistVersionTime(System.currentTimeMillis());
                SUserModel.commitUserObject();
                }
                finally
                {
                try
                {
                    sDbController.close();
                } catch (IOException ignore) {}
                }

                SCaltazo.broadcastAllRecommendChange(host.buildCacheKey(type, ""));

                // The last argument is true here and false on the fallback path.
                host.postPlaylist(type, string, callback, true);
            }
            finally
            {
                connection.disconnect();
            }
        }
        catch (Exception e)
        {
            SApplication.getBigDataLogger().error("Recommend " + type.name(),
                    "Recommend Error", "," + e);
            Crashlytics.logException(new RuntimeException("Request recommend failed. ", e));

            // The fallback JSON is posted with the same type and callback.
            host.postPlaylist(type, fallbackEntity.getJsonString(), callback, false);
        }
    }

}
