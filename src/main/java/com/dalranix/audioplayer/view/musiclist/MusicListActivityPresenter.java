/*
 * Builds the list of pages for a music-list screen from its ShaitecType and hands it to an
 * IActivityDataCall. getMusicFragment empties musicList and starts one loader chosen by the type.
 * The remote loaders pass this presenter to a fetch callback, while the recently played case fills
 * the list and notifies the listener at once. addMusic appends entries stamped with the type's
 * value and the GA label.
 */
package com.dalranix.audioplayer.view.musiclist;

import com.dalranix.audioplayer.api.caltazo.SCaltazo;

import java.util.ArrayList;

import unnamed.MusicListFetchCallback;
import unnamed.HotListFetchCallback;
import unnamed.MusicListRecommendTagsCallback;
import unnamed.RecommendScenarioFetchCallback;

public class MusicListActivityPresenter {
    public IActivityDataCall listener = null;
    public ShaitecType type;
    public ArrayList<MusicOBJ> musicList = new ArrayList<>();
    public String title = "";
    public String gaLabel = "";

    public MusicListActivityPresenter(ShaitecType type, IActivityDataCall listener, String title, String GALabel) {
        this.type = type;
        this.listener = listener;
        this.title = title;
        this.gaLabel = GALabel;
    }

    /**
     * SINGER, GENRE, CAMPAIGN and MOOD share the tag loader; a type with no case leaves the list
     * empty and never notifies the listener.
     */
    public void getMusicFragment() {
        musicList.clear();
        switch (type) {
            case SINGER:
            case GENRE:
            case CAMPAIGN:
            case MOOD:
                loadRecommendTags();
                break;
            case HotMusic:
                loadHot();
                break;
            case GuessMusic:
                loadGuessLike();
                break;
            case SCENARIO:
                loadRecommendScenario();
                break;
            case LookMore:
                loadRecentlyPlayed();
                break;
            default:
                break;
        }
    }

    public final void loadHot() {
        SCaltazo.getHot().fetch(new HotListFetchCallback(MusicListActivityPresenter.this));
    }

    public final void loadGuessLike() {
        SCaltazo.getGuessLike().fetch(new MusicListFetchCallback(MusicListActivityPresenter.this));
    }

    /**
     * Synchronous: one fixed entry at sequence 0 with an empty cover, then dataReady fires before
     * getMusicFragment returns, so listener has to be set by then.
     */
    public final void loadRecentlyPlayed() {
        addMusic("最近收聽", 0, "");
        listener.dataReady(musicList);
    }

    public final void loadRecommendScenario() {
        SCaltazo.getRecommendScenario().fetch(new RecommendScenarioFetchCallback(MusicListActivityPresenter.this));
    }

    public final void addMusic(String subTitle, int sequence, String coverUrl) {

        MusicOBJ o = new MusicOBJ(subTitle, this.type.getValue(), sequence, coverUrl, gaLabel);
        musicList.add(o);
    }

    public final void loadRecommendTags() {
        SCaltazo.getRecommendTags().fetch(new MusicListRecommendTagsCallback(MusicListActivityPresenter.this));
    }

    public interface IActivityDataCall {
        void dataReady(ArrayList<MusicOBJ> musicList);
    }

    /**
     * The constructor takes typeValue before sequence, unlike the field order, so callers have to
     * pass them in that order.
     */
    public static class MusicOBJ {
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
