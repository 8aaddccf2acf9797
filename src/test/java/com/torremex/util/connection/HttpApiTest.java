package com.torremex.util.connection;

import static org.junit.Assert.assertEquals;

import com.dalranix.audioplayer.api.HostSetting;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.PlaylistApi;

public class HttpApiTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers with the token it was given; an unknown token is refused with a body.
        server.createContext("/playlist.example:28080/account/playlist/v1", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            boolean known = "Bearer good".equals(auth);
            byte[] body = (known ? "lists of " + auth : "bad token").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(known ? 200 : 401, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(HostSetting.PROPERTY);
        server.stop(0);
    }

    @Test
    public void requestReachesTheServerAndReadsSuccessAndErrorBodies() {
        HttpResponse ok = new PlaylistApi("good").request();
        assertEquals(200, ok.code);
        assertEquals("lists of Bearer good", new String(ok.bodyBytes, StandardCharsets.UTF_8));

        HttpResponse refused = new PlaylistApi("stale").request();
        assertEquals(401, refused.code);
        assertEquals("bad token", new String(refused.bodyBytes, StandardCharsets.UTF_8));
    }
}
