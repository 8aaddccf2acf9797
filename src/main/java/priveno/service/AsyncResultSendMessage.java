/*
 * Result of sending a message, carrying the reply bytes.
 */
package priveno.service;

public class AsyncResultSendMessage extends AsyncResult {

	public byte[] replyMsg;
}
