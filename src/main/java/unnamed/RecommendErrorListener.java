package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.caltazo.TRecommendType;

/**
 * Mirroring the recommendation list to the big-data log failed: records the error.
 */
public class RecommendErrorListener implements Response.ErrorListener {
    public final CaltazoRecommendByTagFetcher owner;
    public final TRecommendType type;
    public final String title;
    public final String flag;

    public RecommendErrorListener(CaltazoRecommendByTagFetcher owner, TRecommendType type, String title, String flag) {
        this.owner = owner;
        this.type = type;
        this.title = title;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SApplication.getBigDataLogger().error("Recommend " + type.name(), title, "," + error + flag);
    }
}
