/*
 * Opens a URL's connection and casts it to HttpURLConnection; non-HTTP schemes make the cast throw
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlConnectionOpener implements HttpUrlConnectionOpener {
    @Override
    public final HttpURLConnection open(URL url) throws IOException {
            return (HttpURLConnection) url.openConnection();
    }
};
