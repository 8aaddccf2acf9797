/*
 * Runs network discovery on its own thread. It opens a broadcast UDP socket, sends a discovery
 * request on every pass and waits for a JSON reply naming an ip and port. It then opens a TCP
 * connection there and hands it to the connector's callback. The first reply with data ends the
 * loop, whether or not the handler succeeds.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import priveno.service.WifiConnector;
import priveno.service.internal.Logger2;
import priveno.service.internal.SocketConnection;

import org.json.JSONObject;

public final class WifiListenerThread extends Thread {
    public final WifiConnector.DiscoveryTask config;
    public final WifiConnector connector;

    public WifiListenerThread(WifiConnector.DiscoveryTask task, WifiConnector owner) {
        this.config = task;
        this.connector = owner;
    }

    @Override
    public final void run() {
        try {
            Logger2.logWarning("listener wifi");
            WifiConnector.DiscoveryTask.setSocket(config, new DatagramSocket());
            // The 3 s timeout bounds each receive, so the stop flag is checked at least that
            // often.
            WifiConnector.DiscoveryTask.getSocket(config).setSoTimeout(3000);
            WifiConnector.DiscoveryTask.getSocket(config).setBroadcast(true);
            while (!WifiConnector.DiscoveryTask.isStopped(config)) {
                WifiConnector.DiscoveryTask.sendDiscovery(config);

                try {
                    // A reply longer than 512 bytes is truncated to the buffer by DatagramPacket.
                    byte[] message = new byte[512];
                    DatagramPacket packet = new DatagramPacket(message, message.length);
                    WifiConnector.DiscoveryTask.getSocket(config).receive(packet);
                    // An empty datagram skips straight to the next pass, without the 5 s pause.
                    if (packet.getLength() > 0) {
                        JSONObject resp = new JSONObject(new String(message, packet.getOffset(), packet.getLength()));
                        // The reply must carry a string ip and an int port; a missing key or a
                        // refused connection throws to the outer catch and is retried after the
                        // pause.
                        SocketConnection conn = new SocketConnection(new Socket(resp.getString("ip"), resp.getInt("port")));
                        try {
                            WifiConnector.getCallback(connector).handle(conn);
                            break;
                        } catch (Exception e) {
                            Logger2.logException(e);
                            // On handler failure the connection is closed here, and discovery
                            // still ends.
                            conn.close();
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Timeouts are expected and not logged, and neither are errors that occur once
                    // the task has stopped.
                    if (!(e instanceof SocketTimeoutException)) {
                        if (!WifiConnector.DiscoveryTask.isStopped(config)) {
                            Logger2.logException(e);
                        }
                    }
                    if (WifiConnector.DiscoveryTask.isStopped(config)) {
                        break;
                    } else {
                        // With no replies, each pass costs about 3 s of waiting plus 5 s of sleep,
                        // so roughly one discovery goes out every 8 s.
                        Thread.sleep(5000);
                    }
                }
            }
        } catch (InterruptedException e2) {
            // interrupted: stop listening without logging
        } catch (Exception e3) {
            Logger2.logException(e3);
        } finally {
            Logger2.logWarning("stop listener wifi");
            // Runs on every exit path, including interruption, so the connector's task is cleared
            // however the thread ends.
            WifiConnector.clearTask(connector);
        }
    }

}
