/*
 * Updates one existing playlist on the big-data service with a PUT addressed by the list id in the
 * DTO, and reports updates to a logging endpoint. fetch passes the DTO to the request helper and
 * both listeners, so every stage works on the same list, and the response listener also gets the
 * callback. The static accessors expose the context, the weak error listener and the report method
 * to code holding an instance.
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
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SMylistsDTO;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import unnamed.MylistsErrorListener;
import unnamed.MylistsUpdateReportListener;
import unnamed.MylistsUpdateRequest;
import unnamed.ReportResponseListener;
import unnamed.UpdateListErrorListener;

public class SMylistsUpdate implements IFetchByKey<SMylistsDTO, Void> {


    public Context context;
    /**
     * The listener may be null from the start or cleared later, so every get() result needs a null
     * check.
     */
    public WeakReference<Response.ErrorListener> errorListener;
    public SCaltazoOptions options;  //建立big data UUID

    /**
     * @param errorListener : nullable
     */
    public SMylistsUpdate(Context context,
                          SCaltazoOptions options,
                          @Nullable Response.ErrorListener errorListener) {
        this.context = context;
        this.options = options;
        this.errorListener = new WeakReference<>(errorListener);
    }

    public static Context getContext(SMylistsUpdate update) {
        return update.context;
    }

    public static WeakReference<Response.ErrorListener> getErrorListener(SMylistsUpdate update) {
        return update.errorListener;
    }

    public static void reportUpdateList(SMylistsUpdate update, String itemName, String body, String extra) {
        update.reportUpdateList(itemName, body, extra);
    }

    @Override
    public void fetch(SMylistsDTO mylistsDTO, IFetchCallback<Void> cb) {
        // The list id becomes the last path segment, e.g. id 42 gives .../me/mylists/42; a null id
        // would be appended as the text null.
        Uri bigDataUri = Uri.parse(ICaltazoAPIConstants.BIG_DATA_HOST + "/me/mylists/" + mylistsDTO.mylistid);
        int method = Request.Method.PUT;
        Uri.Builder uriBuilder = bigDataUri.buildUpon();

        final ReportResponseListener responseListener = new ReportResponseListener(this, mylistsDTO, cb);
        final MylistsErrorListener errorListener = new MylistsErrorListener(this, mylistsDTO);

        final MylistsUpdateRequest updateMylistRequest = new MylistsUpdateRequest(this,
                method,
                uriBuilder.build().toString(),
                responseListener,
                errorListener,
                mylistsDTO);

        Volley.getInstance(context).getRequestQueue().add(updateMylistRequest);
    }


    /**
     * Report playlist track update
     */
    public final void reportUpdateList(String itemName, String body, String extra) {
        try {
            // Twelve-digit stamp down to the minute, formatted in the default time zone by a
            // formatter created on each call.
            final String serialNumber = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());

            // Same URL shape as the create report, but with the update action word between the
            // stamp and the UUID.
            String bigDataUrl = new StringBuilder("http://service.example:28080/account/log/bigdata/report/Android")
                    .append(serialNumber)
                    .append("updatelist")
                    .append(options.m_userEntity.getUuid())
                    .toString();

            // Sends body unchanged with empty headers and a string reply type; both listeners
            // receive the item name and extra text.
            GsonRequest<String> reportTrackRequest = new GsonRequest<>(
                    Request.Method.POST,
                    bigDataUrl,
                    new HashMap<String, String>(),
                    body,
                    String.class,
                    new MylistsUpdateReportListener(this, itemName, bigDataUrl, extra), // success listener
                    new UpdateListErrorListener(this, itemName, extra)  // error listener
            );

            Volley.getInstance(context).getRequestQueue().add(reportTrackRequest);

        } catch (Exception e) {
            // Catching every exception keeps a failed report from reaching the caller; the item
            // name, exception text and extra are logged instead.
            SApplication.getBigDataLogger().error("Report UPDATE_LIST", itemName, "," + e + extra);
        }
    }



}
