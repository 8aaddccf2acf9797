/*
 * Stand-in for CyberLink UPnP (not served): SSDP-style discovery kept on this machine. Devices and
 * control points listen on the loopback broadcast address 127.255.255.255:1900 (every socket bound
 * there gets each datagram); answers go from a unicast socket on 127.0.0.1.
 */
package org.cybergarage.upnp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class SSDP {
    static final String ADDRESS = "127.255.255.255";
    static final int PORT = 1900;

    interface Receiver {
        void received(Map<String, String> message, SocketAddress from);
    }

    static DatagramSocket openBroadcastListener() throws IOException {
        DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName(ADDRESS), PORT));
        return socket;
    }

    static DatagramSocket openUnicast() throws IOException {
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        socket.setBroadcast(true);
        return socket;
    }

    static void send(DatagramSocket socket, String message, SocketAddress to) {
        byte[] data = message.getBytes(StandardCharsets.UTF_8);
        try {
            socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException e) {
            // a closed socket or an unreachable peer: the message is lost, as UDP allows
        }
    }

    static void broadcast(DatagramSocket socket, String message) {
        send(socket, message, new InetSocketAddress(ADDRESS, PORT));
    }

    /** Start line under "", then each header under its upper-cased name. */
    static Map<String, String> parse(String message) {
        Map<String, String> headers = new HashMap<>();
        String[] lines = message.split("\r\n");
        headers.put("", lines[0]);
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim().toUpperCase(), lines[i].substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /** Reads datagrams from a loopback peer on a daemon thread until the socket is closed. */
    static void listen(final DatagramSocket socket, final Receiver receiver) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[4096];
            while (!socket.isClosed()) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (IOException e) {
                    return;
                }
                if (packet.getAddress().isLoopbackAddress()) {
                    receiver.received(parse(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8)),
                            packet.getSocketAddress());
                }
            }
        }, "SSDP " + socket.getLocalSocketAddress());
        thread.setDaemon(true);
        thread.start();
    }
}
