/*
 * Holds the current user record statically for the whole process. init must run first: it keeps
 * the application context and loads the user from SDbController, creating and saving one with a
 * new UUID if none exists. The other methods read or change that shared static user and persist it
 * through commitUserObject, which opens and closes a fresh controller on each call. The onboarding
 * methods save age and gender locally and then send them to Caltazo user-create calls.
 * getFirstTrackList turns stored JSON into a track list padded to CALTAZO_DATA_COUNT.
 */
package com.dalranix.audioplayer.model.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.dto.caltazo.bigdata.SCreateUserDataResponseDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoFolder;
import com.dalranix.audioplayer.api.spotify.TPlaylistType;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TJsonTempType;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.CreateUserEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.SFolderEntity;
import com.dalranix.audioplayer.model.entities.STempJsonEntity;
import com.dalranix.audioplayer.model.entities.SUserEntity;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import unnamed.CreateUserCallback;
import unnamed.OnboardingCreateUserCallback;
import unnamed.MusicTrackEntity;
import unnamed.NoStreamTrack;

public class SUserModel {

    /**
     * Sent through LocalBroadcastManager, so only receivers registered inside this process get it.
     */
    public static final String ACTION_USER_LOGOUT = "ACTION_USER_LOGOUT";
    /**
     * Null until init runs; every method that reads it depends on init having been called.
     */
    public static SUserEntity user;
    public static Context context;

    /**
     * Minimum length of the list that getFirstTrackList returns.
     */
    public static final int CALTAZO_DATA_COUNT = 12;

    @Deprecated
    public static boolean isSmartEQEnable() {
        return true;
    }

    public static Context getContext() {
        return context;
    }

    public static void sendLogoutBroadcast() {
        Intent logOutIntent = new Intent(ACTION_USER_LOGOUT);
        LocalBroadcastManager.getInstance(context).sendBroadcast(logOutIntent);
    }

    /**
     * Each step persists the user separately. The Caltazo step also turns off auto backup and sends
     * the logout broadcast.
     */
    public static void clearAccountData() {
        // Each step commits on its own, so clearing everything writes the user five times.
        clearAccountDataGoogle();
        clearAccountDataCaltazo();
        clearAccountDataSpotify();
        clearAccountDataFacebook();
        clearDisplayData();
    }

    public static void clearDisplayData() {
        user.setIconUrl("");
        user.setDisplayName("");
        commitUserObject();
    }

    public static void clearAccountDataFacebook() {
        user.setFacebookEmail("");
        user.setFacebookIconUrl("");
        user.setFacebookToken("");
        commitUserObject();
    }

    public static void clearAccountDataGoogle() {
        user.setGoogleEmail("");
        user.setGoogleExpiredTime(-1);
        user.setGoogleIconUrl("");
        user.setGoogleIdToken("");
        user.setGoogleRefreshToken("");
        user.setGoogleToken("");
        commitUserObject();
    }

    public static void clearAccountDataCaltazo() {
        user.setValidate(false);
        user.setValidateToken("");
        user.setCaltazoToken("");
        user.setCaltazoEmail("");
        user.setCaltazoExpiredTime(-1);
        commitUserObject();
        // The token is cleared before the broadcast, so receivers that call isLogin already get
        // false.
        SCaltazo.toggleAutoBackupOff();
        sendLogoutBroadcast();
    }

    public static void clearAccountDataSpotify() {
        user.setSpotifyExpiredTime(-1);
        user.setSpotifyPremium(false);
        user.setSpotifyRefreshToken("");
        user.setSpotifyToken("");
        user.setSpotifyDisplayName("");
        user.setSpotifyMail("");
        commitUserObject();
    }

    public static void commitUserObject() {
        // try-with-resources closes the controller; an IOException is logged and not passed to the
        // caller.
        try (SDbController controller = new SDbController(context)) {
            controller.init();
            controller.createOrUpdateUser(user);
        } catch (IOException e) {
            Log.w("SUserModel", "init close db failed " + e);
        }
    }

    public static void init(Context context) {
        // Only the application context is kept, so this static field holds no Activity beyond its
        // lifetime.
        SUserModel.context = context.getApplicationContext();
        SDbController controller = new SDbController(context);
        controller.init();
        user = controller.getUser();
        // On first launch there is no stored user, so a random UUID and the first-use flag are
        // created and saved at once; later launches reuse that UUID.
        if (user == null) {
            user = new SUserEntity();
            user.setUuid(UUID.randomUUID().toString());
            user.setFirstUsetage(true);
            controller.createOrUpdateUser(user);
        }
        // The controller is closed by hand here, and any exception from closing is only logged.
        try {
            controller.close();
        } catch (Exception e) {
            Log.w("SUserModel", "init close db failed " + e);
        }

    }

    /**
     * Login state depends only on the Caltazo token, regardless of the other services.
     */
    public static boolean isLogin() {
        return isCaltazoLogin();
    }

    public static boolean isCaltazoLogin() {
        return !TextUtils.isEmpty(user.getCaltazoToken());
    }

    public static boolean isSpotifyLogin() {
        return !TextUtils.isEmpty(user.getSpotifyToken());
    }

    public static boolean isKKBOXLogin() {
        return !TextUtils.isEmpty(user.getKKBOXToken());
    }

    public static boolean isFacebookLogin() {
        return !TextUtils.isEmpty(user.getFacebookToken());
    }

    public static boolean isGoogleLogin() {
        return !TextUtils.isEmpty(user.getGoogleToken());
    }

    public static SUserEntity getUser() {
        return user;
    }

    public static boolean isFirstUse() {
        return user.isFirstUsetage();
    }


    public static void firstQuestion(int age, TGender gender, Integer[] eq, IFetchNotify iFetchNotify, @Nullable Response.ErrorListener errorListener) {
        // Age and gender are saved locally before the request, so they stay stored whatever the
        // network outcome.
        user.setAge(age);
        user.setGender(gender.getValue());
        commitUserObject();

        CreateUserEntity createUserEntity = new CreateUserEntity();
        createUserEntity.setAge(age);
        createUserEntity.setGender(gender.getValue());
        createUserEntity.setUuid(user.getUuid());
        createUserEntity.setEq(eq);
        // The request sends the stored UUID with the age, gender and EQ values; CreateUserCallback
        // takes iFetchNotify.
        SCaltazo.getUserCreate(errorListener).fetch(createUserEntity,
                new CreateUserCallback(iFetchNotify));

    }

    public static void firstQuestion2(int age, TGender gender, IFetchNotify iFetchNotify, @Nullable Response.ErrorListener errorListener) {
        user.setAge(age);
        user.setGender(gender.getValue());
        commitUserObject();
        // This variant sends the whole user entity instead of a separate CreateUserEntity.
        SCaltazo.getUserCreate2(errorListener).fetch(user,
                new OnboardingCreateUserCallback(iFetchNotify));
    }

    public static List<STrack> getFirstTrackList() {
        STempJsonEntity jsonEntity = null;
        try (SDbController controller = new SDbController(context)) {
            controller.init();
            jsonEntity = controller.getTempJson(TJsonTempType.FIRST_TRACKS);
        } catch (IOException e) {
            Log.w("SCreateUser", "onResponse: close db failed " + e);
        }
        List<STrack> trackList = new SCaltazoFolder(new SFolderEntity("", "", "", "", TMusicPlatform.NONE, TPlaylistType.NONE));
        // With no stored FIRST_TRACKS JSON, the list ends up made only of placeholders.
        if (jsonEntity != null) {
            SCreateUserDataResponseDTO tracks = new Gson().fromJson(jsonEntity.getJsonString(), SCreateUserDataResponseDTO.class);
            for (SCreateUserDataResponseDTO.Track track : tracks) {
                MusicEntity entity = new MusicEntity();
                entity.setTitle(track.name);
                entity.setArtist(track.artist);
                String artUri = "";
                SCreateUserDataResponseDTO.Image[] images = track.images;
                if (images.length > 0) {
                    // Picks the middle image: with 3 images it takes index 1, with 4 it takes
                    // index 2.
                    artUri = images[images.length / 2].url;
                }
                entity.setArtUri(artUri);
                entity.setAlbum(track.album);
                entity.setSongId(track.songid);
                entity.setGenre(track.eq);
                entity.setRecommend(true);
                trackList.add(new NoStreamTrack(new MusicTrackEntity(entity)));
            }
        }
        // Pads with empty placeholder tracks up to CALTAZO_DATA_COUNT. A stored list longer than
        // that is not trimmed.
        while (trackList.size() < CALTAZO_DATA_COUNT) {
            trackList.add(new NoStreamTrack(new MusicTrackEntity(new MusicEntity())));
        }
        return trackList;

    }

    public static void updateUserDisplayInfo(String name, String icon) {
        // Display info is written only while both icon and name are empty. The first caller sets
        // them, and they stay until clearDisplayData empties them.
        if (TextUtils.isEmpty(user.getIconUrl()) && TextUtils.isEmpty(user.getDisplayName())) {
            user.setIconUrl(icon);
            user.setDisplayName(name);
            commitUserObject();
        }
    }

    public static String getShareTitle() {
        // Logged-in users are shown by display name. Otherwise the title uses the localized guest
        // string followed by the device model in parentheses.
        return "Sound⁺ Player : " + (SUserModel.isLogin() ? getUser().getDisplayName() : context.getString(R.string.user_guest) + " (" + Build.MODEL + ')');
    }

}
