package com.dalranix.audioplayer.api;

/**
 * The one setting that points every server the code names at another machine.
 *
 * <p>The system property {@code audioplayer.server} (e.g. {@code http://127.0.0.1:8765}) is read
 * here and nowhere else. When it is set, {@link #rewrite} turns {@code http(s)://host[:port]/path}
 * into {@code <server>/host[:port]/path}, so that one server on this machine can answer for every
 * host and still tell them apart by the first path segment. When it is not set, every URL stays as
 * the code gives it.
 */
public final class HostSetting {
    public static final String PROPERTY = "audioplayer.server";

    private HostSetting() {
    }

    public static String rewrite(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0 || url.startsWith(server)) {
            return url;
        }
        return server + "/" + url.substring(scheme + 3);
    }
}
