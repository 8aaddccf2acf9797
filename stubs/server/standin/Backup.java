/*
 * Stand-in for the app's backup service on the backend (not reachable here): each account's
 * library backup (".../account/playlist/v1": a multipart upload of the backup JSON, and its
 * download wrapped as {"data": ...}) and its settings (".../account/setting": PUT and GET of the
 * share and auto-backup flags), under the login tokens that Backend hands out. It keeps what it
 * receives in memory, by account.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

public final class Backup implements StandInServer.Service {
    static final String PLAYLIST = "/account/playlist/v1";
    static final String SETTING = "/account/setting";

    private StandInServer server;
    private final Map<Backend.Account, JsonObject> backups = new HashMap<>();
    private final Map<Backend.Account, JsonObject> settings = new HashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        for (String host : Backend.ACCOUNT_HOSTS) {
            server.route(host, "POST", PLAYLIST, this::storeBackup);
            server.route(host, "GET", PLAYLIST, this::giveBackup);
            server.route(host, "PUT", SETTING, this::storeSetting);
            server.route(host, "GET", SETTING, this::giveSetting);
        }
    }

    // ---- what tests and a run may look at ----

    /** The backup the account holding this e-mail last uploaded, or null. */
    public synchronized JsonObject backup(String email) {
        return backups.get(server.service(Backend.class).account(email));
    }

    public synchronized JsonObject setting(String email) {
        return settings.get(server.service(Backend.class).account(email));
    }

    // ---- endpoints ----

    /** The upload is one form part ("file"); its content is the backup JSON. */
    private synchronized Reply storeBackup(Call call) {
        Backend.Account account = server.service(Backend.class).accountOf(call.bearer());
        if (account == null) {
            return Reply.status(401, "invalid or expired token");
        }
        String type = call.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        int start = call.body.indexOf("\r\n\r\n");
        int end = at < 0 ? -1 : call.body.lastIndexOf("\r\n--" + type.substring(at + 9).trim());
        if (start < 0 || end < start) {
            return Reply.status(400, "a multipart upload is expected");
        }
        backups.put(account, StandInServer.GSON.fromJson(call.body.substring(start + 4, end), JsonObject.class));
        return Reply.status(200, "stored");
    }

    private synchronized Reply giveBackup(Call call) {
        Backend.Account account = server.service(Backend.class).accountOf(call.bearer());
        if (account == null) {
            return Reply.status(401, "invalid or expired token");
        }
        JsonObject backup = backups.get(account);
        if (backup == null) {
            return Reply.status(404, "no backup");
        }
        JsonObject reply = new JsonObject();
        reply.add("data", backup);
        return Reply.json(200, reply);
    }

    private synchronized Reply storeSetting(Call call) {
        Backend.Account account = server.service(Backend.class).accountOf(call.bearer());
        if (account == null) {
            return Reply.status(401, "invalid or expired token");
        }
        JsonObject setting = new JsonObject();
        JsonObject body = call.json();
        for (String key : new String[]{"shareAllSong", "shareFavorite", "shareRecent", "autoBackup"}) {
            setting.addProperty(key, body.has(key) && body.get(key).getAsBoolean());
        }
        settings.put(account, setting);
        return Reply.status(200, "stored");
    }

    private synchronized Reply giveSetting(Call call) {
        Backend.Account account = server.service(Backend.class).accountOf(call.bearer());
        if (account == null) {
            return Reply.status(401, "invalid or expired token");
        }
        JsonObject setting = settings.get(account);
        if (setting == null) {
            return Reply.status(404, "no setting");
        }
        JsonObject reply = setting.deepCopy();
        reply.addProperty("message", "ok");
        reply.addProperty("statusCode", 200);
        return Reply.json(200, reply);
    }
}
