package com.dalranix.audioplayer.api.caltazo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.android.volley.Response;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLoginOBURequestDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLoginOBUResponseDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserInfoResponseDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserPhoneResponseDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SDBSongbiasesDTO;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SMylistsDTO;
import com.dalranix.audioplayer.api.entities.SLoginResultEntity;
import com.dalranix.audioplayer.api.entities.SLoginUserEntity;
import com.dalranix.audioplayer.api.entities.SRegisterResultEntity;
import com.dalranix.audioplayer.api.entities.SRegisterUserEntity;
import com.dalranix.audioplayer.api.entities.SValidateCodeEntity;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.api.caltazo.recommend.SCaltazoRecommend;
import com.dalranix.audioplayer.api.location.SLocationLoggerService;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TGenresAttribute;
import com.dalranix.audioplayer.model.database.TLikeState;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.CreateUserEntity;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.entities.STempJsonEntity;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.entities.SettingEntity;
import com.dalranix.audioplayer.util.SSystemUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.RecommendPlaylistFetcher;
import unnamed.LoginPresenter;
import unnamed.LoginOBUFetcher;
import unnamed.RecommendedPlaylistList;
import unnamed.LoginController;
import unnamed.RegisterFetcher;
import unnamed.GoogleLoginFetcher;
import unnamed.UserLogoutFetcher;
import unnamed.UserUpdateOwner;
import unnamed.UserProfileFetcher;
import unnamed.CreateUserFetcher;
import unnamed.EmailValidateFetcher;
import unnamed.DeletedMapReadType;
import unnamed.DeletedMapWriteType;
import unnamed.ValidateCodeFetch;
import unnamed.RecommendPreferenceFetch;
import unnamed.PhoneValidateFetcher;
import unnamed.RecommendFolderFetcher;
import unnamed.CaltazoFolderFetcher;
import unnamed.CaltazoRecommendFetcher;
import unnamed.CaltazoRecomlistFetcher;
import unnamed.CaltazoRecommendByTagFetcher;

public class SCaltazo
{
    public final static String ARG_FOLDER_PATH = "ARG_FOLDER_PATH";
    public final static String ARG_DATA_ALL_CHANGE = "ARG_DATA_ALL_CHANGE";
    public final static String ARG_SOURCE_ID = "ARG_SOURCE_ID";

    public static final String ACTION_DATA_CHANGE_SETTINGS = "ACTION_DATA_CHANGE_SETTINGS";
    public static final String ACTION_DATA_CHANGE_RECOMMEND = "ACTION_DATA_CHANGE_RECOMMEND";
    public static final String ACTION_DATA_CHANGE_LIKE = "ACTION_DATA_CHANGE_LIKE";
    public static final String ACTION_DATA_CHANGE_SHARE_SETTING = "ACTION_DATA_CHANGE_SHARE_SETTING";
    public static final String ACTION_DATA_CHANGE_SHARE_SYNC_COMPLETE = "ACTION_DATA_CHANGE_SHARE_SYNC_COMPLETE";

    public static final int TAG_CALTAZO_PLAYLIST_IDENTIFY = -20;

    public static final String  PATH_RECOMMEND = "/caltazoRecommend";
    public static final String  PATH_RECOMMEND_GUESS_LIKE = PATH_RECOMMEND + "/recom";
    public static final String  PATH_RECOMMEND_HOT = PATH_RECOMMEND + "/hot";
    public static final String  PATH_RECOMMEND_MOOD = PATH_RECOMMEND + "/mood";
    public static final String  PATH_RECOMMEND_GENRE = PATH_RECOMMEND + "/genre";
    public static final String  PATH_RECOMMEND_SCENARTIO = PATH_RECOMMEND + "/scenario";
    public static final String  PATH_RECOMMEND_SINGER = PATH_RECOMMEND + "/singer";
    public static final String  PATH_RECOMMEND_FOCUS = PATH_RECOMMEND + "/focus";
    public static final String  PATH_RECOMMEND_TOPIC = PATH_RECOMMEND + "/topic";
    public static final String  PATH_RECOMMEND_NEWHITS = PATH_RECOMMEND + "/newHits";
    public static final String  PATH_RECOMMEND_MOODSTATIONS = PATH_RECOMMEND + "/moodStations";
    public static final String  PATH_RECOMMEND_GENRESTATIONS = PATH_RECOMMEND + "/genreStations";
    public static final String  PATH_RECOMMEND_NEWSONG = PATH_RECOMMEND + "/newSong";
    public static final String  PATH_RECOMMEND_CHARTS = PATH_RECOMMEND + "/charts";
    public static final String  PATH_RECOMMEND_CAMPAIGN = PATH_RECOMMEND + "/campaign";
    public static final String  PATH_RECOMMEND_FEATUREDTODAY = PATH_RECOMMEND + "/featuredToday";
    public static final String  PATH_RECOMMEND_STARRECOMMEND = PATH_RECOMMEND + "/starRecommend";
    public static final String  PATH_RECOMMEND_ABOUTLOVE = PATH_RECOMMEND + "/aboutLove";
    public static final String  PATH_RECOMMEND_RELAX = PATH_RECOMMEND + "/relax";
    public static final String  PATH_RECOMMEND_KTV = PATH_RECOMMEND + "/ktv";
    public static final String  PATH_RECOMMEND_SPORT = PATH_RECOMMEND + "/sport";
    public static final String  PATH_RECOMMEND_PARTY = PATH_RECOMMEND + "/party";
    public static final String  PATH_RECOMMEND_GOTOWORK = PATH_RECOMMEND + "/goToWork";
    public static final String  PATH_RECOMMEND_CONCENTRATE = PATH_RECOMMEND + "/concentrate";
    public static final String  PATH_RECOMMEND_TIMEMACHINE = PATH_RECOMMEND + "/timeMachine";
    public static final String  PATH_RECOMMEND_TVMOVIE = PATH_RECOMMEND + "/tvMovie";
    public static final String  PATH_RECOMMEND_COVERSONG = PATH_RECOMMEND + "/coverSong";
    public static final String  PATH_RECOMMEND_CONCERT = PATH_RECOMMEND + "/concert";
    public static final String  PATH_RECOMMEND_SONGSTYLE = PATH_RECOMMEND + "/songStyle";
    public static final String  PATH_RECOMMEND_FAMILY = PATH_RECOMMEND + "/family";

    public static Context appContext;
    public static SCaltazoOptions s_options;

    public static int whatThisPage = 0;
    public static SCaltazoPlaylist sCaltazoPlaylist;
    public static SFolder currentFolder;

    /**
     * 4 * 3,600,000 ms is 14,400,000 ms.
     */
    public final static long USER_TOKEN_EXPIRE_DURATION = 4 * DateUtils.HOUR_IN_MILLIS;
    public final static long CHECKPOINT_DURATION = DateUtils.HOUR_IN_MILLIS;

    /**
     * appContext must be set before the two schedule calls, because both build their Intents from
     * it. Every other static method here also needs init to have run first.
     */
    public static void init(final Context pContext, final SCaltazoOptions pOptions)
    {
        SCaltazoRecommend.init(pContext, pOptions);
        appContext = pContext.getApplicationContext();
        s_options  = pOptions;
        scheduleLocationLogger();
        scheduleCheckPointService();
    }

    /**
     * The FLAG_NO_CREATE lookup finds an existing PendingIntent, so calling init again does not
     * reset a running alarm. RTC_WAKEUP reads the trigger as wall-clock time since the epoch.
     * Twenty minutes after the epoch is already past, so the first run starts at once and later
     * runs follow every 20 minutes.
     */
    public static void scheduleLocationLogger()
    {
        final Intent svr = new Intent(appContext, SLocationLoggerService.class);
        final boolean alarmRunning = (PendingIntent.getService(appContext, 0, svr, PendingIntent.FLAG_NO_CREATE) != null);
        if (!alarmRunning) {
            PendingIntent pi = PendingIntent.getService(appContext, 0, svr, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager am = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            am.setRepeating(AlarmManager.RTC_WAKEUP, 20 * DateUtils.MINUTE_IN_MILLIS, 20 * DateUtils.MINUTE_IN_MILLIS, pi);
        }
    }

    /**
     * This uses the same check-before-schedule pattern as the location logger, repeating every
     * CHECKPOINT_DURATION (one hour). Its trigger time is also in the past, so the first run
     * starts at once.
     */
    public static void scheduleCheckPointService()
    {
        final Intent svr = new Intent(appContext, SCheckPointService.class);
        final boolean alarmRunning = (PendingIntent.getService(appContext, 0, svr, PendingIntent.FLAG_NO_CREATE) != null);
        if(!alarmRunning)
        {
            PendingIntent pi = PendingIntent.getService(appContext, 0, svr, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager am = (AlarmManager)appContext.getSystemService(Context.ALARM_SERVICE);
            am.setRepeating(AlarmManager.RTC_WAKEUP, CHECKPOINT_DURATION, CHECKPOINT_DURATION, pi);
        }
    }

    /**
     * Codes 2 to 7 map to a preset. Any other code, including 0, 1 and anything above 7, falls
     * back to STANDARD.
     */
    public static TEqualizerPreset convertCaltazoEQIntoEqualizePreset(final int pEq){
        switch (pEq) {
            case 2:
                return TEqualizerPreset.JAZZ;
            case 3:
                return TEqualizerPreset.CLASSICAL;
            case 4:
                return TEqualizerPreset.POP;
            case 5:
                return TEqualizerPreset.ROCK;
            case 6:
                return TEqualizerPreset.OPERA;
            case 7:
                return TEqualizerPreset.DANCE;
        }
        return TEqualizerPreset.STANDARD;
    }

    /**
     * This uses a different code table from the equalizer preset mapping: 3 and 7 both give ROCK,
     * and 4 and 11 both give DANCE. Codes that are not listed, such as 6, give DISABLE.
     */
    public static TGenresAttribute convertCaltazoEQIntoGenre(final int pEq){
        switch(pEq){
            case 2:
                return TGenresAttribute.POP;
            case 3:
                return TGenresAttribute.ROCK;
            case 4:
                return TGenresAttribute.DANCE;
            case 5:
                return TGenresAttribute.JAZZ;
            case 7:
                return TGenresAttribute.ROCK;
            case 8:
                return TGenresAttribute.CLASSICAL;
            case 11:
                return TGenresAttribute.DANCE;
            case 14:
                return TGenresAttribute.VOCAL;
        }
        return TGenresAttribute.DISABLE;
    }

    /**
     * Codes 2 to 13 have their own label. Any other code uses the standard label.
     */
    public static String convertEQTitleForFirstQuestion(int pEq){
        switch(pEq){
            case 2:
                return appContext.getString(R.string.bigData_pop);
            case 3:
                return appContext.getString(R.string.bigData_rock);
            case 4:
                return appContext.getString(R.string.bigData_electric);
            case 5:
                return appContext.getString(R.string.bigData_jazz);
            case 6:
                return appContext.getString(R.string.bigData_hip);
            case 7:
                return appContext.getString(R.string.bigData_metal);
            case 8:
                return appContext.getString(R.string.bigData_classical);
            case 9:
                return appContext.getString(R.string.bigData_rAndB);
            case 10:
                return appContext.getString(R.string.bigData_country);
            case 11:
                return appContext.getString(R.string.bigData_slowRock);
            case 12:
                return appContext.getString(R.string.bigData_smooth);
            case 13:
                return appContext.getString(R.string.bigData_newAge);
        }
        return appContext.getString(R.string.bigData_standard);
    }

    /**
     * Codes outside 2 to 13 return 0, which is not a valid resource id, so callers must check for
     * it before using the drawable.
     */
    @DrawableRes
    public static int convertEQDrawable(int pEq){
        switch(pEq){
            case 2:
                return R.drawable.placeholder_pop;
            case 3:
                return R.drawable.placeholder_rock;
            case 4:
                return R.drawable.placeholder_electroic;
            case 5:
                return R.drawable.placeholder_jazz;
            case 6:
                return R.drawable.placeholder_hip;
            case 7:
                return R.drawable.placeholder_metal;
            case 8:
                return R.drawable.placeholder_classical;
            case 9:
                return R.drawable.placeholder_r_and_b;
            case 10:
                return R.drawable.placeholder_country;
            case 11:
                return R.drawable.placeholder_slow_rock;
            case 12:
                return R.drawable.placeholder_smooth;
            case 13:
                return R.drawable.placeholder_new_age;
        }
        return 0;
    }

    /**
     * An IO failure is logged and gives an empty list, never null.
     */
    public static List<PlaylistEntity> getLikeStateMusic(){
        final List<PlaylistEntity> _likeStateMusic = new ArrayList<>();
        try(SDbController mDbCtl = new SDbController(appContext)){
            mDbCtl.init();
            final FolderEntity _likeFolder = mDbCtl.getLikeStateFolder();
            _likeStateMusic.addAll(mDbCtl.getPlaylist(_likeFolder));
        }catch(IOException pExcept){
            Crashlytics.logException(pExcept);
        }
        return _likeStateMusic;
    }

    /**
     * This reads the same like-state folder as getLikeStateMusic and keeps only the DISLIKE
     * entries.
     */
    public static List<PlaylistEntity> getDislikeMusic(){
        final List<PlaylistEntity> _likeStateMusic = new ArrayList<>();
        try(SDbController mDbCtl = new SDbController(appContext)){
            mDbCtl.init();
            final FolderEntity _likeFolder = mDbCtl.getLikeStateFolder();

            final List<PlaylistEntity> _allLikeStateItems = mDbCtl.getPlaylist(_likeFolder);
            for(final PlaylistEntity e : _allLikeStateItems){
                if(e.getMusic().getLike() == TLikeState.DISLIKE.getValue()) {
                    _likeStateMusic.add(e);
                }
            }
        }catch(IOException pExcept){
            Crashlytics.logException(pExcept);
        }
        return _likeStateMusic;
    }

    /**
     * Determine user's selection (Like/Dislike/None) by music source id.
     * @param pPlaylistEntity is the {@link MusicEntity} to consider
     * @return A {@link TLikeState} that shows the state of this track.
     */
    public static TLikeState determineLikeState(final MusicEntity pPlaylistEntity){
        return determineLikeState(pPlaylistEntity.getSourceId());
    }

    /**
     * Determine user's selection (Like/Dislike/None) by music source id.
     * @param pSourceId is the music source id to consider
     * @return A {@link TLikeState} that shows the state of this track.
     */
    public static TLikeState determineLikeState(final String pSourceId){
        int _like = 0;
        try(SDbController _ctl = new SDbController(appContext)){
            _ctl.init();
            final MusicEntity _musicEntity = _ctl.queryMusicBySourceId(pSourceId);
            if(_musicEntity != null) {
                _like = _musicEntity.getLike();
            }
        }catch(IOException pExcept){
            Crashlytics.logException(pExcept);
        }
        return TLikeState.identify(_like);
    }

    /**
     * The path has the form PATH_RECOMMEND + "/<list name>/<folder title>". For
     * "/caltazoRecommend/hot/Top" the prefix is removed and the split gives ["", "hot", "Top"].
     * Index 1 picks the type and index 2 picks the folder.
     */
    public static SFolder getTracksByFolderPath(String path){
        try{
            path = path.replace(PATH_RECOMMEND, "");
            final String[] componentOfPath = path.split("/");
            TRecommendType recommendType = TRecommendType.identifyByWebAPIListName(componentOfPath[1]);
            if(recommendType == null){
                throw new RuntimeException("Caltazo path not found : " + path);
            }
            currentFolder = new SRecommendByTypeDB(appContext).get(recommendType).getFolderByTitle(componentOfPath[2]);
            return currentFolder;
        }
        catch(Exception pE)
        {
            Crashlytics.logException(new RuntimeException("getTracksByFolderPath failed :" + path, pE));
            currentFolder = new SCaltazoFolder(new FolderEntity());
            return currentFolder;
        }
    }
    public static void getTempJson(int folderId){
        try(SDbController _ctl = new SDbController(appContext)){
            _ctl.init();
            _ctl.getTempJson(folderId);
        }catch(IOException pExcept){
            Crashlytics.logException(pExcept);
        }
    }

    public static void removeTrackFromRecomendList(PlaylistEntity pPlaylistEntity){
        removeTrackFromRecomendList(pPlaylistEntity, "");

    }

    /**
     * The temp JSON of the track's folder keeps a "deleted" object that maps a playlist index to
     * the source ids removed at that index. Adding a track appends its id without checking for
     * duplicates. If the folder has no temp JSON, nothing happens and no broadcast is sent.
     */
    public static void removeTrackFromRecomendList(final PlaylistEntity pPlaylistEntity, final String pRecomendPath){
        try(SDbController _ctl = new SDbController(appContext)){
            _ctl.init();
            final STempJsonEntity _tempJson = _ctl.getTempJson(pPlaylistEntity.getFolder_id());
            if(_tempJson == null) return;

            final Gson _gson = new Gson();
            final JSONObject _resfmtJsonModel = new JSONObject(_tempJson.getJsonString());
            final Map<Integer, List<String>> _deletedMap = (!_resfmtJsonModel.has("deleted")) ? (new HashMap<Integer, List<String>>()) : (_gson.fromJson(_resfmtJsonModel.getJSONObject("deleted").toString(), new DeletedMapReadType().getType()));
            //get deleted item list of current index
            List<String> _currentIndexDeleted = _deletedMap.get(pPlaylistEntity.getIndex());
            if(_currentIndexDeleted == null){
                _currentIndexDeleted = new ArrayList<>();
                _deletedMap.put(pPlaylistEntity.getIndex(), _currentIndexDeleted);
            }
            _currentIndexDeleted.add(pPlaylistEntity.getMusic().getSourceId());
            // The whole map is serialised back into "deleted", so entries for other indexes are
            // kept.
            _resfmtJsonModel.put("deleted", new JSONObject(_gson.toJson(_deletedMap, new DeletedMapWriteType().getType())));
            //update json string of this folder
            _tempJson.setJsonString(_resfmtJsonModel.toString());
            // The removal is saved before the dislike and the broadcast. If a later step throws,
            // the track stays removed from the list.
            _ctl.createOrUpdateTempJson(_tempJson);

            //set to dislike
            toggleDislikeMusic(pPlaylistEntity.getMusic(), false);

            // A null or empty path is sent as "".
            String folderOfCurrTrack = (TextUtils.isEmpty(pRecomendPath)) ? ("") : (pRecomendPath);
            broadcastRecommendChange(folderOfCurrTrack, pPlaylistEntity.getMusic().getSourceId());

        }catch(Exception pExcept){
            Crashlytics.logException(pExcept);
        }
    }

    /**
     * The listed types load several pages. Any type not listed, including one added later to
     * TRecommendType, is treated as single-page.
     */
    public static boolean isRecommendDataHasOnlyOnePage(final TRecommendType pType){
        switch(pType){
            case HOT:
            case SCENARIO:
            case MOOD:
            case GENRE:
            case SINGER:
            case FOCUS:
            case TOPIC:
            case NEWHITS:
            case MOODSTATIONS:
            case GENRESTATIONS:
            case NEWSONG:
            case CHARTS:
            case FEATUREDTODAY:
            case STARRECOMMEND:
            case ABOUTLOVE:
            case RELAX:
            case KTV:
            case SPORT:
            case PARTY:
            case GOTOWORK:
            case CONCENTRATE:
            case TIMEMACHINE:
            case TVMOVIE:
            case COVERSONG:
            case CONCERT:
            case SONGSTYLE:
            case FAMILY:
                return false;
            default:
                return true;
        }
    }

    /**
     * HOT recommendations refresh weekly, from Monday. Every other type refreshes once per day.
     */
    public static boolean isRecomUpdateNeeded(final TRecommendType pRecommendType, long pLastUpdate){
        switch(pRecommendType){
            case HOT:
                return isGenralUpdateNeeded(pLastUpdate);
            default:
                return isMyRecomUpdateNeeded(pLastUpdate);
        }
    }

    /**
     * This is a daily threshold. Anything stamped before today's 00:00:00 needs an update, and
     * without a network the result is false.
     */
    public static boolean isMyRecomUpdateNeeded(long pLastUpdate){
        final Calendar _now = Calendar.getInstance();
        _now.setFirstDayOfWeek(Calendar.MONDAY);
        _now.set(_now.get(Calendar.YEAR), _now.get(Calendar.MONTH), _now.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        _now.get(Calendar.YEAR);
        return (_now.getTimeInMillis() > pLastUpdate && SSystemUtil.isNetworkAvailable(appContext));
    }

    /**
     * This is a weekly threshold: midnight of the most recent Monday, or today if today is Monday.
     * On Thursday it walks back three days to Monday 00:00:00.000, and any update stamped before
     * that needs a refresh. Without a network it always returns false.
     */
    public static boolean isGenralUpdateNeeded(final long pLastUpdate){
        final Calendar _now = Calendar.getInstance();
        _now.setFirstDayOfWeek(Calendar.MONDAY);
        _now.set(_now.get(Calendar.YEAR), _now.get(Calendar.MONTH), _now.get(Calendar.DAY_OF_MONTH), 0,0,0);
        _now.set(Calendar.MILLISECOND, 0);
        while (_now.get(Calendar.DAY_OF_WEEK)!=Calendar.MONDAY)
        {
            _now.add(Calendar.DAY_OF_MONTH,-1);
        }
        final long _lastMonday = _now.getTimeInMillis();
        return (_lastMonday > pLastUpdate && SSystemUtil.isNetworkAvailable(appContext));
    }

    /**
     * Feedback is due when the last upload is earlier than 04:00 today. An upload at 03:00 still
     * counts as due once 04:00 passes on the same day.
     */
    public static boolean isUploadBigDataFeedbackNeeded(){
        final Calendar _now = Calendar.getInstance();
        _now.set(_now.get(Calendar.YEAR), _now.get(Calendar.MONTH), _now.get(Calendar.DAY_OF_MONTH), 4, 0, 0);
        final long _lastUpload = getSetting().getLastUploadBigDataFeedback();
        return (_lastUpload < _now.getTimeInMillis());
    }

    /**
     * This reads s_options, so init must have run with an options object that holds a user entity.
     */
    public static boolean isRefreshTokenNeeded(){
        return (System.currentTimeMillis() > s_options.m_userEntity.getCaltazoExpiredTime());
    }

    /**
     * Each entry is a range "HHMM-HHMM" and is turned into minutes since midnight. The start
     * minute is excluded and the end minute is included. When the start is later than the end, the
     * range wraps past midnight. For "2200-0600" the start is 1320 and the end is 360, so 23:30
     * (1410) and 05:00 (300) match but 22:00 (1320) does not. An empty array, or any entry that
     * fails to parse, gives false.
     */
    public static boolean isInTheTime(String[] pOpenTime, int pCurrentHour, int pCurrentMinute){
        try {
            for(String i : pOpenTime){
                String[] _startAndEnd = i.split("-");
                int _startTime = (Integer.valueOf(_startAndEnd[0].substring(0, 2)) * 60) + Integer.valueOf(_startAndEnd[0].substring(2, 4));
                int _endTime = (Integer.valueOf(_startAndEnd[1].substring(0, 2)) * 60) + Integer.valueOf(_startAndEnd[1].substring(2, 4));
                int _currentTime = (pCurrentHour*60) + pCurrentMinute;

                if(_startTime > _endTime){
                    // 1439 is 23 * 60 + 59, the last minute of the day, so this branch covers the
                    // part of a wrapping range before midnight.
                    if((_currentTime > _startTime) && (_currentTime <= 1439)){
                        return true;
                    }
                    else{
                        if(_currentTime <= _endTime){
                            return true;
                        }
                    }
                }
                else if((_currentTime > _startTime) && (_currentTime <= _endTime)){
                    return true;
                }
            }
            return false;
        }catch(Exception e){
            return false;
        }
    }

    public static void updateBigDataFeedbackLastUploadTime(){
        updateBigDataFeedbackLastUploadTime(System.currentTimeMillis());
    }

    public static void updateBigDataFeedbackLastUploadTime(long pUploadTime){
        final SettingEntity _entity = getSetting();
        _entity.setLastUploadBigDataFeedback(pUploadTime);
        updateSetting(_entity);
    }

    public static IFetchByKey<SUserEntity, SUpdateUserInfoResponseDTO> updateUserInfo(String pPayload, Response.ErrorListener pErrorListener){
        return new SUpdateUserInfo(appContext, s_options, pPayload, pErrorListener);
    }

    public static IFetchByKey<SUserEntity, SUpdateUserPhoneResponseDTO> updateUserPhone(String pPayload, Response.ErrorListener pErrorListener){
        return new SUpdateUserPhone(appContext, s_options, pPayload, pErrorListener);
    }

    public static IFetchByKey<SLoginUserEntity, SLoginResultEntity> getLogin(Response.ErrorListener pErrorListener){
        return new LoginPresenter(appContext, s_options, pErrorListener);
    }

    public static IFetchByKey<SLoginOBURequestDTO, SLoginOBUResponseDTO> getLoginOBU(Response.ErrorListener pErrorListener){
        return new LoginOBUFetcher(appContext, pErrorListener);
    }

    public static IFetch<TValidateType> getLoginWithGoogle(Response.ErrorListener pErrorListener){
        return new GoogleLoginFetcher(appContext, s_options, pErrorListener);
    }

    public static IFetchByKey<SRegisterUserEntity, SRegisterResultEntity> getRegister(Response.ErrorListener pErrorListener){
        return new RegisterFetcher(appContext, pErrorListener);
    }

    public static IFetch<Void> getLogout(Response.ErrorListener pErrorListener){
        return new UserLogoutFetcher(appContext, s_options, pErrorListener);
    }

    public static IFetch<TValidateType> getLoginWithFacebook(Response.ErrorListener pErrorListener){
        return new LoginController(appContext, s_options, pErrorListener);
    }

    public static IFetch<Void> getUploadSetting(Response.ErrorListener pErrorListener){
        return new SUploadSetting(appContext, s_options, pErrorListener);
    }

    /**
     * The token is wrapped in throwaway options, which leaves the shared s_options unchanged.
     */
    public static IFetch<Void> getUploadSetting(String pCaltazoToken, Response.ErrorListener pErrorListener){
        SUserEntity userEntity = new SUserEntity();
        userEntity.setCaltazoToken(pCaltazoToken);
        SCaltazoOptions options = new SCaltazoOptions(userEntity);
        return new SUploadSetting(appContext, options, pErrorListener);
    }

    public static IFetch<Void> getRestoreSetting(Response.ErrorListener pErrorListener){
        return new SRestoreSetting(appContext, s_options, pErrorListener);
    }

    public static IFetch<Void> revokeToken(Response.ErrorListener pErrorListener){
        return new SCaltazoRevokeToken(appContext, s_options, pErrorListener);
    }

    public static IFetch<Void> getRefreshToken(Response.ErrorListener pErrorListener){
        return new SShaitecRefreshToken(appContext, pErrorListener);
    }

    public static IFetchByKey<SValidateCodeEntity, Void> getValidatePhoneCode(Response.ErrorListener pErrorListener){
        return new ValidateCodeFetch(appContext, s_options, pErrorListener);
    }

    public static IFetchByKey<String, String> getMylistsCreate(Response.ErrorListener pErrorListener) {
        return new SMylistsCreate(appContext, s_options, pErrorListener);
    }

    public static IFetchByKey<SMylistsDTO, Void> getMylistsUpdate(Response.ErrorListener pErrorListener) {
        return new SMylistsUpdate(appContext, s_options, pErrorListener);
    }

    public static IFetchByKey<String, String> getBulkRecomListFeedback(Response.ErrorListener pErrorListener){
        return SCaltazoRecommend.getBulkRecomListFeedback(pErrorListener);
    }
    public static IFetchByKey<String, String> getBulkSongbiases(Response.ErrorListener pErrorListener){
        return SCaltazoRecommend.getBulkSongbiases(pErrorListener);
    }
    public static IFetchByKey<String, String> getBulkTagbiases(Response.ErrorListener pErrorListener){
        return SCaltazoRecommend.getBulkTagbiases(pErrorListener);
    }
    public static IFetchByKey<String, String> getBulkDurations(Response.ErrorListener pErrorListener){
        return SCaltazoRecommend.getBulkDurations(pErrorListener);
    }
    public static IFetchByKey<String, String> getBulkPositions(Response.ErrorListener pErrorListener){
        return SCaltazoRecommend.getBulkPositions(pErrorListener);
    }
    public static IFetchByKey<String, String> getBulkAlarms(Response.ErrorListener pErrorListener){
        return SCaltazoRecommend.getBulkAlarms(pErrorListener);
    }

    public static IFetchByKey<TRecommendType, SCaltazoPlaylist> getRecommendByTag(){
        return new CaltazoRecommendByTagFetcher(appContext, s_options);
    }

    public static IFetchByKey<List<String>, List<STrack>> getRecommandBySongId(Response.ErrorListener pErrorListener){
        return new CaltazoRecomlistFetcher(appContext, s_options, pErrorListener);
    }

    public static IFetchByKey<String, SFolder> getRecommendByHotTag(){
        return new CaltazoFolderFetcher(appContext, s_options);
    }

    public static IFetchByKey<String, SFolder> getRecommendByScenarioTag(){
        return new CaltazoRecommendFetcher(appContext, s_options);
    }

    public static IFetchByKey<String, SFolder> getRecommendByHintTag(String recomKey){
        return new RecommendFolderFetcher(appContext ,s_options, recomKey);
    }

    public static IFetch<List<Integer>> getRecommendPreference(){
        return new RecommendPreferenceFetch(appContext, s_options);
    }

    public static IFetch<List<SCaltazoPlaylist>> getRecommendTags() {
        return new RecommendedPlaylistList(appContext, s_options);
    }

    public static IFetch<SCaltazoPlaylist> getHot(){
        return SCaltazoRecommend.getHot();
    }

    public static IFetch<SFolder> getGuessLike(){
        return SCaltazoRecommend.getGuessLike();
    }

    public static IFetch<SCaltazoPlaylist> getRecommendScenario(){
        return new RecommendPlaylistFetcher(appContext, s_options);
    }

    public static IFetchByKey<MusicEntity, MusicEntity> getTrackSearch(@Nullable Response.ErrorListener pErrorListener){
        return new STrackSearch(appContext, s_options, pErrorListener);
    }

    /**
     * ARG_SOURCE_ID is null here, and ARG_DATA_ALL_CHANGE tells receivers to reload the whole
     * folder instead of one track.
     */
    public static void broadcastAllRecommendChange(String pFolderPath){
        sendRecommendChangeBroadcast(pFolderPath, null, true);
    }

    public static void broadcastRecommendChange(String pFolderPath, String pSourceId){
        sendRecommendChangeBroadcast(pFolderPath, pSourceId, false);
    }

    public static void broadcastLikeChange(String pSourceId){
        Intent _intent = new Intent(ACTION_DATA_CHANGE_LIKE);
        _intent.putExtra(ARG_SOURCE_ID, pSourceId);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(_intent);
    }

    /**
     * On first use a default SettingEntity is created and saved, so later reads find a row. The
     * result is null only if the database access throws before a row is read or created.
     */
    public static SettingEntity getSetting(){
        SettingEntity _settings = null;
        try(SDbController _ctl = new SDbController(appContext)){
            _ctl.init();
            _settings = _ctl.getSetting();
            if (_settings == null) {
                _settings = new SettingEntity();
                _ctl.createOrUpdateSetting(_settings);
            }
        }catch(IOException pExcept){
            Crashlytics.logException(pExcept);
        }
        return _settings;
    }

    /**
     * Every save marks the setting as needing backup and notifies share-setting listeners. All the
     * setters below go through this path; only the backup's own marks (setNeedBackup and the backup
     * time) keep the flag as they give it.
     */
    public static void updateSetting(SettingEntity pSetting){
        updateSetting(pSetting, true);
    }

    public static void updateSetting(SettingEntity pSetting, boolean pNeedBackup){
        try(SDbController _ctl = new SDbController(appContext)){
            _ctl.init();
            pSetting.setNeedBackup(pNeedBackup);
            _ctl.createOrUpdateSetting(pSetting);
            broadcastShareSettingChange();
        }catch(IOException pExcept){
            Crashlytics.logException(pExcept);
        }
    }

    public static void updateSettingLastUpdateTime(long pTime){
        final SettingEntity _entity = getSetting();
        _entity.setLastUpdateTime(pTime);
        updateSetting(_entity, _entity.isNeedBackup());
    }

    public static void toggleAutoBackupOn(){
        setUserAutoBackup(true);
    }
    public static void toggleAutoBackupOff(){
        setUserAutoBackup(false);
    }

    public static void setUserAutoBackup(boolean pOnOff){
        final SettingEntity _settings = getSetting();
        _settings.setM_UserAutoBackup(pOnOff);
        updateSetting(_settings);
    }

    public static void updateShareSetting(boolean pMy, boolean pAll, boolean pRecent){
        final SettingEntity _settings = getSetting();
        _settings.setMy(pMy);
        _settings.setAll(pAll);
        _settings.setRecent(pRecent);
        updateSetting(_settings);
    }

    public static void setMyShareSetting(boolean pMy){
        final SettingEntity _settings = getSetting();
        _settings.setMy(pMy);
        updateSetting(_settings);
    }

    public static void setRecentShareSetting(boolean pRecent){
        final SettingEntity _settings = getSetting();
        _settings.setRecent(pRecent);
        updateSetting(_settings);
    }

    /**
     * Turning "all" on or off sets "my" and "recent" to the same value.
     */
    public static void setAllShareSetting(boolean pAll){
        final SettingEntity _settings = getSetting();
        _settings.setAll(pAll);
        _settings.setMy(pAll);
        _settings.setRecent(pAll);
        updateSetting(_settings);
    }

    public static void setNeedBackup(boolean pNeedBackup){
        final SettingEntity _settings = getSetting();
        updateSetting(_settings, pNeedBackup);
    }

    /**
     * Returns the source id part of a caltazo recommend path,
     * or an empty string if the path cannot be parsed.
     */
    public static String parseSourceIdInPath(final String pPath){
        try{
            final String _componentOfPath = pPath.replace(PATH_RECOMMEND, "");
            final String[] _cutByBraces = _componentOfPath.split("/");
            TRecommendType _recommendType = TRecommendType.identifyByWebAPIListName(_cutByBraces[1]);
            if(_recommendType == null){
                throw new RuntimeException("Caltazo path not found : " + _componentOfPath);
            }
            return _cutByBraces[3];
        }catch(Exception pE){
            return "";
        }
    }

    /**
     * This walks every folder under the playlist folder and keeps the first entry for each source
     * id. Entries with no music or an empty source id are left out. An IO failure returns whatever
     * was collected so far.
     */
    public static List<PlaylistEntity> collectPlaylistEntries(){
        final List<PlaylistEntity> _playlistEntities = new ArrayList<>();
        try(SDbController _ctl = new SDbController(appContext)){
            _ctl.init();
            List<String> _fetchId = new ArrayList<>();
            final List<FolderEntity> _folderEntities = _ctl.getFolders(_ctl.getPlaylistFolder());
            for(final FolderEntity item : _folderEntities){
                for(final PlaylistEntity plItem : _ctl.getPlaylist(item)){
                    final MusicEntity _music = plItem.getMusic();
                    if(_music == null || (_music.getSourceId().equals("")) || (_fetchId.contains(_music.getSourceId()))){
                        continue;
                    }else{
                        _playlistEntities.add(plItem);
                        _fetchId.add(_music.getSourceId());
                    }
                }
            }
        }catch(IOException pExcept){
            Crashlytics.logException(pExcept);
        }
        return _playlistEntities;
    }

    public static void broadcastShareSettingChange(){
        final Intent _intent = new Intent(ACTION_DATA_CHANGE_SHARE_SETTING);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(_intent);
    }

    public static void broadcastShareSyncComplete(){
        final Intent _intent = new Intent(ACTION_DATA_CHANGE_SHARE_SYNC_COMPLETE);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(_intent);
    }

    public static void persistLikeChange(final MusicEntity pMusicEntity){
        try(SDbController _ctl = new SDbController(appContext)){
            _ctl.init();
            final MusicEntity _musicInDb = _ctl.queryMusicBySourceId(pMusicEntity.getSourceId());
            if(_musicInDb != null){//是pair
                // Asking for the state a track already has turns it off. The track goes back to
                // NONE and its like row is deleted. A different state creates or replaces the like
                // row.
                if(_musicInDb.getLike() == pMusicEntity.getLike()){
                    pMusicEntity.setLike(TLikeState.NONE.getValue());
                    _ctl.deleteLike(pMusicEntity);
                }else{
                    _ctl.createLike(pMusicEntity);
                }
                // This runs only for tracks already stored, so the new like value is written back
                // to the music row. New tracks get only a like row.
                _ctl.updateMusic(pMusicEntity);
            }else{
                _ctl.createLike(pMusicEntity);
            }
            setNeedBackup(true);
            // This must stay after the toggle-off above. Once the track is NONE,
            // logSongbiasFeedback returns without logging, so clearing a like sends no feedback.
            logSongbiasFeedback(pMusicEntity);
            broadcastLikeChange(pMusicEntity.getSourceId());
        }catch(IOException pExcept){
            Crashlytics.logException(pExcept);
        }
    }

    public static void sendRecommendChangeBroadcast(String pFolderPath, String pSourceId, boolean pAllChange)
    {
        final Intent _intent = new Intent(ACTION_DATA_CHANGE_RECOMMEND);
        _intent.putExtra(ARG_FOLDER_PATH, pFolderPath);
        _intent.putExtra(ARG_DATA_ALL_CHANGE, pAllChange);
        _intent.putExtra(ARG_SOURCE_ID, pSourceId);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(_intent);
    }

    /**
     * The track is always set to LIKE first. If it is already liked, persistLikeChange then turns
     * the like off.
     */
    public static void toggleLikeMusic(final MusicEntity pMusicEntity){
        pMusicEntity.setLike(TLikeState.LIKE.getValue());
        persistLikeChange(pMusicEntity);
    }

    /**
     * Tracks on the REMOTE platform are refused with a toast and nothing is stored.
     */
    public static void toggleLikeMusicWithTip(final MusicEntity pMusicEntity){
        if(pMusicEntity.getPlatform() == TMusicPlatform.REMOTE.getValue()){
            Toast.makeText(appContext, R.string.app_permissionDenied_action, Toast.LENGTH_SHORT).show();
        }else {
            toggleLikeMusic(pMusicEntity);
            Toast.makeText(appContext, R.string.app_addToGuessLike, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toggleDislikeMusic(final STrack pTrack){
        toggleDislikeMusic(pTrack.m_trackEntity.m_musicEntity);
    }
    public static void toggleDislikeMusic(final MusicEntity pMusicEntity){
        toggleDislikeMusic(pMusicEntity, true);
    }

    /**
     * pTips only controls the confirmation toast. The permission-denied toast for REMOTE tracks is
     * always shown.
     */
    public static void toggleDislikeMusic(final MusicEntity pMusicEntity, boolean pTips){
        if(pMusicEntity.getPlatform() == TMusicPlatform.REMOTE.getValue()){
            Toast.makeText(appContext, R.string.app_permissionDenied_action, Toast.LENGTH_SHORT).show();
        }else{
            pMusicEntity.setLike(TLikeState.DISLIKE.getValue());
            persistLikeChange(pMusicEntity);
            if(pTips){
                Toast.makeText(appContext, R.string.app_addToGuessLike, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The service is started only when it is not already running, so repeated calls do not queue
     * extra syncs.
     */
    public static void startsShareUpdate(Context context){
        if (!SSystemUtil.isServiceRunning(context, SUpdateSharePlaylistIntentService.class)) {
            final Intent cloudSyncIntentSvc = new Intent(context, SUpdateSharePlaylistIntentService.class);
            context.startService(cloudSyncIntentSvc);
        }
    }

    /**
     * Which lists are shared depends on the settings, in this order: "all" shares all songs plus
     * recent. Otherwise "my" plus "recent", then only "my", then only "recent". With none set, the
     * share list ends up empty. Tracks with no music or an empty source id are skipped.
     */
    public static void updateSharePlaylist(SettingEntity pSettingEntity){
        try(SDbController _ctl = new SDbController(appContext)){
            _ctl.init();
            // Tracks are keyed by the hash code of their source id, so a track found in two lists
            // is stored once, with the later one kept.
            SparseArray<MusicEntity> _musicEntitiesPair = new SparseArray<>();
            final List<PlaylistEntity> _allSongEntities = _ctl.getPlaylist(_ctl.getAllSongFolder());
            final List<PlaylistEntity> _recentlyEntities = _ctl.getPlaylist(_ctl.getRecentlyFolder());
            final List<PlaylistEntity> _myViewEntities = collectPlaylistEntries();

            boolean _allShare = pSettingEntity.isAll();
            if(true == _allShare){
                for(final PlaylistEntity item : _allSongEntities){
                    final MusicEntity _music = item.getMusic();
                    if(_music == null || (_music.getSourceId().equals(""))){
                        continue;
                    }else{
                        _musicEntitiesPair.put(_music.getSourceId().hashCode(), _music);
                    }
                }
                for(final PlaylistEntity item : _recentlyEntities){
                    final MusicEntity _music = item.getMusic();
                    if(_music == null || (_music.getSourceId().equals(""))){
                        continue;
                    }else{
                        _musicEntitiesPair.put(_music.getSourceId().hashCode(), _music);
                    }
                }
            }else if(true == pSettingEntity.isMy() && true == pSettingEntity.isRecent()){
                for(final PlaylistEntity item : _myViewEntities){
                    final MusicEntity _music = item.getMusic();
                    if(_music == null || (_music.getSourceId().equals(""))){
                        continue;
                    }else{
                        _musicEntitiesPair.put(_music.getSourceId().hashCode(), _music);
                    }
                }
                for(final PlaylistEntity item : _recentlyEntities){
                    final MusicEntity _music = item.getMusic();
                    if(_music == null || (_music.getSourceId().equals(""))){
                        continue;
                    }else{
                        _musicEntitiesPair.put(_music.getSourceId().hashCode(), _music);
                    }
                }
            }else if(true == pSettingEntity.isMy()){
                for(final PlaylistEntity item : _myViewEntities){
                    final MusicEntity _music = item.getMusic();
                    if(_music == null || (_music.getSourceId().equals(""))){
                        continue;
                    }else{
                        _musicEntitiesPair.put(_music.getSourceId().hashCode(), _music);
                    }
                }
            }else if(true == pSettingEntity.isRecent()){
                for(final PlaylistEntity item : _recentlyEntities){
                    final MusicEntity _music = item.getMusic();
                    if(_music == null || (_music.getSourceId().equals(""))){
                        continue;
                    }else{
                        _musicEntitiesPair.put(_music.getSourceId().hashCode(), _music);
                    }
                }
            }

            // The share list is rebuilt from scratch, so it is cleared before the new entries are
            // written.
            _ctl.clearSharePlaylist();
            _ctl.createSharePlaylists(_musicEntitiesPair);

            broadcastShareSyncComplete();
        }catch(IOException pExcept){
            Crashlytics.logException(pExcept);
        }
    }

    /**
     * whatThisPage indexes into sCaltazoPlaylist. A missing or empty playlist, or an index past its
     * end, gives "".
     */
    public static String getRecomlistId() {
        if (sCaltazoPlaylist != null && sCaltazoPlaylist.size() > 0 && whatThisPage < sCaltazoPlaylist.size()) {
            return sCaltazoPlaylist.get(whatThisPage).folderEntity.getListId();
        } else {
            return "";
        }
    }

    /**
     * Unlike the other path parsers, this one throws on a path it cannot parse. That covers an
     * unknown list name, and also a path with no segment after the prefix.
     */
    public static TRecommendType determinePathRecommendType(final String pPath) {
        //need to cut out the "recommend" string
        final String _componentOfPath = pPath.replace(PATH_RECOMMEND, "");
        final String[] _cutByBraces = _componentOfPath.split("/");
        TRecommendType _recommendType = TRecommendType.identifyByWebAPIListName(_cutByBraces[1]);
        if(_recommendType == null){
            throw new RuntimeException("Caltazo path not found : " + _componentOfPath);
        }
        return _recommendType;
    }

    /**
     * Only LIKE (sent as 1) and DISLIKE (sent as 2) are logged, and any other state returns at
     * once. The list id comes from currentFolder, or "" when there is none. An empty email is sent
     * as null.
     */
    public static void logSongbiasFeedback(final MusicEntity pMusicEntity) {
        int _userFeedback;
        if (TLikeState.LIKE.getValue() == pMusicEntity.getLike()) {
            _userFeedback = 1;
        } else if (TLikeState.DISLIKE.getValue() == pMusicEntity.getLike()) {
            _userFeedback = 2;
        } else {
            return;
        }

        String _songId = pMusicEntity.getSongId();
        SDBSongbiasesDTO _dto;

        // without a song id the track is described by its platform id, artist and title
        if (TextUtils.isEmpty(_songId)) {

            String _listId = "";
            if (currentFolder != null && currentFolder.folderEntity != null && currentFolder.folderEntity.getListId() != null) {
                _listId = currentFolder.folderEntity.getListId();
            }
            long _timeStamp = System.currentTimeMillis();
            String _uuid = s_options.m_userEntity.getUuid();
            String _email;
            if (TextUtils.isEmpty(s_options.m_userEntity.getCaltazoEmail())) {
                _email = null;
            } else {
                _email = s_options.m_userEntity.getCaltazoEmail();
            }

            _dto = new SDBSongbiasesDTO(null, _listId, _userFeedback, _timeStamp, _uuid, _email);
            // Only YouTube and Spotify tracks carry a platform id. Other platforms are described
            // by artist and title alone.
            if (pMusicEntity.getPlatform() == TMusicPlatform.YOUTUBE.getValue()) {
                _dto.youtubeid = pMusicEntity.getSourceId();
            } else if (pMusicEntity.getPlatform() == TMusicPlatform.SPOTIFY.getValue()) {
                _dto.spotifyid = pMusicEntity.getSourceId();
            }
            _dto.artist = pMusicEntity.getArtist();
            _dto.name = pMusicEntity.getTitle();
        } else {

            String _listId = "";
            if (currentFolder != null && currentFolder.folderEntity != null && currentFolder.folderEntity.getListId() != null) {
                _listId = currentFolder.folderEntity.getListId();
            }
            long _timeStamp = System.currentTimeMillis();
            String _uuid = s_options.m_userEntity.getUuid();
            String _email;
            if (TextUtils.isEmpty(s_options.m_userEntity.getCaltazoEmail())) {
                _email = null;
            } else {
                _email = s_options.m_userEntity.getCaltazoEmail();
            }
            _dto = new SDBSongbiasesDTO(_songId, _listId, _userFeedback, _timeStamp, _uuid, _email);
        }
        SBigDataLog.insertSongbiasesItem(_dto);
    }

    public static IFetchByKey<CreateUserEntity, String> getUserCreate(@Nullable Response.ErrorListener pErrorListener) {
        return new CreateUserFetcher(appContext, pErrorListener);
    }
    public static IFetchByKey<SUserEntity, String> getUserCreate2(@Nullable Response.ErrorListener pErrorListener) {
        return new UserProfileFetcher(appContext, pErrorListener);
    }

    public static IFetchByKey<SUserEntity, String> getUserUpdate(Response.ErrorListener pErrorListener){
        return new UserUpdateOwner(appContext, pErrorListener);
    }

    public static IFetchByKey<String, Void> getValidateEmailSend(Response.ErrorListener pErrorListener){
        return new EmailValidateFetcher(appContext, s_options, pErrorListener);
    }

    public static IFetchByKey<String, Void> getValidatePhoneSend(Response.ErrorListener pErrorListener){
        return new PhoneValidateFetcher(appContext, s_options, pErrorListener);
    }

    public static SCaltazoOptions getOptions() {
        return s_options;
    }
}
