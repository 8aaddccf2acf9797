/*
 * Completes an inflate request that arrives by message. If the request holds no inflated result
 * yet, it inflates synchronously on this handler's thread without attaching to the parent, then
 * reports to the request's listener and hands the request to inflater.c.b.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.AsyncLayoutInflater;

public class InflateHandlerCallback implements Handler.Callback
{
	public final AsyncLayoutInflater inflater;

	public InflateHandlerCallback(AsyncLayoutInflater inflater)
	{
		this.inflater = inflater;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		AsyncLayoutInflater.b request = (AsyncLayoutInflater.b) msg.obj;
		if (request.d == null)
		{
			request.d = inflater.a.inflate(request.c, request.b, false /* attachToRoot */);
		}
		request.e.onInflateFinished(request.d, request.c, request.b);
		inflater.c.b(request);
		return true;
	}
}
