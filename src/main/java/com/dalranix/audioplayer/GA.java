/*
 * Turns short event codes into Google Analytics event hits through one shared instance created
 * when the class loads. populateEventLabels fills eventLabels with values that pack a category, an
 * action and a base label into one string split by pipes. init must run before anything is sent:
 * it stores the context, creates the tracker, fills the map and sends a login hit. Callers go
 * through vLog or the track-list helpers, which append a platform tag and the screen orientation
 * as extra labels; sendEvent then looks up the code, splits the stored value and joins the extra
 * labels onto the label part. A code with no entry is reported to Crashlytics as a non-fatal
 * exception, and no hit is sent.
 */
package com.dalranix.audioplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.user.SUserModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Holds shared mutable state with no synchronization: eventLabels, mTracker and mContext are
 * written by init and read by every send, so init has to complete before other threads start
 * logging events.
 */
public class GA {
    /**
     * Keyed by event code such as "E82-61", with values of the form "category|action|label". It
     * stays empty until populateEventLabels runs from init, so a sendEvent call made earlier finds
     * nothing and only logs to Crashlytics. SimpleArrayMap replaces the value when a key is put
     * again, so a repeated code keeps only its last text.
     */
    public SimpleArrayMap<String, String> eventLabels = new SimpleArrayMap<>();
    /**
     * Null until init creates it. init treats a non-null tracker as the sign that setup is done,
     * so only the first call takes effect. A later call with a different user id changes neither
     * the context nor the tracker's userId field.
     */
    public Tracker mTracker;
    /**
     * Saved by init and read by getOrientation on each vLog call. Calling vLog before init
     * therefore throws a NullPointerException in getOrientation and never reaches the Crashlytics
     * report in sendEvent.
     */
    public Context mContext;
    /**
     * Built by the static block when the class is first loaded, so getInstance hands every caller
     * the same map and tracker, with no lazy creation or null check.
     */
    public static GA instance;

    /**
     * Creates nothing; the returned object can send hits only after init has been called on it.
     */
    public static GA getInstance(){
        return instance;
    }

    static {
        instance = new GA();
    }

    /**
     * Increments the number after the first "-" of an event key.
     */
    public static String vToolsAddCount(String item) {
        // TextUtils.split takes a regular expression, hence the escaped hyphen. The key must
        // contain at least one hyphen: "E20" splits into a single element, and strs[1] then throws
        // ArrayIndexOutOfBoundsException.
        String[] strs = TextUtils.split(item, "\\-");
        // The second segment must parse as a decimal int, otherwise NumberFormatException is
        // thrown. Leading zeros are not kept, so "07" becomes 7.
        int count = Integer.parseInt(strs[1]);
        ++count;
        // Rebuilds the code from the first two segments only. "E50-42" gives "E50-43", the next
        // genre code in the map. "E50-10-07" gives "E50-11", because everything after the second
        // segment is dropped. "E82-07" gives "E82-8", without the leading zero.
        item = strs[0] + "-" + count;
        return item;
    }

    /**
     * 判斷螢幕的方向
     * @return String
     */
    public final String getOrientation() {
        // Reads the live configuration on each call, so a rotation shows up in the very next hit
        // without any listener.
        int orientation = mContext.getResources().getConfiguration().orientation;
        // Only ORIENTATION_LANDSCAPE yields "Horizontal"; portrait and any other value, including
        // ORIENTATION_UNDEFINED, yield "Vertical". vLog appends this word as the last label of
        // each hit it sends.
        if(Configuration.ORIENTATION_LANDSCAPE == orientation)
            return "Horizontal";
        else return "Vertical";
    }

    /**
     * 請在這個函式新增你的EventKey
     */
    public final void populateEventLabels() {
        //1-2
        eventLabels.put("E10-10-02", "初次使用APP_點選年齡/性別_略過|點擊|E10-10-02,Ignore,Welcome,Step1,Q1-2");
        // sendEvent reads strings[0] as category, strings[1] as action and strings[2] as base
        // label, so each value needs at least three pipe-separated parts. A value with fewer parts
        // would throw ArrayIndexOutOfBoundsException at send time, and a fourth part would be
        // ignored. Commas inside the third part stay as written, and the caller's labels are
        // joined after them with further commas.
        eventLabels.put("E10-10-04", "初次使用APP_點選年齡/性別_下一步|點擊|E10-10-04,Next,Welcome,Step1,Q1-2");
        //2-3
        eventLabels.put("E10-20-01", "初次使用APP_選擇有興趣的歌曲_返回|點擊|E10-20-01,Back,Welcome,Step2,Q3");
        // Lookup is by exact key, so the key on the left is what callers must pass. The codes
        // written inside the label part are only text for reports and play no part in lookup.
        eventLabels.put("E10-20-02", "初次使用APP_選擇有興趣的歌曲_略過|點擊|E10-20-01,Ignore,Welcome,Step2,Q3");
        eventLabels.put("E10-20-04", "初次使用APP_選擇有興趣的歌曲_下一步|點擊|E10-20-01,Next,Welcome,Step2,Q3");
        //3-4
        eventLabels.put("E10-30-01", "初次使用APP_帳戶綁定_返回|點擊|E10-30-01,Back,Welcome,Step3");
        // Codes of different depth, such as "E10-30-04" and "E10-30-06-21", are independent keys.
        // A shorter code never matches a longer one that starts with it, so each step of a flow
        // needs its own entry.
        eventLabels.put("E10-30-04", "初次使用APP_帳戶綁定_完成|點擊|E10-30-04,Done,Welcome,Step3");
        //3-4_Youtube
        eventLabels.put("E10-30-06-21", "初次使用APP_帳戶綁定_Youtube_未登入/登入頁(google)|跳轉|E10-30-06-21,Welcome,Step3,Login,Google");
        // The middle part here is 成功 rather than 點擊, so these hits reach GA with a different
        // action value from button presses and are counted apart from them.
        eventLabels.put("E10-30-06-22", "初次使用APP_帳戶綁定_Youtube_未登入/已登入(google)|成功|E10-30-06-22,Welcome,Step3,Login,Google");
        eventLabels.put("E10-30-06-31", "初次使用APP_帳戶綁定_Youtube_已登入/未註冊_是否註冊(否)|點擊|E10-30-06-31,Welcome,Step3,Login,Google,Register");
        eventLabels.put("E10-30-06-32", "初次使用APP_帳戶綁定_Youtube_已登入/未註冊_是否註冊(是)|點擊|E10-30-06-32,Welcome,Step3,Login,Google,Register");
        eventLabels.put("E10-30-06-41", "初次使用APP_帳戶綁定_Youtube_已登入/未註冊_註冊電話號碼_返回|點擊|E10-30-06-41,Welcome,Step3,Login,Google,Register");
        eventLabels.put("E10-30-06-42", "初次使用APP_帳戶綁定_Youtube_已登入/未註冊_註冊電話號碼_送出|點擊|E10-30-06-42,OTP,Welcome,Step3,Login,Google,Register");
        eventLabels.put("E10-30-06-43", "初次使用APP_帳戶綁定_Youtube_已登入/已註冊|成功|E10-30-06-43,OTP,Welcome,Step3,Login,Google,Register");
        //3-4_Spotify
        eventLabels.put("E10-30-08-21", "初次使用APP_帳戶綁定_Spotify_未登入/登入頁(spotify)|跳轉|E10-30-08-21,Welcome,Step3,Login,Spotify");
        // The Spotify binding flow mirrors the Youtube one above with 08 in place of 06 as the
        // third segment, so a code built for one account type never matches the other.
        eventLabels.put("E10-30-08-22", "初次使用APP_帳戶綁定_Spotify_未登入/已登入(spotify)|成功|E10-30-08-21,Welcome,Step3,Login,Spotify");
        eventLabels.put("E10-30-08-31", "初次使用APP_帳戶綁定_Spotify_已登入/未註冊_是否註冊(是)|點擊|E10-30-08-31,Welcome,Step3,Login,Spotify,Register");
        eventLabels.put("E10-30-08-32", "初次使用APP_帳戶綁定_Spotify_已登入/未註冊_是否註冊(否)|點擊|E10-30-08-32,Welcome,Step3,Login,Spotify,Register");
        eventLabels.put("E10-30-08-41", "初次使用APP_帳戶綁定_Spotify_已登入/未註冊_註冊電子郵件/電話號碼_返回|點擊|E10-30-08-41,Welcome,Step3,Login,Spotify,Register");
        eventLabels.put("E10-30-08-42", "初次使用APP_帳戶綁定_Spotify_已登入/未註冊_註冊電子郵件/電話號碼_送出|點擊|E10-30-08-42,OTP,Welcome,Step3,Login,Spotify,Register");
        eventLabels.put("E10-30-08-43", "初次使用APP_帳戶綁定_Spotify_已登入/已註冊|成功|E10-30-08-43,OTP,Welcome,Step3,Login,Spotify,Register");

        // Home-screen codes start with "E40-", while "E40" alone is the slide-menu entry further
        // down. They are distinct keys, so sending "E40" never yields a home-screen text.
        eventLabels.put("E40-10", "首頁—發現好音樂_搜尋|點擊|E40-10,Search,Home");
        eventLabels.put("E40-20", "首頁—發現好音樂_情境音樂|點擊|E40-20,Subject,Home");
        eventLabels.put("E40-30", "首頁—發現好音樂_猜你喜歡|點擊|E40-30,Guess,Home");
        //4-1_排行
        eventLabels.put("E40-40", "首頁—發現好音樂_熱門排行|點擊|E40-40,Hot,Home");
        //4-1_最近收聽
        eventLabels.put("E40-60", "首頁—發現好音樂_最近收聽_看更多|點擊|E40-60,More,Home,Last-20");
        //4-1-6_單曲_播放
        eventLabels.put("E40-60-06", "首頁—發現好音樂_最近收聽_單曲_播放|點擊|E40-60-06,Tracks,Play,Home,Last-20");
        // With "E40-60" as base, logTrackListPressedItem builds "E40-60-06" and
        // logTrackListPressedOption builds "E40-60-07", the two entries here. The -07-NN entries
        // that follow are options inside that menu and can be reached only by passing their full
        // code.
        eventLabels.put("E40-60-07", "首頁—發現好音樂_最近收聽_單曲_多功鈕|點擊|E40-60-07,Home,Last-20,Tracks,Multi-Features");
        //4-1-7_單曲_多功鈕
        eventLabels.put("E40-60-07-01", "首頁—發現好音樂_最近收聽_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|E40-60-07-01,Append-All,Home,Last-20,Tracks,Multi-Features");
        // The option tails -01 to -07 recur with the same meaning in the track menus below: add to
        // all music, remove from all music, like, dislike, find singer, find related tracks and
        // remove from list. The action word appears in the label part.
        eventLabels.put("E40-60-07-02", "首頁—發現好音樂_最近收聽_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|E40-60-07-02,Delete-All,Home,Last-20,Tracks,Multi-Features");
        eventLabels.put("E40-60-07-03", "首頁—發現好音樂_最近收聽_單曲_多功鈕_like|點擊|E40-60-07-03,Like,Home,Last-20,Tracks,Multi-Features");
        eventLabels.put("E40-60-07-04", "首頁—發現好音樂_最近收聽_單曲_多功鈕_dislike|點擊|E40-60-07-04,Dislike,Home,Last-20,Tracks,Multi-Features");
        eventLabels.put("E40-60-07-05", "首頁—發現好音樂_最近收聽_單曲_多功鈕_搜尋(歌手)|點擊|E40-60-07-05,Find-Singer,Home,Last-20,Tracks,Multi-Features");
        eventLabels.put("E40-60-07-06", "首頁—發現好音樂_最近收聽_單曲_多功鈕_搜尋(相關歌曲)|點擊|E40-60-07-06,Find-Tracks,Home,Last-20,Tracks,Multi-Features");
        eventLabels.put("E40-60-07-07", "首頁—發現好音樂_最近收聽_單曲_多功鈕_從清單裡移除(最近收聽)|點擊|E40-60-07-07,Remove-Last-100,Home,Last-20,Tracks,Multi-Features");
        // The tails -10, -11, -12 and -19 form the add-to-custom-list flow (open, new folder, pick
        // folder, back), and -99 is cancel. The other track menus repeat the same tails.
        eventLabels.put("E40-60-07-10", "首頁—發現好音樂_最近收聽_單曲_多功鈕_加入我的音樂(自建清單)|點擊|E40-60-07-10,Join,Home,Last-20,Tracks,Multi-Features");
        eventLabels.put("E40-60-07-11", "首頁—發現好音樂_最近收聽_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|E40-60-07-11,Join,NewFolder,Home,Last-20,Tracks,Multi-Features");
        eventLabels.put("E40-60-07-12", "首頁—發現好音樂_最近收聽_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|E40-60-07-12,Join,SelectedFolder,Home,Last-20,Tracks,Multi-Features");
        eventLabels.put("E40-60-07-19", "首頁—發現好音樂_最近收聽_單曲_多功鈕_加入我的音樂_返回|點擊|E40-60-07-19,Join,Back,Home,Last-20,Tracks,Multi-Features");
        eventLabels.put("E40-60-07-99", "首頁—發現好音樂_最近收聽_單曲_多功鈕_取消|點擊|E40-60-07-99,Cancel,Home,Last-20,Tracks,Multi-Features");
        //E2系列
        eventLabels.put("E20", "側邊欄_登入|點擊|E20,Login,SlideMenu");
        //E3系列
        eventLabels.put("E30", "側邊欄_搜尋|點擊|Search,SlideMenu,E30");
        //E4系列
        eventLabels.put("E40", "側邊欄_首頁—發現好音樂|點擊|Home,SlideMenu,E40");
        //E5系列
        eventLabels.put("E50", "側邊欄_我的音樂|點擊|MyMusic,SlideMenu,E50");
        //E6系列
        eventLabels.put("E60", "側邊欄_共享音樂|點擊|Share,SlideMenu,E60");//從(來源裝置)共享音樂
        //E7系列
        eventLabels.put("E71", "側邊欄_匯入Youtube清單|點擊|Import-Youtube,SlideMenu,E71");
        // Slide-menu codes from "E20" to "E95" contain no hyphen, so vToolsAddCount cannot step
        // them: split leaves one element and strs[1] throws.
        eventLabels.put("E72", "側邊欄_匯入Spotify清單|點擊|Import-Spotify,SlideMenu,E72");

        //E9系列
        eventLabels.put("E91", "側邊欄_設定|點擊|Settings,SlideMenu,E91");
        // These slide-menu entries put the event code last in their label part, after the screen
        // names, while the onboarding and home entries above put it first. A report that reads
        // labels by position has to allow for both orders.
        eventLabels.put("E93", "側邊欄_音樂清單備份|點擊|Backup,SlideMenu,E93");
        eventLabels.put("E95", "側邊欄_登出|點擊|Logout,SlideMenu,E95");

        //E5-1 所有音樂 click
        eventLabels.put("E50-10", "我的音樂_所有音樂|點擊|MyMusic,All,E50-10");
        // The all-music list has back (-01), play (-06) and menu (-07) codes but no -03, -04 or
        // -05. Those tails appended to "E50-10" miss the map and are only reported to Crashlytics.
        eventLabels.put("E50-10-01", "我的音樂_所有音樂_返回|點擊|MyMusic,All,E50-10-01");
        eventLabels.put("E50-10-06", "我的音樂_所有音樂_單曲_播放|點擊|MyMusic,All,Tracks,Play");
        eventLabels.put("E50-10-07", "我的音樂_所有音樂_單曲_多功鈕|點擊|E50-10-07,MyMusic,All,Tracks,Multi-Features");
        // In this block the option entries put the action word first and the event code last, so
        // the action is the first label GA receives, followed by the screen names.
        eventLabels.put("E50-10-07-01", "我的音樂_所有音樂_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,All,Tracks,Multi-Features,E50-10-07-01");
        eventLabels.put("E50-10-07-02", "我的音樂_所有音樂_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,All,Tracks,Multi-Features,E50-10-07-02");
        eventLabels.put("E50-10-07-03", "我的音樂_所有音樂_單曲_多功鈕_like|點擊|Like,MyMusic,All,Tracks,Multi-Features,E50-10-07-03");
        eventLabels.put("E50-10-07-04", "我的音樂_所有音樂_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,All,Tracks,Multi-Features,E50-10-07-04");
        eventLabels.put("E50-10-07-05", "我的音樂_所有音樂_單曲_多功鈕_搜尋(歌手)|點擊|Find-Singer,MyMusic,All,Tracks,Multi-Features,E50-10-07-05");
        eventLabels.put("E50-10-07-06", "我的音樂_所有音樂_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,All,Tracks,Multi-Features,E50-10-07-06");
        eventLabels.put("E50-10-07-07", "我的音樂_所有音樂_單曲_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,MyMusic,All,Tracks,Multi-Features,E50-10-07-07");
        eventLabels.put("E50-10-07-10", "我的音樂_所有音樂_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,All,Tracks,Multi-Features,E50-10-07-10");
        eventLabels.put("E50-10-07-11", "我的音樂_所有音樂_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,All,Tracks,Multi-Features,E50-10-07-11");
        eventLabels.put("E50-10-07-12", "我的音樂_所有音樂_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,All,Tracks,Multi-Features,E50-10-07-12");
        eventLabels.put("E50-10-07-19", "我的音樂_所有音樂_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,All,Tracks,Multi-Features,E50-10-07-19");
        eventLabels.put("E50-10-07-99", "我的音樂_所有音樂_單曲_多功鈕_取消|點擊|Cancel,MyMusic,All,Tracks,Multi-Features,E50-10-07-99");

        //E5-2 專輯 click
        eventLabels.put("E50-20", "我的音樂_專輯|點擊|MyMusic,Albums,E50-20");
        eventLabels.put("E50-20-01", "我的音樂_專輯_返回|點擊|MyMusic,Albums,E50-20-01");
        // Album, singer, genre and custom-list screens add whole-collection codes: clone (-03),
        // like (-04) and dislike (-05). These are separate from the per-track like and dislike
        // options -07-03 and -07-04 inside the menu.
        eventLabels.put("E50-20-03", "我的音樂_專輯_加入至自建清單(選擇音樂夾)|點擊|Clone,MyMusic,Albums,E50-20-03");
        eventLabels.put("E50-20-04", "我的音樂_專輯_like|點擊|Like,MyMusic,Albums,E50-20-04");
        eventLabels.put("E50-20-05", "我的音樂_專輯_dislike|點擊|Dislike,MyMusic,Albums,E50-20-05");
        // With base "E50-20", the track-list helpers produce "E50-20-06" and "E50-20-07". The same
        // holds for "E50-30" and for the genre codes below.
        eventLabels.put("E50-20-06", "我的音樂_專輯_單曲_播放|點擊|MyMusic,Albums,Tracks,Play,E50-20-06");
        eventLabels.put("E50-20-07", "我的音樂_專輯_單曲_多功鈕|點擊|MyMusic,Albums,Tracks,Multi-Features,E50-20-07");
        eventLabels.put("E50-20-07-01", "我的音樂_專輯_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Albums,Tracks,Multi-Features");
        eventLabels.put("E50-20-07-02", "我的音樂_專輯_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|E50-20-07-02,Delete-All,,MyMusic,Albums,Tracks,Multi-Features");
        eventLabels.put("E50-20-07-03", "我的音樂_專輯_單曲_多功鈕_like|點擊|Like,,MyMusic,Albums,Tracks,Multi-Features,E50-20-07-03");
        eventLabels.put("E50-20-07-04", "我的音樂_專輯_單曲_多功鈕_dislike|點擊|Dislike,,MyMusic,Albums,Tracks,Multi-Features,E50-20-07-04");
        eventLabels.put("E50-20-07-05", "我的音樂_專輯_單曲_多功鈕_搜尋(歌手)|點擊|Find-Singer,MyMusic,Albums,Tracks,Multi-Features,E50-20-07-05");
        eventLabels.put("E50-20-07-06", "我的音樂_專輯_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Albums,Tracks,Multi-Features,E50-20-07-06");
        eventLabels.put("E50-20-07-07", "我的音樂_專輯_單曲_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,MyMusic,Albums,Tracks,Multi-Features,E50-20-07-07");
        eventLabels.put("E50-20-07-10", "我的音樂_專輯_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Albums,Tracks,Multi-Features,E50-20-07-10");
        eventLabels.put("E50-20-07-11", "我的音樂_專輯_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Albums,Tracks,Multi-Features,E50-20-07-11");
        eventLabels.put("E50-20-07-12", "我的音樂_專輯_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Albums,Tracks,Multi-Features,E50-20-07-12");
        eventLabels.put("E50-20-07-19", "我的音樂_專輯_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Albums,Tracks,Multi-Features,E50-20-07-19");
        eventLabels.put("E50-20-07-99", "我的音樂_專輯_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Albums,Tracks,Multi-Features,E50-20-07-99");

        //E5-3 歌手 click
        eventLabels.put("E50-30", "我的音樂_歌手|點擊|MyMusic,Singer,E50-30");
        eventLabels.put("E50-30-01", "我的音樂_歌手_返回|點擊|MyMusic,Singer,E50-30-01");
        eventLabels.put("E50-30-03", "我的音樂_歌手_加入至自建清單(選擇音樂夾)|點擊|Clone,MyMusic,Singer,E50-30-03");
        eventLabels.put("E50-30-04", "我的音樂_歌手_like|點擊|Like,MyMusic,Singer,E50-30-04");
        eventLabels.put("E50-30-05", "我的音樂_歌手_dislike|點擊|Dislike,MyMusic,Singer,E50-30-05");
        eventLabels.put("E50-30-06", "我的音樂_歌手_單曲_播放|點擊|MyMusic,Singer,Tracks,Play,E50-30-06");
        eventLabels.put("E50-30-07", "我的音樂_歌手_單曲_多功鈕|點擊|MyMusic,Singer,Tracks,Multi-Features,E50-30-07");
        eventLabels.put("E50-30-07-01", "我的音樂_歌手_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-01");
        eventLabels.put("E50-30-07-02", "我的音樂_歌手_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-02");
        eventLabels.put("E50-30-07-03", "我的音樂_歌手_單曲_多功鈕_like|點擊|Like,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-03");
        eventLabels.put("E50-30-07-04", "我的音樂_歌手_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-04");
        eventLabels.put("E50-30-07-05", "我的音樂_歌手_單曲_多功鈕_搜尋(歌手)|點擊|Find-Singer,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-05");
        eventLabels.put("E50-30-07-06", "我的音樂_歌手_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-06");
        eventLabels.put("E50-30-07-07", "我的音樂_歌手_單曲_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-07");
        eventLabels.put("E50-30-07-10", "我的音樂_歌手_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-10");
        eventLabels.put("E50-30-07-11", "我的音樂_歌手_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-11");
        eventLabels.put("E50-30-07-12", "我的音樂_歌手_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-12");
        eventLabels.put("E50-30-07-19", "我的音樂_歌手_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-19");
        eventLabels.put("E50-30-07-99", "我的音樂_歌手_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Singer,Tracks,Multi-Features,E50-30-07-99");

        //E5-4 類型 click
        eventLabels.put("E50-40", "我的音樂_類型|點擊|MyMusic,Genre,E50-40");
        eventLabels.put("E50-41", "我的音樂_類型_返回|點擊|Back,MyMusic,Genre,E50-41");
        eventLabels.put("E50-42", "我的音樂_類型_標準|點擊|Standard,MyMusic,Genre,E50-42");
        eventLabels.put("E50-43", "我的音樂_類型_聲樂|點擊|Vocal,MyMusic,Genre,E50-43");
        eventLabels.put("E50-44", "我的音樂_類型_舞曲|點擊|Dance,MyMusic,Genre,E50-44");
        eventLabels.put("E50-45", "我的音樂_類型_古典|點擊|Classical,MyMusic,Genre,E50-45");
        eventLabels.put("E50-46", "我的音樂_類型_爵士|點擊|Jazz,MyMusic,Genre,E50-46");
        eventLabels.put("E50-47", "我的音樂_類型_搖滾|點擊|Rock,MyMusic,Genre,E50-47");
        eventLabels.put("E50-48", "我的音樂_類型_流行|點擊|Pop,MyMusic,Genre,E50-48");
        //E5-4-2 標準 click
        eventLabels.put("E50-42-01", "我的音樂_類型_標準_返回|點擊|Back,MyMusic,Genre,Standard,Tracks,E50-42-01");
        eventLabels.put("E50-42-03", "我的音樂_類型_標準_加入至自建清單(選擇音樂夾)|點擊|Clone,MyMusic,Genre,Standard,Tracks,E50-42-03");
        eventLabels.put("E50-42-04", "我的音樂_類型_標準_like|點擊|Like,MyMusic,Genre,Standard,Tracks,E50-42-04");
        eventLabels.put("E50-42-05", "我的音樂_類型_標準_dislike|點擊|Dislike,MyMusic,Genre,Standard,Tracks,E50-42-05");
        eventLabels.put("E50-42-06", "我的音樂_類型_標準_單曲_播放|點擊|MyMusic,Genre,Standard,Tracks,Play,E50-42-06");
        eventLabels.put("E50-42-07", "我的音樂_類型_標準_單曲_多功鈕|點擊|MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07");
        eventLabels.put("E50-42-07-01", "我的音樂_類型_標準_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-01");
        eventLabels.put("E50-42-07-02", "我的音樂_類型_標準_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-02");
        eventLabels.put("E50-42-07-03", "我的音樂_類型_標準_單曲_多功鈕_like|點擊|Like,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-03");
        eventLabels.put("E50-42-07-04", "我的音樂_類型_標準_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-04");
        eventLabels.put("E50-42-07-05", "我的音樂_類型_標準_單曲_多功鈕_搜尋(類型)|點擊|Find-Singer,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-05");
        eventLabels.put("E50-42-07-06", "我的音樂_類型_標準_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-06");
        eventLabels.put("E50-42-07-07", "我的音樂_類型_標準_單曲_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-07");
        eventLabels.put("E50-42-07-10", "我的音樂_類型_標準_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-10");
        eventLabels.put("E50-42-07-11", "我的音樂_類型_標準_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-11");
        eventLabels.put("E50-42-07-12", "我的音樂_類型_標準_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-12");
        eventLabels.put("E50-42-07-19", "我的音樂_類型_標準_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-19");
        eventLabels.put("E50-42-07-99", "我的音樂_類型_標準_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Genre,Standard,Tracks,Multi-Features,E50-42-07-99");
        //E5-4-3 聲樂 click
        eventLabels.put("E50-43-01", "我的音樂_類型_聲樂_返回|點擊|Back,MyMusic,Genre,Vocal,Tracks,E50-43-01");
        eventLabels.put("E50-43-03", "我的音樂_類型_聲樂_加入至自建清單(選擇音樂夾)|點擊|Clone,MyMusic,Genre,Vocal,Tracks,E50-43-03");
        eventLabels.put("E50-43-04", "我的音樂_類型_聲樂_like|點擊|Like,MyMusic,Genre,Vocal,Tracks,E50-43-04");
        eventLabels.put("E50-43-05", "我的音樂_類型_聲樂_dislike|點擊|Dislike,MyMusic,Genre,Vocal,Tracks,E50-43-05");
        eventLabels.put("E50-43-06", "我的音樂_類型_聲樂_單曲_播放|點擊|MyMusic,Genre,Vocal,Tracks,Play,E50-43-06");
        eventLabels.put("E50-43-07", "我的音樂_類型_聲樂_單曲_多功鈕|點擊|MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07");
        eventLabels.put("E50-43-07-01", "我的音樂_類型_聲樂_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-01");
        eventLabels.put("E50-43-07-02", "我的音樂_類型_聲樂_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-02");
        eventLabels.put("E50-43-07-03", "我的音樂_類型_聲樂_單曲_多功鈕_like|點擊|Like,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-03");
        eventLabels.put("E50-43-07-04", "我的音樂_類型_聲樂_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-04");
        eventLabels.put("E50-43-07-05", "我的音樂_類型_聲樂_單曲_多功鈕_搜尋(類型)|點擊|Find-Singer,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-05");
        eventLabels.put("E50-43-07-06", "我的音樂_類型_聲樂_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-06");
        eventLabels.put("E50-43-07-07", "我的音樂_類型_聲樂_單曲_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-07");
        eventLabels.put("E50-43-07-10", "我的音樂_類型_聲樂_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-10");
        eventLabels.put("E50-43-07-11", "我的音樂_類型_聲樂_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-11");
        eventLabels.put("E50-43-07-12", "我的音樂_類型_聲樂_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-12");
        eventLabels.put("E50-43-07-19", "我的音樂_類型_聲樂_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-19");
        eventLabels.put("E50-43-07-99", "我的音樂_類型_聲樂_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Genre,Vocal,Tracks,Multi-Features,E50-43-07-99");
        //E5-4-4 舞曲 click
        eventLabels.put("E50-44-01", "我的音樂_類型_舞曲_返回|點擊|Back,MyMusic,Genre,Dance,Tracks,E50-44-01");
        eventLabels.put("E50-44-03", "我的音樂_類型_舞曲_加入至自建清單(選擇音樂夾)|點擊|Clone,MyMusic,Genre,Dance,Tracks,E50-44-03");
        eventLabels.put("E50-44-04", "我的音樂_類型_舞曲_like|點擊|Like,MyMusic,Genre,Dance,Tracks,E50-44-04");
        eventLabels.put("E50-44-05", "我的音樂_類型_舞曲_dislike|點擊|Dislike,MyMusic,Genre,Dance,Tracks,E50-44-05");
        eventLabels.put("E50-44-06", "我的音樂_類型_舞曲_單曲_播放|點擊|MyMusic,Genre,Dance,Tracks,Play,E50-44-06");
        eventLabels.put("E50-44-07", "我的音樂_類型_舞曲_單曲_多功鈕|點擊|MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07");
        eventLabels.put("E50-44-07-01", "我的音樂_類型_舞曲_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-01");
        eventLabels.put("E50-44-07-02", "我的音樂_類型_舞曲_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-02");
        eventLabels.put("E50-44-07-03", "我的音樂_類型_舞曲_單曲_多功鈕_like|點擊|Like,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-03");
        eventLabels.put("E50-44-07-04", "我的音樂_類型_舞曲_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-04");
        eventLabels.put("E50-44-07-05", "我的音樂_類型_舞曲_單曲_多功鈕_搜尋(類型)|點擊|Find-Singer,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-05");
        eventLabels.put("E50-44-07-06", "我的音樂_類型_舞曲_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-06");
        eventLabels.put("E50-44-07-07", "我的音樂_類型_舞曲_單曲_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-07");
        eventLabels.put("E50-44-07-10", "我的音樂_類型_舞曲_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-10");
        eventLabels.put("E50-44-07-11", "我的音樂_類型_舞曲_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-11");
        eventLabels.put("E50-44-07-12", "我的音樂_類型_舞曲_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-12");
        eventLabels.put("E50-44-07-19", "我的音樂_類型_舞曲_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-19");
        eventLabels.put("E50-44-07-99", "我的音樂_類型_舞曲_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Genre,Dance,Tracks,Multi-Features,E50-44-07-99");
        //E5-4-5 古典 click
        eventLabels.put("E50-45-01", "我的音樂_類型_古典_返回|點擊|Back,MyMusic,Genre,Classical,Tracks,E50-45-01");
        eventLabels.put("E50-45-03", "我的音樂_類型_古典_加入至自建清單(選擇音樂夾)|點擊|Clone,MyMusic,Genre,Classical,Tracks,E50-45-03");
        eventLabels.put("E50-45-04", "我的音樂_類型_古典_like|點擊|Like,MyMusic,Genre,Classical,Tracks,E50-45-04");
        eventLabels.put("E50-45-05", "我的音樂_類型_古典_dislike|點擊|Dislike,MyMusic,Genre,Classical,Tracks,E50-45-05");
        eventLabels.put("E50-45-06", "我的音樂_類型_古典_單曲_播放|點擊|MyMusic,Genre,Classical,Tracks,Play,E50-45-06");
        eventLabels.put("E50-45-07", "我的音樂_類型_古典_單曲_多功鈕|點擊|MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07");
        eventLabels.put("E50-45-07-01", "我的音樂_類型_古典_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-01");
        eventLabels.put("E50-45-07-02", "我的音樂_類型_古典_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-02");
        eventLabels.put("E50-45-07-03", "我的音樂_類型_古典_單曲_多功鈕_like|點擊|Like,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-03");
        eventLabels.put("E50-45-07-04", "我的音樂_類型_古典_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-04");
        eventLabels.put("E50-45-07-05", "我的音樂_類型_古典_單曲_多功鈕_搜尋(類型)|點擊|Find-Singer,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-05");
        eventLabels.put("E50-45-07-06", "我的音樂_類型_古典_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-06");
        eventLabels.put("E50-45-07-07", "我的音樂_類型_古典_單曲_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-07");
        eventLabels.put("E50-45-07-10", "我的音樂_類型_古典_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-10");
        eventLabels.put("E50-45-07-11", "我的音樂_類型_古典_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-11");
        eventLabels.put("E50-45-07-12", "我的音樂_類型_古典_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-12");
        eventLabels.put("E50-45-07-19", "我的音樂_類型_古典_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-19");
        eventLabels.put("E50-45-07-99", "我的音樂_類型_古典_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Genre,Classical,Tracks,Multi-Features,E50-45-07-99");
        //E5-4-6 爵士 click
        eventLabels.put("E50-46-01", "我的音樂_類型_爵士_返回|點擊|Back,MyMusic,Genre,Jazz,Tracks,E50-46-01");
        eventLabels.put("E50-46-03", "我的音樂_類型_爵士_加入至自建清單(選擇音樂夾)|點擊|Clone,MyMusic,Genre,Jazz,Tracks,E50-46-03");
        eventLabels.put("E50-46-04", "我的音樂_類型_爵士_like|點擊|Like,MyMusic,Genre,Jazz,Tracks,E50-46-04");
        eventLabels.put("E50-46-05", "我的音樂_類型_爵士_dislike|點擊|Dislike,MyMusic,Genre,Jazz,Tracks,E50-46-05");
        eventLabels.put("E50-46-06", "我的音樂_類型_爵士_單曲_播放|點擊|MyMusic,Genre,Jazz,Tracks,Play,E50-46-06");
        eventLabels.put("E50-46-07", "我的音樂_類型_爵士_單曲_多功鈕|點擊|MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07");
        eventLabels.put("E50-46-07-01", "我的音樂_類型_爵士_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-01");
        eventLabels.put("E50-46-07-02", "我的音樂_類型_爵士_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-02");
        eventLabels.put("E50-46-07-03", "我的音樂_類型_爵士_單曲_多功鈕_like|點擊|Like,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-03");
        eventLabels.put("E50-46-07-04", "我的音樂_類型_爵士_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-04");
        eventLabels.put("E50-46-07-05", "我的音樂_類型_爵士_單曲_多功鈕_搜尋(類型)|點擊|Find-Singer,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-05");
        eventLabels.put("E50-46-07-06", "我的音樂_類型_爵士_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-06");
        eventLabels.put("E50-46-07-07", "我的音樂_類型_爵士_單曲_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-07");
        eventLabels.put("E50-46-07-10", "我的音樂_類型_爵士_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-10");
        eventLabels.put("E50-46-07-11", "我的音樂_類型_爵士_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-11");
        eventLabels.put("E50-46-07-12", "我的音樂_類型_爵士_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-12");
        eventLabels.put("E50-46-07-19", "我的音樂_類型_爵士_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-19");
        eventLabels.put("E50-46-07-99", "我的音樂_類型_爵士_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Genre,Jazz,Tracks,Multi-Features,E50-46-07-99");
        //E5-4-7 搖滾 click
        eventLabels.put("E50-47-01", "我的音樂_類型_搖滾_返回|點擊|Back,MyMusic,Genre,Rock,Tracks,E50-47-01");
        eventLabels.put("E50-47-03", "我的音樂_類型_搖滾_加入至自建清單(選擇音樂夾)|點擊|Clone,MyMusic,Genre,Rock,Tracks,E50-47-03");
        eventLabels.put("E50-47-04", "我的音樂_類型_搖滾_like|點擊|Like,MyMusic,Genre,Rock,Tracks,E50-47-04");
        eventLabels.put("E50-47-05", "我的音樂_類型_搖滾_dislike|點擊|Dislike,MyMusic,Genre,Rock,Tracks,E50-47-05");
        eventLabels.put("E50-47-06", "我的音樂_類型_搖滾_單曲_播放|點擊|MyMusic,Genre,Rock,Tracks,Play,E50-47-06");
        eventLabels.put("E50-47-07", "我的音樂_類型_搖滾_單曲_多功鈕|點擊|MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07");
        eventLabels.put("E50-47-07-01", "我的音樂_類型_搖滾_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-01");
        eventLabels.put("E50-47-07-02", "我的音樂_類型_搖滾_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-02");
        eventLabels.put("E50-47-07-03", "我的音樂_類型_搖滾_單曲_多功鈕_like|點擊|Like,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-03");
        eventLabels.put("E50-47-07-04", "我的音樂_類型_搖滾_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-04");
        eventLabels.put("E50-47-07-05", "我的音樂_類型_搖滾_單曲_多功鈕_搜尋(類型)|點擊|Find-Singer,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-05");
        eventLabels.put("E50-47-07-06", "我的音樂_類型_搖滾_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-06");
        eventLabels.put("E50-47-07-07", "我的音樂_類型_搖滾_單曲_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-07");
        eventLabels.put("E50-47-07-10", "我的音樂_類型_搖滾_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-10");
        eventLabels.put("E50-47-07-11", "我的音樂_類型_搖滾_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-11");
        eventLabels.put("E50-47-07-12", "我的音樂_類型_搖滾_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-12");
        eventLabels.put("E50-47-07-19", "我的音樂_類型_搖滾_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-19");
        eventLabels.put("E50-47-07-99", "我的音樂_類型_搖滾_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Genre,Rock,Tracks,Multi-Features,E50-47-07-99");
        //E5-4-8 流行 click
        eventLabels.put("E50-48-01", "我的音樂_類型_流行_返回|點擊|Back,MyMusic,Genre,Pop,Tracks,E50-48-01");
        eventLabels.put("E50-48-03", "我的音樂_類型_流行_加入至自建清單(選擇音樂夾)|點擊|Clone,MyMusic,Genre,Pop,Tracks,E50-48-03");
        eventLabels.put("E50-48-04", "我的音樂_類型_流行_like|點擊|Like,MyMusic,Genre,Pop,Tracks,E50-48-04");
        eventLabels.put("E50-48-05", "我的音樂_類型_流行_dislike|點擊|Dislike,MyMusic,Genre,Pop,Tracks,E50-48-05");
        eventLabels.put("E50-48-06", "我的音樂_類型_流行_單曲_播放|點擊|MyMusic,Genre,Pop,Tracks,Play,E50-48-06");
        eventLabels.put("E50-48-07", "我的音樂_類型_流行_單曲_多功鈕|點擊|MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07");
        eventLabels.put("E50-48-07-01", "我的音樂_類型_流行_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-01");
        eventLabels.put("E50-48-07-02", "我的音樂_類型_流行_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-02");
        eventLabels.put("E50-48-07-03", "我的音樂_類型_流行_單曲_多功鈕_like|點擊|Like,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-03");
        eventLabels.put("E50-48-07-04", "我的音樂_類型_流行_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-04");
        eventLabels.put("E50-48-07-05", "我的音樂_類型_流行_單曲_多功鈕_搜尋(類型)|點擊|Find-Singer,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-05");
        eventLabels.put("E50-48-07-06", "我的音樂_類型_流行_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-06");
        eventLabels.put("E50-48-07-07", "我的音樂_類型_流行_單曲_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-07");
        eventLabels.put("E50-48-07-10", "我的音樂_類型_流行_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-10");
        eventLabels.put("E50-48-07-11", "我的音樂_類型_流行_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-11");

        eventLabels.put("E50-48-07-12", "我的音樂_類型_流行_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-12");
        eventLabels.put("E50-48-07-19", "我的音樂_類型_流行_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-19");
        eventLabels.put("E50-48-07-99", "我的音樂_類型_流行_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Genre,Pop,Tracks,Multi-Features,E50-48-07-99");

        //E5-5 自建清單 click
        eventLabels.put("E50-50", "我的音樂_自建清單|點擊|MyMusic,Custom,E50-50");
        eventLabels.put("E50-51", "我的音樂_自建清單_返回|點擊|MyMusic,Custom,E50-51");
        eventLabels.put("E50-52", "我的音樂_自建清單_編輯|點擊|MyMusic,Custom,Editor,E50-52");
        eventLabels.put("E50-52-01", "我的音樂_自建清單_編輯_返回|點擊|MyMusic,Custom,Editor,E50-52-01");
        eventLabels.put("E50-52-02", "我的音樂_自建清單_編輯_確認|點擊|MyMusic,Custom,Editor,E50-52-02");
        // The edit menu uses two-digit tails 71 to 79 directly under "E50-52" instead of the
        // -07-NN form, so the track-list helpers cannot produce these codes.
        eventLabels.put("E50-52-71", "我的音樂_自建清單_編輯_多工鈕|點擊|MyMusic,Custom,Editor,E50-52-71");
        eventLabels.put("E50-52-72", "我的音樂_自建清單_編輯_多工鈕_重新命名|點擊|MyMusic,Custom,Editor,E50-52-72");
        eventLabels.put("E50-52-73", "我的音樂_自建清單_編輯_多工鈕_刪除資料夾|點擊|MyMusic,Custom,Editor,E50-52-73");
        eventLabels.put("E50-52-79", "我的音樂_自建清單_編輯_多工鈕_取消|點擊|MyMusic,Custom,Editor,E50-52-79");
        eventLabels.put("E50-53", "我的音樂_自建清單_展開|點擊|MyMusic,Custom,E50-53");
        eventLabels.put("E50-53-01", "我的音樂_自建清單_展開_返回|點擊|MyMusic,Custom,E50-53-01");
        // The action 跳轉 marks a screen jump rather than a click, so GA keeps these hits apart from
        // clicks by action value.
        eventLabels.put("E50-53-02", "我的音樂_自建清單_列表_加入至當前清單(搜尋頁)|跳轉|Search,MyMusic,Custom,E50-53-02");
        eventLabels.put("E50-53-03", "我的音樂_自建清單_列表_加入至自建清單(選擇音樂夾)|跳轉|Clone,MyMusic,Custom,E50-53-03");
        eventLabels.put("E50-53-04", "我的音樂_自建清單_列表_like|點擊|Like,MyMusic,Custom,E50-53-04");
        eventLabels.put("E50-53-05", "我的音樂_自建清單_列表_dislike|點擊|Dislike,MyMusic,Custom,E50-53-05");
        eventLabels.put("E50-53-06", "我的音樂_自建清單_列表_單曲_播放|點擊|MyMusic,Custom,Play,E50-53-06");
        eventLabels.put("E50-53-07", "我的音樂_自建清單_列表_單曲_多功鈕|點擊|MyMusic,Custom,Multi-Features,E50-53-07");
        eventLabels.put("E50-53-07-01", "我的音樂_自建清單_列表_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Custom,Multi-Features,E50-53-07-01");
        eventLabels.put("E50-53-07-02", "我的音樂_自建清單_列表_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,Custom,Multi-Features,E50-53-07-02");
        eventLabels.put("E50-53-07-03", "我的音樂_自建清單_列表_單曲_多功鈕_like|點擊|Like,MyMusic,Custom,Multi-Features,E50-53-07-03");
        eventLabels.put("E50-53-07-04", "我的音樂_自建清單_列表_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,Custom,Multi-Features,E50-53-07-04");
        eventLabels.put("E50-53-07-05", "我的音樂_自建清單_列表_單曲_多功鈕_搜尋(歌手)|點擊|Find-Singer,MyMusic,Custom,Multi-Features,E50-53-07-05");
        eventLabels.put("E50-53-07-06", "我的音樂_自建清單_列表_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Custom,Multi-Features,E50-53-07-06");
        // This remove option has Remove (current list) as its first label, while most blocks use
        // Remove-All. That first label is what separates the two kinds of removal in reports.
        eventLabels.put("E50-53-07-07", "我的音樂_自建清單_列表_單曲_多功鈕_從清單裡移除(當前清單)|點擊|Remove,MyMusic,Custom,Multi-Features,E50-53-07-07");
        eventLabels.put("E50-53-07-10", "我的音樂_自建清單_列表_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Custom,Multi-Features,E50-53-07-10");
        eventLabels.put("E50-53-07-11", "我的音樂_自建清單_列表_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Custom,Multi-Features,E50-53-07-11");
        eventLabels.put("E50-53-07-12", "我的音樂_自建清單_列表_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Custom,Multi-Features,E50-53-07-12");
        eventLabels.put("E50-53-07-19", "我的音樂_自建清單_列表_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Custom,Multi-Features,E50-53-07-19");
        eventLabels.put("E50-53-07-99", "我的音樂_自建清單_列表_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Custom,Multi-Features,E50-53-07-99");

        //E5-6 最近收聽 click
        eventLabels.put("E50-60", "我的音樂_最近收聽|點擊|MyMusic,Last-100,E50-60");
        eventLabels.put("E50-60-01", "我的音樂_最近收聽_返回|點擊|MyMusic,Last-100,E50-60-01");
        eventLabels.put("E50-60-06", "我的音樂_最近收聽_單曲_播放|點擊|MyMusic,Last-100,Tracks,Play,E50-60-06");
        eventLabels.put("E50-60-07", "我的音樂_最近收聽_單曲_多功鈕|點擊|MyMusic,Last-100,Tracks,Multi-Features,E50-60-07");
        eventLabels.put("E50-60-07-01", "我的音樂_最近收聽_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-01");
        eventLabels.put("E50-60-07-02", "我的音樂_最近收聽_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-02");
        eventLabels.put("E50-60-07-03", "我的音樂_最近收聽_單曲_多功鈕_like|點擊|Like,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-03");
        eventLabels.put("E50-60-07-04", "我的音樂_最近收聽_單曲_多功鈕_dislike|點擊|Dislike,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-04");
        eventLabels.put("E50-60-07-05", "我的音樂_最近收聽_單曲_多功鈕_搜尋(歌手)|點擊|Find-Singer,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-05");
        eventLabels.put("E50-60-07-06", "我的音樂_最近收聽_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-06");
        // Remove-Last-100 as the first label marks removal from the recent list rather than from
        // all music. The home block's -07-07 uses the same word.
        eventLabels.put("E50-60-07-07", "我的音樂_最近收聽_單曲_多功鈕_從清單裡移除(最近收聽)|點擊|Remove-Last-100,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-07");
        eventLabels.put("E50-60-07-10", "我的音樂_最近收聽_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-10");
        eventLabels.put("E50-60-07-11", "我的音樂_最近收聽_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-11");
        eventLabels.put("E50-60-07-12", "我的音樂_最近收聽_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-12");
        eventLabels.put("E50-60-07-19", "我的音樂_最近收聽_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-19");
        eventLabels.put("E50-60-07-99", "我的音樂_最近收聽_單曲_多功鈕_取消|點擊|Cancel,MyMusic,Last-100,Tracks,Multi-Features,E50-60-07-99");
        // E8-1 MINI PLAYER
        eventLabels.put("E81-61", "迷你播放器_播放|點擊|Play,Mini-Player,E81-61");
        eventLabels.put("E81-62", "迷你播放器_暫停|點擊|Pause,Mini-Player,E81-62");
        // "E81-01" opens and "E82-01" closes the full player. Both use Toggle as their first
        // label, so the code, not the label word, tells opening from closing.
        eventLabels.put("E81-01", "迷你播放器_打開完整撥放器|點擊|Toggle,Mini-Player,E81-01");
        // E8-2 FULL PLAYER
        eventLabels.put("E82-01", "完整播放器_關閉完整撥放器|點擊|Toggle,Full-Player,E82-01");
        eventLabels.put("E82-21", "完整播放器_開啟等化器選擇器|點擊|EQ,Full-Player,E82-21");
        // The EQ picker has two codes: "E82-21" for opening the selector and "E82-22" for choosing
        // a mode. The second carries OK in its label.
        eventLabels.put("E82-22", "完整播放器_選擇等化器模式|點擊|EQ,Full-Player,OK,E82-22");
        eventLabels.put("E82-31", "完整播放器_新增至我的音樂(所有音樂)|點擊|Append-All,Full-Player,E82-31");
        eventLabels.put("E82-32", "完整播放器_從我的音樂移除(所有音樂)|點擊|Delete-All,Full-Player,E82-32");
        eventLabels.put("E82-33", "完整播放器_like|點擊|Like,Full-Player,E82-33");
        eventLabels.put("E82-34", "完整播放器_dislike|點擊|Dislike,Full-Player,E82-34");
        eventLabels.put("E82-41", "完整播放器_上一首|點擊|Previous,Full-Player,E82-41");
        eventLabels.put("E82-42", "完整播放器_下一首|點擊|Next,Full-Player,E82-42");
        eventLabels.put("E82-43", "完整播放器_循環|點擊|Recurrence,Full-Player,E82-43");
        eventLabels.put("E82-44", "完整播放器_隨機|點擊|Random,Full-Player,E82-44");
        // 拖拉 in the action slot separates drag gestures (seek and volume) from clicks, so these
        // two arrive in GA with their own action value.
        eventLabels.put("E82-51", "完整播放器_快轉|拖拉|Seek,Full-Player,E82-51");
        eventLabels.put("E82-52", "完整播放器_音量|拖拉|Volumn,Full-Player,E82-52");
        eventLabels.put("E82-61", "完整播放器_播放|點擊|Play,Full-Player,E82-61");
        eventLabels.put("E82-62", "完整播放器_暫停|點擊|Pause,Full-Player,E82-62");
        //E82-07-0-多功鈕
        eventLabels.put("E82-07", "完整播放器_多功鈕|點擊|Full-Player,Multi-Features,E82-07");
        eventLabels.put("E82-07-01", "完整播放器_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Full-Player,Multi-Features,E82-07-01");
        eventLabels.put("E82-07-02", "完整播放器_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Full-Player,Multi-Features,E82-07-02");
        eventLabels.put("E82-07-03", "完整播放器_多功鈕_like|點擊|Like,Full-Player,Multi-Features,E82-07-03");
        eventLabels.put("E82-07-04", "完整播放器_多功鈕_dislike|點擊|Dislike,Full-Player,Multi-Features,E82-07-04");
        eventLabels.put("E82-07-05", "完整播放器_多功鈕_搜尋(歌手)|點擊|Find-Singer,Full-Player,Multi-Features,E82-07-05");
        eventLabels.put("E82-07-06", "完整播放器_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Full-Player,Multi-Features,E82-07-06");
        eventLabels.put("E82-07-07", "完整播放器_多功鈕_從清單裡移除|點擊|Remove,Full-Player,Multi-Features,E82-07-07");
        eventLabels.put("E82-07-10", "完整播放器_多功鈕_加入我的音樂(自建清單)|點擊|Join,Full-Player,Multi-Features,E82-07-10");
        eventLabels.put("E82-07-11", "完整播放器_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Full-Player,Multi-Features,E82-07-11");
        eventLabels.put("E82-07-12", "完整播放器_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Full-Player,Multi-Features,E82-07-12");
        eventLabels.put("E82-07-19", "完整播放器_多功鈕_加入我的音樂_返回|點擊|Join,Back,Full-Player,Multi-Features,E82-07-19");
        eventLabels.put("E82-07-99", "完整播放器_多功鈕_取消|點擊|Cancel,Full-Player,Multi-Features,E82-07-99");
        // E3-0-0 SEARCH
        eventLabels.put("E30-01", "搜尋(首頁—發現好音樂)|點擊|Search,E30-01");
        eventLabels.put("E30-02", "搜尋(側邊欄)|點擊|Search,E30-02");
        eventLabels.put("E30-03", "搜尋(我的音樂/自建清單)|點擊|Search,E30-03");
        eventLabels.put("E30-11", "搜尋_返回|點擊|Search,E30-11");
        // The actions 輸入 and 語音 split typed queries from spoken ones by action value in GA.
        eventLabels.put("E30-21", "搜尋_請輸入歌曲名稱、歌手/一般輸入|輸入|Search,E30-21");
        eventLabels.put("E30-22", "搜尋_請輸入歌曲名稱、歌手/語音輸入|語音|Search,E30-22");
        eventLabels.put("E30-51", "搜尋_本地音樂(tab1)|點擊|LocalMusic(tab1),Search,E30-51");
        eventLabels.put("E30-52", "搜尋_Youtube(tab2)|點擊|Youtube(tab2),Search,E30-52");
        eventLabels.put("E30-53", "搜尋_Spotify(tab3)|點擊|Spotify(tab3),Search,E30-53");
        // E3-5-0-0 本地音樂 click
        eventLabels.put("E30-5110-06", "搜尋_本地音樂_單曲_播放|點擊|Play,Search,LocalMusic,Tracks,Play,E30-5110-06");
        eventLabels.put("E30-5110-07", "搜尋_本地音樂_單曲_多功鈕|點擊|Search,LocalMusic,Tracks,Multi-Features,E30-5110-07");
        eventLabels.put("E30-5110-07-01", "搜尋_本地音樂_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-01");
        eventLabels.put("E30-5110-07-02", "搜尋_本地音樂_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-02");
        eventLabels.put("E30-5110-07-03", "搜尋_本地音樂_單曲_多功鈕_like|點擊|Like,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-03");
        eventLabels.put("E30-5110-07-04", "搜尋_本地音樂_單曲_多功鈕_dislike|點擊|Dislike,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-04");
        eventLabels.put("E30-5110-07-05", "搜尋_本地音樂_單曲_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-05");
        eventLabels.put("E30-5110-07-06", "搜尋_本地音樂_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-06");
        eventLabels.put("E30-5110-07-07", "搜尋_本地音樂_單曲_多功鈕_從清單裡移除(所有音樂?)|點擊|Remove-All,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-07");
        eventLabels.put("E30-5110-07-10", "搜尋_本地音樂_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-10");
        eventLabels.put("E30-5110-07-11", "搜尋_本地音樂_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-11");
        eventLabels.put("E30-5110-07-12", "搜尋_本地音樂_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-12");
        eventLabels.put("E30-5110-07-19", "搜尋_本地音樂_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-19");
        eventLabels.put("E30-5110-07-99", "搜尋_本地音樂_單曲_多功鈕_取消|點擊|Cancel,Search,LocalMusic,Tracks,Multi-Features,E30-5110-07-99");

        // The see-more screen for local tracks has its own code and children.
        // vToolsAddCount("E30-5110") gives "E30-5111", which is not a key, so these codes cannot
        // be reached by counting up from the previous one.
        eventLabels.put("E30-5120", "搜尋_本地音樂_單曲_看更多|點擊|Search,LocalMusic,Tracks,More,E30-5120");
        eventLabels.put("E30-5120-01", "搜尋_本地音樂_單曲_看更多(搜尋結果)_返回|點擊|Search,LocalMusic,Tracks,More,E30-5120-01");
        eventLabels.put("E30-5120-06", "搜尋_本地音樂_單曲_看更多(搜尋結果)_播放|點擊|Play,Search,LocalMusic,Tracks,More,Play,E30-5120-06");
        eventLabels.put("E30-5120-07", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕|點擊|Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07");
        eventLabels.put("E30-5120-07-01", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-01");
        eventLabels.put("E30-5120-07-02", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-02");
        eventLabels.put("E30-5120-07-03", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_like|點擊|Like,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-03");
        eventLabels.put("E30-5120-07-04", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_dislike|點擊|Dislike,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-04");
        eventLabels.put("E30-5120-07-05", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-05");
        eventLabels.put("E30-5120-07-06", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-06");
        eventLabels.put("E30-5120-07-07", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_從清單裡移除(所有音樂)|點擊|Remove-All,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-07");
        eventLabels.put("E30-5120-07-10", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-10");
        eventLabels.put("E30-5120-07-11", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-11");
        eventLabels.put("E30-5120-07-12", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-12");
        eventLabels.put("E30-5120-07-19", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-19");
        eventLabels.put("E30-5120-07-99", "搜尋_本地音樂_單曲_看更多(搜尋結果)_多功鈕_取消|點擊|Cancel,Search,LocalMusic,Tracks,More,Multi-Features,E30-5120-07-99");

        // For playlist expansion on the local tab, "E30-5130" is the tap, its -01 is back from the
        // list, and its -06 and -07 follow the track-menu pattern.
        eventLabels.put("E30-5130", "搜尋_本地音樂_音樂輯_展開|點擊|Search,LocalMusic,Playlist,E30-5130");
        eventLabels.put("E30-5130-01", "搜尋_本地音樂_音樂輯_列表_返回|點擊|Search,LocalMusic,Playlist,E30-5130-01");
        eventLabels.put("E30-5130-06", "搜尋_本地音樂_音樂輯_列表_播放|點擊|Play,Search,LocalMusic,Playlist,Play,E30-5130-06");
        eventLabels.put("E30-5130-07", "搜尋_本地音樂_音樂輯_列表_多功鈕|點擊|Search,LocalMusic,Playlist,Multi-Features,E30-5130-07");
        eventLabels.put("E30-5130-07-01", "搜尋_本地音樂_音樂輯_列表_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-01");
        eventLabels.put("E30-5130-07-02", "搜尋_本地音樂_音樂輯_列表_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-02");
        eventLabels.put("E30-5130-07-03", "搜尋_本地音樂_音樂輯_列表_多功鈕_like|點擊|Like,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-03");
        eventLabels.put("E30-5130-07-04", "搜尋_本地音樂_音樂輯_列表_多功鈕_dislike|點擊|Dislike,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-04");
        eventLabels.put("E30-5130-07-05", "搜尋_本地音樂_音樂輯_列表_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-05");
        eventLabels.put("E30-5130-07-06", "搜尋_本地音樂_音樂輯_列表_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-06");
        eventLabels.put("E30-5130-07-07", "搜尋_本地音樂_音樂輯_列表_多功鈕_從清單裡移除(當前清單)|點擊|Remove,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-07");
        eventLabels.put("E30-5130-07-10", "搜尋_本地音樂_音樂輯_列表_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-10");
        eventLabels.put("E30-5130-07-11", "搜尋_本地音樂_音樂輯_列表_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-11");
        eventLabels.put("E30-5130-07-12", "搜尋_本地音樂_音樂輯_列表_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-12");
        eventLabels.put("E30-5130-07-19", "搜尋_本地音樂_音樂輯_列表_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-19");
        eventLabels.put("E30-5130-07-99", "搜尋_本地音樂_音樂輯_列表_多功鈕_取消|點擊|Cancel,Search,LocalMusic,Playlist,Multi-Features,E30-5130-07-99");

        // See-more for playlists uses sibling codes: "E30-5140" to open, "E30-5141" for back and
        // "E30-5142" to expand. List actions hang only off "E30-5142".
        eventLabels.put("E30-5140", "搜尋_本地音樂_音樂輯_看更多|點擊|Search,LocalMusic,Playlist,More,E30-5140");
        eventLabels.put("E30-5141", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_返回|點擊|Search,LocalMusic,Playlist,More,E30-5141");
        eventLabels.put("E30-5142", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_展開|點擊|Search,LocalMusic,Playlist,More,E30-5142");
        eventLabels.put("E30-5142-01", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_返回|點擊|Search,LocalMusic,Playlist,More,E30-5142-01");
        eventLabels.put("E30-5142-06", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_播放|點擊|Play,Search,LocalMusic,Playlist,More,Play,E30-5142-06");
        eventLabels.put("E30-5142-07", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕|點擊|Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07");
        eventLabels.put("E30-5142-07-01", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-01");
        eventLabels.put("E30-5142-07-02", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-02");
        eventLabels.put("E30-5142-07-03", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_like|點擊|Like,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-03");
        eventLabels.put("E30-5142-07-04", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_dislike|點擊|Dislike,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-04");
        eventLabels.put("E30-5142-07-05", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-05");
        eventLabels.put("E30-5142-07-06", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-06");
        eventLabels.put("E30-5142-07-07", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_從清單裡移除(當前清單)|點擊|Remove,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-07");
        eventLabels.put("E30-5142-07-10", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-10");
        eventLabels.put("E30-5142-07-11", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-11");
        eventLabels.put("E30-5142-07-12", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-12");
        eventLabels.put("E30-5142-07-19", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-19");
        eventLabels.put("E30-5142-07-99", "搜尋_本地音樂_音樂輯_看更多(搜尋結果)_列表_多功鈕_取消|點擊|Cancel,Search,LocalMusic,Playlist,More,Multi-Features,E30-5142-07-99");


        // E3-5-0-0 Youtube click
        eventLabels.put("E30-5210-06", "搜尋_Youtube_單曲_播放|點擊|Play,Search,Youtube,Tracks,Play,E30-5210-06");
        eventLabels.put("E30-5210-07", "搜尋_Youtube_單曲_多功鈕|點擊|Search,Youtube,Tracks,Multi-Features,E30-5210-07");
        eventLabels.put("E30-5210-07-01", "搜尋_Youtube_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Youtube,Tracks,Multi-Features,E30-5210-07-01");
        eventLabels.put("E30-5210-07-02", "搜尋_Youtube_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Youtube,Tracks,Multi-Features,E30-5210-07-02");
        eventLabels.put("E30-5210-07-03", "搜尋_Youtube_單曲_多功鈕_like|點擊|Like,Search,Youtube,Tracks,Multi-Features,E30-5210-07-03");
        eventLabels.put("E30-5210-07-04", "搜尋_Youtube_單曲_多功鈕_dislike|點擊|Dislike,Search,Youtube,Tracks,Multi-Features,E30-5210-07-04");
        // The action part here is "disable", so when this code is sent, GA records the hit under
        // that action instead of 點擊. In the Youtube blocks both find-singer and remove-from-list
        // carry it.
        eventLabels.put("E30-5210-07-05", "搜尋_Youtube_單曲_多功鈕_搜尋(歌手)|disable|Find-Singer,Search,Youtube,Tracks,Multi-Features,E30-5210-07-05");
        eventLabels.put("E30-5210-07-06", "搜尋_Youtube_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Youtube,Tracks,Multi-Features,E30-5210-07-06");
        eventLabels.put("E30-5210-07-07", "搜尋_Youtube_單曲_多功鈕_從清單裡移除|disable|Remove,Search,Youtube,Tracks,Multi-Features,E30-5210-07-07");
        eventLabels.put("E30-5210-07-10", "搜尋_Youtube_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Youtube,Tracks,Multi-Features,E30-5210-07-10");
        eventLabels.put("E30-5210-07-11", "搜尋_Youtube_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Youtube,Tracks,Multi-Features,E30-5210-07-11");
        eventLabels.put("E30-5210-07-12", "搜尋_Youtube_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Youtube,Tracks,Multi-Features,E30-5210-07-12");
        eventLabels.put("E30-5210-07-19", "搜尋_Youtube_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Youtube,Tracks,Multi-Features,E30-5210-07-19");
        eventLabels.put("E30-5210-07-99", "搜尋_Youtube_單曲_多功鈕_取消|點擊|Cancel,Search,Youtube,Tracks,Multi-Features,E30-5210-07-99");

        eventLabels.put("E30-5220", "搜尋_Youtube_單曲_看更多|點擊|Search,Youtube,Tracks,More,E30-5220");
        eventLabels.put("E30-5220-01", "搜尋_Youtube_單曲_看更多(搜尋結果)_返回|點擊|Search,Youtube,Tracks,More,E30-5220-01");
        eventLabels.put("E30-5220-06", "搜尋_Youtube_單曲_看更多(搜尋結果)_播放|點擊|Play,Search,Youtube,Tracks,More,E30-5220-06");
        eventLabels.put("E30-5220-07", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕|點擊|Search,Youtube,Tracks,More,Multi-Features,E30-5220-07");
        eventLabels.put("E30-5220-07-01", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-01");
        eventLabels.put("E30-5220-07-02", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-02");
        eventLabels.put("E30-5220-07-03", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_like|點擊|Like,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-03");
        eventLabels.put("E30-5220-07-04", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_dislike|點擊|Dislike,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-04");
        eventLabels.put("E30-5220-07-05", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_搜尋(歌手)|disable|Find-Singer,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-05");
        eventLabels.put("E30-5220-07-06", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-06");
        eventLabels.put("E30-5220-07-07", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_從清單裡移除|disable|Remove,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-07");
        eventLabels.put("E30-5220-07-10", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-10");
        eventLabels.put("E30-5220-07-11", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-11");
        eventLabels.put("E30-5220-07-12", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-12");
        eventLabels.put("E30-5220-07-19", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-19");
        eventLabels.put("E30-5220-07-99", "搜尋_Youtube_單曲_看更多(搜尋結果)_多功鈕_取消|點擊|Cancel,Search,Youtube,Tracks,More,Multi-Features,E30-5220-07-99");


        // The Youtube playlist blocks follow the local ones with 52 in place of 51: expand, back,
        // list tails, then the see-more siblings.
        eventLabels.put("E30-5230", "搜尋_Youtube_音樂輯_展開|點擊|Search,Youtube,Playlist,E30-5230");
        eventLabels.put("E30-5230-01", "搜尋_Youtube_音樂輯_列表_返回|點擊|Search,Youtube,Playlist,E30-5230-01");
        eventLabels.put("E30-5230-06", "搜尋_Youtube_音樂輯_列表_播放|點擊|Play,Search,Youtube,Playlist,Play,E30-5230-06");
        eventLabels.put("E30-5230-07", "搜尋_Youtube_音樂輯_列表_多功鈕|點擊|Search,Youtube,Playlist,Multi-Features,E30-5230-07");
        eventLabels.put("E30-5230-07-01", "搜尋_Youtube_音樂輯_列表_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Youtube,Playlist,Multi-Features,E30-5230-07-01");
        eventLabels.put("E30-5230-07-02", "搜尋_Youtube_音樂輯_列表_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Youtube,Playlist,Multi-Features,E30-5230-07-02");
        eventLabels.put("E30-5230-07-03", "搜尋_Youtube_音樂輯_列表_多功鈕_like|點擊|Like,Search,Youtube,Playlist,Multi-Features,E30-5230-07-03");
        eventLabels.put("E30-5230-07-04", "搜尋_Youtube_音樂輯_列表_多功鈕_dislike|點擊|Dislike,Search,Youtube,Playlist,Multi-Features,E30-5230-07-04");
        eventLabels.put("E30-5230-07-05", "搜尋_Youtube_音樂輯_列表_多功鈕_搜尋(歌手)|disable|Find-Singer,Search,Youtube,Playlist,Multi-Features,E30-5230-07-05");
        eventLabels.put("E30-5230-07-06", "搜尋_Youtube_音樂輯_列表_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Youtube,Playlist,Multi-Features,E30-5230-07-06");
        eventLabels.put("E30-5230-07-07", "搜尋_Youtube_音樂輯_列表_多功鈕_從清單裡移除|disable|Remove,Search,Youtube,Playlist,Multi-Features,E30-5230-07-07");
        eventLabels.put("E30-5230-07-10", "搜尋_Youtube_音樂輯_列表_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Youtube,Playlist,Multi-Features,E30-5230-07-10");
        eventLabels.put("E30-5230-07-11", "搜尋_Youtube_音樂輯_列表_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Youtube,Playlist,Multi-Features,E30-5230-07-11");
        eventLabels.put("E30-5230-07-12", "搜尋_Youtube_音樂輯_列表_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Youtube,Playlist,Multi-Features,E30-5230-07-12");
        eventLabels.put("E30-5230-07-19", "搜尋_Youtube_音樂輯_列表_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Youtube,Playlist,Multi-Features,E30-5230-07-19");
        eventLabels.put("E30-5230-07-99", "搜尋_Youtube_音樂輯_列表_多功鈕_取消|點擊|Cancel,Search,Youtube,Playlist,Multi-Features,E30-5230-07-99");

        eventLabels.put("E30-5240", "搜尋_Youtube_音樂輯_看更多|點擊|Search,Youtube,Playlist,More,E30-5240");
        eventLabels.put("E30-5241", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_返回|點擊|Search,Youtube,Playlist,More,E30-5241");
        eventLabels.put("E30-5242", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_展開|點擊|Search,Youtube,Playlist,More,E30-5242");
        eventLabels.put("E30-5242-01", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_返回|點擊|Search,Youtube,Playlist,More,E30-5242-01");
        eventLabels.put("E30-5242-06", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_播放|點擊|Play,Search,Youtube,Playlist,More,Play,E30-5242-06");
        eventLabels.put("E30-5242-07", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕|點擊|Search,Youtube,Playlist,More,Multi-Features,E30-5242-07");
        eventLabels.put("E30-5242-07-01", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-01");
        eventLabels.put("E30-5242-07-02", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-02");
        eventLabels.put("E30-5242-07-03", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_like|點擊|Like,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-03");
        eventLabels.put("E30-5242-07-04", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_dislike|點擊|Dislike,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-04");
        eventLabels.put("E30-5242-07-05", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_搜尋(歌手)|disable|Find-Singer,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-05");
        eventLabels.put("E30-5242-07-06", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-06");
        eventLabels.put("E30-5242-07-07", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_從清單裡移除|disable|Remove,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-07");
        eventLabels.put("E30-5242-07-10", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-10");
        eventLabels.put("E30-5242-07-11", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-11");
        eventLabels.put("E30-5242-07-12", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-12");
        eventLabels.put("E30-5242-07-19", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-19");
        eventLabels.put("E30-5242-07-99", "搜尋_Youtube_音樂輯_看更多(搜尋結果)_列表_多功鈕_取消|點擊|Cancel,Search,Youtube,Playlist,More,Multi-Features,E30-5242-07-99");


        // E3-5-0-0 Spotify click
        eventLabels.put("E30-5310-06", "搜尋_Spotify_單曲_播放|點擊|Play,Search,Spotify,Tracks,Play,E30-5310-06");
        eventLabels.put("E30-5310-07", "搜尋_Spotify_單曲_多功鈕|點擊|Search,Spotify,Tracks,Multi-Features,E30-5310-07");
        eventLabels.put("E30-5310-07-01", "搜尋_Spotify_單曲_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Spotify,Tracks,Multi-Features,E30-5310-07-01");
        eventLabels.put("E30-5310-07-02", "搜尋_Spotify_單曲_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Spotify,Tracks,Multi-Features,E30-5310-07-02");
        eventLabels.put("E30-5310-07-03", "搜尋_Spotify_單曲_多功鈕_like|點擊|Like,Search,Spotify,Tracks,Multi-Features,E30-5310-07-03");
        eventLabels.put("E30-5310-07-04", "搜尋_Spotify_單曲_多功鈕_dislike|點擊|Dislike,Search,Spotify,Tracks,Multi-Features,E30-5310-07-04");
        eventLabels.put("E30-5310-07-05", "搜尋_Spotify_單曲_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,Spotify,Tracks,Multi-Features,E30-5310-07-05");
        eventLabels.put("E30-5310-07-06", "搜尋_Spotify_單曲_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Spotify,Tracks,Multi-Features,E30-5310-07-06");
        // In the Spotify blocks, find-singer stays a click and only remove-from-list carries
        // "disable", unlike the Youtube blocks above.
        eventLabels.put("E30-5310-07-07", "搜尋_Spotify_單曲_多功鈕_從清單裡移除|disable|Remove,Search,Spotify,Tracks,Multi-Features,E30-5310-07-07");
        eventLabels.put("E30-5310-07-10", "搜尋_Spotify_單曲_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Spotify,Tracks,Multi-Features,E30-5310-07-10");
        eventLabels.put("E30-5310-07-11", "搜尋_Spotify_單曲_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Spotify,Tracks,Multi-Features,E30-5310-07-11");
        eventLabels.put("E30-5310-07-12", "搜尋_Spotify_單曲_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Spotify,Tracks,Multi-Features,E30-5310-07-12");
        eventLabels.put("E30-5310-07-19", "搜尋_Spotify_單曲_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Spotify,Tracks,Multi-Features,E30-5310-07-19");
        eventLabels.put("E30-5310-07-99", "搜尋_Spotify_單曲_多功鈕_取消|點擊|Cancel,Search,Spotify,Tracks,Multi-Features,E30-5310-07-99");

        eventLabels.put("E30-5320", "搜尋_Spotify_單曲_看更多|點擊|Search,Spotify,Tracks,More,E30-5320");
        eventLabels.put("E30-5320-01", "搜尋_Spotify_單曲_看更多(搜尋結果)_返回|點擊|Search,Spotify,Tracks,More,E30-5320-01");
        eventLabels.put("E30-5320-06", "搜尋_Spotify_單曲_看更多(搜尋結果)_播放|點擊|Play,Search,Spotify,Tracks,More,Play,E30-5320-06");
        eventLabels.put("E30-5320-07", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕|點擊|Search,Spotify,Tracks,More,Multi-Features,E30-5320-07");
        eventLabels.put("E30-5320-07-01", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-01");
        eventLabels.put("E30-5320-07-02", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-02");
        eventLabels.put("E30-5320-07-03", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_like|點擊|Like,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-03");
        eventLabels.put("E30-5320-07-04", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_dislike|點擊|Dislike,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-04");
        eventLabels.put("E30-5320-07-05", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-05");
        eventLabels.put("E30-5320-07-06", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-06");
        eventLabels.put("E30-5320-07-07", "搜尋_Spotify_單曲_看更多(搜尋結果)_列表_多功鈕_從清單裡移除|disable|Remove,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-07");
        eventLabels.put("E30-5320-07-10", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-10");
        eventLabels.put("E30-5320-07-11", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-11");
        eventLabels.put("E30-5320-07-12", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-12");
        eventLabels.put("E30-5320-07-19", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-19");
        eventLabels.put("E30-5320-07-99", "搜尋_Spotify_單曲_看更多(搜尋結果)_多功鈕_取消|點擊|Cancel,Search,Spotify,Tracks,More,Multi-Features,E30-5320-07-99");

        // The singer group follows the same shape as the playlist groups: "E30-5330" expands, -01
        // goes back from the list, and -06 and -07 hold the track actions.
        eventLabels.put("E30-5330", "搜尋_Spotify_歌手_展開|點擊|Search,Spotify,Singer,E30-5330");
        eventLabels.put("E30-5330-01", "搜尋_Spotify_歌手_列表_返回|點擊|Search,Spotify,Singer,E30-5330-01");
        eventLabels.put("E30-5330-06", "搜尋_Spotify_歌手_列表_播放|點擊|Play,Search,Spotify,Singer,Play,E30-5330-06");
        eventLabels.put("E30-5330-07", "搜尋_Spotify_歌手_列表_多功鈕|點擊|Search,Spotify,Singer,Multi-Features,E30-5330-07");
        eventLabels.put("E30-5330-07-01", "搜尋_Spotify_歌手_列表_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Spotify,Singer,Multi-Features,E30-5330-07-01");
        eventLabels.put("E30-5330-07-02", "搜尋_Spotify_歌手_列表_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Spotify,Singer,Multi-Features,E30-5330-07-02");
        eventLabels.put("E30-5330-07-03", "搜尋_Spotify_歌手_列表_多功鈕_like|點擊|Like,Search,Spotify,Singer,Multi-Features,E30-5330-07-03");
        eventLabels.put("E30-5330-07-04", "搜尋_Spotify_歌手_列表_多功鈕_dislike|點擊|Dislike,Search,Spotify,Singer,Multi-Features,E30-5330-07-04");
        eventLabels.put("E30-5330-07-05", "搜尋_Spotify_歌手_列表_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,Spotify,Singer,Multi-Features,E30-5330-07-05");
        eventLabels.put("E30-5330-07-06", "搜尋_Spotify_歌手_列表_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Spotify,Singer,Multi-Features,E30-5330-07-06");
        eventLabels.put("E30-5330-07-07", "搜尋_Spotify_歌手_列表_多功鈕_從清單裡移除|disable|Remove,Search,Spotify,Singer,Multi-Features,E30-5330-07-07");
        eventLabels.put("E30-5330-07-10", "搜尋_Spotify_歌手_列表_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Spotify,Singer,Multi-Features,E30-5330-07-10");
        eventLabels.put("E30-5330-07-11", "搜尋_Spotify_歌手_列表_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Spotify,Singer,Multi-Features,E30-5330-07-11");
        eventLabels.put("E30-5330-07-12", "搜尋_Spotify_歌手_列表_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Spotify,Singer,Multi-Features,E30-5330-07-12");
        eventLabels.put("E30-5330-07-19", "搜尋_Spotify_歌手_列表_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Spotify,Singer,Multi-Features,E30-5330-07-19");
        eventLabels.put("E30-5330-07-99", "搜尋_Spotify_歌手_列表_多功鈕_取消|點擊|Cancel,Search,Spotify,Singer,Multi-Features,E30-5330-07-99");

        // The see-more siblings for singers run "E30-5340" open, "E30-5341" back and "E30-5342"
        // expand, and the list tails hang off "E30-5342".
        eventLabels.put("E30-5340", "搜尋_Spotify_歌手_看更多|點擊|Search,Spotify,Singer,More,E30-5340");
        eventLabels.put("E30-5341", "搜尋_Spotify_歌手_看更多(搜尋結果)_返回|點擊|Search,Spotify,Singer,More,E30-5341");
        eventLabels.put("E30-5342", "搜尋_Spotify_歌手_看更多(搜尋結果)_展開|點擊|Search,Spotify,Singer,More,E30-5342");
        eventLabels.put("E30-5342-01", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_返回|點擊|Search,Spotify,Singer,More,E30-5342-01");
        eventLabels.put("E30-5342-06", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_播放|點擊|Play,Search,Spotify,Singer,More,Play,E30-5342-06");
        eventLabels.put("E30-5342-07", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕|點擊|Search,Spotify,Singer,More,Multi-Features,E30-5342-07");
        eventLabels.put("E30-5342-07-01", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-01");
        eventLabels.put("E30-5342-07-02", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-02");
        eventLabels.put("E30-5342-07-03", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_like|點擊|Like,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-03");
        eventLabels.put("E30-5342-07-04", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_dislike|點擊|Dislike,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-04");
        eventLabels.put("E30-5342-07-05", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-05");
        eventLabels.put("E30-5342-07-06", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-06");
        eventLabels.put("E30-5342-07-07", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_從清單裡移除|disable|Remove,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-07");
        eventLabels.put("E30-5342-07-10", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-10");
        eventLabels.put("E30-5342-07-11", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-11");
        eventLabels.put("E30-5342-07-12", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-12");
        eventLabels.put("E30-5342-07-19", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-19");
        eventLabels.put("E30-5342-07-99", "搜尋_Spotify_歌手_看更多(搜尋結果)_列表_多功鈕_取消|點擊|Cancel,Search,Spotify,Singer,More,Multi-Features,E30-5342-07-99");


        // The album group repeats the singer layout under "E30-5350", with see-more under
        // "E30-5360" to "E30-5362".
        eventLabels.put("E30-5350", "搜尋_Spotify_專輯_展開|點擊|Search,Spotify,Albums,E30-5350");
        eventLabels.put("E30-5350-01", "搜尋_Spotify_專輯_列表_返回|點擊|Search,Spotify,Albums,E30-5350-01");
        eventLabels.put("E30-5350-06", "搜尋_Spotify_專輯_列表_播放|點擊|Play,Search,Spotify,Albums,Play,E30-5350-06");
        eventLabels.put("E30-5350-07", "搜尋_Spotify_專輯_列表_多功鈕|點擊|Search,Spotify,Albums,Multi-Features,E30-5350-07");
        eventLabels.put("E30-5350-07-01", "搜尋_Spotify_專輯_列表_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Spotify,Albums,Multi-Features,E30-5350-07-01");
        eventLabels.put("E30-5350-07-02", "搜尋_Spotify_專輯_列表_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Spotify,Albums,Multi-Features,E30-5350-07-02");
        eventLabels.put("E30-5350-07-03", "搜尋_Spotify_專輯_列表_多功鈕_like|點擊|Like,Search,Spotify,Albums,Multi-Features,E30-5350-07-03");
        eventLabels.put("E30-5350-07-04", "搜尋_Spotify_專輯_列表_多功鈕_dislike|點擊|Dislike,Search,Spotify,Albums,Multi-Features,E30-5350-07-04");
        eventLabels.put("E30-5350-07-05", "搜尋_Spotify_專輯_列表_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,Spotify,Albums,Multi-Features,E30-5350-07-05");
        eventLabels.put("E30-5350-07-06", "搜尋_Spotify_專輯_列表_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Spotify,Albums,Multi-Features,E30-5350-07-06");
        eventLabels.put("E30-5350-07-07", "搜尋_Spotify_專輯_列表_多功鈕_從清單裡移除|disable|Remove,Search,Spotify,Albums,Multi-Features,E30-5350-07-07");
        eventLabels.put("E30-5350-07-10", "搜尋_Spotify_專輯_列表_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Spotify,Albums,Multi-Features,E30-5350-07-10");
        eventLabels.put("E30-5350-07-11", "搜尋_Spotify_專輯_列表_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Spotify,Albums,Multi-Features,E30-5350-07-11");
        eventLabels.put("E30-5350-07-12", "搜尋_Spotify_專輯_列表_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Spotify,Albums,Multi-Features,E30-5350-07-12");
        eventLabels.put("E30-5350-07-19", "搜尋_Spotify_專輯_列表_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Spotify,Albums,Multi-Features,E30-5350-07-19");
        eventLabels.put("E30-5350-07-99", "搜尋_Spotify_專輯_列表_多功鈕_取消|點擊|Cancel,Search,Spotify,Albums,Multi-Features,E30-5350-07-99");

        eventLabels.put("E30-5360", "搜尋_Spotify_專輯_看更多|點擊|Search,Spotify,Albums,More,E30-5360");
        eventLabels.put("E30-5361", "搜尋_Spotify_專輯_看更多(搜尋結果)_返回|點擊|Search,Spotify,Albums,More,E30-5361");
        eventLabels.put("E30-5362", "搜尋_Spotify_專輯_看更多(搜尋結果)_展開|點擊|Search,Spotify,Albums,More,E30-5362");
        eventLabels.put("E30-5362-01", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_返回|點擊|Search,Spotify,Albums,More,E30-5362-01");
        eventLabels.put("E30-5362-06", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_播放|點擊|Play,Search,Spotify,Albums,More,Play,E30-5362-06");
        eventLabels.put("E30-5362-07", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕|點擊|Search,Spotify,Albums,More,Multi-Features,E30-5362-07");
        eventLabels.put("E30-5362-07-01", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-01");
        eventLabels.put("E30-5362-07-02", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-02");
        eventLabels.put("E30-5362-07-03", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_like|點擊|Like,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-03");
        eventLabels.put("E30-5362-07-04", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_dislike|點擊|Dislike,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-04");
        eventLabels.put("E30-5362-07-05", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-05");
        eventLabels.put("E30-5362-07-06", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-06");
        eventLabels.put("E30-5362-07-07", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_從清單裡移除|disable|Remove,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-07");
        eventLabels.put("E30-5362-07-10", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-10");
        eventLabels.put("E30-5362-07-11", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-11");
        eventLabels.put("E30-5362-07-12", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-12");
        eventLabels.put("E30-5362-07-19", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-19");
        eventLabels.put("E30-5362-07-99", "搜尋_Spotify_專輯_看更多(搜尋結果)_列表_多功鈕_取消|點擊|Cancel,Search,Spotify,Albums,More,Multi-Features,E30-5362-07-99");


        // The Spotify playlist group uses "E30-5370" for expand and "E30-5380" to "E30-5382" for
        // see-more, with the same tails as the other groups.
        eventLabels.put("E30-5370", "搜尋_Spotify_音樂輯_展開|點擊|Search,Spotify,Playlist,E30-5370");
        eventLabels.put("E30-5370-01", "搜尋_Spotify_音樂輯_列表_返回|點擊|Search,Spotify,Playlist,E30-5370-01");
        eventLabels.put("E30-5370-06", "搜尋_Spotify_音樂輯_列表_播放|點擊|Play,Search,Spotify,Playlist,Play,E30-5370-06");
        eventLabels.put("E30-5370-07", "搜尋_Spotify_音樂輯_列表_多功鈕|點擊|Search,Spotify,Playlist,Multi-Features,E30-5370-07");
        eventLabels.put("E30-5370-07-01", "搜尋_Spotify_音樂輯_列表_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Spotify,Playlist,Multi-Features,E30-5370-07-01");
        eventLabels.put("E30-5370-07-02", "搜尋_Spotify_音樂輯_列表_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Spotify,Playlist,Multi-Features,E30-5370-07-02");
        eventLabels.put("E30-5370-07-03", "搜尋_Spotify_音樂輯_列表_多功鈕_like|點擊|Like,Search,Spotify,Playlist,Multi-Features,E30-5370-07-03");
        eventLabels.put("E30-5370-07-04", "搜尋_Spotify_音樂輯_列表_多功鈕_dislike|點擊|Dislike,Search,Spotify,Playlist,Multi-Features,E30-5370-07-04");
        eventLabels.put("E30-5370-07-05", "搜尋_Spotify_音樂輯_列表_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,Spotify,Playlist,Multi-Features,E30-5370-07-05");
        eventLabels.put("E30-5370-07-06", "搜尋_Spotify_音樂輯_列表_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Spotify,Playlist,Multi-Features,E30-5370-07-06");
        eventLabels.put("E30-5370-07-07", "搜尋_Spotify_音樂輯_列表_多功鈕_從清單裡移除|disable|Remove,Search,Spotify,Playlist,Multi-Features,E30-5370-07-07");
        eventLabels.put("E30-5370-07-10", "搜尋_Spotify_音樂輯_列表_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Spotify,Playlist,Multi-Features,E30-5370-07-10");
        eventLabels.put("E30-5370-07-11", "搜尋_Spotify_音樂輯_列表_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Spotify,Playlist,Multi-Features,E30-5370-07-11");
        eventLabels.put("E30-5370-07-12", "搜尋_Spotify_音樂輯_列表_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Spotify,Playlist,Multi-Features,E30-5370-07-12");
        eventLabels.put("E30-5370-07-19", "搜尋_Spotify_音樂輯_列表_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Spotify,Playlist,Multi-Features,E30-5370-07-19");
        eventLabels.put("E30-5370-07-99", "搜尋_Spotify_音樂輯_列表_多功鈕_取消|點擊|Cancel,Search,Spotify,Playlist,Multi-Features,E30-5370-07-99");

        eventLabels.put("E30-5380", "搜尋_Spotify_音樂輯_看更多|點擊|Search,Spotify,Playlist,More,E30-5380");
        eventLabels.put("E30-5381", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_返回|點擊|Search,Spotify,Playlist,More,E30-5381");
        eventLabels.put("E30-5382", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_展開|點擊|Search,Spotify,Playlist,More,E30-5382");
        eventLabels.put("E30-5382-01", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_返回|點擊|Search,Spotify,Playlist,More,E30-5382-01");
        eventLabels.put("E30-5382-06", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_播放|點擊|Play,Search,Spotify,Playlist,More,Play,E30-5382-06");
        eventLabels.put("E30-5382-07", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕|點擊|Search,Spotify,Playlist,More,Multi-Features,E30-5382-07");
        eventLabels.put("E30-5382-07-01", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-01");
        eventLabels.put("E30-5382-07-02", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-02");
        eventLabels.put("E30-5382-07-03", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_like|點擊|Like,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-03");
        eventLabels.put("E30-5382-07-04", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_dislike|點擊|Dislike,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-04");
        eventLabels.put("E30-5382-07-05", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_搜尋(歌手)|點擊|Find-Singer,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-05");
        eventLabels.put("E30-5382-07-06", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-06");
        eventLabels.put("E30-5382-07-07", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_從清單裡移除|disable|Remove,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-07");
        eventLabels.put("E30-5382-07-10", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂(自建清單)|點擊|Join,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-10");
        eventLabels.put("E30-5382-07-11", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-11");
        eventLabels.put("E30-5382-07-12", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-12");
        eventLabels.put("E30-5382-07-19", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_加入我的音樂_返回|點擊|Join,Back,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-19");
        eventLabels.put("E30-5382-07-99", "搜尋_Spotify_音樂輯_看更多(搜尋結果)_列表_多功鈕_取消|點擊|Cancel,Search,Spotify,Playlist,More,Multi-Features,E30-5382-07-99");

        //E6-1 來源裝置輸入音樂清單
        eventLabels.put("E60-11", "共享音樂_搜尋裝置_開始|開啟|DMC,Scan,Share,E60-11");
        eventLabels.put("E60-12", "共享音樂_搜尋裝置_結束|關閉|DMC,Scan,Share,E60-12");
        eventLabels.put("E60-13", "共享音樂_來源裝置_展開|點擊|DMC,Browser,Share,E60-13");

        // The source-device list uses the same -01, -06 and -07 tails as other lists, so the
        // track-list helpers work with "E60-13" as base.
        eventLabels.put("E60-13-01", "共享音樂_來源裝置(音樂清單)_返回|點擊|Share,E60-13-01");
        eventLabels.put("E60-13-06", "共享音樂_來源裝置(音樂清單)_播放|點擊|DMP,Play,Share,Play,E60-13-06");
        eventLabels.put("E60-13-07", "共享音樂_來源裝置(音樂清單)_多功鈕|點擊|Share,Multi-Features,E60-13-07");
        eventLabels.put("E60-13-07-01", "共享音樂_來源裝置(音樂清單)_多功鈕_新增至我的音樂(所有音樂)|點擊|Append-All,Share,Multi-Features,E60-13-07-01");
        eventLabels.put("E60-13-07-02", "共享音樂_來源裝置(音樂清單)_多功鈕_從我的音樂移除(所有音樂)|點擊|Delete-All,Share,Multi-Features,E60-13-07-02");
        eventLabels.put("E60-13-07-03", "共享音樂_來源裝置(音樂清單)_多功鈕_like|點擊|Like,Share,Multi-Features,E60-13-07-03");
        eventLabels.put("E60-13-07-04", "共享音樂_來源裝置(音樂清單)_多功鈕_dislike|點擊|Dislike,Share,Multi-Features,E60-13-07-04");
        eventLabels.put("E60-13-07-05", "共享音樂_來源裝置(音樂清單)_多功鈕_搜尋(歌手)|點擊|Find-Singer,Share,Multi-Features,E60-13-07-05");
        eventLabels.put("E60-13-07-06", "共享音樂_來源裝置(音樂清單)_多功鈕_搜尋(相關歌曲)|點擊|Find-Tracks,Share,Multi-Features,E60-13-07-06");
        eventLabels.put("E60-13-07-07", "共享音樂_來源裝置(音樂清單)_多功鈕_從清單裡移除|disable|Remove,Share,Multi-Features,E60-13-07-07");
        eventLabels.put("E60-13-07-10", "共享音樂_來源裝置(音樂清單)_多功鈕_加入我的音樂(自建清單)|點擊|Join,Share,Multi-Features,E60-13-07-10");
        eventLabels.put("E60-13-07-11", "共享音樂_來源裝置(音樂清單)_多功鈕_加入我的音樂_新增(自建清單)|點擊|Join,NewFolder,Share,Multi-Features,E60-13-07-11");
        eventLabels.put("E60-13-07-12", "共享音樂_來源裝置(音樂清單)_多功鈕_加入我的音樂_選擇(自建清單)|點擊|Join,SelectedFolder,Share,Multi-Features,E60-13-07-12");
        eventLabels.put("E60-13-07-19", "共享音樂_來源裝置(音樂清單)_多功鈕_加入我的音樂_返回|點擊|Join,Back,Share,Multi-Features,E60-13-07-19");
        eventLabels.put("E60-13-07-99", "共享音樂_來源裝置(音樂清單)_多功鈕_取消|點擊|Cancel,Share,Multi-Features,E60-13-07-99");
        // Settings account codes use "E91-10" for the first account row, "E91-20" and "E91-21" for
        // Youtube, and "E91-30" and "E91-31" for Spotify. In each pair, the -x0 code covers the
        // not-logged-in steps and the -x1 code the logged-in steps.
        eventLabels.put("E91-10", "設定_帳號(Sound+Player)|點擊|Settings,Account,Sound+Player,E91-10");
        eventLabels.put("E91-10-00", "設定_帳號(Sound+Player)_未登入/登入頁(Sound+Player)|跳轉|Settings,Account,Sound+Player,E91-10");
        eventLabels.put("E91-10-01", "設定_帳號(Sound+Player)_已登入_返回|點擊|Settings,Account,Sound+Player,E91-10-01");
        eventLabels.put("E91-10-02", "設定_帳號(Sound+Player)_已登入_編輯|點擊|Settings,Account,Sound+Player,E91-10-02");
        eventLabels.put("E91-10-03", "設定_帳號(Sound+Player)_已登入_編輯(確認)|點擊|Name,Phone,Settings,Account,Sound+Player,E91-10-03");

        // The verification-code steps hang off "E91-11", a sibling of "E91-10", with back, send
        // and success tails.
        eventLabels.put("E91-11-01", "設定_帳號(Sound+Player)_已登入_認證簡訊驗證碼_返回|點擊|OTP,Settings,Account,Sound+Player,E91-11-01");
        eventLabels.put("E91-11-02", "設定_帳號(Sound+Player)_已登入_認證簡訊驗證碼_送出|點擊|OTP,Settings,Account,Sound+Player,E91-11-02");
        eventLabels.put("E91-11-03", "設定_帳號(Sound+Player)_已登入_認證簡訊驗證碼_成功|成功|OTP,Settings,Account,Sound+Player,E91-11-03");

        eventLabels.put("E91-20", "設定_帳號(Youtube)|點擊|Settings,Account,Youtube,E91-20");
        eventLabels.put("E91-20-01", "設定_帳號(Youtube)_未登入/登入頁(google)|跳轉|Login,Settings,Account,Youtube,E91-20-01");
        eventLabels.put("E91-20-02", "設定_帳號(Youtube)_未登入/已登入(google)|成功|Login,Settings,Account,Youtube,E91-20-02");
        eventLabels.put("E91-21-01", "設定_帳號(Youtube)_已登入_返回|點擊|Settings,Account,Youtube,E91-21-01");
        eventLabels.put("E91-21-02", "設定_帳號(Youtube)_已登入_切換帳號|點擊|Settings,Account,Youtube,E91-21-02");
        eventLabels.put("E91-21-03", "設定_帳號(Youtube)_已登入_切換帳號_未登入/登入頁(google)|成功|Login,Toggle,Settings,Account,Youtube,E91-21-03");
        eventLabels.put("E91-21-04", "設定_帳號(Youtube)_已登入_切換帳號_未登入/已登入(google)|成功|Login,Toggle,Settings,Account,Youtube,E91-21-04");
        eventLabels.put("E91-21-05", "設定_帳號(Youtube)_已登入_登出|點擊|Logout,Settings,Account,Youtube,E91-21-05");

        eventLabels.put("E91-30", "設定_帳號(Spotify)|點擊|Settings,Account,Spotify,E91-30");
        eventLabels.put("E91-30-01", "設定_帳號(Spotify)_未登入/登入頁(spotify)|跳轉|Login,Settings,Account,Spotify,E91-30-01");
        eventLabels.put("E91-30-02", "設定_帳號(Spotify)_未登入/已登入(spotify)|成功|Login,Settings,Account,Spotify,E91-30-02");
        eventLabels.put("E91-31-01", "設定_帳號(Spotify)_已登入_返回|點擊|Settings,Account,Spotify,E91-31-01");
        eventLabels.put("E91-31-02", "設定_帳號(Spotify)_已登入_切換帳號|點擊|Settings,Account,Spotify,E91-31-02");
        eventLabels.put("E91-31-03", "設定_帳號(Spotify)_已登入_切換帳號_已登入(spotify)|跳轉|Login,Toggle,Settings,Account,Spotify,E91-31-03");
        eventLabels.put("E91-31-04", "設定_帳號(Spotify)_已登入_切換帳號_未登入/已登入(spotify)|成功|Login,Toggle,Settings,Account,Spotify,E91-31-04");
        eventLabels.put("E91-31-05", "設定_帳號(Spotify)_已登入_登出|點擊|Logout,Settings,Account,Spotify,E91-31-05");

        // Each sharing switch has an on code ending in -01 and an off code ending in -02, with ON
        // or OFF as the first label. The switch state therefore shows in both the key and the
        // label.
        eventLabels.put("E91-40-01", "設定_共享音樂_所有音樂/開|點擊|ON,Settings,Account,Share,E91-40-01");
        eventLabels.put("E91-40-02", "設定_共享音樂_所有音樂/關|點擊|OFF,Settings,Account,Share,E91-40-02");
        eventLabels.put("E91-41-01", "設定_共享音樂_最近收聽/開|點擊|ON,Settings,Account,Share,E91-41-01");
        eventLabels.put("E91-41-02", "設定_共享音樂_最近收聽/關|點擊|OFF,Settings,Account,Share,E91-41-02");
        eventLabels.put("E91-42-01", "設定_共享音樂_自建清單/開|點擊|ON,Settings,Account,Share,E91-42-01");
        eventLabels.put("E91-42-02", "設定_共享音樂_自建清單/關|點擊|OFF,Settings,Account,Share,E91-42-02");

        // Stored under the empty string, so only a sendEvent call with an empty key finds it. Its
        // label part holds screen names but no event code.
        eventLabels.put("", "設定_會員條款|點擊|Settings,Account");

    }

    /**
     * Sets up tracking once per process. The context, tracker and map must all be ready before the
     * first send.
     */
    public void init(Context context, String userId) {
        // The first call wins. Later calls return here without touching mContext, the map or the
        // tracker's userId field, so switching users does not update that field.
        if (mTracker != null) return;
        // Assigned before the tracker is created, because GoogleAnalytics.getInstance needs it and
        // getOrientation reads it on later sends.
        mContext = context;
        // Creates the tracker for the given property ID. From here on, the non-null mTracker
        // blocks any further init.
        mTracker = GoogleAnalytics.getInstance(mContext).newTracker("UA-00000000-0");
        // Fills the map exactly once, protected by the early return. Without this step every
        // sendEvent would miss and only log to Crashlytics.
        populateEventLabels();
        // A value set on the tracker is sent with each later hit, so this user id goes out with
        // every event. sendEvent also sets the same field name on each hit from SUserModel.
        mTracker.set("userId", userId);
        // Sent directly with a fixed category and action and no label, bypassing sendEvent. It
        // needs no map entry and carries no orientation label.
        mTracker.send(new HitBuilders.EventBuilder().setCategory("使用者").setAction("登入").build());
    }


    //helper
    public void logTrackListPressedItem(String track, TMusicPlatform platform) {
        // Appends "-06" to the caller's base code, so "E50-10" becomes "E50-10-06". The base must
        // have a -06 child in the map, otherwise sendEvent only reports the miss.
        track += "-06";
        // The platform tag becomes the first extra label and vLog adds the orientation after it.
        // For LOCAL in portrait, the label becomes "MyMusic,All,Tracks,Play,LOCAL,Vertical".
        vLog(track, obtainPlatformTag(platform));
    }

    public void logTrackListPressedOption(String track, TMusicPlatform platform) {
        // Works like the play helper but appends "-07": base "E30-5210" becomes "E30-5210-07", the
        // menu code for a Youtube result.
        track += "-07";
        // With YOUTUBE in landscape, the label becomes
        // "Search,Youtube,Tracks,Multi-Features,E30-5210-07,Youtube,Horizontal".
        vLog(track, obtainPlatformTag(platform));
    }

    //helper
    public String obtainPlatformTag(TMusicPlatform platform) {
        // Starts empty, so an unmatched constant returns "" rather than null. That empty tag is
        // still appended as a label, which leaves two commas in a row before the orientation, as
        // in "...,Play,,Vertical".
        String tag = "";
        // Switching on a null platform throws NullPointerException, so callers have to pass a
        // value.
        switch (platform){
            // REMOTE and LOCAL map to their upper-case constant names, while YOUTUBE maps to
            // "Youtube".
            case REMOTE:
                tag = "REMOTE";
                break;
            case LOCAL:
                tag = "LOCAL";
                break;
            case YOUTUBE:
                tag = "Youtube";
                break;
            case SPOTIFY:{
                // result unused; Spotify falls through to the empty tag
                SUserModel.getUser().isSpotifyPremium();
            }
            // Reached by constants without a case of their own, and by SPOTIFY, whose block has no
            // break.
            default:
                tag = "";
                break;
        }

        return tag;
    }

    /**
     * Sends an event with the given extra labels plus the orientation; it depends on init having
     * run, because getOrientation needs mContext.
     */
    public void vLog(String key, String... labels) {
        List<String> list = Arrays.asList(labels);
        // Arrays.asList returns a fixed-size view, so calling add on it would throw
        // UnsupportedOperationException. Copying into an ArrayList first lets the orientation be
        // appended.
        List<String> labelList = new ArrayList<>(list);
        // The orientation always goes after the caller's labels, so it is the last label of every
        // hit sent through here.
        labelList.add(getOrientation());
        // For example, vLog("E82-61", "LOCAL") in portrait sends category 完整播放器_播放, action 點擊 and
        // label "Play,Full-Player,E82-61,LOCAL,Vertical".
        sendEvent(key, labelList);
    }

    /**
     * Looks up the event text for the key ("category|action|label") and sends it,
     * appending the given labels to the label part.
     */
    public final void sendEvent(String key, List<String> labels) {
        // Misses both for unknown codes and before init, while the map is still empty.
        String eventLabel = eventLabels.get(key);
        // The empty check also treats an entry stored with empty text as missing.
        if (eventLabel == null || eventLabel.isEmpty()) {
            // Reported as a non-fatal exception carrying the key, so unknown codes show up in
            // Crashlytics instead of failing silently. The caller receives no error and no hit is
            // sent.
            Crashlytics.logException(new RuntimeException("GA 沒有這個KEY:" + key));
            return;
        }

        // A regular-expression split, hence the escaped pipe. The parts are then read by index, so
        // the stored value needs at least three of them.
        String[] strings = TextUtils.split(eventLabel, "\\|");
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        // Reads the user's uuid from SUserModel on each send, so this per-hit field follows the
        // current user even though the tracker-level value set in init stays fixed.
        builder.set("userId", SUserModel.getUser().getUuid());
        builder.setCategory(strings[0]);
        builder.setAction(strings[1]);
        // Starts from the stored base label. Each extra label is then appended after a comma, in
        // list order.
        StringBuilder sb = new StringBuilder(strings[2]);
        Iterator<String> iterator = labels.iterator();
        // An empty labels list leaves only the base label. Lists coming from vLog are never empty,
        // because the orientation is always added.
        while (iterator.hasNext()) {
            sb.append("," + iterator.next());
        }
        // Concatenating with an empty string converts the StringBuilder to a String.
        builder.setLabel(sb + "");
        // Requires init to have created the tracker. When populateEventLabels runs only through
        // init, a successful lookup above implies mTracker is already set.
        mTracker.send(builder.build());
    }
}
