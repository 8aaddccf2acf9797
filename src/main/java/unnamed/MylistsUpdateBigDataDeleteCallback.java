package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFeedbackUploadService;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.model.entities.BigDataEntity;

public class MylistsUpdateBigDataDeleteCallback implements IFetchCallback<Void> {

    public final SCaltazoFeedbackUploadService service;

    public final BigDataEntity entity;

    public MylistsUpdateBigDataDeleteCallback(final SCaltazoFeedbackUploadService service,final BigDataEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public void onFetch(Void t) {
        SBigDataLog.deleteItem(entity);
    }

}
