/*
 * Stand-in for the servers that the app names (none of them can be reached here): one small HTTP
 * server on 127.0.0.1. HostSetting (system property audioplayer.server) turns
 * http(s)://HOST[:port]/path into <this server>/HOST[:port]/path, so the first path segment tells the
 * original host; a route is picked by that host, the method and the longest path prefix.
 *
 * Each stand-in service (Backend, MusicWebApis, ...) registers its routes in register(); start() adds them all.
 * To add endpoints: write a Service (or add routes to an existing one) and list it in start().
 * Tests: StandInServer server = StandInServer.start(0);
 *        System.setProperty("audioplayer.server", server.url()); ... server.stop();
 * A run: java -cp <test class path> standin.StandInServer [port]  (prints the URL to pass as
 *        -Daudioplayer.server=...).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webapis.MusicWebApis;

public final class StandInServer {

    /** One stand-in service: it adds its routes to the server. */
    public interface Service {
        void register(StandInServer server);
    }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One request as the original host saw it. */
    public static final class Call {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final String body;

        Call(String method, String host, String path, String rawQuery, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.body = body;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
        }

        public JsonObject json() {
            JsonObject object = body.isEmpty() ? null : GSON.fromJson(body, JsonObject.class);
            return object == null ? new JsonObject() : object;
        }

        public <T> T json(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        /** The token of an "Authorization: Bearer <token>" header, or null. */
        public String bearer() {
            String value = headers.get("authorization");
            return value != null && value.startsWith("Bearer ") ? value.substring(7).trim() : null;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                return s;
            }
        }
    }

    public static final class Reply {
        public final int status;
        public final String body;
        /** Response headers beyond the JSON content type, e.g. a redirect's Location. */
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** Raw bytes sent in place of the text body (media); their Content-Type goes in headers. */
        public byte[] bytes;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Reply json(int status, Object body) {
            return new Reply(status, body instanceof String ? (String) body : GSON.toJson(body));
        }

        /** A body of the backend's usual {"message", "statusCode"} form, plus extra pairs. */
        public static Reply status(int status, String message, Object... pairs) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("message", message);
            body.put("statusCode", status);
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                body.put((String) pairs[i], pairs[i + 1]);
            }
            return json(status, body);
        }
    }

    private static final class Route {
        final String host;
        final String method;
        final String prefix;
        final Handler handler;

        Route(String host, String method, String prefix, Handler handler) {
            this.host = host;
            this.method = method;
            this.prefix = prefix;
            this.handler = handler;
        }
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<Class<?>, Service> services = new HashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server with every stand-in service on the port (0: any free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.add(new Backend());
        server.add(new GoogleSignIn());
        server.add(new BigData());
        server.add(new Backup());

        server.add(new MusicWebApis());
        server.http.start();
        return server;
    }

    public void add(Service service) {
        services.put(service.getClass(), service);
        service.register(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> type) {
        return (T) services.get(type);
    }

    /** method "*" matches any method. */
    public synchronized void route(String host, String method, String pathPrefix, Handler handler) {
        routes.add(new Route(host, method, pathPrefix, handler));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized Route find(String host, String method, String path) {
        Route best = null;
        for (Route route : routes) {
            if (route.host.equalsIgnoreCase(host) && (route.method.equals("*") || route.method.equals(method))
                    && path.startsWith(route.prefix)
                    && (best == null || route.prefix.length() > best.prefix.length())) {
                best = route;
            }
        }
        return best;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String full = exchange.getRequestURI().getRawPath();
            int slash = full.indexOf('/', 1);
            String host = slash < 0 ? full.substring(1) : full.substring(1, slash);
            String path = slash < 0 ? "/" : full.substring(slash);
            Call call = new Call(exchange.getRequestMethod(), host, Call.decode(path),
                    exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()));
            exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
            Route route = find(host, call.method, call.path);
            reply = route == null ? Reply.status(404, "no such endpoint: " + host + call.path)
                    : route.handler.handle(call);
        } catch (Exception e) {
            reply = Reply.status(400, "bad request: " + e);
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in servers at " + server.url()
                + "  (run the app with -D" + "audioplayer.server=" + server.url() + ")");
    }
}
