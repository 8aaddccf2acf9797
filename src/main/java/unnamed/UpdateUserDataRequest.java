/*
 * A Volley string request that sends the user's email and uuid as a JSON body. Volley calls
 * getBody to build the payload from the stored user and getBodyContentType to label it as JSON.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SUpdateUserDataRequestDTO;
import com.dalranix.audioplayer.model.entities.SUserEntity;

public class UpdateUserDataRequest extends StringRequest {
    public final SUserEntity user;
    public final UserUpdateOwner owner;

    public UpdateUserDataRequest(UserUpdateOwner owner,
                                 int method,
                                 String url,
                                 Response.Listener<String> listener,
                                 Response.ErrorListener errorListener,
                                 SUserEntity user) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.user = user;
    }

    @Override
    public byte[] getBody() {
        // The fields are read from the user each time getBody is called, not when the request is
        // built.
        SUpdateUserDataRequestDTO parameters = new SUpdateUserDataRequestDTO();
        parameters.email = user.getCaltazoEmail();
        parameters.uuid = user.getUuid();

        // By default Gson leaves out null fields, so a user without an email gives JSON with no
        // email key.
        Gson gson = new Gson();
        String stringJson = gson.toJson(parameters);
        // getBytes() without an argument uses the platform default charset, which is UTF-8 on
        // Android.
        return stringJson.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
