/*
 * Stand-in for the car head unit (a device, not served): a plain peer on loopback that speaks the
 * link's packet protocol (priveno.service.internal.Packet / PacketEncoder framing). It answers the
 * phone's Wi-Fi discovery datagram with its TCP port, accepts the phone's connection, answers
 * "getInfo" with its model, acknowledges the phone's other requests, sends the car's requests and
 * keeps every request and reply the phone sends, with their binary chunks (e.g. an app's data
 * message). Nothing leaves 127.0.0.1.
 */
package headunit;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import priveno.service.internal.Packet;
import priveno.service.internal.PacketEncoder;

public final class HeadUnit implements AutoCloseable {
    public final String model;
    public final DatagramSocket discovery;
    public final ServerSocket server;
    /** Every packet's JSON the phone sent, in order. */
    public final List<JSONObject> received = new ArrayList<JSONObject>();
    /** The binary chunks that came after each of those JSONs. */
    public final Map<JSONObject, List<byte[]>> bodies = new IdentityHashMap<JSONObject, List<byte[]>>();
    public Socket phone;
    public int sequence;
    public volatile boolean closed;
    private final Thread answering = new Thread(this::answerDiscovery, "headunit-discovery");

    /** Starts on 127.0.0.1: discovery on the given UDP port (0 = any), TCP on any free port. */
    public HeadUnit(String model, int discoveryPort) throws IOException {
        this.model = model;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        discovery = new DatagramSocket(new InetSocketAddress(loopback, discoveryPort));
        server = new ServerSocket(0, 1, loopback);
        answering.start();
        new Thread(this::acceptPhones, "headunit-accept").start();
    }

    public int discoveryPort() {
        return discovery.getLocalPort();
    }

    private void answerDiscovery() {
        byte[] buffer = new byte[512];
        while (!closed) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                discovery.receive(packet);
                JSONObject request = new JSONObject(new String(buffer, 0, packet.getLength(), "UTF-8"));
                if (!"discovery".equals(request.optString("cmd"))) {
                    continue;
                }
                byte[] answer = new JSONObject().put("ip", "127.0.0.1").put("port", server.getLocalPort()).toString().getBytes("UTF-8");
                discovery.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (Exception e) {
                if (!closed) {
                    log("discovery: " + e);
                }
            }
        }
    }

    private void acceptPhones() {
        while (!closed) {
            try {
                Socket socket = server.accept();
                synchronized (this) {
                    phone = socket;
                }
                log("phone connected");
                read(socket);
            } catch (IOException e) {
                if (!closed) {
                    log("accept: " + e);
                }
            }
        }
    }

    private void read(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                Packet packet = Packet.parse(in);
                JSONObject json = new JSONObject(new String(packet.nextChunk(), "UTF-8"));
                log("phone sent " + json);
                synchronized (received) {
                    bodies.put(json, new ArrayList<byte[]>(packet.chunks));
                    received.add(json);
                    received.notifyAll();
                }
                int seq = json.optInt("seq");
                if ("reply".equals(json.getString("cmd")) || seq == 0) {
                    continue;
                }
                JSONObject param = new JSONObject().put("error", 0);
                if ("getInfo".equals(json.getString("cmd"))) {
                    param.put("model", model).put("ApiVersion", "1").put("debug", false);
                }
                write(PacketEncoder.encodeReply(json.getString("cmd"), seq, param, null));
            }
        } catch (Exception e) {
            log("phone gone: " + e);
        }
    }

    private synchronized void write(ByteArrayOutputStream packet) throws IOException {
        OutputStream out = phone.getOutputStream();
        out.write(packet.toByteArray());
        out.flush();
    }

    /** Sends a request from the car; returns its seq (0 when no reply is wanted). */
    public int request(String cmd, JSONObject param, List<byte[]> body, boolean wantReply) throws Exception {
        int seq;
        synchronized (this) {
            seq = wantReply ? ++sequence : 0;
        }
        write(PacketEncoder.encodeRequest(cmd, seq, param, body));
        return seq;
    }

    /** Waits for the first packet from the phone that has the given cmd and seq (seq < 0: any). */
    public JSONObject await(String cmd, int seq, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (received) {
            while (true) {
                for (JSONObject json : received) {
                    if (cmd.equals(json.optString("cmd")) && (seq < 0 || json.optInt("seq") == seq)) {
                        return json;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
        }
    }

    /** The binary chunks the phone sent with this packet. */
    public List<byte[]> body(JSONObject json) {
        synchronized (received) {
            return bodies.get(json);
        }
    }

    /** Counts the packets from the phone with the given cmd. */
    public int count(String cmd) {
        int n = 0;
        synchronized (received) {
            for (JSONObject json : received) {
                if (cmd.equals(json.optString("cmd"))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Drops the phone's connection, as when the car is switched off. */
    public synchronized void drop() throws IOException {
        if (phone != null) {
            phone.close();
        }
    }

    private static void log(String line) {
        System.out.println("[headunit] " + line);
    }

    @Override
    public void close() throws IOException {
        closed = true;
        discovery.close();
        server.close();
        drop();
        // The port is let go only once the thread blocked in receive has left it.
        try {
            answering.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the stand-in alone: java headunit.HeadUnit [model] [discovery port, default 5002]. */
    public static void main(String[] args) throws Exception {
        HeadUnit unit = new HeadUnit(args.length > 0 ? args[0] : "HeadUnit", args.length > 1 ? Integer.parseInt(args[1]) : 5002);
        log("discovery on 127.0.0.1:" + unit.discoveryPort() + ", link on 127.0.0.1:" + unit.server.getLocalPort());
    }
}
