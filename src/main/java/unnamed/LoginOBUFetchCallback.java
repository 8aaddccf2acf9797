package unnamed;

import android.widget.Toast;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLoginOBUResponseDTO;

public class LoginOBUFetchCallback implements IFetchCallback<SLoginOBUResponseDTO> {
    public final LoginOBUConfirmListener owner;

    public LoginOBUFetchCallback(LoginOBUConfirmListener owner) {
        this.owner = owner;
    }

    /**
     * Shows the backend's answer to the car pairing.
     */
    @Override
    public void onFetch(SLoginOBUResponseDTO response) {
        Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT).show();
    }
}
