package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SValidateEmailSendResponseDTO;

/**
 * The verification mail is sent; there is nothing to hand on.
 */
public class EmailValidationListener implements Response.Listener<SValidateEmailSendResponseDTO> {
    public final EmailValidateFetcher fetcher;
    public final IFetchCallback<Void> callback;

    public EmailValidationListener(EmailValidateFetcher fetcher, IFetchCallback<Void> callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onResponse(SValidateEmailSendResponseDTO response) {
        callback.onFetch(null);
    }
}
