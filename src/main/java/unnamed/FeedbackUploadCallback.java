/*
 * Fetch callback for a feedback upload. When a result arrives, it logs the response under the
 * FeedbackLog tag and then deletes the entity it was built with from SBigDataLog. The entry is
 * therefore removed only after a fetch result, whatever that string holds.
 */
package unnamed;

import android.util.Log;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.model.entities.BigDataEntity;

public class FeedbackUploadCallback implements IFetchCallback<String> {

    public final SCaltazoFeedbackUploadService service;
    public final BigDataEntity entity;

    public FeedbackUploadCallback(SCaltazoFeedbackUploadService service, BigDataEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void onFetch(String result) {
        Log.i("FeedbackLog", "onSuccess: " + result);
        SBigDataLog.deleteItem(this.entity);
    }

}
