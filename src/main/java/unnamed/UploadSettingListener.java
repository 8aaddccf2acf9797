/*
 * Volley success listener that signals completion by calling onFetch with null and discards the
 * response DTO.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUploadSettingResponseDTO;
import com.dalranix.audioplayer.api.caltazo.SUploadSetting;

public class UploadSettingListener implements Response.Listener<SUploadSettingResponseDTO> {
    public final SUploadSetting setting;
    public final IFetchCallback callback;

    public UploadSettingListener(SUploadSetting sUploadSetting, IFetchCallback iFetchCallback) {
        this.setting = sUploadSetting;
        this.callback = iFetchCallback;
    }

    @Override
    public void onResponse(SUploadSettingResponseDTO sUploadSettingResponseDTO) {
        // Callers receive null whatever the response holds, so they learn only that the request
        // succeeded and must not expect the DTO.
        this.callback.onFetch(null);
    }
}
