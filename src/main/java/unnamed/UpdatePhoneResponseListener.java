/*
 * Hands the parsed phone-update response DTO straight to the fetch callback. The stored
 * SUpdateUserPhone is not used when a response arrives.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserPhoneResponseDTO;
import com.dalranix.audioplayer.api.caltazo.SUpdateUserPhone;

public class UpdatePhoneResponseListener implements Response.Listener<SUpdateUserPhoneResponseDTO> {
  public final SUpdateUserPhone phone;
  public final IFetchCallback callback;

  public UpdatePhoneResponseListener(SUpdateUserPhone phone, IFetchCallback callback) {
    this.phone = phone;
    this.callback = callback;
  }

  @Override public void onResponse(SUpdateUserPhoneResponseDTO dto) {
    callback.onFetch(dto);
  }
}
