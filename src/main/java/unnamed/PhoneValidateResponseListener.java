/*
 * Success handler for the phone validation send request; it reports completion to the wrapped
 * callback.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.caltazo.account.SValidatePhoneSendResponseDTO;

public class PhoneValidateResponseListener implements Response.Listener<SValidatePhoneSendResponseDTO>
{
    public final PhoneValidateFetcher owner;
    public final IFetchCallback callback;

    public PhoneValidateResponseListener(PhoneValidateFetcher owner, IFetchCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(SValidatePhoneSendResponseDTO response)
    {
        // The response body is not read; null is the only value the callback receives, and it
        // signals success.
        this.callback.onFetch(null);
    }
}
