/*
 * Stand-in for CyberLink UPnP (not served): an action of a device's service. A control point fills
 * its arguments and posts it (SOAP over HTTP); the device reads them, sets the output arguments and
 * answers, or answers a UPnP error (code and description).
 */
package org.cybergarage.upnp;

import org.cybergarage.xml.XML;
import org.w3c.dom.Element;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Action {
    public final Device device;
    public final Device.Service service;
    public final String name;
    public final Map<String, String> arguments = new LinkedHashMap<>();
    /** On the device's side: the names of the arguments that came with the request. */
    public final Set<String> requestArguments = new HashSet<>();
    public int statusCode = 0;
    public String statusDescription = "";

    Action(Device device, Device.Service service, String name) {
        this.device = device;
        this.service = service;
        this.name = name;
    }

    public String getName() { return name; }

    /** The argument's text, or null when it is not set. */
    public String getArgumentValue(String name) {
        return arguments.get(name);
    }

    /** The argument as an integer; 0 when it is not set or not a number. */
    public int getArgumentIntegerValue(String name) {
        try {
            return Integer.parseInt(arguments.get(name).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public void setArgumentValue(String name, String value) {
        arguments.put(name, value);
    }

    public void setArgumentValue(String name, int value) {
        setArgumentValue(name, Integer.toString(value));
    }

    public void setStatus(int code, String description) {
        statusCode = code;
        statusDescription = description;
    }

    public int getStatusCode() { return statusCode; }

    public String getStatusDescription() { return statusDescription; }

    /** Posts the action to its device. True when it was done: the answer's arguments are then set here. */
    public boolean postControlAction() {
        String answer;
        try {
            answer = Device.http(device.getAbsoluteURL(service.controlURL), "\"" + service.serviceType + "#" + name + "\"",
                    envelope(service.serviceType, name, arguments));
        } catch (IOException e) {
            setStatus(0, e.toString());
            return false;
        }
        Element envelope = XML.parse(answer);
        Element body = envelope == null ? null : XML.find(envelope, "Body");
        List<Element> results = body == null ? null : XML.childElements(body);
        if (results == null || results.isEmpty()) {
            setStatus(501, "Action Failed");
            return false;
        }
        Element result = results.get(0);
        if (XML.localName(result).equals("Fault")) {
            try {
                setStatus(Integer.parseInt(XML.findText(result, "errorCode")), XML.findText(result, "errorDescription"));
            } catch (NumberFormatException e) {
                setStatus(501, "Action Failed");
            }
            return false;
        }
        for (Element argument : XML.childElements(result)) {
            arguments.put(XML.localName(argument), argument.getTextContent());
        }
        setStatus(200, "OK");
        return true;
    }

    /** The arguments the device set in answer (those that did not come with the request). */
    public Map<String, String> outputArguments() {
        Map<String, String> output = new LinkedHashMap<>(arguments);
        output.keySet().removeAll(requestArguments);
        return output;
    }

    static String envelope(String serviceType, String element, Map<String, String> arguments) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + element
                + " xmlns:u=\"" + serviceType + "\">");
        for (Map.Entry<String, String> argument : arguments.entrySet()) {
            String value = argument.getValue() == null ? "" : XML.escapeXMLChars(argument.getValue());
            xml.append('<').append(argument.getKey()).append('>').append(value).append("</").append(argument.getKey()).append('>');
        }
        return xml.append("</u:").append(element).append("></s:Body></s:Envelope>").toString();
    }

    static String fault(int code, String description) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Body><s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode><errorDescription>"
                + XML.escapeXMLChars(description) + "</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>";
    }
}
