/*
 * Stand-in for the YouTube Data API v3 (content.googleapis.com/youtube/v3: search, videos,
 * playlists, playlistItems) and Google's OAuth token endpoint (www.googleapis.com/oauth2/v4/token),
 * over the catalogue of MusicWebApis. Videos are the catalogue's tracks, playlists its playlists;
 * "mine=true" lists the signed-in user's playlists and needs a token issued here. The watch URL
 * (www.youtube.com/watch?v=ID), which the player streams, answers with audio: a WAV tone as long as
 * the track (of the catalogue or of Backend's own), or RADIO_MS for one of Backend's radio stations.
 */
package webapis;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.Backend;
import standin.StandInServer;

final class YoutubeApi {
    /** A radio station is live: its stream is this long. */
    static final long RADIO_MS = 600000;
    static final int SAMPLE_RATE = 8000;
    final MusicWebApis apis;
    /** Serves its tracks and radio stations, whose streams are the watch URLs of their YouTube ids. */
    final Backend backend;

    YoutubeApi(MusicWebApis apis, Backend backend) {
        this.apis = apis;
        this.backend = backend;
    }

    StandInServer.Reply watch(MusicWebApis.Call call) {
        String id = call.param("v", "");
        JsonObject track = apis.find("tracks", id);
        long ms = track != null ? track.get("durationMs").getAsLong() : backend.youtubeMs(id);
        ms = ms >= 0 ? ms : backend.stations.stream().anyMatch(station -> id.equals(station.get("youtubeId").getAsString())) ? RADIO_MS : -1;
        if (!call.path.equals("/watch") || ms < 0) {
            return MusicWebApis.error(404, "Video unavailable");
        }
        // 8-bit mono PCM WAV of a 440 Hz tone.
        int samples = (int) (ms * SAMPLE_RATE / 1000);
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 32 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)));
        }
        StandInServer.Reply reply = new StandInServer.Reply(200, "");
        reply.bytes = wav.array();
        reply.headers.put("Content-Type", "audio/wav");
        return reply;
    }

    StandInServer.Reply oauth(MusicWebApis.Call call) {
        if (!call.path.equals("/oauth2/v4/token") || !call.method.equals("POST")) {
            return MusicWebApis.error(404, "Not Found");
        }
        JsonObject token = new JsonObject();
        String grant = call.param("grant_type", "");
        if (grant.equals("authorization_code") && !call.param("code", "").isEmpty()) {
            token.addProperty("refresh_token", apis.issueRefreshToken("google"));
        } else if (!grant.equals("refresh_token")
                || !"google".equals(apis.refreshTokens.get(call.param("refresh_token", "")))) {
            return MusicWebApis.oauthError("invalid_grant");
        }
        token.addProperty("access_token", apis.issueAccessToken("google"));
        token.addProperty("expires_in", MusicWebApis.TOKEN_SECONDS);
        token.addProperty("token_type", "Bearer");
        return MusicWebApis.json(token);
    }

    StandInServer.Reply dataApi(MusicWebApis.Call call) {
        if (call.param("key", "").isEmpty()) {
            return MusicWebApis.error(403, "The request is missing a valid API key.");
        }
        String bearer = call.bearer();
        boolean mine = call.param("mine", "").equals("true");
        if ((bearer != null || mine) && apis.refuse(bearer, "google") != null) {
            return MusicWebApis.error(401, "Request had invalid authentication credentials.");
        }
        int offset = offset(call.param("pageToken", ""));
        int max = call.number("maxResults", 5);
        switch (call.path) {
            case "/youtube/v3/search":
                boolean playlists = call.param("type", "video").equals("playlist");
                List<JsonObject> found = playlists
                        ? apis.search("playlists", call.param("q", ""))
                        : apis.search("tracks", call.param("q", ""));
                return page("youtube#searchListResponse", found, offset, max,
                        item -> playlists ? searchPlaylist(item) : searchVideo(item));
            case "/youtube/v3/videos":
                JsonArray ids = new JsonArray();
                for (String id : call.param("id", "").split(",")) {
                    ids.add(id);
                }
                return page("youtube#videoListResponse", apis.byIds("tracks", ids), 0, Integer.MAX_VALUE,
                        this::video);
            case "/youtube/v3/playlists":
                if (!mine) {
                    return MusicWebApis.error(400, "No filter selected.");
                }
                return page("youtube#playlistListResponse", apis.byIds("playlists",
                        apis.catalogue.getAsJsonObject("mine").getAsJsonArray("youtube")), offset, max,
                        this::playlist);
            case "/youtube/v3/playlistItems":
                JsonObject playlist = apis.find("playlists", call.param("playlistId", ""));
                if (playlist == null) {
                    return MusicWebApis.error(404, "The playlist identified with the request's playlistId "
                            + "parameter cannot be found.");
                }
                List<JsonObject> tracks = apis.byIds("tracks", playlist.getAsJsonArray("tracks"));
                return page("youtube#playlistItemListResponse", tracks, offset, max,
                        track -> playlistItem(playlist, tracks.indexOf(track), track));
            default:
                return MusicWebApis.error(404, "Not Found");
        }
    }

    interface Render {
        JsonObject of(JsonObject item);
    }

    static int offset(String pageToken) {
        if (pageToken.isEmpty()) {
            return 0;
        }
        if (!pageToken.startsWith("CA")) {
            throw new IllegalArgumentException("invalidPageToken");
        }
        return Integer.parseInt(pageToken.substring(2));
    }

    StandInServer.Reply page(String kind, List<JsonObject> items, int offset, int max, Render render) {
        JsonObject body = new JsonObject();
        body.addProperty("kind", kind);
        body.addProperty("etag", "\"" + kind.hashCode() + "/" + offset + "\"");
        if (offset + max < items.size()) {
            body.addProperty("nextPageToken", "CA" + (offset + max));
        }
        if (offset > 0) {
            body.addProperty("prevPageToken", "CA" + Math.max(0, offset - max));
        }
        body.addProperty("regionCode", "TW");
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", items.size());
        pageInfo.addProperty("resultsPerPage", Math.min(max, items.size()));
        body.add("pageInfo", pageInfo);
        JsonArray array = new JsonArray();
        for (JsonObject item : MusicWebApis.page(items, offset, max)) {
            array.add(render.of(item));
        }
        body.add("items", array);
        return MusicWebApis.json(body);
    }

    JsonObject snippet(String title, String channel, String thumbnailId) {
        JsonObject snippet = new JsonObject();
        snippet.addProperty("publishedAt", "2018-01-01T00:00:00.000Z");
        snippet.addProperty("channelId", "UC" + channel.hashCode());
        snippet.addProperty("title", title);
        snippet.addProperty("description", title + " by " + channel);
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("default", MusicWebApis.image("https://i.ytimg.com/vi/" + thumbnailId + "/default.jpg", 120));
        thumbnails.add("medium", MusicWebApis.image("https://i.ytimg.com/vi/" + thumbnailId + "/mqdefault.jpg", 320));
        thumbnails.add("high", MusicWebApis.image("https://i.ytimg.com/vi/" + thumbnailId + "/hqdefault.jpg", 480));
        snippet.add("thumbnails", thumbnails);
        snippet.addProperty("channelTitle", channel);
        snippet.addProperty("liveBroadcastContent", "none");
        return snippet;
    }

    String title(JsonObject track) {
        return apis.artistOf(track).get("name").getAsString() + " - " + track.get("name").getAsString();
    }

    JsonObject item(String kind, JsonObject id, JsonObject snippet) {
        JsonObject item = new JsonObject();
        item.addProperty("kind", kind);
        item.addProperty("etag", "\"" + snippet.get("title").getAsString().hashCode() + "\"");
        item.add("id", id);
        item.add("snippet", snippet);
        return item;
    }

    JsonObject searchVideo(JsonObject track) {
        String id = track.get("id").getAsString();
        JsonObject videoId = new JsonObject();
        videoId.addProperty("kind", "youtube#video");
        videoId.addProperty("videoId", id);
        return item("youtube#searchResult", videoId,
                snippet(title(track), apis.artistOf(track).get("name").getAsString(), id));
    }

    JsonObject searchPlaylist(JsonObject playlist) {
        JsonObject playlistId = new JsonObject();
        playlistId.addProperty("kind", "youtube#playlist");
        playlistId.addProperty("playlistId", playlist.get("id").getAsString());
        return item("youtube#searchResult", playlistId, playlistSnippet(playlist));
    }

    JsonObject playlistSnippet(JsonObject playlist) {
        return snippet(playlist.get("name").getAsString(), playlist.get("owner").getAsString(),
                playlist.getAsJsonArray("tracks").get(0).getAsString());
    }

    JsonObject playlist(JsonObject playlist) {
        JsonObject item = item("youtube#playlist", null, playlistSnippet(playlist));
        item.addProperty("id", playlist.get("id").getAsString());
        return item;
    }

    JsonObject playlistItem(JsonObject playlist, int position, JsonObject track) {
        String id = track.get("id").getAsString();
        JsonObject snippet = snippet(title(track), playlist.get("owner").getAsString(), id);
        snippet.addProperty("playlistId", playlist.get("id").getAsString());
        snippet.addProperty("position", position);
        JsonObject resource = new JsonObject();
        resource.addProperty("kind", "youtube#video");
        resource.addProperty("videoId", id);
        snippet.add("resourceId", resource);
        JsonObject item = item("youtube#playlistItem", null, snippet);
        item.addProperty("id", playlist.get("id").getAsString() + "." + position);
        return item;
    }

    JsonObject video(JsonObject track) {
        JsonObject video = new JsonObject();
        video.addProperty("kind", "youtube#video");
        video.addProperty("etag", "\"" + track.get("id").getAsString() + "\"");
        video.addProperty("id", track.get("id").getAsString());
        int seconds = track.get("durationMs").getAsInt() / 1000;
        JsonObject details = new JsonObject();
        details.addProperty("duration", "PT" + (seconds / 60) + "M" + (seconds % 60) + "S");
        details.addProperty("dimension", "2d");
        details.addProperty("definition", "hd");
        details.addProperty("caption", "false");
        details.addProperty("licensedContent", true);
        video.add("contentDetails", details);
        return video;
    }
}
