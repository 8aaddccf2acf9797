package com.caltazo.obuservicephone;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.torremex.util.Observable;
import com.midero.obuservicebase.SdkEnvironment;
import com.midero.obuservicebase.action.Action;
import com.midero.obuservicebase.action.ActionCode;
import com.midero.obuservicebase.action.ActionParameterConsts;
import com.midero.obuservicebase.action.ActionUri;
import com.midero.obuservicebase.action.AllPlaylistAppAction;
import com.midero.obuservicebase.action.ErrorAction;
import com.midero.obuservicebase.action.ImageAppAction;
import com.midero.obuservicebase.action.PlaylistAppAction;
import com.midero.obuservicebase.base.IMessageListener;
import com.midero.obuservicebase.base.LinkService;
import com.midero.obuservicebase.dataobject.Playlist;
import com.midero.obuservicebase.exception.ResourceNotFoundException;

import org.json.JSONObject;

import unnamed.BitmapFetchCallback;

/**
 * Answers the car's actions: the playlists, track images, voice search and its result pages, the
 * language of the strings. Every other path (player control, EQ, favourites, tracks) goes to the
 * player's {@link ActionHandler}. A request's answer carries the request's session id; a failure
 * is answered on the request's path with 404 (not found) or 500.
 */
public class ObuActionHandler2 implements IMessageListener {
    /**
     * Width and height of the track images sent to the car.
     */
    public static final int IMAGE_SIZE = 300;

    public final LinkService service;
    public final SpeechSearchLauncher speechSearchLauncher;
    public final PlaylistStorage playlistStorage;
    public final ImageStorage imageStorage;
    public final ActionHandler playerHandler;
    public final SearchHandler searchHandler;
    public final StringResource stringResource;
    public final Observable.Observer<SearchHandler.SearchResult> searchObserver = new SearchResultObserver();

    public ObuActionHandler2(Context context, LinkService service, SpeechSearchLauncher speechSearchLauncher,
                             PlaylistStorage playlistStorage, ImageStorage imageStorage, ActionHandler playerHandler,
                             SearchHandler searchHandler, StringResource stringResource) {
        this.service = service;
        this.speechSearchLauncher = speechSearchLauncher;
        this.playlistStorage = playlistStorage;
        this.imageStorage = imageStorage;
        this.playerHandler = playerHandler;
        this.searchHandler = searchHandler;
        this.stringResource = stringResource;
        searchHandler.addObserver(searchObserver);
        service.addMessageListener(this);
    }

    /**
     * @param action the image request's answer, an {@link ImageAppAction} with its uri and session id
     */
    public static void sendImage(ObuActionHandler2 handler, Action action, Bitmap bitmap) {
        ((ImageAppAction) action).image = SdkEnvironment.getBitmapBase64Encoder().encode(bitmap);
        action.code = ActionCode.OK;
        handler.service.sendMessage(action);
    }

    public static void sendError(ObuActionHandler2 handler, String path, int code, String message) {
        ErrorAction error = new ErrorAction();
        error.action = path;
        error.code = code;
        error.msg = message;
        handler.service.sendMessage(error);
    }

    @Override
    public void onMessageArrive(String key, String message) {
        Action request = SdkEnvironment.getJsonParser().deserializer(message, Action.class);
        String path = request.action;
        try {
            if (path.startsWith(ActionUri.OBU.Playlist.GET_SEARCH)) {
                searchHandler.onRequestPlaylist(path);
            } else if (path.startsWith(ActionUri.OBU.Playlist.MODULE_PATH)) {
                sendPlaylist(request);
            } else if (path.startsWith(ActionUri.OBU.IMAGE)) {
                ImageAppAction answer = SdkEnvironment.getJsonParser().deserializer(message, ImageAppAction.class);
                answer.action = ActionUri.App.IMAGE;
                imageStorage.getTrackImage(answer.uri, IMAGE_SIZE, IMAGE_SIZE).fetch(new BitmapFetchCallback(this, answer, ActionUri.App.IMAGE));
            } else if (path.startsWith(ActionUri.OBU.SPEECH_SEARCH)) {
                speechSearchLauncher.launchSearch();
            } else if (path.startsWith(ActionUri.OBU.LANGUAGE)) {
                switchLanguage(new JSONObject(message).optString("language"));
            } else {
                playerHandler.onActionReceived(path, message);
            }
        } catch (ResourceNotFoundException e) {
            sendError(this, path, ActionCode.NOT_FOUND, e.getMessage());
        } catch (Exception e) {
            sendError(this, path, ActionCode.UNKNOWN_ERROR, String.valueOf(e));
        }
    }

    /**
     * "/playlist" answers all six playlists; "/playlist/N[/folder][?page=P]" one page of playlist N.
     */
    public final void sendPlaylist(Action request) throws ResourceNotFoundException {
        String resource = request.action.split("\\?")[0];
        Action answer;
        if (ActionUri.OBU.Playlist.GET_ALL.equals(resource)) {
            AllPlaylistAppAction all = new AllPlaylistAppAction();
            all.playlists = playlistStorage.getAllPlaylist();
            answer = all;
            answer.action = ActionUri.App.Playlist.UPDATE_ALL;
        } else {
            String page = Uri.parse("soundplus://localhost" + request.action).getQueryParameter(ActionParameterConsts.PAGE);
            PlaylistAppAction one = new PlaylistAppAction();
            one.playlist = getPlaylist(resource, TextUtils.isEmpty(page) ? 0 : Integer.parseInt(page));
            answer = one;
            // The playlist's own path, "/playlist/N", without the folder after it.
            answer.action = resource.substring(0, ActionUri.OBU.Playlist.GET_SCENARIO.length());
        }
        answer.code = ActionCode.OK;
        answer.sessionId = request.sessionId;
        service.sendMessage(answer);
    }

    public final Playlist getPlaylist(String resource, int page) throws ResourceNotFoundException {
        if (resource.startsWith(ActionUri.OBU.Playlist.GET_SCENARIO)) {
            return playlistStorage.getScenario(page);
        } else if (resource.startsWith(ActionUri.OBU.Playlist.GET_MOOD)) {
            return playlistStorage.getMood(page);
        } else if (resource.startsWith(ActionUri.OBU.Playlist.GET_MUSIC_PLAYGROUND)) {
            return playlistStorage.getMusicPlayground(page);
        } else if (resource.startsWith(ActionUri.OBU.Playlist.GET_GUESS_LIKE)) {
            return playlistStorage.getGuessLike(page);
        } else if (resource.startsWith(ActionUri.OBU.Playlist.GET_HOT)) {
            return playlistStorage.getHot(page);
        } else if (resource.startsWith(ActionUri.OBU.Playlist.GET_MY_MUSIC)) {
            return playlistStorage.getMyMusic(page);
        }
        throw new ResourceNotFoundException("unknown playlist: " + resource);
    }

    /**
     * @param language "en" for English; any other value for Traditional Chinese
     */
    public final void switchLanguage(String language) {
        if (language.startsWith("en")) {
            stringResource.switchToEnglish();
        } else {
            stringResource.switchToTraditionalChinese();
        }
        stringResource.onLanguageChange();
    }

    public void close() {
        service.removeMessageListener(this);
        searchHandler.removeObserver(searchObserver);
        imageStorage.close();
    }

    /**
     * A page of the voice search's result, or why there is none.
     */
    private class SearchResultObserver implements Observable.Observer<SearchHandler.SearchResult> {
        @Override
        public void update(Observable<? extends SearchHandler.SearchResult> observable, SearchHandler.SearchResult result) {
            if (result.errorCause) {
                sendError(ObuActionHandler2.this, result.action, ActionCode.NOT_FOUND, result.errorMessage);
                return;
            }
            PlaylistAppAction answer = new PlaylistAppAction();
            answer.action = ActionUri.App.Playlist.UPDATE_SEARCH;
            answer.code = ActionCode.OK;
            answer.playlist = result.playlist;
            service.sendMessage(answer);
        }
    }
}
