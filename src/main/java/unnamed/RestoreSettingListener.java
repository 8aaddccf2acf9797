/*
 * Applies restored share and auto-backup flags from a server response to the stored SettingEntity,
 * saves the entity, updates sharing for the context, and then reports completion.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SRestoreSettingResponseDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SRestoreSetting;
import com.dalranix.audioplayer.api.share.SShare;
import com.dalranix.audioplayer.model.entities.SettingEntity;

public class RestoreSettingListener implements Response.Listener<SRestoreSettingResponseDTO> {
    public final IFetchCallback callback;
    public final SRestoreSetting setting;

    public RestoreSettingListener(SRestoreSetting restoreSetting, IFetchCallback iFetchStringCallback) {
        this.setting = restoreSetting;
        this.callback = iFetchStringCallback;
    }

    @Override
    public void onResponse(SRestoreSettingResponseDTO response) {
        // The current setting is loaded and only four of its fields are overwritten, so every
        // other stored field keeps its value.
        SettingEntity dao = SCaltazo.getSetting();
        dao.setAll(response.shareAllSong);
        dao.setMy(response.shareFavorite);
        dao.setRecent(response.shareRecent);
        dao.setM_UserAutoBackup(response.autoBackup);
        // The entity is saved before toggleDMSIfNeeded runs and before the callback fires.
        SCaltazo.updateSetting(dao);
        SShare.toggleDMSIfNeeded(SRestoreSetting.getContext(this.setting));
        // The callback receives null; it signals only that the restore has finished.
        this.callback.onFetch(null);
    }
}
