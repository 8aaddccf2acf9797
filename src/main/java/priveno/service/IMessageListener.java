/*
 * Handles a message on a topic and returns reply bytes.
 */
package priveno.service;

public interface IMessageListener {

	byte[] onMessageArrive(String topic, byte[] msg);

}
