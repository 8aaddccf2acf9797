/*
 * Stand-in for CyberLink UPnP (not served): a UPnP device. A device made here (MediaServer,
 * MediaRenderer) serves its description, service descriptions (SCPD) and SOAP control over HTTP on
 * loopback and answers SSDP searches; a device found by a ControlPoint is read from its description.
 */
package org.cybergarage.upnp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.cybergarage.net.HostInterface;
import org.cybergarage.xml.XML;
import org.w3c.dom.Element;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Device {
    public static final String DESCRIPTION_PATH = "/description.xml";

    /** A service of the device: its URLs (relative to the description) and the actions it offers. */
    public static class Service {
        public final String serviceType;
        public final String serviceId;
        public final String scpdURL;
        public final String controlURL;
        public final List<String> actionNames;

        public Service(String serviceType, String serviceId, String scpdURL, String controlURL, List<String> actionNames) {
            this.serviceType = serviceType;
            this.serviceId = serviceId;
            this.scpdURL = scpdURL;
            this.controlURL = controlURL;
            this.actionNames = actionNames;
        }
    }

    public String deviceType = "";
    public String friendlyName = "";
    public String udn = "";
    public String location = "";
    public final IconList iconList = new IconList();
    public final List<Service> services = new ArrayList<>();

    // Only a device made here serves: these stay unused on a device found on the network.
    public InetAddress host;
    public int port;
    public final Map<String, HttpHandler> httpHandlers = new HashMap<>();
    public HttpServer httpServer;
    public ExecutorService executor;
    public DatagramSocket broadcastSocket;
    public DatagramSocket unicastSocket;

    /** A device served from this machine; the HTTP port is picked now, so its URLs hold across restarts. */
    protected Device(String deviceType, String friendlyName, String udn) {
        this.deviceType = deviceType;
        this.friendlyName = friendlyName;
        this.udn = udn;
        host = HostInterface.getHostAddress();
        try (ServerSocket probe = new ServerSocket(0, 1, host)) {
            port = probe.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("no free port on " + host, e);
        }
        location = "http://" + host.getHostAddress() + ":" + port + DESCRIPTION_PATH;
    }

    Device(String location) {
        this.location = location;
    }

    public String getDeviceType() { return deviceType; }

    public String getFriendlyName() { return friendlyName; }

    public String getUDN() { return udn; }

    public String getLocation() { return location; }

    public IconList getIconList() { return iconList; }

    public boolean isDeviceType(String type) { return deviceType.equals(type); }

    /** True when name is this device's type, UDN or friendly name. */
    public boolean isDevice(String name) {
        return deviceType.equals(name) || udn.equals(name) || friendlyName.equals(name);
    }

    /** A URL of the device resolved against its description URL: "/icon" gives "http://host:port/icon". */
    public String getAbsoluteURL(String url) {
        try {
            return new URL(new URL(location), url).toString();
        } catch (Exception e) {
            return url;
        }
    }

    /** A new action of this name to fill and post, or null when no service of the device offers it. */
    public Action getAction(String name) {
        for (Service service : services) {
            if (service.actionNames.contains(name)) return new Action(this, service, name);
        }
        return null;
    }

    public void addIcon(Icon icon) {
        iconList.add(icon);
    }

    protected void addService(String serviceType, String serviceId, String... actionNames) {
        services.add(new Service(serviceType, serviceId, "/" + serviceId + "/scpd.xml", "/" + serviceId + "/control",
                Arrays.asList(actionNames)));
    }

    protected void addHttpHandler(String path, HttpHandler handler) {
        httpHandlers.put(path, handler);
    }

    /**
     * Answers an action that a control point posted: reads its arguments and sets the output ones.
     * Returns false with setStatus for a UPnP error. A device made here overrides it.
     */
    protected boolean actionControlReceived(Action action) {
        action.setStatus(401, "Invalid Action");
        return false;
    }

    public synchronized boolean start() {
        if (isRunning()) return true;
        try {
            httpServer = HttpServer.create(new InetSocketAddress(host, port), 0);
            httpServer.createContext("/", this::serve);
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "UPnP HTTP " + friendlyName);
                thread.setDaemon(true);
                return thread;
            });
            httpServer.setExecutor(executor);
            httpServer.start();
            unicastSocket = SSDP.openUnicast();
            broadcastSocket = SSDP.openBroadcastListener();
            SSDP.listen(broadcastSocket, this::searchReceived);
        } catch (IOException e) {
            stop();
            return false;
        }
        announce("ssdp:alive");
        return true;
    }

    public synchronized boolean stop() {
        if (unicastSocket != null) {
            announce("ssdp:byebye");
            unicastSocket.close();
            unicastSocket = null;
        }
        if (broadcastSocket != null) {
            broadcastSocket.close();
            broadcastSocket = null;
        }
        if (httpServer != null) {
            httpServer.stop(0);
            executor.shutdown();
            httpServer = null;
        }
        return true;
    }

    public boolean isRunning() {
        return httpServer != null;
    }

    public final void announce(String nts) {
        SSDP.broadcast(unicastSocket, "NOTIFY * HTTP/1.1\r\nHOST: " + SSDP.ADDRESS + ":" + SSDP.PORT + "\r\nNT: " + deviceType
                + "\r\nNTS: " + nts + "\r\nUSN: " + udn + "::" + deviceType + "\r\nLOCATION: " + location + "\r\n\r\n");
    }

    public final void searchReceived(Map<String, String> message, SocketAddress from) {
        String target = message.getOrDefault("ST", "");
        DatagramSocket socket = unicastSocket;
        if (socket == null || !message.get("").startsWith("M-SEARCH")) return;
        if (target.equals("ssdp:all") || target.equals("upnp:rootdevice") || isDevice(target)) {
            SSDP.send(socket, "HTTP/1.1 200 OK\r\nST: " + target + "\r\nUSN: " + udn + "::" + deviceType
                    + "\r\nLOCATION: " + location + "\r\n\r\n", from);
        }
    }

    public final void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (DESCRIPTION_PATH.equals(path)) {
                respond(exchange, 200, "text/xml; charset=\"utf-8\"", description().getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (Service service : services) {
                if (service.scpdURL.equals(path)) {
                    respond(exchange, 200, "text/xml; charset=\"utf-8\"", scpd(service).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (service.controlURL.equals(path)) {
                    control(exchange, service);
                    return;
                }
            }
            for (Icon icon : iconList) {
                byte[] image = icon.getURL().equals(path) ? icon.getBytes() : null;
                if (image != null) {
                    respond(exchange, 200, icon.getMimeType(), image);
                    return;
                }
            }
            HttpHandler handler = httpHandlers.get(path);
            if (handler != null) {
                handler.handle(exchange);
                return;
            }
            respond(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    public final void control(HttpExchange exchange, Service service) throws IOException {
        Element envelope = XML.parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
        Element body = envelope == null ? null : XML.find(envelope, "Body");
        List<Element> calls = body == null ? new ArrayList<>() : XML.childElements(body);
        Action action = new Action(this, service, calls.isEmpty() ? "" : XML.localName(calls.get(0)));
        if (!calls.isEmpty()) {
            for (Element argument : XML.childElements(calls.get(0))) {
                action.setArgumentValue(XML.localName(argument), argument.getTextContent());
            }
        }
        action.requestArguments.addAll(action.arguments.keySet());
        boolean done;
        if (!service.actionNames.contains(action.getName())) {
            action.setStatus(401, "Invalid Action");
            done = false;
        } else {
            try {
                done = actionControlReceived(action);
            } catch (RuntimeException e) {
                action.setStatus(501, "Action Failed");
                done = false;
            }
        }
        String answer = done ? Action.envelope(service.serviceType, action.getName() + "Response", action.outputArguments())
                : Action.fault(action.getStatusCode(), action.getStatusDescription());
        respond(exchange, done ? 200 : 500, "text/xml; charset=\"utf-8\"", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** The friendly name is written as given: the app escapes it before. */
    public final String description() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion>"
                + "<device><deviceType>" + deviceType + "</deviceType><friendlyName>" + friendlyName
                + "</friendlyName><UDN>" + udn + "</UDN><iconList>");
        for (Icon icon : iconList) {
            xml.append("<icon><mimetype>").append(XML.escapeXMLChars(icon.getMimeType())).append("</mimetype><url>")
                    .append(XML.escapeXMLChars(icon.getURL())).append("</url></icon>");
        }
        xml.append("</iconList><serviceList>");
        for (Service service : services) {
            xml.append("<service><serviceType>").append(service.serviceType).append("</serviceType><serviceId>urn:upnp-org:serviceId:")
                    .append(service.serviceId).append("</serviceId><SCPDURL>").append(service.scpdURL)
                    .append("</SCPDURL><controlURL>").append(service.controlURL).append("</controlURL></service>");
        }
        return xml.append("</serviceList></device></root>").toString();
    }

    public static String scpd(Service service) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<scpd xmlns=\"urn:schemas-upnp-org:service-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion><actionList>");
        for (String name : service.actionNames) {
            xml.append("<action><name>").append(name).append("</name></action>");
        }
        return xml.append("</actionList></scpd>").toString();
    }

    /** Reads a device from its description and its services' SCPDs. */
    static Device fetch(String location) throws IOException {
        Element root = XML.parse(http(location, null, null));
        Element description = root == null ? null : XML.find(root, "device");
        if (description == null) throw new IOException("no device description at " + location);
        Device device = new Device(location);
        device.deviceType = XML.findText(description, "deviceType");
        device.friendlyName = XML.findText(description, "friendlyName");
        device.udn = XML.findText(description, "UDN");
        Element icons = XML.find(description, "iconList");
        for (Element element : icons == null ? new ArrayList<Element>() : XML.childElements(icons)) {
            Icon icon = new Icon();
            icon.setURL(XML.findText(element, "url"));
            icon.setMimeType(XML.findText(element, "mimetype"));
            device.iconList.add(icon);
        }
        Element serviceList = XML.find(description, "serviceList");
        for (Element element : serviceList == null ? new ArrayList<Element>() : XML.childElements(serviceList)) {
            String scpdURL = XML.findText(element, "SCPDURL");
            Element scpd = XML.parse(http(device.getAbsoluteURL(scpdURL), null, null));
            Element actionList = scpd == null ? null : XML.find(scpd, "actionList");
            List<String> actionNames = new ArrayList<>();
            for (Element action : actionList == null ? new ArrayList<Element>() : XML.childElements(actionList)) {
                actionNames.add(XML.findText(action, "name"));
            }
            String serviceId = XML.findText(element, "serviceId");
            device.services.add(new Service(XML.findText(element, "serviceType"), serviceId.substring(serviceId.lastIndexOf(':') + 1),
                    scpdURL, XML.findText(element, "controlURL"), actionNames));
        }
        return device;
    }

    /** A GET, or a SOAP POST when body is given; the answer's text, also for an error status. */
    static String http(String url, String soapAction, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(15000);
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPACTION", soapAction);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try {
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            try (InputStream stream = in) {
                return new String(read(stream), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void respond(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
