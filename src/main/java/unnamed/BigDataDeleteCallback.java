/*
 * Runs when a fetch succeeds and passes the BigDataEntity captured at construction to
 * SBigDataLog.deleteItem; the returned string is ignored.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.model.entities.BigDataEntity;

public class BigDataDeleteCallback implements IFetchCallback<String> {
    private final SCaltazoFeedbackUploadService feedbackService;
    private final BigDataEntity entity;

    public BigDataDeleteCallback(SCaltazoFeedbackUploadService service, BigDataEntity entity) {
        feedbackService = service;
        this.entity = entity;
    }

    @Override
    public void onFetch(String data) {
        // The entity fixed at construction is the one deleted, so each instance serves exactly one
        // logged item.
        SBigDataLog.deleteItem(entity);
    }
}
