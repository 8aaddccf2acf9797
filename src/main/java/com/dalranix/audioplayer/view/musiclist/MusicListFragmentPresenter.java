/*
 * Loads the track folder for one page of a music list and hands it to an IFragmentDataCall as a
 * FolderBrowser. getMusicData picks a routePath and a loader from the type. The recommendation,
 * hot, guess-like and scenario types start a remote fetch whose callback gets this presenter.
 * LookMore reads recently played entries from the local database and calls the listener
 * synchronously. basePath and hintTag come in through the constructor and shape the remote
 * requests.
 */
package com.dalranix.audioplayer.view.musiclist;

import android.content.Context;

import com.dalranix.audioplayer.api.SAPI;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.controller.FolderBrowser;
import com.dalranix.audioplayer.controller.LocalFolderBrowser;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.util.phantom.PhantomFolder;

import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.MusicListRemoteFolderCallback;
import unnamed.MusicListFolderCallback;

public class MusicListFragmentPresenter {
    public IFragmentDataCall listener = null;
    public Context context = null;
    public ShaitecType type;
    public String basePath = "";
    public String hintTag = "";
    public String routePath;

    public MusicListFragmentPresenter(Context ctx, ShaitecType type, IFragmentDataCall listener, String basePath, String hintTag) {
        this.context = ctx;
        this.type = type;
        this.listener = listener;
        this.basePath = basePath;
        this.hintTag = hintTag;
    }

    /**
     * No case from CAMPAIGN to FAMILY has a break. Each one falls through to FAMILY, so for all of
     * them routePath ends as "/caltazoRecommend/family" and loadByHintTag runs. A type with no case
     * leaves routePath untouched and never calls the listener.
     */
    public void getMusicData() {
        // routePath is assigned before each loader starts, so it is already set when a callback or
        // the listener sees this presenter.
        switch (type) {
            case CAMPAIGN:
                routePath = "/caltazoRecommend/campaign";
            case GENRE:
                routePath = "/caltazoRecommend/genre";
            case SINGER:
                routePath = "/caltazoRecommend/singer";
            case MOOD:
                routePath = "/caltazoRecommend/mood";
            case FOCUS:
                routePath = "/caltazoRecommend/focus";
            case TOPIC:
                routePath = "/caltazoRecommend/topic";
            case NEWHITS:
                routePath = "/caltazoRecommend/newHits";
            case MOODSTATIONS:
                routePath = "/caltazoRecommend/moodStations";
            case GENRESTATIONS:
                routePath = "/caltazoRecommend/genreStations";
            case NEWSONG:
                routePath = "/caltazoRecommend/newSong";
            case CHARTS:
                routePath = "/caltazoRecommend/charts";
            case FEATUREDTODAY:
                routePath = "/caltazoRecommend/featuredToday";
            case STARRECOMMEND:
                routePath = "/caltazoRecommend/starRecommend";
            case ABOUTLOVE:
                routePath = "/caltazoRecommend/aboutLove";
            case RELAX:
                routePath = "/caltazoRecommend/relax";
            case KTV:
                routePath = "/caltazoRecommend/ktv";
            case SPORT:
                routePath = "/caltazoRecommend/sport";
            case PARTY:
                routePath = "/caltazoRecommend/party";
            case GOTOWORK:
                routePath = "/caltazoRecommend/goToWork";
            case CONCENTRATE:
                routePath = "/caltazoRecommend/concentrate";
            case TIMEMACHINE:
                routePath = "/caltazoRecommend/timeMachine";
            case TVMOVIE:
                routePath = "/caltazoRecommend/tvMovie";
            case COVERSONG:
                routePath = "/caltazoRecommend/coverSong";
            case CONCERT:
                routePath = "/caltazoRecommend/concert";
            case SONGSTYLE:
                routePath = "/caltazoRecommend/songStyle";
            case FAMILY:
                routePath = "/caltazoRecommend/family";
                loadByHintTag();
                break;
            case HotMusic:
                routePath = "/caltazoRecommend/hot";
                loadByHotTag();
                break;
            case GuessMusic:
                routePath = "/caltazoRecommend/recom";
                loadGuessLike();
                break;
            case SCENARIO:
                routePath = "/caltazoRecommend/scenario";
                loadByScenarioTag();
                break;
            case LookMore:
                initRecently();
                break;
            default:
                break;
        }

    }

    /**
     * Opens a database controller, which gets init before any query, and reads the recently played
     * folder's playlist entries in descending order. It then closes the controller; a failing
     * close is only printed, and the method carries on with the entries already copied.
     */
    public void initRecently() {
        SDbController mController = new SDbController(context);
        mController.init();
        List<PlaylistEntity> folderes = new ArrayList<>();
        folderes.clear();
        folderes.addAll(mController.getPlaylist(mController.getRecentlyFolder(), Sort.DESCENDING));
        // routePath becomes '/' plus the recently played folder's id, e.g. id 7 gives "/7"; the
        // folder is fetched again here rather than reused.
        routePath = "/" + mController.getRecentlyFolder().getId();
        try {
            mController.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The entries are wrapped in an in-memory folder whose path is routePath and whose art url
        // is empty, one generated track per entry in the sorted order, then given to the listener
        // as a LocalFolderBrowser.
        FolderEntity e = new FolderEntity();
        e.setPath(routePath);
        e.setArtUrl("");
        PhantomFolder f = new PhantomFolder(e);
        for (PlaylistEntity folder : folderes) {
            f.add(SAPI.generateTrack(folder));
        }
        listener.dataReady(new LocalFolderBrowser(f));
    }

    /**
     * Sends basePath with the hot-list request; the result arrives through a remote-folder
     * callback holding this presenter.
     */
    public final void loadByHotTag() {
        SCaltazo.getRecommendByHotTag().fetch(basePath, new MusicListRemoteFolderCallback(MusicListFragmentPresenter.this));
    }

    /**
     * Unlike the other loaders, this one sends no basePath.
     */
    public final void loadGuessLike() {
        SCaltazo.getGuessLike().fetch(new MusicListRemoteFolderCallback(MusicListFragmentPresenter.this));
    }

    /**
     * hintTag picks the endpoint and basePath goes with the request, so both have to be set in the
     * constructor for the recommendation types.
     */
    public final void loadByHintTag() {
        SCaltazo.getRecommendByHintTag(hintTag).fetch(basePath, new MusicListRemoteFolderCallback(MusicListFragmentPresenter.this));
    }

    /**
     * This is the only loader that uses MusicListFolderCallback rather than the remote-folder
     * callback.
     */
    public final void loadByScenarioTag() {
        SCaltazo.getRecommendByScenarioTag().fetch(basePath, new MusicListFolderCallback(MusicListFragmentPresenter.this));
    }

    public interface IFragmentDataCall {
        void dataReady(FolderBrowser musicList);
    }

    /**
     * Page descriptor handed to a fragment, with the same constructor argument order as the
     * activity-side class; the constructor never sets playListID, so it stays null until assigned.
     */
    public static class MusicOBJ {
        public String playListID;
        public String subTitle;
        public int sequence;
        public String coverUrl;
        public int typeValue;
        public String gaLabel;

        public MusicOBJ(String subTitle, int typeValue, int sequence, String coverUrl, String GALabel) {
            this.typeValue = typeValue;
            this.sequence = sequence;
            this.subTitle = subTitle;
            this.coverUrl = coverUrl;
            this.gaLabel = GALabel;
        }
    }
}
