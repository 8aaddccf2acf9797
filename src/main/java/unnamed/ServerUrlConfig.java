/*
 * Holds a mutable base URL that defaults to the Google Tag Manager host and is returned by
 * getBaseUrl.
 */
package unnamed;

public final class ServerUrlConfig {
    public String baseUrl = "https://www.googletagmanager.com";
    public final String getBaseUrl() {
        return this.baseUrl;
    }
}
