/*
 * Runs a blocking HTTP GET for recommendation preferences, stores the raw reply in the local
 * database, and delivers the parsed list on the main thread. The owner-built URL goes through
 * HostSetting.rewrite before connecting. On success a RecommendResultPoster is posted to the main
 * looper. Any exception is logged to Crashlytics and a RecommendFailurePoster is posted instead.
 * The network and database work here is synchronous, so run it off the main thread.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.HostSetting;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.STempJsonEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class RecommendFetchTask implements Runnable {

    public final RecommendPreferenceFetch owner;
    public final Uri.Builder urlBuilder;
    public final IFetchCallback callback;
    public final STempJsonEntity entity;

    public RecommendFetchTask(RecommendPreferenceFetch owner, Uri.Builder uri, IFetchCallback callback, STempJsonEntity jsonEntity) {
        this.owner = owner;
        this.urlBuilder = uri;
        this.callback = callback;
        this.entity = jsonEntity;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(HostSetting.rewrite(urlBuilder.toString()));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                conn.setRequestMethod("GET");
                conn.addRequestProperty("Content-Type", "application/json");
                conn.connect();
                int code = conn.getResponseCode();
                InputStream is = null;
                // Non-200 replies are read through the error stream. If that stream is null,
                // building the reader throws and the outer catch reports failure.
                if (code == 200) {
                    is = conn.getInputStream();
                } else {
                    is = conn.getErrorStream();
                }

                BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));

                // Only the first line of the body is kept, so a reply spread over several lines is
                // cut at the first line break.
                String response = br.readLine();
                br.close();

                // Thrown only after the body is read. The outer catch logs it with the code and
                // URL and posts the failure.
                if (code != 200) {
                    throw new RuntimeException("response code :" + code + " Url:" + url);
                }

                SDbController dbc = new SDbController(RecommendPreferenceFetch.contextOf(this.owner));
                dbc.init();
                STempJsonEntity tempJson = new STempJsonEntity();
                // The cache id comes from the MAIN type's preference name, not from the entity
                // field. Every run therefore writes under the same id.
                int key = RecommendPreferenceFetch.tagValueFor(this.owner, TRecommendType.MAIN.getPreferenceNameForWebAPI());
                tempJson.setId(key);
                tempJson.setDate(System.currentTimeMillis());
                tempJson.setJsonString(response);
                // The database is closed even if the write throws. A close error is ignored, but a
                // write error still reaches the outer catch.
                try {
                    dbc.createOrUpdateTempJson(tempJson);
                } finally {
                    try {
                        dbc.close();
                    } catch (IOException e) {
                        // ignore it.
                    }
                }

                // Parsing runs after caching, so the raw JSON is stored even when parsing then
                // throws.
                List preferences = RecommendPreferenceFetch.preferencesOf(owner, response);
                new Handler(Looper.getMainLooper()).post(new RecommendResultPoster(this, preferences));
            } finally {
                // Disconnect runs on success and on every exception thrown inside, including the
                // non-200 case.
                conn.disconnect();
            }
        } catch (Exception e) {
            Crashlytics.logException(new RuntimeException("Request recommend Preference failed. ", e));
            new Handler(Looper.getMainLooper()).post(new RecommendFailurePoster(this));
        }

    }


}
