/*
 * Deletes the stored BigDataEntity through SBigDataLog.deleteItem when onFetch is called.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.model.entities.BigDataEntity;

public class FeedbackDeleteCallback implements IFetchCallback<String> {

    public final SCaltazoFeedbackUploadService service;
    public final BigDataEntity entity;


    public FeedbackDeleteCallback(SCaltazoFeedbackUploadService service, BigDataEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    /**
     * The delivered string is not inspected, so a null or empty value still deletes the entity.
     */
    @Override
    public void onFetch(String s) {
        // Delete the entity on DB
        SBigDataLog.deleteItem(entity);
    }
}
