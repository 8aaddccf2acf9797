/*
 * Handles the response to a user-info update by closing the settings activity, but only when the
 * value it was built with is empty. The response object is not read.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserInfoResponseDTO;
import com.dalranix.audioplayer.view.setting.CaltazoSettingActivity;

public class UserInfoUpdateCallback implements IFetchCallback<SUpdateUserInfoResponseDTO> {

	public final CaltazoSettingActivity activity;
	public final String value;

	public UserInfoUpdateCallback(CaltazoSettingActivity activity, String value) {
		this.activity = activity;
		this.value = value;
	}
	
	@Override
	public void onFetch(SUpdateUserInfoResponseDTO obj) {
		if ( true == value.equals("") ) {
			activity.finish();
		}
	}
}
