/*
 * Volley string request that sends a SMylistsDTO as a Gson JSON body with the content type
 * application/json.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SMylistsDTO;
import com.dalranix.audioplayer.api.caltazo.SMylistsUpdate;

public class MylistsUpdateRequest extends StringRequest {
    public final SMylistsUpdate update;
    public final SMylistsDTO dto;

    public MylistsUpdateRequest(SMylistsUpdate sMylistsUpdate, int i, String str,
                                Response.Listener listener,
                                Response.ErrorListener errorListener, SMylistsDTO sMylistsDTO) {
        // i is the Volley method and str the URL. The listeners receive the response and errors.
        super(i, str, listener, errorListener);
        this.update = sMylistsUpdate;
        this.dto = sMylistsDTO;
    }

    @Override
    public byte[] getBody() {
        // The DTO is serialized on every call, so changes made to it before sending are included.
        // The bytes use the platform default charset.
        return new Gson().toJson(this.dto).getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
