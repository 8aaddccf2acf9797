/*
 * Volley string request whose body is the given user's age, gender and uuid, written as JSON by
 * Gson. The content type is declared as application/json, and the response and errors go to the
 * supplied listeners.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SCreateUserDataRequestDTO;
import com.dalranix.audioplayer.model.entities.SUserEntity;

public class CreateUserDataRequest extends StringRequest {
    public final UserProfileFetcher owner;
    public final SUserEntity user;

    public CreateUserDataRequest(UserProfileFetcher userProfileFetcher, int i,
                                 String str, Response.Listener listener,
                                 Response.ErrorListener errorListener, SUserEntity sUserEntity) {
        // i is the Volley method and str the URL.
        super(i, str, listener, errorListener);
        this.owner = userProfileFetcher;
        this.user = sUserEntity;
    }

    @Override
    public byte[] getBody() {
        SCreateUserDataRequestDTO sCreateUserDataRequestDTO = new SCreateUserDataRequestDTO();
        // A non-positive age is sent as null, so Gson's default settings leave the field out. For
        // example, age 0 gives no age field and 25 gives 25.
        sCreateUserDataRequestDTO.age = this.user.getAge() <= 0 ? null : Integer.valueOf(this.user.getAge());
        sCreateUserDataRequestDTO.gender = this.user.getGender();
        sCreateUserDataRequestDTO.uuid = this.user.getUuid();
        // The DTO is rebuilt on every call, so it carries the user's values at send time. getBytes
        // uses the platform default charset, which is UTF-8 on Android.
        return new Gson().toJson(sCreateUserDataRequestDTO).getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
