package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.midero.obuservicebase.base.JsonParser;

/**
 * The SDK's JSON parser (actions to and from their JSON text), backed by Gson.
 */
public final class GsonJsonParser implements JsonParser {
    public final Gson gson = new Gson();

    public GsonJsonParser(Context context) {
    }

    @Override
    public <T> T deserializer(String jsonString, Class<T> tClass) {
        return gson.fromJson(jsonString, tClass);
    }

    @Override
    public String serialize(Object o) {
        return gson.toJson(o);
    }
}
