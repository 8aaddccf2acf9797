/*
 * Declares the search contract: subclasses handle a spoken word, a speech-recognition failure
 * reason or a playlist request, and it is observed with SearchResult values carrying a playlist,
 * an action or an error. The no-argument constructor supplies a PhantomLogger so mLogger is set
 * even when the caller has no logger.
 */
package com.caltazo.obuservicephone;

import com.torremex.util.Observable;
import com.torremex.util.log.Logger;
import com.torremex.util.log.PhantomLogger;
import com.midero.obuservicebase.dataobject.Playlist;

/** 搜尋 */
public abstract class SearchHandler extends Observable<SearchHandler.SearchResult> {

    public Logger mLogger;

    public SearchHandler(Logger logger) {
        mLogger = logger;
    }

    public SearchHandler() {
        this(new PhantomLogger());
    }

    public abstract void preferSearch(String sayWord);

    public abstract void notifySpeechRecognizefailed(String reason);

    public static class SearchResult {
        /** 取得的播放清單 */
        public Playlist playlist;
        /** 取得所需動作 */
        public String action;
        /** 是否有錯? */
        public boolean errorCause;
        /** 錯誤訊息 */
        public String errorMessage;
    }

    public abstract void onRequestPlaylist(String careConstraints);
}
