/*
 * Builds a Volley request that sends an optional JSON body and uses Gson to parse the response
 * into responseClass. A String body is sent exactly as given. Any other object is first serialized
 * with Gson, and the text is encoded as UTF-8. When a response arrives, its bytes are decoded
 * using the charset declared in the response headers, or UTF-8 if none is declared. The result is
 * then parsed and returned together with Volley cache metadata. A decoding or Gson failure becomes
 * a ParseError for the error listener; a successful result goes to the listener through
 * deliverResponse.
 */
package com.dalranix.audioplayer.model.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * JsonRequest 客製版
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * Used both to encode the outgoing body and as the fallback when decoding a response that
     * declares no charset.
     */
    public static final String PROTOCOL_CHARSET = "utf-8";

    public final Response.Listener<T> listener;
    public final Map<String, String> headers;
    public final Class<T> responseClass;
    public final Gson gson = new Gson();
    /**
     * Null means no body. A String is sent as is; any other object goes through gson.toJson.
     */
    public final Object body;

    // 不帶 headers 的 GET constructor
    public GsonRequest(String url,  Class<T> responseClass,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Passing null headers and a null body makes getHeaders return an empty map and getBody
        // return null.
        this(Method.GET, url, null, null, responseClass, listener, errorListener);
    }

    // GET method 的constructor
    public GsonRequest(String url, Map<String, String> requestHeaders, Class<T> responseClass,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, requestHeaders, null, responseClass, listener, errorListener);
    }

    // 詳細 constructor
    public GsonRequest(int method, String url, Map<String, String> requestHeaders, Object body,
                       Class<T> responseClass, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.headers = requestHeaders;
        this.listener = listener;
        this.body = body;
        this.responseClass = responseClass;
    }

    /**
     * Forwarding the POST-specific hooks to the general ones keeps both Volley code paths sending
     * the same content type and bytes.
     */
    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    public String getBodyContentType() {
        return String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    }

    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public byte[] getBody() {
        try {
            if (body == null) {
                return null;
            }

            // The String check matters: a String "abc" goes out as the raw text abc, not as the
            // JSON string literal "abc" with quotes.
            String data = (body instanceof String) ? (String) body : gson.toJson(body);
            return data.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            // If the charset is unavailable, the failure is logged and the request goes out with
            // no body instead of failing.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, PROTOCOL_CHARSET);
            return null;
        }
        catch (JsonParseException e) {
            // A Gson failure while serializing the body is rethrown unchecked, so it surfaces at
            // once instead of sending a partial request.
            throw new RuntimeException("Request Json parse failed, this should be fix in developing");
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return (headers != null) ? headers : Collections.<String, String>emptyMap();
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // HttpHeaderParser reads the charset from the Content-Type header and falls back to
            // UTF-8.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(
                    gson.fromJson(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(T response) {
        // The listener is called without a null check, so every constructor needs a non-null
        // listener.
        listener.onResponse(response);
    }
}
