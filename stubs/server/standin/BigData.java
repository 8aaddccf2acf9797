/*
 * Stand-in for the app's big-data service (not reachable here): the bulk upload of the behaviour
 * log (bulk.example/api/mus/v1/bulk/{type}), the report mirrors of those uploads and of the list
 * syncs (".../account/log/bigdata/report/{name}" on report.example:28080 and service.example:28080),
 * the user's "my lists" (bigdata.example/api/mus/v1/me/mylists[/{id}]) and the track search that
 * gives a library track its song id (mocksvc.mulesoft.com/mocks/YOUR_MOCK_ID/search). It keeps
 * what it receives in memory, and searches its own song catalog (addSong).
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

public final class BigData implements StandInServer.Service {
    public static final List<String> BULK_TYPES = Arrays.asList("durations", "positions", "songbiases",
            "tagbiases", "alarms", "recomlistfeedback");
    static final String BULK = "/api/mus/v1/bulk/";
    static final String REPORT = "/account/log/bigdata/report/";
    static final String MYLISTS = "/api/mus/v1/me/mylists";

    private final Map<String, List<JsonObject>> bulk = new HashMap<>();
    private final List<String> reports = new ArrayList<>();
    private final Map<String, JsonObject> mylists = new HashMap<>();
    private final List<JsonObject> songs = new ArrayList<>();

    @Override
    public void register(StandInServer server) {
        server.route("bulk.example", "POST", BULK, this::bulkUpload);
        server.route("report.example:28080", "POST", REPORT, this::report);
        server.route("service.example:28080", "POST", REPORT, this::report);
        server.route("bigdata.example", "POST", MYLISTS, this::createMylist);
        server.route("bigdata.example", "PUT", MYLISTS + "/", this::updateMylist);
        server.route("mocksvc.mulesoft.com", "GET", "/mocks/YOUR_MOCK_ID/search", this::searchTrack);
    }

    // ---- what tests and a run may look at ----

    /** The rows uploaded for one bulk type, in the order they came. */
    public synchronized List<JsonObject> bulk(String type) {
        return new ArrayList<>(bulk.getOrDefault(type, new ArrayList<>()));
    }

    /** The report mirrors received: "name body" each. */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    /** The user's lists as last created or updated. */
    public synchronized List<JsonObject> mylists() {
        return new ArrayList<>(mylists.values());
    }

    /** A song the track search knows. */
    public synchronized void addSong(String songId, String name, String artist, String album, int eq) {
        JsonObject song = new JsonObject();
        song.addProperty("songid", songId);
        song.addProperty("name", name);
        song.addProperty("artist", artist);
        song.addProperty("album", album);
        song.addProperty("eq", eq);
        songs.add(song);
    }

    // ---- endpoints ----

    private synchronized Reply bulkUpload(Call call) {
        String type = call.path.substring(BULK.length());
        if (!BULK_TYPES.contains(type)) {
            return Reply.status(404, "no such bulk type: " + type);
        }
        JsonObject row = call.json();
        if (!row.has("uuid")) {
            return Reply.status(400, "uuid is required");
        }
        bulk.computeIfAbsent(type, key -> new ArrayList<>()).add(row);
        return Reply.status(200, "stored", "count", bulk.get(type).size());
    }

    private synchronized Reply report(Call call) {
        reports.add(call.path.substring(REPORT.length()) + " " + call.body);
        // The app reads this answer as one JSON string.
        return Reply.json(200, "\"reported\"");
    }

    private synchronized Reply createMylist(Call call) {
        JsonObject list = call.json();
        if (!list.has("mylistid")) {
            return Reply.status(400, "mylistid is required");
        }
        mylists.put(list.get("mylistid").getAsString(), list);
        return Reply.status(200, "created");
    }

    private synchronized Reply updateMylist(Call call) {
        String id = call.path.substring(MYLISTS.length() + 1);
        JsonObject list = call.json();
        list.addProperty("mylistid", id);
        mylists.put(id, list);
        return Reply.status(200, "updated");
    }

    /** Finds the song by the track's artist and name. */
    private synchronized Reply searchTrack(Call call) {
        String artist = call.query.getOrDefault("artist", "");
        String name = call.query.getOrDefault("name", "");
        for (JsonObject song : songs) {
            if (artist.equalsIgnoreCase(song.get("artist").getAsString())
                    && name.equalsIgnoreCase(song.get("name").getAsString())) {
                return Reply.json(200, song);
            }
        }
        return Reply.status(404, "no such song");
    }
}
