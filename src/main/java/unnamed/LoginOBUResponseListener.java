package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLoginOBUResponseDTO;

public class LoginOBUResponseListener implements Response.Listener<SLoginOBUResponseDTO> {
    public final LoginOBUFetcher owner;
    public final IFetchCallback callback;

    public LoginOBUResponseListener(LoginOBUFetcher owner, IFetchCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(SLoginOBUResponseDTO object) {
        // Hands the parsed login response straight to the fetch callback; no error handling
        // happens here.
        callback.onFetch(object);
    }
}
