package priveno.service.internal;

import java.util.UUID;

/**
 * Abstraction of a background communication worker that establishes a
 * {@link Connection} and hands it to a {@link ConnectionHandler}.
 */
public interface ConnectionWorker {
	/** The fixed service identifier. */
	public static final UUID serviceUuid = UUID.fromString("707db5b0-a241-4f2b-b575-66b5388ce732");

	/**
	 * Start executing the connection worker.
	 */
	void execute();

	/**
	 * Abort the worker.
	 */
	void abort();

	/**
	 * Return true if the worker is currently running.
	 */
	boolean isExecuting();
}
