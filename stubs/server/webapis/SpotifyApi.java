/*
 * Stand-in for the Spotify Web API (api.spotify.com/v1: search, me, me/playlists, playlist tracks,
 * albums, artist top tracks, tracks) and the Spotify accounts service (accounts.spotify.com:
 * authorize, api/token), over the catalogue of MusicWebApis. The accounts service hands out codes
 * and tokens; the Web API answers only to a live token it issued.
 */
package webapis;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import standin.StandInServer;

final class SpotifyApi {
    static final String API = "https://api.spotify.com/v1";
    final MusicWebApis apis;

    SpotifyApi(MusicWebApis apis) {
        this.apis = apis;
    }

    StandInServer.Reply accounts(MusicWebApis.Call call) {
        if (call.path.equals("/authorize")) {
            String redirect = call.param("redirect_uri", "");
            if (call.param("client_id", "").isEmpty() || redirect.isEmpty()
                    || !call.param("response_type", "").equals("code")) {
                return MusicWebApis.error(400, "INVALID_CLIENT");
            }
            String code = "code-" + UUID.randomUUID();
            apis.authorizationCodes.put(code, "spotify");
            StandInServer.Reply reply = new StandInServer.Reply(302, "");
            reply.headers.put("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                    + (call.params.containsKey("state") ? "&state=" + MusicWebApis.encode(call.param("state", "")) : ""));
            return reply;
        }
        if (!call.path.equals("/api/token") || !call.method.equals("POST")) {
            return MusicWebApis.error(404, "Not Found");
        }
        String basic = call.authorization != null && call.authorization.startsWith("Basic ")
                ? new String(Base64.getDecoder().decode(call.authorization.substring(6)), StandardCharsets.UTF_8) : "";
        if (basic.indexOf(':') < 1 || basic.endsWith(":")) {
            return MusicWebApis.oauthError("invalid_client");
        }
        JsonObject token = new JsonObject();
        String grant = call.param("grant_type", "");
        if (grant.equals("authorization_code") && apis.authorizationCodes.remove(call.param("code", "")) != null) {
            token.addProperty("refresh_token", apis.issueRefreshToken("spotify"));
        } else if (!grant.equals("refresh_token")
                || !"spotify".equals(apis.refreshTokens.get(call.param("refresh_token", "")))) {
            return MusicWebApis.oauthError("invalid_grant");
        }
        token.addProperty("access_token", apis.issueAccessToken("spotify"));
        token.addProperty("token_type", "Bearer");
        token.addProperty("scope", "user-read-private streaming playlist-read-private user-read-email");
        token.addProperty("expires_in", MusicWebApis.TOKEN_SECONDS);
        return MusicWebApis.json(token);
    }

    StandInServer.Reply webApi(MusicWebApis.Call call) {
        String refused = apis.refuse(call.bearer(), "spotify");
        if (refused != null) {
            return MusicWebApis.error(401, refused);
        }
        String[] parts = call.path.split("/");
        int limit = call.number("limit", 20);
        int offset = call.number("offset", 0);
        if (call.path.equals("/v1/search")) {
            String type = call.param("type", "");
            String query = call.param("q", "");
            String list = type.equals("artist") ? "artists" : type.equals("album") ? "albums"
                    : type.equals("track") ? "tracks" : type.equals("playlist") ? "playlists" : null;
            if (list == null || query.isEmpty()) {
                return MusicWebApis.error(400, "No search query");
            }
            JsonObject body = new JsonObject();
            body.add(list, paging(API + "/search?q=" + MusicWebApis.encode(query) + "&type=" + type,
                    apis.search(list, query), offset, limit, item -> render(list, item)));
            return MusicWebApis.json(body);
        }
        if (call.path.equals("/v1/me")) {
            return MusicWebApis.json(profile());
        }
        if (call.path.equals("/v1/me/playlists")) {
            return MusicWebApis.json(paging(API + "/me/playlists", apis.byIds("playlists",
                    apis.catalogue.getAsJsonObject("mine").getAsJsonArray("spotify")), offset, limit, this::playlist));
        }
        JsonObject item = parts.length >= 4 ? apis.find(parts[2], parts[3]) : null;
        if (item == null) {
            return MusicWebApis.error(404, "non existing id");
        }
        if (parts.length == 5 && parts[2].equals("playlists") && parts[4].equals("tracks")) {
            return MusicWebApis.json(paging(API + "/playlists/" + parts[3] + "/tracks",
                    apis.byIds("tracks", item.getAsJsonArray("tracks")), offset, limit, this::playlistTrack));
        }
        if (parts.length == 5 && parts[2].equals("artists") && parts[4].equals("top-tracks")) {
            if (call.param("country", "").isEmpty()) {
                return MusicWebApis.error(400, "Missing country parameter");
            }
            JsonArray tracks = new JsonArray();
            for (JsonObject track : MusicWebApis.page(apis.search("tracks", item.get("name").getAsString()), 0, 10)) {
                tracks.add(track(track));
            }
            JsonObject body = new JsonObject();
            body.add("tracks", tracks);
            return MusicWebApis.json(body);
        }
        if (parts.length == 4 && parts[2].equals("albums")) {
            JsonObject album = album(item);
            album.add("tracks", paging(API + "/albums/" + parts[3] + "/tracks", tracksOf(item), offset, limit,
                    this::track));
            album.addProperty("release_date_precision", "day");
            album.addProperty("popularity", 50);
            return MusicWebApis.json(album);
        }
        if (parts.length == 4 && parts[2].equals("tracks")) {
            return MusicWebApis.json(track(item));
        }
        return MusicWebApis.error(404, "Service not found");
    }

    JsonObject paging(String href, List<JsonObject> items, int offset, int limit, YoutubeApi.Render render) {
        String separator = href.contains("?") ? "&" : "?";
        JsonObject paging = new JsonObject();
        paging.addProperty("href", href + separator + "offset=" + offset + "&limit=" + limit);
        JsonArray array = new JsonArray();
        for (JsonObject item : MusicWebApis.page(items, offset, limit)) {
            array.add(render.of(item));
        }
        paging.add("items", array);
        paging.addProperty("limit", limit);
        paging.add("next", offset + limit < items.size()
                ? new com.google.gson.JsonPrimitive(href + separator + "offset=" + (offset + limit) + "&limit=" + limit)
                : JsonNull.INSTANCE);
        paging.addProperty("offset", offset);
        paging.add("previous", offset > 0
                ? new com.google.gson.JsonPrimitive(href + separator + "offset=" + Math.max(0, offset - limit) + "&limit=" + limit)
                : JsonNull.INSTANCE);
        paging.addProperty("total", items.size());
        return paging;
    }

    JsonObject render(String list, JsonObject item) {
        switch (list) {
            case "artists": return artist(item, true);
            case "albums": return album(item);
            case "tracks": return track(item);
            default: return playlist(item);
        }
    }

    List<JsonObject> tracksOf(JsonObject album) {
        List<JsonObject> tracks = apis.all("tracks");
        tracks.removeIf(track -> !track.get("album").getAsString().equals(album.get("id").getAsString()));
        return tracks;
    }

    static JsonObject object(String type, String id, String name) {
        JsonObject object = new JsonObject();
        JsonObject external = new JsonObject();
        external.addProperty("spotify", "https://open.spotify.com/" + type + "/" + id);
        object.add("external_urls", external);
        object.addProperty("href", API + "/" + type + "s/" + id);
        object.addProperty("id", id);
        if (name != null) {
            object.addProperty("name", name);
        }
        object.addProperty("type", type);
        object.addProperty("uri", "spotify:" + type + ":" + id);
        return object;
    }

    static JsonArray images(String id) {
        JsonArray images = new JsonArray();
        for (int size : new int[]{640, 300, 64}) {
            images.add(MusicWebApis.image("https://i.scdn.co/image/" + id + "-" + size, size));
        }
        return images;
    }

    JsonObject artist(JsonObject artist, boolean full) {
        JsonObject object = object("artist", artist.get("id").getAsString(), artist.get("name").getAsString());
        if (full) {
            JsonObject followers = new JsonObject();
            followers.add("href", JsonNull.INSTANCE);
            followers.addProperty("total", 1000);
            object.add("followers", followers);
            object.add("genres", new JsonArray());
            object.add("images", images(artist.get("id").getAsString()));
            object.addProperty("popularity", 50);
        }
        return object;
    }

    JsonObject album(JsonObject album) {
        JsonObject object = object("album", album.get("id").getAsString(), album.get("name").getAsString());
        object.addProperty("album_type", "album");
        JsonArray artists = new JsonArray();
        artists.add(artist(apis.artistOf(album), false));
        object.add("artists", artists);
        JsonArray markets = new JsonArray();
        markets.add("TW");
        object.add("available_markets", markets);
        object.add("images", images(album.get("id").getAsString()));
        object.addProperty("release_date", album.get("released").getAsString());
        return object;
    }

    JsonObject track(JsonObject track) {
        String id = track.get("id").getAsString();
        JsonObject object = object("track", id, track.get("name").getAsString());
        object.add("album", album(apis.albumOf(track)));
        JsonArray artists = new JsonArray();
        artists.add(artist(apis.artistOf(track), false));
        object.add("artists", artists);
        object.addProperty("disc_number", 1);
        object.addProperty("duration_ms", track.get("durationMs").getAsInt());
        object.addProperty("explicit", false);
        JsonObject externalIds = new JsonObject();
        externalIds.addProperty("isrc", "TW" + id.toUpperCase());
        object.add("external_ids", externalIds);
        object.addProperty("is_playable", true);
        object.addProperty("popularity", 50);
        object.addProperty("preview_url", "https://p.scdn.co/mp3-preview/" + id);
        object.addProperty("track_number", tracksOf(apis.albumOf(track)).indexOf(track) + 1);
        return object;
    }

    JsonObject playlistTrack(JsonObject track) {
        JsonObject object = new JsonObject();
        object.addProperty("added_at", "2018-06-01T12:00:00Z");
        object.add("added_by", object("user", apis.catalogue.getAsJsonObject("user").get("id").getAsString(), null));
        object.addProperty("is_local", false);
        object.add("track", track(track));
        return object;
    }

    JsonObject playlist(JsonObject playlist) {
        String id = playlist.get("id").getAsString();
        JsonObject object = object("playlist", id, playlist.get("name").getAsString());
        object.addProperty("collaborative", false);
        object.add("images", images(id));
        object.add("owner", object("user", playlist.get("owner").getAsString(), null));
        object.addProperty("public", true);
        object.addProperty("snapshot_id", Integer.toHexString(playlist.toString().hashCode()));
        JsonObject tracks = new JsonObject();
        tracks.addProperty("href", API + "/playlists/" + id + "/tracks");
        tracks.addProperty("total", playlist.getAsJsonArray("tracks").size());
        object.add("tracks", tracks);
        return object;
    }

    JsonObject profile() {
        JsonObject user = apis.catalogue.getAsJsonObject("user");
        JsonObject object = object("user", user.get("id").getAsString(), null);
        object.addProperty("birthdate", "1990-01-01");
        object.addProperty("country", user.get("country").getAsString());
        object.addProperty("display_name", user.get("name").getAsString());
        object.addProperty("email", user.get("email").getAsString());
        JsonObject followers = new JsonObject();
        followers.add("href", JsonNull.INSTANCE);
        followers.addProperty("total", 0);
        object.add("followers", followers);
        object.add("images", new JsonArray());
        object.addProperty("product", user.get("product").getAsString());
        return object;
    }
}
