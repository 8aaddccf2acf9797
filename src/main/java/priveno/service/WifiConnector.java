/*
 * Finds a peer over UDP. execute creates a DiscoveryTask whose constructor starts a
 * WifiListenerThread, and isExecuting is true while that task reference is held. The thread is
 * given the task and this connector and reaches the socket, stop flag, callback and WifiManager
 * through the static accessors. sendDiscovery sends a JSON "discovery" message to the configured
 * host, or to the subnet broadcast address.
 */
package priveno.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import priveno.service.internal.ConnectionHandler;
import priveno.service.internal.ConnectionWorker;
import priveno.service.internal.Logger2;

import org.json.JSONObject;

import unnamed.WifiListenerThread;

/// <summary>
/// WiFi 連線檢查作業
/// <br/>
/// 透過 UDP Port 5002 廣播發出 discovery 連線需求
/// </summary>
public class WifiConnector implements ConnectionWorker {

    public DiscoveryTask task;
    public ConnectionHandler callback;
    public WifiManager wifiManager;
    // Where the discovery goes: SharedPreferences("connector") "host" and "port"; without a host,
    // the subnet broadcast address on port 5002.
    public String host;
    public int port;

// Constructor
    public WifiConnector(Context context, ConnectionHandler callback) {
        super();
        this.callback = callback;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        SharedPreferences preferences = context.getSharedPreferences("connector", Context.MODE_PRIVATE);
        this.host = preferences.getString("host", null);
        this.port = preferences.getInt("port", 5002);
    }

    public static ConnectionHandler getCallback(WifiConnector connector) {
        return connector.callback;
    }

    // 清除目前的搜尋作業
    public static DiscoveryTask clearTask(WifiConnector connector) {
        connector.task = null;
        return null;
    }

    public static WifiManager getWifiManager(WifiConnector connector) {
        return connector.wifiManager;
    }

// Properties
    @Override
    public boolean isExecuting() {
        return task != null;
    }

// Methods

    @Override
    public void abort() {
        // Stops the task but leaves the field set, so isExecuting stays true and execute stays a
        // no-op until clearTask runs. Any failure from stop is swallowed.
        if (task != null)
            try {
                task.stop();
            } catch (Exception ex) {
            }
    }

    @Override
    public void execute() {
        if (task != null)
            return;
        task = new DiscoveryTask();
    }

    public final class DiscoveryTask  {

        public DatagramSocket socket;
        public boolean stopped;
        public Thread thread;

        public DiscoveryTask() {
            super();
            // The thread starts inside the constructor, so discovery begins as soon as execute
            // assigns the task.
            this.thread = new WifiListenerThread(this, WifiConnector.this);
            this.thread.start();
        }

        public static DatagramSocket getSocket(DiscoveryTask task) {
            return task.socket;
        }

        public static DatagramSocket setSocket(DiscoveryTask task, DatagramSocket socket) {
            task.socket = socket;
            return socket;
        }

        public static boolean isStopped(DiscoveryTask task) {
            return task.stopped;
        }

        // 以廣播發出 discovery 訊息，內容含本機位址與接收埠
        public static void sendDiscovery(DiscoveryTask task) {
            // The message carries this device's address and the socket's local port, so the peer
            // knows where to reply. Any failure, including a socket not yet set, is logged through
            // Logger2 and not rethrown.
            try {
                JSONObject object = new JSONObject();
                object.put("v", "1.0.0");
                object.put("ip", task.localAddress().getHostAddress());
                object.put("port", task.socket.getLocalPort());
                object.put("cmd", "discovery");
                byte[] bytes = object.toString().getBytes();
                DatagramPacket packet = new DatagramPacket(bytes, bytes.length, task.broadcastAddress(), task.port());
                task.socket.send(packet);
            } catch (Exception ex) {
                Logger2.logException(ex);
            }
        }

        /**
         * 終止服務工作
         */
        public final void stop() {
            this.stopped = true;
            if (this.socket != null)
                this.socket.close();
            // Closing the socket ends a blocked receive with an exception, and the interrupt wakes
            // waits. join is skipped on the listener thread itself, because a thread joining
            // itself would wait forever.
            this.thread.interrupt();
            Thread t = Thread.currentThread();
            if (t != this.thread)
                try {
                    this.thread.join();
                } catch (Exception ex) {
                }
        }

        // 取得廣播位址
        public final int port() {
            return port;
        }

        public final InetAddress broadcastAddress() throws UnknownHostException {
            if (host != null)
                return InetAddress.getByName(host);
            DhcpInfo d = wifiManager.getDhcpInfo();
            int broadcast = (d.ipAddress & d.netmask) | ~d.netmask;
            byte[] quads = new byte[4];
            for (int k = 0; k < 4; k++)
                quads[k] = (byte) (broadcast >> (k << 3));
            InetAddress a = InetAddress.getByAddress(quads);
            return a;
        }

        // 取得本機位址
        public final InetAddress localAddress() throws UnknownHostException, SocketException {
            // With a host set, the address this device reaches that host from.
            if (host != null)
                try (DatagramSocket probe = new DatagramSocket()) {
                    // A UDP connect sends no packet; it only fixes the route, so getLocalAddress
                    // returns the interface address used to reach the host. try-with-resources
                    // closes the probe.
                    probe.connect(InetAddress.getByName(host), port);
                    return probe.getLocalAddress();
                }
            DhcpInfo d = wifiManager.getDhcpInfo();
            byte[] quads = new byte[4];
            for (int k = 0; k < 4; k++)
                quads[k] = (byte) (d.ipAddress >> (k << 3));
            InetAddress a = InetAddress.getByAddress(quads);
            return a;
        }

    }

}
