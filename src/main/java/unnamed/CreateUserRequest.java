/*
 * A Volley string request whose body is built from the given user entity. The entity is copied
 * into a DTO and serialized to JSON with Gson. The response stays a plain string for the listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SCreateUserDataRequestDTO;
import com.dalranix.audioplayer.model.entities.CreateUserEntity;

/**
 * Request that posts the user data as JSON.
 */
public class CreateUserRequest extends StringRequest {

  public final CreateUserFetcher owner;
  public final CreateUserEntity entity;

  public CreateUserRequest(CreateUserFetcher fetcher, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, CreateUserEntity entity) {
    super(method, url, listener, errorListener);
    this.owner = fetcher;
    this.entity = entity;
  }

  @Override public byte[] getBody() {
    SCreateUserDataRequestDTO dto = new SCreateUserDataRequestDTO();
    // A non-positive age is sent as null, which Gson omits from the JSON by default. For example,
    // age 0 produces no age key and age 25 produces 25.
    dto.age = entity.getAge() <= 0 ? null : Integer.valueOf(entity.getAge());
    dto.gender = entity.getGender();
    dto.uuid = entity.getUuid();
    dto.eq = entity.getEq();
    // The body is rebuilt from the entity's current values on every call.
    return new Gson().toJson(dto).getBytes();
  }

  @Override public String getBodyContentType() {
    return "application/json";
  }
}
