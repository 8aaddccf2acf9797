/*
 * Configures authorized GET requests to the fixed playlist account endpoint given to HttpApi.
 */
package unnamed;

import com.torremex.util.connection.HttpApi;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class PlaylistApi extends HttpApi {

    public final String m_accessToken;

    public PlaylistApi(String accessToken) {
        super("https://playlist.example:28080/account/playlist/v1");
        m_accessToken = accessToken;
    }

    @Override
    public void setupConnection(HttpURLConnection conn) throws ProtocolException {
        conn.setRequestMethod("GET");
        // The token is sent as a bearer credential on each connection this object sets up.
        conn.addRequestProperty(
                "Authorization",
                "Bearer " + m_accessToken
        );
        conn.setDoInput(true);
    }

}
