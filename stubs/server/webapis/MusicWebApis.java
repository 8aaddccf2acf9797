/*
 * Stand-in for the music web APIs the app calls (not reachable from here): the YouTube Data API v3
 * with Google's OAuth token endpoint, the Spotify Web API with its accounts service, and the KKBOX
 * Open API. One HTTP server on 127.0.0.1 answers for all of them; the first path segment is the
 * original host (see com.dalranix.audioplayer.api.HostSetting), e.g.
 * /api.spotify.com/v1/search?... Every answer is computed from the request over the small catalogue
 * in stubs/server/webapis/catalogue.json.
 */
package webapis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class MusicWebApis {
    public static final String CATALOGUE = "stubs/server/webapis/catalogue.json";
    /** Lifetime of every access token issued here, in seconds. */
    public static final int TOKEN_SECONDS = 3600;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final JsonObject catalogue;
    /** Access token -> expiry (ms), per issuer ("google", "spotify"). */
    public final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    public final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    public final Map<String, String> authorizationCodes = new ConcurrentHashMap<>();

    public MusicWebApis() throws IOException {
        catalogue = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(CATALOGUE)),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts a server of its own on a free port of 127.0.0.1. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        new MusicWebApis().install(server);
        server.start();
        return server;
    }

    /** Adds the hosts served here to a server that may serve other hosts too. */
    public void install(HttpServer server) {
        YoutubeApi youtube = new YoutubeApi(this);
        SpotifyApi spotify = new SpotifyApi(this);
        server.createContext("/content.googleapis.com/", guard(youtube::dataApi));
        server.createContext("/www.googleapis.com/", guard(youtube::oauth));
        server.createContext("/api.spotify.com/", guard(spotify::webApi));
        server.createContext("/accounts.spotify.com/", guard(spotify::accounts));
        server.createContext("/api.kkbox.com/", guard(new KkboxApi(this)::openApi));
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    interface Route {
        Reply handle(Call call) throws IOException;
    }

    static HttpHandler guard(Route route) {
        return exchange -> {
            Reply reply;
            try {
                reply = route.handle(new Call(exchange));
            } catch (RuntimeException e) {
                reply = Reply.error(400, e.toString());
            }
            for (Map.Entry<String, String> header : reply.headers.entrySet()) {
                exchange.getResponseHeaders().set(header.getKey(), header.getValue());
            }
            byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        };
    }

    /** One request: the original host, the path below it, the query and form parameters. */
    static final class Call {
        final String method;
        final String host;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final String authorization;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            String full = exchange.getRequestURI().getRawPath();
            int slash = full.indexOf('/', 1);
            host = slash < 0 ? full.substring(1) : full.substring(1, slash);
            path = slash < 0 ? "/" : decode(full.substring(slash));
            parse(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    params.put(entry.getKey(), entry.getValue().getAsString());
                }
            } else {
                parse(text);
            }
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
        }

        void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int equals = pair.indexOf('=');
                params.put(decode(equals < 0 ? pair : pair.substring(0, equals)),
                        equals < 0 ? "" : decode(pair.substring(equals + 1)));
            }
        }

        String param(String name, String otherwise) {
            String value = params.get(name);
            return value == null ? otherwise : value;
        }

        int number(String name, int otherwise) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        }

        String bearer() {
            return authorization != null && authorization.startsWith("Bearer ")
                    ? authorization.substring(7) : null;
        }
    }

    static final class Reply {
        final int status;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        static Reply json(JsonElement body) {
            return new Reply(200, GSON.toJson(body));
        }

        static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("status", status);
            error.addProperty("code", status);
            error.addProperty("message", message);
            JsonObject body = new JsonObject();
            body.add("error", error);
            return new Reply(status, GSON.toJson(body));
        }
    }

    // ---- tokens ----

    String issueAccessToken(String issuer) {
        String token = issuer + "-" + UUID.randomUUID();
        accessTokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        return token;
    }

    String issueRefreshToken(String issuer) {
        String token = issuer + "-refresh-" + UUID.randomUUID();
        refreshTokens.put(token, issuer);
        return token;
    }

    /** null when the token is valid, else the reason it is refused. */
    String refuse(String token, String issuer) {
        Long expiry = token == null ? null : accessTokens.get(token);
        if (expiry == null || !token.startsWith(issuer + "-")) {
            return "Invalid access token";
        }
        return expiry < System.currentTimeMillis() ? "The access token expired" : null;
    }

    /** Makes every access token issued so far expired (what an hour of waiting does). */
    public void expireAccessTokens() {
        accessTokens.replaceAll((token, expiry) -> 0L);
    }

    // ---- catalogue ----

    JsonObject find(String list, String id) {
        for (JsonElement element : catalogue.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    List<JsonObject> all(String list) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray(list)) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    List<JsonObject> byIds(String list, JsonArray ids) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject item = find(list, id.getAsString());
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    JsonObject albumOf(JsonObject track) {
        return find("albums", track.get("album").getAsString());
    }

    JsonObject artistOf(JsonObject trackOrAlbum) {
        JsonObject album = trackOrAlbum.has("artist") ? trackOrAlbum : albumOf(trackOrAlbum);
        return find("artists", album.get("artist").getAsString());
    }

    /** The words an item is found by: its name, and for tracks and albums the artist (and album). */
    String words(String list, JsonObject item) {
        StringBuilder text = new StringBuilder(item.get("name").getAsString());
        if (list.equals("tracks")) {
            text.append(' ').append(albumOf(item).get("name").getAsString());
        }
        if (list.equals("tracks") || list.equals("albums")) {
            text.append(' ').append(artistOf(item).get("name").getAsString());
        }
        return text.toString().toLowerCase(Locale.ROOT);
    }

    /** Items whose words hold every word of the query, in catalogue order; an empty query finds all. */
    List<JsonObject> search(String list, String query) {
        List<JsonObject> found = new ArrayList<>();
        String[] terms = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (JsonObject item : all(list)) {
            String words = words(list, item);
            boolean all = true;
            for (String term : terms) {
                all &= words.contains(term);
            }
            if (all) {
                found.add(item);
            }
        }
        return found;
    }

    static <T> List<T> page(List<T> items, int offset, int limit) {
        return items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size()));
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    static JsonObject image(String url, int size) {
        JsonObject image = new JsonObject();
        image.addProperty("url", url);
        image.addProperty("width", size);
        image.addProperty("height", size);
        return image;
    }
}
