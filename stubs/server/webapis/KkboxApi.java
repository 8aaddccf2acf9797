/*
 * Stand-in for the KKBOX Open API (api.kkbox.com/v1.1/featured-playlist-categories/{id}: a category
 * with a page of its playlists), over the catalogue of MusicWebApis. It answers only to a bearer
 * token and a territory.
 */
package webapis;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import standin.StandInServer;

final class KkboxApi {
    static final String API = "https://api.kkbox.com/v1.1";
    final MusicWebApis apis;

    KkboxApi(MusicWebApis apis) {
        this.apis = apis;
    }

    StandInServer.Reply openApi(MusicWebApis.Call call) {
        if (call.bearer() == null || call.bearer().isEmpty()) {
            return MusicWebApis.error(401, "Authorization failed");
        }
        if (call.param("territory", "").isEmpty()) {
            return MusicWebApis.error(400, "territory is required");
        }
        String prefix = "/v1.1/featured-playlist-categories/";
        JsonObject category = null;
        if (call.path.startsWith(prefix)) {
            for (JsonObject each : iterate(apis.catalogue.getAsJsonArray("kkboxCategories"))) {
                if (each.get("id").getAsString().equals(call.path.substring(prefix.length()))) {
                    category = each;
                }
            }
        }
        if (category == null) {
            return MusicWebApis.error(404, "Resource not found");
        }
        String id = category.get("id").getAsString();
        int offset = call.number("offset", 0);
        int limit = call.number("limit", 100);
        List<JsonObject> playlists = apis.byIds("playlists", category.getAsJsonArray("playlists"));
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("title", category.get("title").getAsString());
        body.add("images", images(id));
        JsonArray data = new JsonArray();
        for (JsonObject playlist : MusicWebApis.page(playlists, offset, limit)) {
            data.add(playlist(playlist));
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        String href = API + "/featured-playlist-categories/" + id + "/playlists?territory=TW";
        JsonObject paging = new JsonObject();
        paging.addProperty("offset", offset);
        paging.addProperty("limit", limit);
        paging.add("previous", offset > 0 ? new JsonPrimitive(href + "&offset=" + Math.max(0, offset - limit)
                + "&limit=" + limit) : JsonNull.INSTANCE);
        paging.add("next", offset + limit < playlists.size() ? new JsonPrimitive(href + "&offset="
                + (offset + limit) + "&limit=" + limit) : JsonNull.INSTANCE);
        page.add("paging", paging);
        JsonObject summary = new JsonObject();
        summary.addProperty("total", playlists.size());
        page.add("summary", summary);
        body.add("playlists", page);
        return MusicWebApis.json(body);
    }

    static List<JsonObject> iterate(JsonArray array) {
        List<JsonObject> items = new java.util.ArrayList<>();
        array.forEach(element -> items.add(element.getAsJsonObject()));
        return items;
    }

    static JsonArray images(String id) {
        JsonArray images = new JsonArray();
        images.add(MusicWebApis.image("https://i.kfs.io/playlist/" + id + "/500x500.jpg", 500));
        images.add(MusicWebApis.image("https://i.kfs.io/playlist/" + id + "/1000x1000.jpg", 1000));
        return images;
    }

    JsonObject playlist(JsonObject playlist) {
        String id = playlist.get("id").getAsString();
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("title", playlist.get("name").getAsString());
        object.addProperty("description", playlist.getAsJsonArray("tracks").size() + " songs");
        object.addProperty("url", "https://www.kkbox.com/tw/tc/playlist/" + id);
        object.addProperty("updated_at", "2018-06-01T12:00:00+08:00");
        JsonObject owner = new JsonObject();
        owner.addProperty("id", playlist.get("owner").getAsString());
        owner.addProperty("name", playlist.get("owner").getAsString());
        owner.addProperty("description", "");
        owner.addProperty("url", "https://www.kkbox.com/tw/tc/user/" + playlist.get("owner").getAsString());
        owner.add("images", images(playlist.get("owner").getAsString()));
        object.add("owner", owner);
        object.add("images", images(id));
        return object;
    }
}
