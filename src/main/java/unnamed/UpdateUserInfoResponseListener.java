/*
 * Volley response listener for a user-info update. When the status code is 200, it copies the
 * requested display name onto the cached user and commits the user object; it then passes the
 * response to the callback whatever the status.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserInfoResponseDTO;
import com.dalranix.audioplayer.api.caltazo.SUpdateUserInfo;
import com.dalranix.audioplayer.model.user.SUserModel;

public class UpdateUserInfoResponseListener implements Response.Listener<SUpdateUserInfoResponseDTO>{

    public final SUpdateUserInfo updateUserInfo;
    public final IFetchCallback callback;

    public UpdateUserInfoResponseListener(SUpdateUserInfo updateUserInfo, IFetchCallback callback){
        this.updateUserInfo = updateUserInfo;
        this.callback = callback;
    }

    @Override
    public void onResponse(SUpdateUserInfoResponseDTO responseDTO) {
        // Only an exact 200 changes local state. Other codes leave the stored display name
        // untouched, but the callback still runs, so it must check statusCode itself.
        if (200 == responseDTO.statusCode) {
            SUpdateUserInfo.getUser(this.updateUserInfo).setDisplayName(SUpdateUserInfo.getRequestData(this.updateUserInfo));
            SUserModel.commitUserObject();
        }
        callback.onFetch(responseDTO);
    }
}
