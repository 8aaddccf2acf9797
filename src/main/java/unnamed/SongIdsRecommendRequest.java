/*
 * Volley string request that posts a JSON body built from the owner's user data and a list of song
 * ids, and returns the reply as a string.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SRecomlistBySongIdRequestDTO;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class SongIdsRecommendRequest extends StringRequest {
    public final CaltazoRecomlistFetcher owner;
    public final List songIds;

    public SongIdsRecommendRequest(CaltazoRecomlistFetcher fetcher, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, List songIdList) {
        super(method, url, listener, errorListener);
        this.owner = fetcher;
        this.songIds = songIdList;
    }

    @Override
    public byte[] getBody() {
        SRecomlistBySongIdRequestDTO requestDto;
        requestDto = new SRecomlistBySongIdRequestDTO();
        // The body is rebuilt on every getBody call, reading the user id and email from the owning
        // fetcher at that time.
        requestDto.uuid = this.owner.options.m_userEntity.getUuid();
        // An empty email becomes null, and Gson by default leaves null fields out of the JSON.
        requestDto.email = TextUtils.isEmpty(this.owner.options.m_userEntity.getCaltazoEmail()) ? null
                : this.owner.options.m_userEntity.getCaltazoEmail();
        List ids = this.songIds;
        // Each element of the raw list must be a String, or toArray throws ArrayStoreException.
        requestDto.list = (String[]) ids.toArray(new String[ids.size()]);
        return new Gson().toJson(requestDto).getBytes();
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The reply is decoded as UTF-8, with the default charset used only if UTF-8 is
            // reported unsupported; cache headers come from the response.
            parsed = new String(response.data, "utf-8");
        }
        catch(UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }

        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public String getBodyContentType() {
        // Replaces StringRequest's form-encoded default so the server reads the body as JSON.
        return "application/json";
    }
}
