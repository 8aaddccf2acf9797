package priveno.service.internal;

import android.os.Bundle;

import java.util.HashMap;

import unnamed.BundleDispatchRunnable;
import unnamed.DispatcherServiceStub;

/**
 * Base helper that dispatches incoming Bundle commands to registered
 * {@link CommandHandler}s and reports results via {@link AsyncResultCallback}.
 * 
 */
public abstract class CommandDispatcher {
	public HashMap<String, CommandHandler> handlers;
	public String tag;
	public IService serviceStub;

	/**
	 * Create by subclass.
	 */
	public CommandDispatcher(String tag) {
		this.handlers = new HashMap<String, CommandHandler>();
		this.tag = tag;
		this.serviceStub = new DispatcherServiceStub(this);
	}

	/**
	 * Get the name by the interface.
	 */
	public abstract String nameOf(IService publicInterface);

	/**
	 * Dispatch command to its registered handler, replying with an error if
	 * no handler is registered or the handler fails.
	 * 
	 * @param cmd
	 *            The command name.
	 * @param param
	 *            Command parameters.
	 * @param reply
	 *            A callback to receive reply.
	 */
	public final void dispatch(String cmd, Bundle param, AsyncResultCallback reply) {

		// Invoke command handler
		Bundle result = null;
		CommandHandler handler = this.handlers.get(cmd);

		if (handler == null) {
		    // unsupport command
		    if (reply != null) {
		        result = this.unsupportedCommand(cmd);
		        sendResult(reply, result);
		    }
		    return;
		}
		try {
		    handler.onCommand(cmd, param, reply);
		}
		catch (Exception ex) {
			if ((reply != null) && (reply != null)) {
				result = ServiceUtils.buildErrorBundle(-1, this.tag + ":" + cmd + ":" +  ex.toString());
				sendResult(reply, result);
			}
		}
	}

	/**
	 * @return Return service binder.
	 */
	public final IService getBinder() {
		return this.serviceStub;
	}

	/**
	 * Return unregistered Bundle result.
	 * @param cmd
	 * @return
	 */
	public final Bundle unsupportedCommand(String cmd) {
		return ServiceUtils.buildErrorBundle(-1, this.tag + ":unsupport cmd:"+cmd);
	}

	/**
	 * Handle a synchronous command; by default reports it as unsupported.
	 * @param cmd
	 * @param param
	 */
	public Bundle handle(String cmd, Bundle param) {
		return unsupportedCommand(cmd);
	}

	/**
	 * Register a callback to handle Bundle command.
	 * @param cmd      Command name.
	 */
	public final void registerHandler(String cmd, CommandHandler handler) {
		this.handlers.put(cmd, handler);
	}

	/**
	 * Post result to the given receiver.
	 */
	public static void sendResult(AsyncResultCallback reply, Bundle result) {
		if (reply == null) {
			return;
		}
		ThreadPool.execute(new BundleDispatchRunnable(reply, result));
	}
}
