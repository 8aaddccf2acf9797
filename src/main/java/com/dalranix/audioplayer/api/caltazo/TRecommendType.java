/*
 * Lists recommendation categories with their title string, drawables and the list name the web API
 * uses. Each constant records its source, either BIGDATA or the second source. MAIN is a BIGDATA
 * entry with no title or drawables. Two lookups scan values() in declaration order: identify
 * matches the localized title and falls back to GUESS_LIKE, while identifyByWebAPIListName matches
 * the API name and returns null on a miss. getPreferenceNameForWebAPI derives a preference key
 * from the API name.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.dalranix.audioplayer.R;

public enum TRecommendType {

    //BigData
    GUESS_LIKE(TRecommendTypeSource.BIGDATA, R.string.findMusic_guessLike, 0, R.drawable.placeholder_guess_like,R.drawable.placeholder_guess_like_cover, "recom"),
    SCENARIO(TRecommendTypeSource.BIGDATA, R.string.findMusic_scenario, 0, R.drawable.placeholder_scenario,R.drawable.placeholder_scenario_cover, "scenario"),
    MOOD(TRecommendTypeSource.BIGDATA, R.string.findMusic_mood, 0, R.drawable.placeholder_mood, R.drawable.placeholder_mood_cover, "mood"),
    GENRE(TRecommendTypeSource.BIGDATA, R.string.findMusic_genre, 0, R.drawable.placeholder_genre,R.drawable.placeholder_genre_cover, "genre"),
    SINGER(TRecommendTypeSource.BIGDATA, R.string.findMusic_singer, 0, R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "singer"),
    CAMPAIGN(TRecommendTypeSource.BIGDATA, R.string.findMusic_campaign, 0, R.drawable.placeholder_campaign,R.drawable.placeholder_campaign_cover, "campaign"),
    HOT(TRecommendTypeSource.BIGDATA, R.string.findMusic_hot, 0, R.drawable.placeholder_hot,R.drawable.placeholder_hot_cover, "hot"),

    //KKBOX
    FOCUS(TRecommendTypeSource.KKBOX, R.string.findMusic_focus, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "focus"),
    /**
     * This entry, FOCUS above and every later second-source entry reuse the singer placeholder and
     * cover drawables and pass 0 as title icon, so they differ only in title and API name unless
     * setters change them.
     */
    TOPIC(TRecommendTypeSource.KKBOX, R.string.findMusic_topic, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "topic"),
    NEWHITS(TRecommendTypeSource.KKBOX, R.string.findMusic_newHits, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "newHits"),
    MOODSTATIONS(TRecommendTypeSource.KKBOX, R.string.findMusic_moodStations, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "moodStations"),
    GENRESTATIONS(TRecommendTypeSource.KKBOX, R.string.findMusic_genreStations, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "genreStations"),
    NEWSONG(TRecommendTypeSource.KKBOX, R.string.findMusic_newSong, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "newSong"),
    CHARTS(TRecommendTypeSource.KKBOX, R.string.findMusic_charts, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "charts"),
    FEATUREDTODAY(TRecommendTypeSource.KKBOX, R.string.findMusic_featuredToday, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "featuredToday"),
    STARRECOMMEND(TRecommendTypeSource.KKBOX, R.string.findMusic_starRecommend, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "starRecommend"),
    ABOUTLOVE(TRecommendTypeSource.KKBOX, R.string.findMusic_aboutLove, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "aboutLove"),
    RELAX(TRecommendTypeSource.KKBOX, R.string.findMusic_relax, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "relax"),
    KTV(TRecommendTypeSource.KKBOX, R.string.findMusic_ktv, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "ktv"),
    SPORT(TRecommendTypeSource.KKBOX, R.string.findMusic_sport, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "sport"),
    PARTY(TRecommendTypeSource.KKBOX, R.string.findMusic_party, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "party"),
    GOTOWORK(TRecommendTypeSource.KKBOX, R.string.findMusic_goToWork, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "goToWork"),
    CONCENTRATE(TRecommendTypeSource.KKBOX, R.string.findMusic_concentrate, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "concentrate"),
    TIMEMACHINE(TRecommendTypeSource.KKBOX, R.string.findMusic_timeMachine, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "timeMachine"),
    TVMOVIE(TRecommendTypeSource.KKBOX, R.string.findMusic_tvMovie, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "tvMovie"),
    COVERSONG(TRecommendTypeSource.KKBOX, R.string.findMusic_coverSong, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "coverSong"),
    CONCERT(TRecommendTypeSource.KKBOX, R.string.findMusic_concert, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "concert"),
    SONGSTYLE(TRecommendTypeSource.KKBOX, R.string.findMusic_songStyle, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "songStyle"),
    FAMILY(TRecommendTypeSource.KKBOX, R.string.findMusic_family, 0,R.drawable.placeholder_singer,R.drawable.placeholder_singer_cover, "family"),
    /**
     * MAIN is the only constant whose resource ids are all 0, so its title and drawable getters
     * return 0. It can still be found by API name, as in identifyByWebAPIListName("main").
     */
    MAIN(TRecommendTypeSource.BIGDATA, 0, 0,0,0, "main");


    /**
     * All fields are public and mutable on a shared enum constant, so a change through a field or
     * setter affects every user of that constant until the process restarts.
     */
    @StringRes
    public int listTitleRes;
    /**
     * Every constant passes 0 here, so getTitleIconRes returns 0 unless setTitleIconRes has been
     * called.
     */
    @DrawableRes
    public int titleIconRes;
    @DrawableRes
    public int placeHolderRes;
    @DrawableRes
    public int placeHolderCoverRes;
    public String listNameForWebAPI;
    public TRecommendTypeSource source;

    public enum TRecommendTypeSource{
        BIGDATA, KKBOX
    }

    /**
     * Arguments run source, title string, title icon, placeholder, cover, then API list name. The
     * body assigns them in another order, which is harmless because each field is set once.
     */
    TRecommendType(TRecommendTypeSource source, @StringRes int listTitleRes,
                   @DrawableRes int titleIconRes, @DrawableRes int placeHolderRes,
                   @DrawableRes int placeHolderCoverRes, String listNameForWebAPI) {
        this.listTitleRes = listTitleRes;
        this.titleIconRes = titleIconRes;
        this.placeHolderCoverRes = placeHolderCoverRes;
        this.listNameForWebAPI = listNameForWebAPI;
        this.placeHolderRes = placeHolderRes;
        this.source = source;
    }

    /**
     * Each title resource is resolved with the given context and compared with equals, so the
     * match depends on the current locale. An unmatched or null name yields GUESS_LIKE rather than
     * null, so a miss looks the same as a real GUESS_LIKE.
     */
    public static TRecommendType identify(Context context, String typeName){

        TRecommendType[] types = TRecommendType.values();
        for(TRecommendType type : types)
        {
            // types without a title resource (MAIN) cannot be looked up by title
            if(type.getListTitleRes() != 0 && context.getString(type.getListTitleRes()).equals(typeName))
                return type;
        }
        return GUESS_LIKE;
    }

    /**
     * The match is case-sensitive: "newHits" returns NEWHITS, but "newhits" or null returns null,
     * because the constant's name is the receiver of equals.
     */
    public static TRecommendType identifyByWebAPIListName(String listName){
        TRecommendType[] types = TRecommendType.values();
        for(TRecommendType type : types)
        {
            if(type.getListNameForWebAPI().equals(listName))
                return type;
        }
        return null;
    }


    public String getListNameForWebAPI() {
        return listNameForWebAPI;
    }

    @StringRes
    public int getListTitleRes() {
        return listTitleRes;
    }

    @DrawableRes
    public int getPlaceHolderCoverRes() {
        return placeHolderCoverRes;
    }

    public int getPlaceHolderRes() {
        return placeHolderRes;
    }

    /**
     * Prefixes the API list name without a separator: NEWHITS gives "PreferencenewHits" and
     * GUESS_LIKE gives "Preferencerecom".
     */
    public String getPreferenceNameForWebAPI(){
        String listName = listNameForWebAPI;
        return "Preference"+listName;
    }

    public TRecommendTypeSource getSource() {
        return source;
    }

    @DrawableRes
    public int getTitleIconRes() {
        return titleIconRes;
    }

    /**
     * Changes the placeholder for this constant throughout the process; nothing is persisted.
     */
    public void setPlaceHolderCoverRes(@DrawableRes int placeHolderCoverRes) {
        this.placeHolderCoverRes = placeHolderCoverRes;
    }

    public void setPlaceHolderRes(@DrawableRes int placeHolderRes) {
        this.placeHolderRes = placeHolderRes;
    }

    public void setTitleIconRes(int titleIconRes) {
        this.titleIconRes = titleIconRes;
    }
}
