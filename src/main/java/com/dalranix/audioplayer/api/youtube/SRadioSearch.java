/*
 * Fetches lists of radio stations from a radio list service and delivers them as tracks through an
 * IFetchCallback. fetch(query, callback) first records the query in the folder path.
 * requestRadioList then maps the query to one of four URL forms: a recommendation list, a category
 * list, a free-text search, or the full list. The request goes onto the Volley queue with listener
 * objects that receive this search. Those listeners reach its context and its
 * YoutubeTrackDurationFetcher through the static getters.
 */
package com.dalranix.audioplayer.api.youtube;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.Volley;

import java.util.List;

import unnamed.RadioListListener;
import unnamed.RadioSearchErrorListener;
import unnamed.RadioListRequest;
import unnamed.YoutubeTrackDurationFetcher;

@SuppressWarnings("FieldCanBeLocal")
public class SRadioSearch extends SFolder {
    public Context context;
    public final YoutubeTrackDurationFetcher trackDuration;
    public SUserEntity user = SUserModel.getUser();

    /**
     * The folder starts with the base radio-list path; fetch(query, ...) later replaces it with
     * the query appended.
     */
    public SRadioSearch(Context context, SYoutubeOptions options) {
        super(new FolderEntity());
        folderEntity.setPath(SYoutube.PATH_SEARCH_RADIOLIST);
        folderEntity.setTitle("廣播");

        trackDuration = new YoutubeTrackDurationFetcher(context, options);
        this.context = context;
    }

    // Give the listener classes access to the search's fields.
    public static Context getContext(SRadioSearch search) {
        return search.context;
    }

    public static YoutubeTrackDurationFetcher getTrackDuration(SRadioSearch search) {
        return search.trackDuration;
    }

    @Override
    public void fetch(IFetchCallback<List<STrack>> callback) {
    }

    @Override
    public void fetch(String queryStr, IFetchCallback<List<STrack>> callback) {
        // The path is set before the request is sent, so it names the latest query even while the
        // response is pending or after it fails.
        folderEntity.setPath(SYoutube.PATH_SEARCH_RADIOLIST + "/" + queryStr);
        requestRadioList(queryStr, callback);
    }

    public final void requestRadioList(String queryStr, IFetchCallback<List<STrack>> callback) {
        String cateCode = "";
        Uri.Builder builder;
        // Only an exact match on this fixed string selects the recommendation endpoint; any other
        // query falls through to the category or search branches.
        if ("取得/推薦".equals(queryStr)) {
            builder = Uri.parse("http://203.0.113.10:8080/RadioService/getRecomRadioList.php")
                    .buildUpon();
        } else if (queryStr.startsWith("分類") && queryStr.contains("/")) {
            // Only the segment after the first slash is used; a query without one is searched as
            // free text. A name not listed below leaves cateCode empty.
            queryStr = queryStr.split("/", -1)[1];
            // Example: "分類/新聞" splits into ["分類", "新聞"], so cateCode becomes "3" and the URL ends
            // with queryCate=3.
            switch (queryStr) {
                case "音樂": cateCode = "1"; break;
                case "生活": cateCode = "2"; break;
                case "新聞": cateCode = "3"; break;
                case "交通": cateCode = "4"; break;
                case "文化": cateCode = "5"; break;
            }
            builder = Uri.parse("http://203.0.113.10:8080/RadioService/getRadioList.php?" + "queryCate=" + cateCode)
                    .buildUpon();
        } else {
            // Free text is encoded with Uri.encode because this URL is built by concatenation. An
            // empty query instead asks for every category with queryCate=all.
            if(!queryStr.isEmpty()) {
                builder = Uri.parse("http://203.0.113.10:8080/RadioService/getRadioList.php?" + "queryStr=" + Uri.encode(queryStr))
                        .buildUpon();
            } else {
                builder = Uri.parse("http://203.0.113.10:8080/RadioService/getRadioList.php?" + "queryCate=" + "all")
                        .buildUpon();
            }
        }
        String url = builder.build().toString();

        RadioListRequest request = new RadioListRequest(
                this,
                Request.Method.GET,
                url,
                new RadioListListener(this, callback),
                new RadioSearchErrorListener(this, callback)
        );

        // Queued on the queue from Volley.getInstance(context). Results arrive later through
        // RadioListListener or RadioSearchErrorListener, and this method returns nothing.
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}
