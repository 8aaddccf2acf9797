package unnamed;

import android.util.Log;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TJsonTempType;
import com.dalranix.audioplayer.model.entities.STempJsonEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

import java.io.IOException;

/**
 * The profile is created: its first tracks (JSON) are kept as FIRST_TRACKS, where
 * SUserModel.getFirstTrackList reads them, then the notifier is told.
 */
public class CreateUserCallback implements IFetchCallback<String> {
    public final IFetchNotify notify;

    public CreateUserCallback(IFetchNotify notify) {
        this.notify = notify;
    }

    @Override
    public void onFetch(String firstTracks) {
        try (SDbController controller = new SDbController(SUserModel.getContext())) {
            controller.init();
            STempJsonEntity entity = new STempJsonEntity();
            entity.setId(TJsonTempType.FIRST_TRACKS.getValue());
            entity.setJsonString(firstTracks);
            controller.createOrUpdateTempJson(entity);
        } catch (IOException e) {
            Log.w("CreateUserCallback", "close db failed " + e);
        }
        notify.onFetch();
    }
}
