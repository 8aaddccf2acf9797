/*
 * Stand-in for the music web APIs the app calls (not reachable from here): the YouTube Data API v3
 * with Google's OAuth token endpoint, the Spotify Web API with its accounts service, and the KKBOX
 * Open API, and the audio of YouTube's watch URLs that the player streams. A service of standin.StandInServer: it answers for their hosts (the first path segment,
 * see com.dalranix.audioplayer.api.HostSetting), e.g. /api.spotify.com/v1/search?... Every answer is
 * computed from the request over the small catalogue in stubs/server/webapis/catalogue.json.
 */
package webapis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.Backend;
import standin.StandInServer;

public final class MusicWebApis implements StandInServer.Service {
    public static final String CATALOGUE = "stubs/server/webapis/catalogue.json";
    /** Lifetime of every access token issued here, in seconds. */
    public static final int TOKEN_SECONDS = 3600;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final JsonObject catalogue;
    /** Access token -> expiry (ms); each token starts with its issuer ("google", "spotify"). */
    public final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    public final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    public final Map<String, String> authorizationCodes = new ConcurrentHashMap<>();

    public MusicWebApis() throws IOException {
        catalogue = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(CATALOGUE)),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    public void register(StandInServer server) {
        YoutubeApi youtube = new YoutubeApi(this, server.service(Backend.class));
        SpotifyApi spotify = new SpotifyApi(this);
        KkboxApi kkbox = new KkboxApi(this);
        route(server, "content.googleapis.com", youtube::dataApi);
        route(server, "www.googleapis.com", youtube::oauth);
        route(server, "www.youtube.com", youtube::watch);
        route(server, "api.spotify.com", spotify::webApi);
        route(server, "accounts.spotify.com", spotify::accounts);
        route(server, "api.kkbox.com", kkbox::openApi);
    }

    interface Route {
        StandInServer.Reply handle(Call call);
    }

    static void route(StandInServer server, String host, Route route) {
        server.route(host, "*", "/", call -> route.handle(new Call(call)));
    }

    /** One request: its query and form (or JSON) parameters together, and its authorization. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final String authorization;

        Call(StandInServer.Call call) {
            method = call.method;
            path = call.path;
            params.putAll(call.query);
            String body = call.body.trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> entry : call.json().entrySet()) {
                    params.put(entry.getKey(), entry.getValue().getAsString());
                }
            } else if (!body.isEmpty()) {
                for (String pair : body.split("&")) {
                    int equals = pair.indexOf('=');
                    params.put(decode(equals < 0 ? pair : pair.substring(0, equals)),
                            equals < 0 ? "" : decode(pair.substring(equals + 1)));
                }
            }
            authorization = call.headers.get("authorization");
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

    static StandInServer.Reply json(JsonElement body) {
        return StandInServer.Reply.json(200, GSON.toJson(body));
    }

    /** An error of the {"error": {"status", "code", "message"}} form these APIs use. */
    static StandInServer.Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return StandInServer.Reply.json(status, GSON.toJson(body));
    }

    /** An OAuth error of the {"error": "..."} form of the token endpoints. */
    static StandInServer.Reply oauthError(String error) {
        return StandInServer.Reply.json(400, "{\"error\":\"" + error + "\"}");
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

    static JsonObject image(String url, int size) {
        JsonObject image = new JsonObject();
        image.addProperty("url", url);
        image.addProperty("width", size);
        image.addProperty("height", size);
        return image;
    }
}
