/*
 * Sends analytics batches for one TBulkType over Volley: fetch posts to a bulk endpoint named by
 * the type's API name, and report uploads a JSON body to a report endpoint whose path carries a
 * timestamp, the type and the user's UUID. Both add a request to the shared Volley queue and
 * return at once; results arrive on listener objects that receive this instance and the key, and
 * for report also the URL and stream suffix. Context, type and options are fixed by the
 * constructor.
 */
package com.dalranix.audioplayer.api.caltazo.recommend;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.BulkJsonRequest;
import unnamed.BulkReportListener;
import unnamed.BulkUploadErrorListener;
import unnamed.BulkErrorListener;
import unnamed.ReportSuccessListener;

public class SBulk implements IFetchByKey<String, String> {

    public Context context;
    public TBulkType type;
    public SCaltazoOptions options;
    /**
     * Held weakly so this object does not keep the caller's error listener alive; get() can return
     * null, and the constructor accepts a null listener.
     */
    public WeakReference<Response.ErrorListener> listener;

    public SBulk(Context context, TBulkType type, SCaltazoOptions options, @Nullable Response.ErrorListener errorListener){
        this.context = context;
        this.type = type;
        this.options = options;
        this.listener = new WeakReference(errorListener);
    }

    @Override
    public void fetch(String key, IFetchCallback<String> callback) {

        String url = "http://bulk.example/api/mus/v1/bulk/" + type.getApiName();
        Uri uri = Uri.parse(url);
        // buildUpon().build() adds nothing, so the request goes to the parsed URL unchanged.
        uri = uri.buildUpon().build();

        // Success goes to ReportSuccessListener with the key and the caller's callback, and errors
        // go to BulkErrorListener with the key; the key is also handed to the request itself.
        BulkJsonRequest request = new BulkJsonRequest(this, Request.Method.POST, uri.toString(),
                new ReportSuccessListener(this, key, callback), new BulkErrorListener(this, key), key);

        Volley.getInstance(context).getRequestQueue().add(request);
    }

    /**
     * The type parameter, not the field, decides the URL segment and the log tag, so one SBulk can
     * report for any type.
     */
    public final void report(String key, String jsonParams, TBulkType type, String streamSuffix) {
        try {
            // The segments are joined with no separators: the platform name, the current time to
            // the minute as 12 digits (yyyyMMddHHmm) in the device's default time zone, the type's
            // API name and the user's UUID.
            String url = "http://report.example:28080/account/log/bigdata/report/"
                    + "Android"
                    + new SimpleDateFormat("yyyyMMddHHmm").format(new Date())
                    + type.getApiName()
                    + options.m_userEntity.getUuid();

            Map<String, String> headers = new HashMap<>();

            BulkReportListener successListener =
                    new BulkReportListener(this, type, key, url, streamSuffix);
            Class<String> clazz = String.class;
            BulkUploadErrorListener errorListener = new BulkUploadErrorListener(this, type, key, streamSuffix);
            GsonRequest<String> request =
                    new GsonRequest<String>(
                            Request.Method.POST, url, headers, jsonParams, clazz, successListener, errorListener);

            Volley.getInstance(context).getRequestQueue().add(request);
        } catch (Exception e) {
            SApplication.getBigDataLogger().error("Report " + type.getTagName(), key, "," + e + streamSuffix);
        }
    }
}
