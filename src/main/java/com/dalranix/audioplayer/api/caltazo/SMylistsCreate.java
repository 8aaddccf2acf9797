/*
 * Creates a named playlist on the big-data service with a POST, and reports a creation to a
 * logging endpoint. fetch enqueues a request helper that receives this instance along with two
 * listeners that also hold it. The static accessors expose the context, the weakly held error
 * listener and the report method to code holding an instance. Reporting failures are logged rather
 * than thrown.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import unnamed.CreateListErrorListener;
import unnamed.CreateListReportListener;
import unnamed.CreateTrackResponseListener;
import unnamed.CreateUserErrorListener;
import unnamed.MylistsCreateRequest;

public class SMylistsCreate implements IFetchByKey<String, String> {

    public Context context;
    /**
     * Held weakly so this object does not keep the caller's listener alive; get() returns null if
     * null was passed or the listener has been collected.
     */
    public WeakReference<Response.ErrorListener> errorListener;
    public SCaltazoOptions options;  //建立big data UUID

    /**
     * @param errorListener : nullable
     */
    public SMylistsCreate(Context context,
                          SCaltazoOptions options,
                          @Nullable Response.ErrorListener errorListener) {
        this.context = context;
        this.options = options;
        this.errorListener = new WeakReference<>(errorListener);
    }

    public static Context getContext(SMylistsCreate create) {
        return create.context;
    }

    public static WeakReference<Response.ErrorListener> getErrorListener(SMylistsCreate create) {
        return create.errorListener;
    }

    public static void reportCreateList(SMylistsCreate create, String itemName, String body, String extra) {
        create.reportCreateList(itemName, body, extra);
    }

    @Override
    public void fetch(String mylistName, IFetchCallback<String> cb) {
        Uri bigDataUri = Uri.parse(ICaltazoAPIConstants.BIG_DATA_HOST + "/me/mylists");
        int method = Request.Method.POST;
        Uri.Builder uriBuilder = bigDataUri.buildUpon();

        final CreateTrackResponseListener responseListener = new CreateTrackResponseListener(this, mylistName, cb);
        final CreateUserErrorListener errorListener = new CreateUserErrorListener(this, mylistName);

        final MylistsCreateRequest createMylistRequest = new MylistsCreateRequest(this,
                method,
                uriBuilder.build().toString(),
                responseListener,
                errorListener,
                mylistName);

        Volley.getInstance(context).getRequestQueue().add(createMylistRequest);
    }

    /**
     * Report playlist create
     */
    public final void reportCreateList(String itemName, String body, String extra) {
        try {
            // A new formatter on each call gives a twelve-digit stamp, year through minute, in the
            // device's default time zone.
            final String serialNumber = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());

            // Stamp, action word and user UUID are appended with no separators, so the URL differs
            // per user and per minute.
            String bigDataUrl = new StringBuilder("http://service.example:28080/account/log/bigdata/report/Android")
                    .append(serialNumber)
                    .append("createlist")
                    .append(options.m_userEntity.getUuid())
                    .toString();

            // Posts body unchanged with no extra headers and expects a plain string reply; both
            // listeners receive the item name and the extra text.
            GsonRequest<String> reportTrackRequest = new GsonRequest<>(
                    Request.Method.POST,
                    bigDataUrl,
                    new HashMap<String, String>(),
                    body,
                    String.class,
                    new CreateListReportListener(this, itemName, bigDataUrl, extra), // success listener
                    new CreateListErrorListener(this, itemName, extra)  // error listener
            );

            Volley.getInstance(context).getRequestQueue().add(reportTrackRequest);

        } catch (Exception e) {
            // Any exception while building or enqueuing the report is logged with the item name,
            // the exception text and extra, so reporting never throws to the caller.
            SApplication.getBigDataLogger().error("Report CREATE_LIST", itemName, "," + e + extra);
        }
    }

}
