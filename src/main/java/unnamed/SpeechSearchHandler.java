/*
 * Runs voice searches and answers paged playlist requests for them, reporting outcomes to
 * observers as search results. preferSearch stores the keyword, clears the speech storage and
 * starts a search on the session. onRequestPlaylist reads the page number from the request path
 * and goes through searchFolder to dispatchSearch, which either builds the page from the stored
 * folder or first asks the session for more tracks. Failures caught along that path become error
 * results carrying the failed action.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.torremex.util.SSystemUtil;
import com.caltazo.obuservicephone.SearchHandler;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.controller.obu.SpeechSearchStorage;
import com.midero.obuservicebase.dataobject.Playlist;
import com.midero.obuservicebase.exception.ResourceNotFoundException;

import java.util.ArrayList;
import java.util.List;

public class SpeechSearchHandler extends SearchHandler {
    public static SearchHandler instance;
    public final Context appContext;
    public String query;
    public final SpeechSearchStorage speechStorage = SpeechSearchStorage.getInstance();
    public final TrackSearchSession searchQueue = new TrackSearchSession(20);

    public SpeechSearchHandler(Context context) {
        this.appContext = context;
        // An empty query means no voice search has been made yet, and onRequestPlaylist rejects
        // requests until preferSearch sets one.
        this.query = "";
    }

    public static SpeechSearchStorage getSpeechStorage(SpeechSearchHandler handler) {
        return handler.speechStorage;
    }

    public static Context getContext(SpeechSearchHandler handler) {
        return handler.appContext;
    }

    public static void delegateSearchFolder(SpeechSearchHandler handler, String action, int page) {
        handler.searchFolder(action, page);
    }

    public static void delegateSearchInFolder(SpeechSearchHandler handler, SFolder folder, String action, int page) {
        handler.searchInFolderSafe(folder, action, page);
    }

    public static void delegateNotifyError(SpeechSearchHandler handler, String errorMessage, String action) {
        handler.notifyError(errorMessage, action);
    }

    public final void dispatchSearch(SFolder sFolder, String action, int page) {
        // The stored folder is turned into a playlist when PlaylistPaging.hasNextPage is true for
        // this page or the session has no results; otherwise the session is asked for more tracks,
        // through a callback that carries the action and page.
        if (PlaylistPaging.hasNextPage(sFolder, page) || searchQueue.isNoResults()) {
            searchInFolderSafe(sFolder, action, page);
        } else {
            queueSearch(action, page);
        }
    }

    public final void notifyPlaylist(String action, Playlist playlist) {
        SearchHandler.SearchResult searchResult = new SearchHandler.SearchResult();
        searchResult.action = action;
        searchResult.playlist = playlist;
        searchResult.playlist.count = playlist.count;
        setChanged();
        notifyObservers(searchResult);
    }

    public static SearchHandler getInstance(Context context) {
        // Created by the first call and reused afterwards, so the contexts passed on later calls
        // are ignored.
        if (instance == null) {
            instance = new SpeechSearchHandler(context);
        }
        return instance;
    }

    public final void queueSearch(String action, int page) {
        if (!SSystemUtil.isNetworkAvailable(this.appContext)) {
            // When reached through searchFolder, this exception is caught there and sent as an
            // error result with the no-connection message.
            throw new RuntimeException(this.appContext.getString(R.string.app_noConnection));
        }
        this.searchQueue.refresh(new TrackFetchCallback(this, action, page));
    }

    public final void searchFolder(String action, int page) {
        try {
            dispatchSearch(this.speechStorage.queryFolder(this.appContext), action, page);
        } catch (Exception e) {
            notifyError(e.getMessage(), action);
        }
    }

    public final void searchInFolderSafe(SFolder sFolder, String action, int page) {
        try {
            notifyPlaylist(action, buildSearchPlaylist(sFolder, page));
        } catch (Exception e) {
            notifyError(e.getMessage(), action);
        }
    }

    @Override // com.caltazo.obuservicephone.SearchHandler
    public void notifySpeechRecognizefailed(String message) {
        notifyError(message, "/search/voice");
    }

    public final Playlist buildSearchPlaylist(List<STrack> list, int page) throws ResourceNotFoundException {
        // a trailing null marks that more results can still be loaded
        if (list.size() % 20 == 0 && !this.searchQueue.isNoResults()) {
            // The marker goes on a copy, so the caller's list is left unchanged. With the session
            // still having results, 40 tracks become 41 entries, while 35 tracks stay as they are,
            // as does any count once the session has no results.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(list);
            arrayList.add(null);
            list = arrayList;
        }
        return PlaylistPaging.buildPlaylistPage(list, this.query, "/playlist/search/speechSearch", page);
    }

    @Override // com.caltazo.obuservicephone.SearchHandler
    public void onRequestPlaylist(String action) {
        try {
            if (TextUtils.isEmpty(this.query)) {
                throw new ResourceNotFoundException("Not provides search yet");
            }
            // The action is only a path with a query, so a scheme and host are prefixed to let Uri
            // parse it. An action ending in ?page=3 gives page 3, a missing page parameter gives
            // 0, and a non-number throws and becomes an error result.
            String queryParameter = Uri.parse("soundplus://localhost" + action).getQueryParameter("page");
            searchFolder(action, TextUtils.isEmpty(queryParameter) ? 0 : Integer.valueOf(queryParameter).intValue());
        } catch (Exception e) {
            notifyError(e.getMessage(), action);
        }
    }

    @Override // com.caltazo.obuservicephone.SearchHandler
    public void preferSearch(String keyword) {
        try {
            if (!SSystemUtil.isNetworkAvailable(this.appContext)) {
                throw new RuntimeException(this.appContext.getString(R.string.app_noConnection));
            }
            // The keyword is stored and the old storage cleared only after the network check
            // passes, so a failed check keeps the previous search.
            this.query = keyword;
            this.speechStorage.clear();
            this.searchQueue.search(keyword, new TrackListCallback(this));
        } catch (Exception e) {
            notifyError(e.getMessage(), "/search/voice");
        }
    }

    public final void notifyError(String errorMessage, String action) {
        SearchHandler.SearchResult searchResult = new SearchHandler.SearchResult();
        searchResult.action = action;
        // Errors carry an empty playlist with count 0 and the error flag set, under the action
        // that failed.
        searchResult.playlist = new Playlist();
        searchResult.playlist.count = 0;
        searchResult.errorCause = true;
        searchResult.errorMessage = errorMessage;
        setChanged();
        notifyObservers(searchResult);
    }
}
