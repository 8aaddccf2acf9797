/*
 * Posts to a fixed validate/email/send endpoint through Volley and reports completion to a Void
 * IFetchCallback by way of an EmailValidationListener. The user entity is read from
 * SCaltazoOptions once, at construction. If options.m_userEntity is later reassigned, requests
 * still use the user captured here.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.dto.caltazo.account.SValidateEmailSendResponseDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SValidatePhoneSendRequestDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.HashMap;

/**
 * EmailValidateFetcher，顧名思義就是"寄出認證信"功能，
 * 此Fetcher是"寄出認證信"的實作。
 *
 */

public class EmailValidateFetcher implements IFetchByKey<String, Void> {
	public Context context;
	public final SUserEntity user;
	public SAPIErrorHandler errorHandler;
	
	public EmailValidateFetcher(Context context, SCaltazoOptions options, Response.ErrorListener errorListener)
	{
		this.context = context;
		this.user = options.m_userEntity;
		
		// This SAPIErrorHandler is built from the error listener and the request-failed text only,
		// with no context argument.
		this.errorHandler = new SAPIErrorHandler(errorListener, context.getString(R.string.app_requestFailed));
	}
	@Override
	public void fetch(String key, IFetchCallback<Void> callback) {
		Uri.Builder builder = Uri.parse("https://api.example:28080/account/auth/validate/email/send").buildUpon();
		// The request body is a DTO built from the captured user, the JSON response is parsed into
		// SValidateEmailSendResponseDTO, and an empty header map is passed.
		GsonRequest<SValidateEmailSendResponseDTO> request = new GsonRequest<SValidateEmailSendResponseDTO>( Method.POST,
							builder.build().toString(),
							new HashMap<String, String>(),
							new SValidatePhoneSendRequestDTO(user),
							SValidateEmailSendResponseDTO.class,
							new EmailValidationListener(this, callback),
							errorHandler);
	    Volley.getInstance(this.context).getRequestQueue().add(request);
		
	}

}
