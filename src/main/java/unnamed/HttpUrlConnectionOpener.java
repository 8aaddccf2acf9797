package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens a connection for a URL. Failures surface as IOException.
 */
public interface HttpUrlConnectionOpener {

    HttpURLConnection open(URL url) throws IOException;

}
