/*
 * Fetch callback that deletes the stored big-data log entity through SBigDataLog once the feedback
 * upload answers.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.model.entities.BigDataEntity;

public class BigDataDeleteCallback2 implements IFetchCallback<String> {
    public final SCaltazoFeedbackUploadService service;
    public final BigDataEntity entity;

    public BigDataDeleteCallback2(SCaltazoFeedbackUploadService service, BigDataEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void onFetch(String response) {
        // The response text is never inspected, so any call to onFetch removes the entity.
        SBigDataLog.deleteItem(this.entity);
    }
}
