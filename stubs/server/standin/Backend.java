/*
 * Stand-in for the app's own backend (not reachable here): the account service on the
 * "...:28080/account" hosts (login with email + phone, register, Google and Facebook login, SMS and
 * e-mail codes, login tokens, user info and phone, car pairing, the version check) and the big-data
 * user service on 203.0.113.10 (create and update the user profile) with the recommendations on
 * recommend.example (by song ids, and the Home lists: guess-you-like, scenario, mood, genre, singer,
 * campaign, hot), the curated lists on 203.0.113.10:8080, the list order on music-server.example and
 * the recommendation-list reports on bigdata.example:28080 (the bulk uploads and their reports are in
 * BigData), the playlist files a user uploads and reads back on music.example:28080, and the radio
 * station lists on 203.0.113.10:8080 (the stations of stubs/server/standin/radio_stations.json), and
 * the car link's app list on the patch server (stubs/server/standin/app_list.json). It
 * keeps its own accounts, codes, tokens, profiles and playlist files in memory and works each answer
 * out from the request. Codes that a real service would send by SMS
 * or e-mail land in an outbox (codeSentTo) and are printed.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

public final class Backend implements StandInServer.Service {
    /** The account API answers under several host names. */
    public static final String[] ACCOUNT_HOSTS = {"service.example:28080", "api.example:28080",
            "music.example:28080", "music.service.example:28080", "playlist.example:28080"};
    public static final String BIG_DATA_HOST = "203.0.113.10";
    public static final String RECOMMEND_HOST = "recommend.example";
    public static final String CURATED_HOST = "203.0.113.10:8080";
    public static final String RADIO_STATIONS = "stubs/server/standin/radio_stations.json";
    /** The link's app list on the patch server: car model names and the app profiles. */
    public static final String APP_LIST = "stubs/server/standin/app_list.json";
    /** The names of the lists of each kind that the recommendation service makes. */
    static final Map<String, String[]> LIST_NAMES = new HashMap<>();

    static {
        LIST_NAMES.put("scenario", new String[]{"上班時刻", "通勤進行曲", "家。", "派對話題", "運動 X 健身"});
        LIST_NAMES.put("mood", new String[]{"滿滿正能量", "好．心情", "只想放空", "寂寞多一些", "讓我哭一下"});
        LIST_NAMES.put("campaign", new String[]{"迎接小週末", "整個城市在下雨", "週一不Blue"});
        LIST_NAMES.put("hot", new String[]{"本週熱門音樂榜 TOP50", "本週熱門搖滾榜", "本週熱門爵士榜"});
        // One genre-row list per catalogue genre (GENRES from index 2), under the names the app knows.
        LIST_NAMES.put("genre", new String[]{"親愛毛小孩", "運動 X 健身", "派對話題", "我的午茶時光", "秋。賞楓的季節",
                "浪漫約會", "夏。熱情的季節", "說走就走的旅行", "悠閒時光", "心動情歌", "經典歌曲", "專注學習"});
    }
    public static final long TOKEN_LIFETIME = 4 * 60 * 60 * 1000L;
    static final String[] GENRES = {"", "", "Pop", "Rock", "Electronic", "Jazz", "Hip-hop", "Metal",
            "Classical", "R&B", "Country", "Slow rock", "Smooth", "New age"};

    /** The release that the version check reports; the app blocks itself when its own differs. */
    public volatile String releasedVersion = "SIT200R72T";

    public static final class Account {
        public String email;
        public String phone;
        public String name = "";
        public boolean verified;
        public final List<String> socialIds = new ArrayList<>();
        public final List<String> cars = new ArrayList<>();
    }

    static final class Pending {
        String email;
        String phone;
        String socialId;
        String code;
    }

    static final class Session {
        final Account account;
        final long expires;

        Session(Account account) {
            this.account = account;
            this.expires = System.currentTimeMillis() + TOKEN_LIFETIME;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final List<JsonObject> catalog = new ArrayList<>();
    private final List<String> uploads = new ArrayList<>();
    private final Map<String, String> playlistFiles = new HashMap<>();
    /** The radio stations: name, frequency, youtubeId, category (1 to 5) and recommended. */
    public final List<JsonObject> stations = new ArrayList<>();

    /** The app list the patch server serves (the content of APP_LIST). */
    private final String appList;

    public Backend() throws IOException {
        appList = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(APP_LIST)), StandardCharsets.UTF_8)).toString();
        for (JsonElement station : new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get(RADIO_STATIONS)), StandardCharsets.UTF_8)).getAsJsonArray()) {
            stations.add(station.getAsJsonObject());
        }
        for (int eq = 2; eq < GENRES.length; eq++) {
            for (int i = 1; i <= 2; i++) {
                JsonObject track = new JsonObject();
                track.addProperty("songid", "song-" + eq + "-" + i);
                track.addProperty("name", GENRES[eq] + " song " + i);
                track.addProperty("artist", GENRES[eq] + " artist");
                track.addProperty("album", GENRES[eq] + " album");
                track.addProperty("eq", eq);
                track.add("images", new JsonArray());
                JsonObject youtube = new JsonObject();
                youtube.addProperty("id", "yt" + eq + "x" + i);
                youtube.addProperty("title", GENRES[eq] + " song " + i);
                youtube.addProperty("duration", "PT3M" + (10 * i) + "S");
                JsonObject sources = new JsonObject();
                sources.add("youtube", youtube);
                track.add("sources", sources);
                catalog.add(track);
            }
        }
    }

    /** How long the catalog track with this YouTube id plays, in ms, or -1 when no track has it. */
    public long youtubeMs(String id) {
        for (JsonObject track : catalog) {
            JsonObject youtube = track.getAsJsonObject("sources").getAsJsonObject("youtube");
            if (id.equals(youtube.get("id").getAsString())) {
                return Duration.parse(youtube.get("duration").getAsString()).toMillis();
            }
        }
        return -1;
    }

    @Override
    public void register(StandInServer server) {
        for (String host : ACCOUNT_HOSTS) {
            server.route(host, "POST", "/account/auth/login", this::login);
            server.route(host, "POST", "/account/auth/register", this::registerAccount);
            server.route(host, "POST", "/account/auth/google", call -> socialLogin(call, "google:"));
            server.route(host, "POST", "/account/auth/facebook", call -> socialLogin(call, "facebook:"));
            server.route(host, "POST", "/account/auth/obu", this::pairCar);
            server.route(host, "POST", "/account/auth/validate/email/send", call -> sendCode(call, true));
            server.route(host, "POST", "/account/auth/validate/phone/send", call -> sendCode(call, false));
            server.route(host, "POST", "/account/auth/validate/phone/code", this::checkCode);
            server.route(host, "PUT", "/account/auth/token", this::refreshToken);
            server.route(host, "DELETE", "/account/auth/token", this::revokeToken);
            server.route(host, "PUT", "/account/auth/info", this::updateInfo);
            server.route(host, "PUT", "/account/auth/phone", this::updatePhone);
            server.route(host, "GET", "/account/setting/version/android",
                    call -> Reply.json(200, map("text", releasedVersion)));
        }
        server.route("music.example:28080", "POST", "/account/playlist/", this::storePlaylistFile);
        server.route("music.example:28080", "GET", "/account/playlist/", this::readPlaylistFile);
        server.route(BIG_DATA_HOST, "POST", "/me", this::createProfile);
        server.route(BIG_DATA_HOST, "PUT", "/me", this::updateProfile);
        server.route(RECOMMEND_HOST, "POST", "/api/mus/v1/me/recomlist", this::recommendBySongs);
        server.route(RECOMMEND_HOST, "GET", "/api/mus/v1/me/recomlist", this::recommendLists);
        server.route(RECOMMEND_HOST, "GET", "/api/mus/v2/me/recomlist", this::recommendLists);
        server.route(CURATED_HOST, "GET", "/musicapp/getKKBOXListsByCateID.php", this::recommendLists);
        server.route(CURATED_HOST, "GET", "/RadioService/getRecomRadioList.php", call -> radioList(call, true));
        server.route(CURATED_HOST, "GET", "/RadioService/getRadioList.php", call -> radioList(call, false));
        server.route("music-server.example", "GET", "/api/mus/v1/man/recompreference",
                call -> Reply.json(200, map("preference", new int[]{0, 1, 2, 3, 4})));
        server.route("bigdata.example:28080", "POST", "/account/log/bigdata/", this::upload);
        server.route("patch-server.example:8080", "GET", "/PatchService/appService/list", call -> Reply.json(200, appList));
    }

    // ---- what tests and a run may look at ----

    /** The codes sent by SMS (to a phone) or e-mail (to an address), the latest last. */
    public synchronized String codeSentTo(String recipient) {
        List<String> codes = outbox.get(recipient);
        return codes == null || codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    public synchronized Account account(String emailOrPhone) {
        for (Account account : accounts) {
            if (emailOrPhone.equalsIgnoreCase(account.email) || emailOrPhone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    public synchronized JsonObject profile(String uuid) {
        return profiles.get(uuid);
    }

    /** The account of a known, unexpired login token, or null. */
    public synchronized Account accountOf(String token) {
        Session session = token == null ? null : sessions.get(token);
        return session != null && session.expires > System.currentTimeMillis() ? session.account : null;
    }

    /** Whether a login token is known and not expired. */
    public synchronized boolean isValidToken(String token) {
        Session session = token == null ? null : sessions.get(token);
        return session != null && session.expires > System.currentTimeMillis();
    }

    // ---- account ----

    private synchronized Reply login(Call call) {
        JsonObject body = call.json();
        String email = text(body, "email");
        String phone = text(body, "phone");
        if (email.isEmpty() || phone.isEmpty()) {
            return Reply.status(400, "email and phone are required");
        }
        Account account = account(email);
        Pending request = new Pending();
        request.email = email;
        request.phone = phone;
        if (account != null && account.verified && phone.equals(account.phone)) {
            // Logged in; the validate token lets the app confirm the phone by SMS where it asks to.
            return Reply.status(200, "login", "type", "PHONE", "authName", account.name,
                    "loginToken", newSession(account), "validateToken", newPending(request), "isVerifiedPhone", true);
        }
        // A new e-mail, or a phone that this account has not verified: the e-mail must confirm it.
        return Reply.status(200, "verify by e-mail", "type", "EMAIL",
                "authName", account == null ? "" : account.name, "loginToken", "",
                "validateToken", newPending(request), "isVerifiedPhone", account != null && account.verified);
    }

    private synchronized Reply registerAccount(Call call) {
        JsonObject body = call.json();
        String email = text(body, "email");
        if (email.isEmpty()) {
            return Reply.status(400, "email is required");
        }
        Account account = account(email);
        boolean existed = account != null;
        if (!existed) {
            account = new Account();
            account.email = email;
            account.phone = text(body, "phone");
            account.name = text(body, "authName");
            accounts.add(account);
        }
        return Reply.status(200, existed ? "already registered" : "registered", "authName", account.name,
                "deviceID", text(body, "deviceID"), "isBeRegister", existed);
    }

    private synchronized Reply socialLogin(Call call, String kind) {
        String accessToken = text(call.json(), "accessToken");
        if (accessToken.isEmpty()) {
            return Reply.status(400, "accessToken is required");
        }
        String socialId = kind + accessToken;
        for (Account account : accounts) {
            if (account.verified && account.socialIds.contains(socialId)) {
                return Reply.status(200, "login", "authName", account.name, "phone", account.phone,
                        "loginToken", newSession(account), "validateToken", "", "isExist", true);
            }
        }
        // Not linked yet: a phone number has to be verified first.
        Pending request = new Pending();
        request.socialId = socialId;
        return Reply.status(200, "phone needed", "authName", "", "phone", "", "loginToken", "",
                "validateToken", newPending(request), "isExist", false);
    }

    private synchronized Reply sendCode(Call call, boolean byEmail) {
        JsonObject body = call.json();
        Pending request = pending.get(text(body, "validateToken"));
        if (request == null) {
            return Reply.status(401, "unknown validateToken");
        }
        // An SMS goes to the phone the request names; a mail confirms the phone of the login.
        String phone = text(body, "phone");
        if (!byEmail && !phone.isEmpty()) {
            request.phone = phone;
        }
        String recipient = byEmail ? request.email : request.phone;
        if (recipient == null || recipient.isEmpty()) {
            return Reply.status(400, byEmail ? "no e-mail to send to" : "no phone to send to");
        }
        request.code = String.format("%06d", random.nextInt(1000000));
        outbox.computeIfAbsent(recipient, k -> new ArrayList<>()).add(request.code);
        System.out.println("stand-in backend: code " + request.code + " sent to " + recipient);
        return Reply.status(200, "sent");
    }

    private synchronized Reply checkCode(Call call) {
        JsonObject body = call.json();
        String validateToken = text(body, "validateToken");
        Pending request = pending.get(validateToken);
        if (request == null) {
            return Reply.status(401, "unknown validateToken");
        }
        if (request.code == null || !request.code.equals(text(body, "code"))) {
            return Reply.status(400, "the code does not match");
        }
        pending.remove(validateToken);
        Account account = request.email != null ? account(request.email) : null;
        if (account == null && request.phone != null) {
            account = account(request.phone);
        }
        if (account == null) {
            account = new Account();
            account.email = request.email;
            accounts.add(account);
        }
        if (request.phone != null) {
            account.phone = request.phone;
        }
        if (request.socialId != null && !account.socialIds.contains(request.socialId)) {
            account.socialIds.add(request.socialId);
        }
        account.verified = true;
        return Reply.status(200, "verified", "phone", account.phone, "authName", account.name,
                "loginToken", newSession(account));
    }

    private synchronized Reply refreshToken(Call call) {
        Session session = sessions.remove(String.valueOf(call.bearer()));
        if (session == null) {
            return Reply.status(401, "unknown token");
        }
        return Reply.status(200, "refreshed", "loginToken", newSession(session.account));
    }

    private synchronized Reply revokeToken(Call call) {
        return sessions.remove(String.valueOf(call.bearer())) == null ? Reply.status(401, "unknown token")
                : Reply.status(200, "logged out");
    }

    private synchronized Reply updateInfo(Call call) {
        Session session = validSession(call);
        if (session == null) {
            return Reply.status(401, "invalid or expired token");
        }
        session.account.name = text(call.json(), "name");
        return Reply.status(200, "updated");
    }

    private synchronized Reply updatePhone(Call call) {
        Session session = validSession(call);
        if (session == null) {
            return Reply.status(401, "invalid or expired token");
        }
        String phone = text(call.json(), "phone");
        Account owner = phone.isEmpty() ? null : account(phone);
        if (phone.isEmpty() || (owner != null && owner != session.account && owner.verified)) {
            return Reply.status(400, phone.isEmpty() ? "phone is required" : "the phone has been authorization");
        }
        Pending request = new Pending();
        request.email = session.account.email;
        request.phone = phone;
        return Reply.status(200, "verify the new phone", "validateToken", newPending(request));
    }

    private synchronized Reply pairCar(Call call) {
        JsonObject body = call.json();
        Session session = sessions.get(text(body, "loginToken"));
        if (session == null || session.expires < System.currentTimeMillis()) {
            return Reply.status(401, "invalid or expired token");
        }
        session.account.cars.add(text(body, "carModel") + "/" + text(body, "vehicleNumber"));
        return Reply.status(200, "paired");
    }

    // ---- big data ----

    /** Stores the questionnaire's answers and answers with the first tracks to pick from. */
    private synchronized Reply createProfile(Call call) {
        JsonObject body = call.json();
        String uuid = text(body, "uuid");
        if (uuid.isEmpty()) {
            return Reply.status(400, "uuid is required");
        }
        profiles.put(uuid, body);
        List<Integer> genres = new ArrayList<>();
        if (body.has("eq") && body.get("eq").isJsonArray()) {
            for (JsonElement eq : body.getAsJsonArray("eq")) {
                genres.add(eq.getAsInt());
            }
        }
        // Tracks of the chosen genres first, then the others, twelve in all.
        List<JsonObject> ordered = new ArrayList<>(catalog);
        ordered.sort((a, b) -> Boolean.compare(!genres.contains(a.get("eq").getAsInt()),
                !genres.contains(b.get("eq").getAsInt())));
        JsonArray tracks = new JsonArray();
        for (JsonObject track : ordered.subList(0, 12)) {
            tracks.add(track);
        }
        return Reply.json(200, tracks.toString());
    }

    private synchronized Reply updateProfile(Call call) {
        JsonObject body = call.json();
        JsonObject profile = profiles.get(text(body, "uuid"));
        if (profile == null) {
            return Reply.status(404, "no such user");
        }
        profile.addProperty("email", text(body, "email"));
        return Reply.status(200, "updated");
    }

    /** Tracks of the same genres as the given songs, the given songs left out. */
    private synchronized Reply recommendBySongs(Call call) {
        JsonObject body = call.json();
        List<String> seeds = new ArrayList<>();
        if (body.has("list") && body.get("list").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("list")) {
                seeds.add(id.getAsString());
            }
        }
        List<Integer> genres = new ArrayList<>();
        for (JsonObject track : catalog) {
            if (seeds.contains(track.get("songid").getAsString())) {
                genres.add(track.get("eq").getAsInt());
            }
        }
        JsonArray tracks = new JsonArray();
        for (JsonObject track : catalog) {
            if (!seeds.contains(track.get("songid").getAsString())
                    && (genres.isEmpty() || genres.contains(track.get("eq").getAsInt()))) {
                tracks.add(track);
            }
        }
        return Reply.json(200, tracks.toString());
    }

    /**
     * The lists of one kind (query listsname): named lists for scenario, mood, campaign and hot, one
     * per genre or singer, one "guess you like" list of the user's genres first (recom), and three
     * numbered lists for a curated category; each holds catalog tracks picked by its name.
     */
    private synchronized Reply recommendLists(Call call) {
        String kind = call.query.getOrDefault("listsname", "");
        if (kind.isEmpty()) {
            return Reply.status(400, "listsname is required");
        }
        JsonArray lists = new JsonArray();
        if (kind.equals("genre") || kind.equals("singer")) {
            for (int eq = 2; eq < GENRES.length; eq++) {
                List<JsonObject> tracks = new ArrayList<>();
                for (JsonObject track : catalog) {
                    if (track.get("eq").getAsInt() == eq) {
                        tracks.add(track);
                    }
                }
                lists.add(list(kind + "-" + eq, kind.equals("genre") ? LIST_NAMES.get("genre")[eq - 2] : GENRES[eq] + " artist", tracks));
            }
        } else if (kind.equals("recom")) {
            JsonObject profile = profiles.get(call.query.getOrDefault("uuid", ""));
            List<Integer> genres = new ArrayList<>();
            if (profile != null && profile.has("eq") && profile.get("eq").isJsonArray()) {
                for (JsonElement eq : profile.getAsJsonArray("eq")) {
                    genres.add(eq.getAsInt());
                }
            }
            List<JsonObject> ordered = new ArrayList<>(catalog);
            ordered.sort((a, b) -> Boolean.compare(!genres.contains(a.get("eq").getAsInt()),
                    !genres.contains(b.get("eq").getAsInt())));
            lists.add(list("recom-1", "猜你喜歡", ordered.subList(0, 9)));
        } else {
            String[] names = LIST_NAMES.getOrDefault(kind, new String[]{kind + " 1", kind + " 2", kind + " 3"});
            for (int i = 0; i < names.length; i++) {
                List<JsonObject> tracks = new ArrayList<>();
                int start = Math.abs((kind + i).hashCode());
                for (int j = 0; j < 6; j++) {
                    tracks.add(catalog.get((start + j * 5) % catalog.size()));
                }
                lists.add(list(kind + "-" + (i + 1), names[i], tracks));
            }
        }
        return Reply.json(200, lists.toString());
    }

    private static JsonObject list(String id, String name, List<JsonObject> tracks) {
        JsonObject list = new JsonObject();
        list.addProperty("recomlistid", id);
        list.addProperty("name", name);
        JsonArray items = new JsonArray();
        for (JsonObject track : tracks) {
            JsonObject item = track.deepCopy();
            item.addProperty("reason", name);
            items.add(item);
        }
        list.add("tracks", items);
        return list;
    }

    /** Keeps what the app uploads to the big-data service (its logs and collected play data). */
    private synchronized Reply upload(Call call) {
        uploads.add(call.path + " " + call.body);
        // The app reads the answer as a JSON string.
        return Reply.json(200, "\"stored\"");
    }

    /** The big-data uploads received so far: "path body" each. */
    public synchronized List<String> uploads() {
        return new ArrayList<>(uploads);
    }

    // ---- playlist files ----

    /** Keeps the "file" part of the multipart upload, one file per account and playlist name. */
    private synchronized Reply storePlaylistFile(Call call) {
        Session session = validSession(call);
        if (session == null) {
            return Reply.status(401, "invalid or expired token");
        }
        String type = String.valueOf(call.headers.get("content-type"));
        int at = type.indexOf("boundary=");
        String content = null;
        if (at >= 0) {
            for (String part : call.body.split(java.util.regex.Pattern.quote("--" + type.substring(at + 9).trim()))) {
                int start = part.indexOf("\r\n\r\n");
                if (part.contains("name=\"file\"") && start >= 0) {
                    content = part.substring(start + 4).replaceFirst("\r\n$", "");
                }
            }
        }
        if (content == null) {
            return Reply.status(400, "a multipart body with a file part is expected");
        }
        playlistFiles.put(session.account.email + call.path, content);
        return Reply.status(200, "stored");
    }

    /** The file as uploaded: one line of JSON. */
    private synchronized Reply readPlaylistFile(Call call) {
        Session session = validSession(call);
        if (session == null) {
            return Reply.status(401, "invalid or expired token");
        }
        String content = playlistFiles.get(session.account.email + call.path);
        return content == null ? Reply.status(404, "no such playlist file") : new Reply(200, content);
    }

    // ---- radio ----

    /**
     * The recommended stations, or those of one category (queryCate 1 to 5, or all), or those whose
     * name holds queryStr, as a JSON array of stations.
     */
    private synchronized Reply radioList(Call call, boolean recommended) {
        String category = call.query.getOrDefault("queryCate", "");
        String words = call.query.get("queryStr");
        JsonArray list = new JsonArray();
        for (JsonObject station : stations) {
            if (recommended ? station.get("recommended").getAsBoolean()
                    : words != null ? station.get("name").getAsString().contains(words)
                    : category.equals("all") || category.equals(station.get("category").getAsString())) {
                list.add(station);
            }
        }
        return Reply.json(200, list.toString());
    }

    // ---- helpers ----

    private String newSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(account));
        return token;
    }

    private String newPending(Pending request) {
        String token = UUID.randomUUID().toString();
        pending.put(token, request);
        return token;
    }

    private Session validSession(Call call) {
        Session session = sessions.get(String.valueOf(call.bearer()));
        return session != null && session.expires > System.currentTimeMillis() ? session : null;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
