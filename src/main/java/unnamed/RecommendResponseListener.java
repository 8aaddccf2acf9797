package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;

/**
 * The recommendation list was mirrored to the big-data log: records that, with the log URL.
 */
public class RecommendResponseListener implements Response.Listener<String> {
    public final CaltazoRecommendByTagFetcher owner;
    public final TRecommendType type;
    public final String title;
    public final String url;
    public final String flag;

    public RecommendResponseListener(CaltazoRecommendByTagFetcher owner, TRecommendType type, String title, String url,
                                     String flag) {
        this.owner = owner;
        this.type = type;
        this.title = title;
        this.url = url;
        this.flag = flag;
    }

    @Override
    public void onResponse(String response) {
        SApplication.getBigDataLogger().info("Recommend " + type.name(), title, url + " ,", flag);
    }
}
