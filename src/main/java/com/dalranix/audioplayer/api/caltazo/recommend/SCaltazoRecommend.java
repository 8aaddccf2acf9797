/*
 * Static entry point that hands out recommendation fetchers and SBulk uploaders. init must run
 * first, since each getter passes the static context and options into a new instance. Every call
 * builds a fresh object; the six bulk getters differ only in the TBulkType they bind and pass the
 * caller's error listener through.
 */
package com.dalranix.audioplayer.api.caltazo.recommend;

import android.content.Context;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;

public class SCaltazoRecommend {

    public static Context context;
    public static SCaltazoOptions options;

    public static void init(Context context, SCaltazoOptions options) {
        // The application context is kept so that this static field does not hold on to an
        // activity.
        SCaltazoRecommend.context  = context.getApplicationContext();
        SCaltazoRecommend.options  = options;
    }

    public static SGuessLike getGuessLike() {
        return new SGuessLike(context, options);
    }
    public static SHot getHot() {
        return new SHot(context, options);
    }

    /**
     * SBulk holds the listener only weakly, so the caller must keep its own reference for errors
     * to be delivered.
     */
    public static SBulk getBulkDurations(Response.ErrorListener errorListener){return new SBulk(context, TBulkType.DURATIONS, options, errorListener);}
    public static SBulk getBulkPositions(Response.ErrorListener errorListener){return new SBulk(context, TBulkType.POSITIONS, options, errorListener);}
    public static SBulk getBulkSongbiases(Response.ErrorListener errorListener){return new SBulk(context, TBulkType.SONGBIASES, options, errorListener);}
    public static SBulk getBulkTagbiases(Response.ErrorListener errorListener){return new SBulk(context, TBulkType.TAGBIASES, options, errorListener);}
    public static SBulk getBulkAlarms(Response.ErrorListener errorListener){return new SBulk(context, TBulkType.ALARMS, options, errorListener);}
    public static SBulk getBulkRecomListFeedback(Response.ErrorListener errorListener){return new SBulk(context, TBulkType.RECOMLISTFEEDBACK, options, errorListener);}

}
