/*
 * Maps the display titles of recommended folders to the drawables shown for them. Each constant
 * carries a title, a placeholder drawable and a cover drawable, grouped as scenario, mood, hot
 * chart, genre, campaign and guess entries. identify turns a title string back into a constant by
 * scanning values() in declaration order, and the two getters expose the drawables.
 */
package com.dalranix.audioplayer.api.caltazo;

import android.support.annotation.DrawableRes;

import com.dalranix.audioplayer.R;

public enum TRecommendFolderType {

    //scenario
    SCENARIO_WORKPLACE("上班時刻", R.drawable.forder_scenario_workplace, R.drawable.forder_scenario_workplace_cover),
    SCENARIO_COMMUTE("通勤進行曲", R.drawable.forder_scenario_commute, R.drawable.forder_scenario_commute_cover),
    SCENARIO_HOME("家。", R.drawable.forder_scenario_home, R.drawable.forder_scenario_home_cover),
    SCENARIO_PARTY("派對話題", R.drawable.forder_scenario_party, R.drawable.forder_scenario_party_cover),
    SCENARIO_SPORT("運動 X 健身", R.drawable.forder_scenario_sport, R.drawable.forder_scenario_sport_cover),
    //mood
    MOOD_HIGH("滿滿正能量", R.drawable.forder_mood_high, R.drawable.forder_mood_high_cover),
    MOOD_HAPPY("好．心情", R.drawable.forder_mood_happy, R.drawable.forder_mood_happy_cover),
    MOOD_NEUTRAL("只想放空", R.drawable.forder_mood_neutral, R.drawable.forder_mood_neutral_cover),
    MOOD_LOW("寂寞多一些", R.drawable.forder_mood_low, R.drawable.forder_mood_low_cover),
    MOOD_SAD("讓我哭一下", R.drawable.forder_mood_sad, R.drawable.forder_mood_sad_cover),
    //hot
    HOT_ALL("本週熱門音樂榜 TOP50", 0, R.drawable.forder_hot_all_cover),
    /**
     * Hot chart entries, like GUESS, pass 0 for the placeholder, so getPlaceHolderRes returns 0
     * rather than a drawable id for them; only their cover is set.
     */
    HOT_HIPHOP("本週熱門嘻哈榜", 0, R.drawable.forder_hot_hiphop_cover),
    HOT_ROCK("本週熱門搖滾榜", 0, R.drawable.forder_hot_rock_cover),
    HOT_ELEC("本週熱門電子榜", 0, R.drawable.forder_hot_elec_cover),
    HOT_CLASSIC("本週熱門古典榜", 0, R.drawable.forder_hot_classic_cover),
    HOT_JAZZ("本週熱門爵士榜", 0, R.drawable.forder_hot_jazz_cover),
    HOT_NEWAGE("本週熱門新世紀榜", 0, R.drawable.forder_hot_newage_cover),
    //genre
    GENRE_PET("親愛毛小孩", R.drawable.forder_genre_pet, R.drawable.forder_genre_pet_cover),
    /**
     * This title is the same string as SCENARIO_SPORT's, and GENRE_PARTY below repeats
     * SCENARIO_PARTY's. Because identify stops at the first match in declaration order, a title
     * lookup returns the SCENARIO_ constant and never GENRE_SPORT or GENRE_PARTY.
     */
    GENRE_SPORT("運動 X 健身", R.drawable.forder_genre_sport, R.drawable.forder_genre_sport_cover),
    GENRE_PARTY("派對話題", R.drawable.forder_genre_party, R.drawable.forder_genre_party_cover),
    GENRE_TEA("我的午茶時光", R.drawable.forder_genre_tea, R.drawable.forder_genre_tea_cover),
    GENRE_AUTUMN("秋。賞楓的季節", R.drawable.forder_genre_autumn, R.drawable.forder_genre_autumn_cover),
    GENRE_DATING("浪漫約會", R.drawable.forder_genre_dating, R.drawable.forder_genre_dating_cover),
    GENRE_SUMMER("夏。熱情的季節", R.drawable.forder_genre_summer, R.drawable.forder_genre_summer_cover),
    GENRE_TRAVEL("說走就走的旅行", R.drawable.forder_genre_travel, R.drawable.forder_genre_travel_cover),
    GENRE_CASUAL("悠閒時光", R.drawable.forder_genre_casual, R.drawable.forder_genre_casual_cover),
    GENRE_LOVE("心動情歌", R.drawable.forder_genre_love, R.drawable.forder_genre_love_cover),
    GENRE_CLASSIC("經典歌曲", R.drawable.forder_genre_classic, R.drawable.forder_genre_classic_cover),
    GENRE_LEARNING("專注學習", R.drawable.forder_genre_learning, R.drawable.forder_genre_learning_cover),
    GENRE_70S("70年代精選", R.drawable.forder_genre_70s, R.drawable.forder_genre_70s_cover),
    GENRE_80S("80年代精選", R.drawable.forder_genre_80s, R.drawable.forder_genre_80s_cover),
    GENRE_90S("90年代精選", R.drawable.forder_genre_90s, R.drawable.forder_genre_90s_cover),
    GENRE_WALK("散步旋律", R.drawable.forder_genre_walk, R.drawable.forder_genre_walk_cover),
    GENRE_DINNER("浪漫晚餐", R.drawable.forder_genre_dinner, R.drawable.forder_genre_dinner_cover),
    GENRE_NIGHTCLUB("一聽就嗨!", R.drawable.forder_genre_nightclub, R.drawable.forder_genre_nightclub_cover),
    //campaign
    CAMPAIGN_RAIN("整個城市在下雨", R.drawable.forder_campaign_rain, R.drawable.forder_campaign_rain_cover),
    CAMPAIGN_MONDAY("週一不Blue", R.drawable.forder_campaign_monday, R.drawable.forder_campaign_monday_cover),
    CAMPAIGN_FRIDAY("TGIF．微醺", R.drawable.forder_campaign_friday, R.drawable.forder_campaign_friday_cover),
    CAMPAIGN_WEEKDAY("迎接小週末", R.drawable.forder_campaign_weekday, R.drawable.forder_campaign_weekday_cover),
    CAMPAIGN_WEEKEND("假日生活好時光", R.drawable.forder_campaign_weekend, R.drawable.forder_campaign_weekend_cover),
    //guess
    GUESS("猜你喜歡", 0, R.drawable.forder_guess_cover);


    /**
     * These fields are public and not final, so writing one changes that constant for the whole
     * process until it restarts.
     */
    @DrawableRes
    public int coverRes;
    @DrawableRes
    public int placeholderRes;

    public String title;

    /**
     * Parameters run title, placeholder, cover, while the fields are declared cover first. For
     * SCENARIO_HOME, forder_scenario_home is the placeholder and forder_scenario_home_cover is the
     * cover.
     */
    TRecommendFolderType(String title, @DrawableRes int placeholderRes, @DrawableRes int coverRes) {
        this.title = title;
        this.coverRes = coverRes;
        this.placeholderRes = placeholderRes;
    }

    /**
     * Matching uses equals, so it is exact and case-sensitive with no trimming. An unknown title,
     * or null (equals(null) is false), falls through to a null result that callers must handle.
     */
    public static TRecommendFolderType identify(String title) {
        TRecommendFolderType[] values = values();
        for (TRecommendFolderType type : values) {
            if (type.title.equals(title))
                return type;
        }
        return null;
    }

    /**
     * Despite its name, this returns the cover drawable (the third constructor argument), not the
     * placeholder.
     */
    @DrawableRes
    public int getPlaceHolderCoverRes() {
        return coverRes;
    }

    @DrawableRes
    public int getPlaceHolderRes() {
        return placeholderRes;
    }
}
