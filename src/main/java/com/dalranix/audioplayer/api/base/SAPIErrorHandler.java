/*
 * Volley error listener that logs each failed request to Crashlytics and forwards it to a wrapped
 * listener with a user-facing message. The wrapped listener is held only weakly, so once it has
 * been collected the error is still logged but no longer passed on. The message is the
 * no-connection string when a Context is set and the network check fails; otherwise it is the
 * default message given at construction.
 */
package com.dalranix.audioplayer.api.base;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.util.SSystemUtil;

import java.lang.ref.WeakReference;

/**
 * The default error handler of API callback
 */
public class SAPIErrorHandler implements Response.ErrorListener {
    public Context context;
    public final WeakReference<Response.ErrorListener> listenerRef;
    public final String defaultMessage;

    @SuppressWarnings("unused")
    public SAPIErrorHandler() {
        // With no listener and an empty message, errors are only logged, because a WeakReference
        // to null always yields null.
        this(null, "");
    }

    @SuppressWarnings("unused")
    public SAPIErrorHandler(Response.ErrorListener errorListener, String defaultErrorMessage) {
        this(null, errorListener, defaultErrorMessage);
    }

    @SuppressWarnings("WeakerAccess")
    public SAPIErrorHandler(Context context,
                            Response.ErrorListener errorListener,
                            String defaultErrorMessage) {
        this.context = context;
        // The reference is weak, so this handler does not keep the wrapped listener reachable
        // while a request is pending.
        listenerRef = new WeakReference<>(errorListener);
        defaultMessage = defaultErrorMessage;
    }

    @SuppressWarnings("WeakerAccess")
    public final String getErrorMessage(VolleyError volleyError) {
        // Without a Context the network check is skipped and the default message is returned.
        if (context != null) {
            if (!SSystemUtil.isNetworkAvailable(context)) {
                return context.getString(R.string.app_noConnection);
            }
        }

        return defaultMessage;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isErrorListenerAvailable() {
        return listenerRef.get() != null;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Crashlytics.logException(error);

        Response.ErrorListener listener = listenerRef.get();
        if (listener != null) {
            String message = getErrorMessage(error);
            // The original error is kept as the cause, so the receiver gets the friendly text from
            // getMessage and can still reach the Volley details.
            listener.onErrorResponse(new VolleyError(message, error));
        }
    }
}
