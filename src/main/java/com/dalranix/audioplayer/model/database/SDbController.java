/*
 * Stores and queries the music player's library in Realm through nine DAO objects, which init
 * creates from the application context and close releases, so a controller must be constructed,
 * init'ed, used and closed in that order. Folders form a tree held in their Path strings: a root
 * folder has an empty Path, and a child's Path is its parent's Path plus "/" plus the parent id.
 * queryChildFolders, saveFolder and the keyword lookups all depend on that encoding. Playlist rows
 * link one MusicEntity to one folder through Folder_id and carry an Index that orders the folder;
 * new rows get the folder's current maximum plus one. A newly stored song is spread into the
 * all-songs, album, artist, genre and platform folders, either one at a time through the link
 * methods or in batches through the create...Playlists methods, while system root folders are
 * found or created on first use and cached in fields.
 */
package com.dalranix.audioplayer.model.database;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.model.database.dao.SBigDataDAO;
import com.dalranix.audioplayer.model.database.dao.SFolderDAO;
import com.dalranix.audioplayer.model.database.dao.SHistoryDAO;
import com.dalranix.audioplayer.model.database.dao.SJsonTempDAO;
import com.dalranix.audioplayer.model.database.dao.SMusicDAO;
import com.dalranix.audioplayer.model.database.dao.SPlaylistDAO;
import com.dalranix.audioplayer.model.database.dao.SSettingDAO;
import com.dalranix.audioplayer.model.database.dao.STagLikeDAO;
import com.dalranix.audioplayer.model.database.dao.SUserDAO;
import com.dalranix.audioplayer.model.entities.BigDataEntity;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.HistoryEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.entities.STagLikeStateEntity;
import com.dalranix.audioplayer.model.entities.STempJsonEntity;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.entities.SettingEntity;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDbController implements Closeable {
    /**
     * Holds the application context rather than the caller's context, so a long-lived controller
     * does not keep a shorter-lived component such as an Activity reachable.
     */
    public Context context = null;
    public SDbController(Context context){
        this.context = context.getApplicationContext();
    }

    /**
     * Every DAO field stays null until init runs, so calling close or any query method before init
     * throws a NullPointerException.
     */
    public SHistoryDAO historyDAO = null;
    public SMusicDAO musicDAO = null;
    public SFolderDAO folderDAO = null;
    public SPlaylistDAO playlistDAO = null;
    public SUserDAO userDAO = null;
    public SJsonTempDAO jsonTempDAO = null;
    public STagLikeDAO tagLikeDAO = null;
    public SSettingDAO settingDAO = null;
    public SBigDataDAO bigDataDAO = null;

    /**
     * Must run after construction and before any other method, because every query and write below
     * goes through the DAO fields assigned here.
     */
    public void init(){
        musicDAO = new SMusicDAO(context);
        playlistDAO = new SPlaylistDAO(context);
        folderDAO = new SFolderDAO(context);
        historyDAO = new SHistoryDAO(context);
        userDAO = new SUserDAO(context);
        jsonTempDAO = new SJsonTempDAO(context);
        tagLikeDAO = new STagLikeDAO(context);
        settingDAO = new SSettingDAO(context);
        bigDataDAO = new SBigDataDAO(context);
    }
    /**
     * Closes the nine DAOs one after another; if one close throws, the ones after it are not
     * closed. Being Closeable lets the controller sit in try-with-resources, as queryFolderByTitle
     * does.
     */
    @Override
    public void close() throws IOException {
        folderDAO.close();
        playlistDAO.close();
        musicDAO.close();
        historyDAO.close();
        userDAO.close();
        jsonTempDAO.close();
        tagLikeDAO.close();
        settingDAO.close();
        bigDataDAO.close();
    }

    public @Nullable
    STempJsonEntity getTempJson(int id){
        // Looks up the row by its integer id and returns it through the DAO's copyFromRealm, or
        // null when no row has that id.
        STempJsonEntity srcTempJson = jsonTempDAO.getQuery().equalTo("id", id).findFirst();
        if(srcTempJson == null){
            return null;
        }
        else{
            srcTempJson = jsonTempDAO.copyFromRealm(srcTempJson);
            return srcTempJson;
        }
    }
    public @Nullable
    STempJsonEntity getTempJson(TJsonTempType type){
        // Delegates to the id lookup with the enum's getValue(), so each TJsonTempType value maps
        // to one fixed row id.
        return getTempJson(type.getValue());
    }

    public void createOrUpdateTempJson(STempJsonEntity tempJson){
        jsonTempDAO.insertOrUpdate(tempJson);
    }


    public int createBigData(BigDataEntity bigData){
        // Returns whatever id the DAO's insert reports for the new row.
        return bigDataDAO.insert(bigData);
    }
    public List<BigDataEntity> queryBigDataByType(TBigDataAttribute type){
        // Filters on the type column using TBigDataAttribute.getType(); a type with no stored rows
        // yields an empty list.
        RealmResults<BigDataEntity> srcBigData = bigDataDAO.getQuery()
                .equalTo("type", type.getType())
                .findAll();
        return bigDataDAO.copyFromRealm(srcBigData);
    }
    public void deleteBigData(BigDataEntity bigData){
        // Finds the managed row by the given entity's id inside one transaction; if no row has
        // that id, findFirst returns null, deleteFromRealm throws, and the catch cancels the
        // transaction so nothing changes.
        Realm realm = bigDataDAO.getRealm();
        realm.beginTransaction();
        try{
            BigDataEntity srcBigData = bigDataDAO.getQuery()
                    .equalTo("id", bigData.getId())
                    .findFirst();
            srcBigData.deleteFromRealm();
            realm.commitTransaction();
        }
        catch (Exception ex){
            ex.printStackTrace();
            realm.cancelTransaction();
        }
    }
    public void deleteBigData(List<BigDataEntity> bigDatas){
        // All deletions share one transaction: either every listed row is removed, or, if any id
        // is missing and its lookup returns null, the exception cancels the whole batch and none
        // are removed. An empty list commits an empty transaction.
        Realm realm = bigDataDAO.getRealm();
        realm.beginTransaction();
        try{
            for(BigDataEntity bigData : bigDatas) {
                BigDataEntity srcBigData = bigDataDAO.getQuery()
                        .equalTo("id", bigData.getId())
                        .findFirst();
                srcBigData.deleteFromRealm();
            }
            realm.commitTransaction();
        }
        catch (Exception ex){
            ex.printStackTrace();
            realm.cancelTransaction();
        }
    }
    public void deleteBigDataAll(){
        bigDataDAO.deleteAll();
    }


    /************以下為Folder CRUD************/
    public FolderEntity radioFolder = null;
    /**
     * Lazily filled caches of the system root folders; each getter below finds or creates its
     * folder on the first call and returns the same object afterwards. The caches live only as
     * long as this controller instance, so a new controller queries again.
     */
    public FolderEntity allSongFolder = null;
    public FolderEntity artistsFolder = null;
    public FolderEntity albumsFolder = null;
    public FolderEntity genresFolder = null;
    public FolderEntity recentlyFolder = null;
    public FolderEntity playlistFolder = null;
    public FolderEntity youtubePlaylistFolder = null;
    public FolderEntity spotifyPlaylistFolder = null;
    public FolderEntity localFolder = null;
    public FolderEntity youtubeFolder = null;
    public FolderEntity spotifyFolder = null;
    public FolderEntity likeStateFolder = null;
    public FolderEntity shareFolder = null;

    //query所有歌曲的Folder(load once)
    public FolderEntity getAllSongFolder(){
        // The first call finds or creates the ALL root folder; later calls return the cached
        // object without touching the database.
        if(allSongFolder == null){
            allSongFolder = getOrCreateSystemFolder(TFolderAttribute.ALL);
        }
        return allSongFolder;
    }
    //query最近播放的Folder(load once)
    public FolderEntity getRecentlyFolder(){
        if(recentlyFolder == null){
            recentlyFolder = getOrCreateSystemFolder(TFolderAttribute.RECENTLY);
        }
        return recentlyFolder;
    }
    //query指定Folder的歌曲清單
    public List<PlaylistEntity> getPlaylist(@NonNull FolderEntity folder){
        // Returns the folder's playlist rows newest first, because later additions receive higher
        // Index values; the rows pass through copyFromRealm.
        return queryPlaylistsInFolder(folder, true, Sort.DESCENDING);
    }
    //query指定Folder的歌曲清單(排序)
    public List<PlaylistEntity> getPlaylist(@NonNull FolderEntity folder, Sort sort){
        // Same lookup with the caller's sort on Index; Sort.ASCENDING lists rows in the order they
        // were added.
        return queryPlaylistsInFolder(folder, true, sort);
    }

    public FolderEntity getRadioFolder(){
        // Root folder for music whose platform is RADIOYOUTUBE, as chosen by linkPlatformFolder
        // and createPlatformPlaylists.
        if(radioFolder == null){
            radioFolder = getOrCreateSystemFolder(TFolderAttribute.RADIO);
        }
        return radioFolder;
    }
    //query自建清單的Folder(load once)
    public FolderEntity getPlaylistFolder(){
        // Root of user-created folders; createFolder accepts only this folder or a CUSTOMER folder
        // as parent.
        if(playlistFolder == null){
            playlistFolder = getOrCreateSystemFolder(TFolderAttribute.PLAYLISTS);
        }
        return playlistFolder;
    }
    //query我的Youtube播放清單
    public FolderEntity getYoutubePlaylistFolder(){
        // Root under which importYoutubeFolders places imported folders and whose children
        // clearYoutubeFolders removes.
        if(youtubePlaylistFolder == null){
            youtubePlaylistFolder = getOrCreateSystemFolder(TFolderAttribute.YOUTUBEPLAYLIST);
        }
        return youtubePlaylistFolder;
    }
    //query我的Spotify播放清單
    public FolderEntity getSpotifyPlaylistFolder(){
        // Root under which importSpotifyFolders places imported folders and whose children
        // clearSpotifyFolders removes.
        if(spotifyPlaylistFolder == null){
            spotifyPlaylistFolder = getOrCreateSystemFolder(TFolderAttribute.SPOTIFYPLAYLIST);
        }
        return spotifyPlaylistFolder;
    }
    //query本機所有歌曲(load once)
    public FolderEntity getLocalFolder(){
        // Root folder for music whose platform is LOCAL; deleteMusic keeps a song's rows in this
        // folder.
        if(localFolder == null){
            localFolder = getOrCreateSystemFolder(TFolderAttribute.LOCAL);
        }
        return localFolder;
    }
    //query SongId包含關鍵字的歌曲
    public List<MusicEntity> queryMusicBySongId(String songId){
        // Case-insensitive substring match, so a partial id matches every song whose SongId field
        // contains it; results pass through copyFromRealm.
        RealmResults<MusicEntity> srcMusics = musicDAO.getQuery().contains("SongId",songId,Case.INSENSITIVE).findAll();
        List<MusicEntity> dstMusics = musicDAO.copyFromRealm(srcMusics);
        return dstMusics;
    }
    //query包含該歌曲的Folder，一首歌曲可能屬於多個Folder
    public SparseArray<FolderEntity> getFolderWhichHasMusic(@NonNull MusicEntity music){
        // Finds every playlist row pointing at the song's id and resolves the folder of each row.
        // Keying the SparseArray by folder id collapses duplicates, so a song listed twice in one
        // folder yields that folder once; a row whose folder is gone makes findFirst return null
        // and getId throw.
        RealmResults<PlaylistEntity> srcAllPlaylists = playlistDAO.getQuery().equalTo("Music.id", music.getId()).findAll();
        SparseArray<FolderEntity> dstFolders = new SparseArray<>();
        for(PlaylistEntity srcPlaylist:srcAllPlaylists){
            FolderEntity srcFolder = folderDAO.getQuery().equalTo("id", srcPlaylist.getFolder_id()).findFirst();
            dstFolders.put(srcFolder.getId(), srcFolder);
        }
        return dstFolders;
    }
    //query有歌的演出者清單
    public FolderEntity getArtistsFolder(){
        // Root of per-artist folders; linkArtistFolder and createArtistPlaylists create children
        // under it named after each artist.
        if(artistsFolder == null){
            artistsFolder = getOrCreateSystemFolder(TFolderAttribute.ARTISTS);
        }
        return artistsFolder;
    }
    //query有歌的專輯清單
    public FolderEntity getAlbumsFolder(){
        // Root of per-album folders, whose children carry the album title and, as Creator, the
        // artist of the song that caused their creation.
        if(albumsFolder == null){
            albumsFolder = getOrCreateSystemFolder(TFolderAttribute.ALBUMS);
        }
        return albumsFolder;
    }
    //query有歌的曲風清單
    public FolderEntity getGenresFolder(){
        // Root of genre folders; getGenresSubfolder creates one child per TGenresAttribute title
        // when it is first needed.
        if(genresFolder == null){
            genresFolder = getOrCreateSystemFolder(TFolderAttribute.GENRES);
        }
        return genresFolder;
    }
    //query有歌的YOUTUBE
    public FolderEntity getYoutubeFolder(){
        // Root folder for music whose platform is YOUTUBE.
        if(youtubeFolder == null){
            youtubeFolder = getOrCreateSystemFolder(TFolderAttribute.YOUTUBE);
        }
        return youtubeFolder;
    }
    //query有歌的SPOTIFY
    public FolderEntity getSpotifyFolder(){
        // Root folder for music whose platform is SPOTIFY.
        if(spotifyFolder == null){
            spotifyFolder = getOrCreateSystemFolder(TFolderAttribute.SPOTIFY);
        }
        return spotifyFolder;
    }
    //query有歌的喜愛清單
    public FolderEntity getLikeStateFolder(){
        // Folder used by createLike and deleteLike; deleteMusic keeps a song's rows in it.
        if(likeStateFolder == null){
            likeStateFolder = getOrCreateSystemFolder(TFolderAttribute.LIKE_STATE);
        }
        return likeStateFolder;
    }
    //query我分享的歌曲
    public FolderEntity getShareFolder(){
        // Folder to which createSharePlaylists appends rows and from which clearSharePlaylist
        // removes them.
        if(shareFolder == null){
            shareFolder = getOrCreateSystemFolder(TFolderAttribute.SHARE);
        }
        return shareFolder;
    }
    //刪除分享清單中的所有歌曲
    public boolean clearSharePlaylist(){
        FolderEntity folder = getShareFolder();
        // The query runs before the transaction begins; deleteAllFromRealm on the live results
        // then removes every row of the share folder in one transaction. Any failure cancels it
        // and returns false, and the share folder itself is kept either way.
        RealmResults<PlaylistEntity> srcPlaylists = playlistDAO.getQuery().equalTo("Folder_id", folder.getId()).findAll();
        Realm realm = playlistDAO.getRealm();
        realm.beginTransaction();
        try {
            srcPlaylists.deleteAllFromRealm();
            realm.commitTransaction();
            return true;
        }
        catch (Exception ex){
            realm.cancelTransaction();
            return false;
        }
    }
    //刪除沒有子目錄的自建、演出者或專輯Folder及其歌曲清單
    public boolean deleteFolder(@NonNull FolderEntity folder){
        // Only CUSTOMER, ARTISTS and ALBUMS folders may be deleted; system roots and genre or
        // platform folders return false without changes.
        if( TFolderAttribute.CUSTOMER.getType() != folder.getAttribute()
                && TFolderAttribute.ARTISTS.getType() != folder.getAttribute()
                && TFolderAttribute.ALBUMS.getType() != folder.getAttribute() ){
            return false;
        }
        // A folder that still has child folders is refused, so children are not left with a Path
        // pointing at a removed parent.
        if( getFolders(folder).size() != 0 ){
            return false;
        }
        FolderEntity srcFolder = folderDAO.getQuery().equalTo("id", folder.getId()).findFirst();
        RealmResults<PlaylistEntity> srcPlaylists = playlistDAO.getQuery().equalTo("Folder_id", folder.getId()).findAll();
        // ok records whether both deletions ran, and the commit or cancel below is chosen from it;
        // when the folder id is not found, the transaction is cancelled at once and false is
        // returned.
        boolean ok = false;
        Realm realm = folderDAO.getRealm();
        realm.beginTransaction();
        try {
            if (srcFolder == null) {
                realm.cancelTransaction();
                return ok;
            }
            // Playlist rows go first, then the folder, inside one transaction; the songs
            // themselves stay in the music table and in their other folders.
            srcPlaylists.deleteAllFromRealm();
            srcFolder.deleteFromRealm();
            ok = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if(true == ok) {
            realm.commitTransaction();
        }
        else {
            realm.cancelTransaction();
        }
        return ok;
    }
    //新增Folder, 依parent設定路徑與屬性, 同名時自動加上編號
    public final FolderEntity saveFolder(FolderEntity entity, FolderEntity parent, boolean rootFolder){
        // Rejects a null entity or an empty title before anything is written.
        if(entity == null){
            throw new NullPointerException("folder is null");
        }
        if(entity.getTitle() == null
                || true == entity.getTitle().isEmpty()){
            throw new RuntimeException("folder title is null or empty");
        }
        // Three placements: a root folder gets an empty Path; a child of a root other than the
        // PLAYLISTS root inherits the parent's attribute, e.g. the ARTISTS root with id 5 gives
        // Path "/5" and attribute ARTISTS; any other child becomes CUSTOMER, e.g. a parent with id
        // 9 and Path "/3" gives Path "/3/9". A null parent without rootFolder throws.
        if( parent == null && true == rootFolder ){
            entity.setPath("");
        }else if( parent != null && false == parent.getTitle().equals(TFolderAttribute.PLAYLISTS.getTitle()) && true == parent.getPath().isEmpty() ){
            entity.setPath(parent.getPath() + "/" + parent.getId());
            entity.setAttribute(parent.getAttribute());
        }else if( parent == null ){
            throw new NullPointerException("parent is null");
        }else{
            entity.setAttribute(TFolderAttribute.CUSTOMER.getType());
            entity.setPath(parent.getPath() + "/" + parent.getId());
        }

        // UpdateTime is the sort key that queryChildFolders uses to order siblings.
        entity.setUpdateTime(new Date().getTime());

        // A folder clashes only when Title, Attribute and Path all match, so equal titles under
        // different parents are allowed. On a clash the title becomes the first free "Title(n)",
        // e.g. "Rock" with "Rock" and "Rock(1)" present is saved as "Rock(2)".
        Map<String, Object> condition = new HashMap<>();
        condition.put("Title", entity.getTitle());
        condition.put("Attribute", entity.getAttribute());
        condition.put("Path", entity.getPath());
        int newid = 0;
        if(folderDAO.query(condition).size() == 0){
            newid = folderDAO.insert(entity);
        }
        else{
            entity.setTitle(uniqueFolderTitle(entity, 1));
            newid = folderDAO.insert(entity);
        }
        // An id of zero or below is treated as a failed insert: the entity is returned carrying
        // that id and nothing is read back.
        if(newid <= 0)
        {
            entity.setId(newid);
            return entity;
        }
        // On success the stored row is read back by its new id and returned through copyFromRealm.
        FolderEntity existedEntity = folderDAO.copyFromRealm(
                folderDAO.getQuery().equalTo("id", newid).findFirst());
        return existedEntity;
    }

    //für 使用者
    public FolderEntity createFolder(@NonNull FolderEntity entity, @NonNull FolderEntity parent){
        // The explicit null check backs up the @NonNull annotations, which are not enforced at run
        // time.
        if(entity == null || parent == null){
            throw new NullPointerException("folder or parent is null");
        }
        // Only the PLAYLISTS root or a CUSTOMER folder may be a parent here; saveFolder then marks
        // the new folder CUSTOMER under it.
        if(TFolderAttribute.PLAYLISTS.getType() != parent.getAttribute()
                && TFolderAttribute.CUSTOMER.getType() != parent.getAttribute()){
            //non playlist or child folder of playlists
            throw new RuntimeException("parent非自建清單目錄或子目錄");
        }
        return saveFolder(entity, parent, false);
    }
    public final FolderEntity createRootFolder(FolderEntity entity){
        // A root gets an empty Path and keeps the attribute already set on the entity, which
        // getOrCreateSystemFolder sets before calling.
        return saveFolder(entity, null, true);
    }
    public int updateFolder(@NonNull FolderEntity entity){
        // Only CUSTOMER folders are editable; other kinds return 0 and are not written.
        if(TFolderAttribute.CUSTOMER.getType() != entity.getAttribute()){
            return 0;
        }
        // The title is kept unless another folder already uses it, and then the "(n)" suffixes are tried.
        FolderEntity clashFolder = folderDAO.getQuery()
                .equalTo("Title", entity.getTitle())
                .equalTo("Attribute", entity.getAttribute())
                .equalTo("Path", entity.getPath())
                .notEqualTo("id", entity.getId())
                .findFirst();
        if(clashFolder != null){
            entity.setTitle(uniqueFolderTitle(entity, 1));
        }
        // The fresh UpdateTime moves the edited folder to the end of its siblings in ascending
        // order.
        entity.setUpdateTime(new Date().getTime());
        return folderDAO.update(entity);
    }
    /************以上為Folder CRUD************/

    /************以下為Setting CRUD************/
    //回傳使用者設定
    public SettingEntity getSetting(){
        // Reads the first setting row, so a single settings row is assumed; returns null when none
        // is stored.
        SettingEntity setting = settingDAO.getQuery().findFirst();
        if(setting != null){
            setting = settingDAO.copyFromRealm(setting);
        }
        return setting;
    }
    //新增或更新使用者設定
    public int createOrUpdateSetting(SettingEntity entity){
        // Chooses update or insert by whether a row with the entity's id exists; the result is
        // whatever the chosen DAO call returns.
        SettingEntity srcSetting = settingDAO.getQuery().equalTo("id", entity.getId()).findFirst();
        int newid = 0;
        if(srcSetting != null){
            newid = settingDAO.update(entity);
        }else {
            newid = settingDAO.insert(entity);
        }
        return newid;
    }
    /************以上為Setting CRUD************/

    /************以下為Music CRUD************/
    //加到喜歡清單中
    public int createLike(MusicEntity music){
        // Adds the song to the like-state folder through addMusicToFolder, which also stores the
        // song if its SourceId is new and moves an existing row to the end.
        return addMusicToFolder(music, getLikeStateFolder().getId());
    }
    //從喜歡清單中移除
    public void deleteLike(MusicEntity music){
        try {
            // Matches the row by the song's SourceId within the like-state folder; when no row
            // matches, the method returns before any transaction begins.
            PlaylistEntity srcPlaylist = playlistDAO.getQuery()
                    .equalTo("Folder_id", getLikeStateFolder().getId())
                    .equalTo("Music.SourceId", music.getSourceId())
                    .findFirst();
            if(srcPlaylist == null){
                return;
            }
            playlistDAO.getRealm().beginTransaction();
            srcPlaylist.deleteFromRealm();
            playlistDAO.getRealm().commitTransaction();
        }
        catch (Exception e){
            e.printStackTrace();
            // The failure may come before beginTransaction, so cancelTransaction runs only when a
            // transaction is open; the error is also reported to Crashlytics.
            if (playlistDAO.getRealm().isInTransaction()) {
                playlistDAO.getRealm().cancelTransaction();
            }
            Crashlytics.logException(new RuntimeException("Like state playlist delete failed " + e));
        }
    }

    //query music by keyword
    public List<MusicEntity> queryMusicByKeyWord(String keyword){

        // Case-insensitive substring match on title, album or artist, combined with or(), so a
        // keyword found in any one field is enough.
        RealmResults<MusicEntity> srcMusics = musicDAO.getQuery()
                .contains("Title", keyword, Case.INSENSITIVE).or()
                .contains("Album", keyword, Case.INSENSITIVE).or()
                .contains("Artist", keyword, Case.INSENSITIVE)
                .findAll();
        List<MusicEntity> dstMusics = musicDAO.copyFromRealm(srcMusics);
        return dstMusics;
    }
    //query music by sourceId
    public @Nullable MusicEntity queryMusicBySourceId(String sourceId){
        // Returns only the first song with the SourceId, through copyFromRealm, or null when none
        // exists.
        MusicEntity srcMusic = musicDAO.getQuery().equalTo("SourceId", sourceId).findFirst();
        if(srcMusic != null){
            MusicEntity dstMusic = musicDAO.copyFromRealm(srcMusic);
            return dstMusic;
        }
        else{
            return null;
        }
    }
    //query like state by tag
    public int queryLikeStateByTag(String tag){
        // Returns the stored like value of the first row with the tag, or 0 when the tag has never
        // been stored.
        Map<String, Object> condition = new HashMap<>();
        condition.put("Tag", tag);
        List<STagLikeStateEntity> likeStates = tagLikeDAO.query(condition);
        if(likeStates.size() != 0){
            return likeStates.get(0).getLike();
        }
        return 0;
    }
    //創建或更新歌曲物件
    public int createOrUpdateMusic(@NonNull MusicEntity entity){
        // SourceId identifies a song. For a stored song, its id is copied onto the incoming entity
        // before updateExistingMusic writes it and reconciles its folders.
        Map<String, Object> condition = new HashMap<>();
        condition.put("SourceId", entity.getSourceId());
        List<MusicEntity> musics = musicDAO.query(condition);
        if(musics.size() != 0) {
            MusicEntity music = musics.get(0);
            entity.setId(music.getId());
            return updateExistingMusic(music, entity);
        }else{
            int newId = musicDAO.insert(entity);
            // A new song is linked into the all-songs, album, artist, genre and platform folders
            // one by one; a negative id from insert skips the linking and is returned as is.
            if(newId >= 0){
                linkAllSongFolder(entity);
                linkAlbumFolder(entity);
                linkArtistFolder(entity);
                linkGenreFolder(entity);
                linkPlatformFolder(entity);
                return newId;
            }
            else {//加入時發生錯誤
                return newId;
            }
        }
    }
    //更新歌曲物件
    public int updateMusic(@NonNull MusicEntity entity){
        // Writes only the music row through musicDAO.update and links no folders; -1 means no song
        // with that SourceId is stored.
        int newId = -1;
        Map<String, Object> condition = new HashMap<>();
        condition.put("SourceId", entity.getSourceId());
        List<MusicEntity> musics = musicDAO.query(condition);
        if(musics.size() != 0) {
            MusicEntity music = musics.get(0);
            entity.setId(music.getId());
            return musicDAO.update(entity);
        }
        return newId;
    }
    //批次更新或創建歌曲物件
    public void createOrUpdateMusics(List<MusicEntity> srcMusics) {
        List<MusicEntity> srcNewMusics = new ArrayList<>();
        List<MusicEntity> dstNewMusics = new ArrayList<>();
        // New songs get consecutive ids starting at musicDAO.getNewId(), or at 1 when that is zero
        // or negative; e.g. a start of 41 and three new songs gives 41, 42 and 43.
        int musicId = musicDAO.getNewId();
        if (musicId <= 0) {
            musicId = 1;
        }
        long time1stand1x = System.currentTimeMillis();
        for (MusicEntity music : srcMusics) {
            MusicEntity srcOldMusic = musicDAO.getQuery().equalTo("SourceId", music.getSourceId()).findFirst();
            // A stored song keeps its id and like value, so importing it again does not reset its
            // like state; only songs not yet stored are collected for the folder linking below.
            if (srcOldMusic != null) {
                music.setId(srcOldMusic.getId());
                music.setLike(srcOldMusic.getLike());
            } else {
                music.setId(musicId);

                srcNewMusics.add(music);
                musicId++;
            }
            dstNewMusics.add(music);
        }
        Log.d("SDbController", "音樂物件產生花費時間：" + (System.currentTimeMillis() - time1stand1x) + "ms");

        Realm realm = musicDAO.getRealm();
        realm.beginTransaction();
        try {
            long time2stand1x = System.currentTimeMillis();
            // All songs, new and existing, are written in one copyToRealmOrUpdate keyed on the ids
            // set above.
            realm.copyToRealmOrUpdate(dstNewMusics);
            realm.commitTransaction();
            Log.d("SDbController", "音樂物件寫入DB花費時間：" + (System.currentTimeMillis() - time2stand1x) + "ms");
            // The folder batches run after the commit, one after another, each writing its own
            // rows and reading its playlist id start after the previous batch is stored. Existing
            // songs are not added to folders again.
            createAllSongPlaylists(srcNewMusics);
            createAlbumPlaylists(srcNewMusics);
            createArtistPlaylists(srcNewMusics);
            createGenrePlaylists(srcNewMusics);
            createPlatformPlaylists(srcNewMusics);
        } catch (Exception e) {
            // The exception may come after the commit, from a folder batch, so cancelTransaction
            // runs only while a transaction is still open; failures are otherwise not reported.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    //query搜尋紀錄
    public List<HistoryEntity> getSearchHistory(){
        // Defaults to ascending Index, which lists the oldest search first.
        return getSearchHistory(Sort.ASCENDING);
    }
    //query搜尋紀錄(排序)
    public List<HistoryEntity> getSearchHistory(Sort sort){
        RealmResults<HistoryEntity> srcHistories = historyDAO.getQuery().findAllSorted("Index", sort);
        return historyDAO.copyFromRealm(srcHistories);
    }
    //query含特定關鍵字的搜尋紀錄
    public List<HistoryEntity> getSearchHistory(String keyword , Sort sort){
        // Case-insensitive substring filter on the title, sorted by Index.
        RealmResults<HistoryEntity> srcHistories = historyDAO.getQuery()
                .contains("Title", keyword, Case.INSENSITIVE).findAllSorted("Index", sort);
        return historyDAO.copyFromRealm(srcHistories);
    }
    //更新或新增搜尋紀錄, 並移到最新
    public int createOrUpdateSearchHistory(HistoryEntity entity){
        // A null or empty title is rejected with -1 before any query.
        if(entity.getTitle() == null
                || true == entity.getTitle().isEmpty()){
            return -1;
        }
        Map<String, Object> condition = new HashMap<>();
        condition.put("Title", entity.getTitle());
        List<HistoryEntity> histories = historyDAO.query(condition);
        // A repeated title is not stored twice; its existing row gets the current maximum Index
        // plus one, which makes it the newest. E.g. with indexes 1 to 5, searching an old title
        // again sets it to 6.
        if(histories.size() != 0) {
            HistoryEntity srcOldHistory = histories.get(0);
            srcOldHistory.setIndex(queryMaxHistoryIndex()+1);
            return historyDAO.update(srcOldHistory);
        }else{
            entity.setIndex(queryMaxHistoryIndex()+1);
            return historyDAO.insert(entity);
        }
    }
    //刪除指定搜尋紀錄
    public boolean deleteSearchHistory(HistoryEntity entity){
        return historyDAO.delete(entity);
    }
    /************以上為Music CRUD************/

    /************以下為Playlist CRUD************/

    //query子目錄
    public List<FolderEntity> getFolders(@NonNull FolderEntity folder){
        // Direct children only, in ascending UpdateTime order; grandchildren have a longer Path
        // and are not matched.
        return queryChildFolders(folder, true, Sort.ASCENDING);
    }
    //query子目錄(排序)
    public List<FolderEntity> getFolders(@NonNull FolderEntity folder, Sort sort){
        return queryChildFolders(folder, true, sort);
    }
    //query所有歌曲清單中指定sourceId的歌曲清單
    public @Nullable
    PlaylistEntity queryMyPlaylist(String sourceId){
        // Looks only in the all-songs folder, so null means the song has no all-songs row, even if
        // it is in the music table.
        PlaylistEntity srcAllPlaylists = playlistDAO.getQuery()
                .equalTo("Folder_id", getAllSongFolder().getId())
                .equalTo("Music.SourceId", sourceId)
                .findFirst();
        if(srcAllPlaylists == null){
            return null;
        }
        PlaylistEntity dstMyPlaylist = playlistDAO.copyFromRealm(srcAllPlaylists);
        return dstMyPlaylist;
    }
    //更新Playlist
    public boolean updatePlaylist(Collection<PlaylistEntity> existedPlaylists){
        // Writes the given rows in one transaction; a failure is cancelled, and the method returns
        // true in every case.
        Realm realm = playlistDAO.getRealm();
        realm.beginTransaction();
        try {
            realm.copyToRealmOrUpdate(existedPlaylists);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
        return true;
    }
    //更新Playlist index
    public boolean updatePlaylistIndex(List<PlaylistEntity> existedPlaylists){
        Realm realm = playlistDAO.getRealm();
        realm.beginTransaction();
        try {
            // Renumbers the rows 1 to n in list order, so the first element gets Index 1; the
            // method returns true in every case.
            int index = 0;
            for(PlaylistEntity existedPlaylist : existedPlaylists){
                existedPlaylist.setIndex(++index);
            }
            realm.copyToRealmOrUpdate(existedPlaylists);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }

        return true;
    }
    //從自建或最近播放清單移除, 歌曲不在任何清單時一併刪除歌曲
    public boolean deletePlaylist(@NonNull PlaylistEntity playlist){
        // Looks up the folder of the row; an unknown folder returns false without deleting
        // anything.
        FolderEntity srcFolder = folderDAO.getQuery().equalTo("id", playlist.getFolder_id()).findFirst();
        if(srcFolder == null){
            return false;
        }
        int attribute = srcFolder.getAttribute();
        // Only CUSTOMER and RECENTLY rows are removed here; the short-circuit keeps
        // deletePlaylistById from running for other folder kinds.
        if((TFolderAttribute.CUSTOMER.getType() == attribute || TFolderAttribute.RECENTLY.getType() == attribute)
                && true == deletePlaylistById(playlist.getId())){
            // After the row is gone, a song with no rows left in any folder is also removed from
            // the music table. True is returned only in that case; a deleted row whose song is
            // still listed elsewhere returns false.
            List<PlaylistEntity> srcPlaylists = playlistDAO.getQuery().equalTo("Music.id", playlist.getMusic().getId()).findAll();
            MusicEntity srcMusic = musicDAO.getQuery().equalTo("id", playlist.getMusic().getId()).findFirst();
            if(srcPlaylists.size() == 0){
                Realm realm = playlistDAO.getRealm();
                realm.beginTransaction();
                try {
                    srcMusic.deleteFromRealm();
                    realm.commitTransaction();
                    return true;
                } catch (Exception e) {
                    realm.cancelTransaction();
                    return false;
                }
            }
        }
        return false;
    }
    //刪除歌曲
    public boolean deleteMusic(@NonNull MusicEntity music){
        // Both lookups run before the transaction; the RealmResults stay live, so removing a row
        // by position shrinks them.
        RealmResults<PlaylistEntity> srcPlaylists = playlistDAO.getQuery().equalTo("Music.id", music.getId()).findAll();
        MusicEntity srcMusic = musicDAO.getQuery().equalTo("id", music.getId()).findFirst();
        Realm realm = musicDAO.getRealm();
        realm.beginTransaction();
        try {
            // Walks from the end because deleteFromRealm(i) removes position i from the live
            // results; going backwards keeps the positions of rows not yet visited unchanged.
            for(int i = srcPlaylists.size() - 1; i >= 0 ; i--) {
                PlaylistEntity srcPlaylist = srcPlaylists.get(i);
                FolderEntity folder = folderDAO.getQuery().equalTo("id", srcPlaylist.getFolder_id()).findFirst();

                int attribute = folder.getAttribute();
                // An artist or album folder whose only row is this song is deleted as well, so no
                // empty artist or album folder remains.
                if( 1 == playlistDAO.getQuery().equalTo("Folder_id", srcPlaylist.getFolder_id()).findAll().size()
                        && (TFolderAttribute.ARTISTS.getType() == attribute || TFolderAttribute.ALBUMS.getType() == attribute)){
                    folder.deleteFromRealm();
                }
                // Rows in LOCAL, RECENTLY and LIKE_STATE folders are kept; every other row of the
                // song is removed.
                if( TFolderAttribute.LOCAL.getType() != attribute
                        && TFolderAttribute.RECENTLY.getType() != attribute
                        && attribute != TFolderAttribute.LIKE_STATE.getType()){
                    srcPlaylists.deleteFromRealm(i);
                }
            }
            // The song row is deleted only when no playlist row is left; a song kept in a local,
            // recent or liked folder stays stored and true is still returned. Any exception, such
            // as a row whose folder no longer exists, cancels everything and returns false.
            if(srcPlaylists.size() == 0){
                srcMusic.deleteFromRealm();
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            return false;
        }

    }
    //刪除多個歌曲
    public void deleteMusics(List<MusicEntity> srcMusics){
        // The whole batch runs in one transaction, so one failure cancels the deletion of every
        // song in the list.
        Realm realm = musicDAO.getRealm();
        realm.beginTransaction();
        try {
            for(MusicEntity removedMusic : srcMusics) {
                // Rows are found by SourceId but the song row by id, so each entity must carry
                // both; every row is removed here, including local, recent and liked ones, and
                // artist or album folders left empty are deleted.
                RealmResults<PlaylistEntity> srcPlaylists = playlistDAO.getQuery().equalTo("Music.SourceId", removedMusic.getSourceId()).findAll();
                MusicEntity srcMusic = musicDAO.getQuery().equalTo("id", removedMusic.getId()).findFirst();
                for (int i = srcPlaylists.size() - 1; i >= 0; i--) {
                    PlaylistEntity srcPlaylist = srcPlaylists.get(i);
                    FolderEntity folder = folderDAO.getQuery().equalTo("id", srcPlaylist.getFolder_id()).findFirst();
                    if (1 == playlistDAO.getQuery().equalTo("Folder_id", srcPlaylist.getFolder_id()).findAll().size()
                            && (TFolderAttribute.ARTISTS.getType() == folder.getAttribute() || TFolderAttribute.ALBUMS.getType() == folder.getAttribute())) {
                        folder.deleteFromRealm();
                    }
                    srcPlaylists.deleteFromRealm(i);
                }
                srcMusic.deleteFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        }
    }

    //query登入使用者
    public @Nullable SUserEntity getUser(){
        // Returns the first stored user through copyFromRealm, or null when none is stored.
        SUserEntity srcUser = userDAO.getQuery().findFirst();
        if(srcUser != null){
            srcUser = userDAO.copyFromRealm(srcUser);
        }
        return srcUser;
    }
    //新增或更新登入使用者
    public void createOrUpdateUser(SUserEntity user){
        userDAO.insertinsertOrUpdate(user);
    }
    //匯入最近播放, 最多保留100首
    public void importRecentlyFromFirst(@NonNull MusicEntity[] musics){
        // The null check backs up @NonNull. The recent folder holds at most 100 rows, so an import
        // into a full folder does nothing.
        if(musics == null){
            throw new NullPointerException("music or folder is null");
        }
        List<PlaylistEntity> srcRecentlyPlaylists = queryPlaylistsInFolder(getRecentlyFolder(), false, Sort.DESCENDING);
        if(srcRecentlyPlaylists.size() >= 100){
            //最近播放已存滿, 不再匯入播放紀錄
            return;
        }
        // createdCount is the free space capped by the array length, e.g. 97 stored rows and 5
        // given songs import 3.
        int createdCount = 100 - srcRecentlyPlaylists.size();
        createdCount = musics.length <= createdCount ? musics.length : createdCount;
        List<MusicEntity> srcToAddingMusic = new ArrayList<>();
        // The first createdCount songs are added in reverse, so musics[0] is added last and gets
        // the highest Index among them; with 3 to import the order is musics[2], musics[1],
        // musics[0].
        for(int i = createdCount -1; i >= 0; i--){
            srcToAddingMusic.add(musics[i]);
        }
        for(MusicEntity music : srcToAddingMusic){
            createPlaylist(music, getRecentlyFolder());
        }
        // The rows read at the start then get indexes above the new maximum, walking the
        // descending list from its end so their relative order is kept.
        int playlistIndex = queryMaxPlaylistIndex(getRecentlyFolder().getId());
        playlistDAO.getRealm().beginTransaction();
        for(int i = srcRecentlyPlaylists.size() - 1; i >= 0; i--){
            PlaylistEntity srcPlaylist = srcRecentlyPlaylists.get(i);
            srcPlaylist.setIndex(++playlistIndex);
        }
        playlistDAO.getRealm().commitTransaction();

    }
    public final void insertFoldersUnder(List<FolderEntity> dstFolders, FolderEntity rootFolder){
        // Folder ids are assigned consecutively from folderDAO.getNewId(), or from 1 when it is
        // not positive; each folder takes the root's attribute and sits directly under it.
        int folderId = folderDAO.getNewId();
        if (folderId <= 0) {
            folderId = 1;
        }
        List<FolderEntity> srcNewFolders = new ArrayList<>();
        for(FolderEntity dstFolder : dstFolders) {
            dstFolder.setId(folderId);
            dstFolder.setAttribute(rootFolder.getAttribute());
            dstFolder.setPath(rootFolder.getPath() + "/" + rootFolder.getId());
            srcNewFolders.add(dstFolder);
            folderId++;
        }
        Realm realm = folderDAO.getRealm();
        realm.beginTransaction();
        try {
            // copyToRealm only inserts; if an id is already stored Realm throws, and the whole
            // batch is cancelled without a report.
            realm.copyToRealm(srcNewFolders);
            realm.commitTransaction();

        } catch (Exception ex){
            realm.cancelTransaction();
        }
    }
    public void importSpotifyFolders(List<FolderEntity> dstFolders){
        insertFoldersUnder(dstFolders, getSpotifyPlaylistFolder());
    }
    public void importYoutubeFolders(List<FolderEntity> dstFolders){
        insertFoldersUnder(dstFolders, getYoutubePlaylistFolder());
    }
    public boolean clearYoutubeFolders(){
        // Removes the folders directly under the root; the root itself stays.
        return clearFolderPlaylists(getYoutubePlaylistFolder());
    }
    public boolean clearSpotifyFolders(){
        return clearFolderPlaylists(getSpotifyPlaylistFolder());
    }
    //創建或更新標籤喜愛狀態
    public int createOrUpdateLikeTag(STagLikeStateEntity entity){
        // A tag is stored once; an existing row's id is copied to the entity so that update
        // replaces that row.
        Map<String, Object> condition = new HashMap<>();
        condition.put("Tag", entity.getTag());
        List<STagLikeStateEntity> histories = tagLikeDAO.query(condition);
        if(histories.size() != 0) {
            STagLikeStateEntity srcOldTag = histories.get(0);
            entity.setId(srcOldTag.getId());
            return tagLikeDAO.update(entity);
        }else{
            return tagLikeDAO.insert(entity);
        }
    }
    //進階新增歌單(for 使用者)
    public int createPlaylist(@NonNull MusicEntity music, @NonNull FolderEntity folder){
        if(music == null || folder == null){
            throw new NullPointerException("music or folder is null");
        }
        // Only CUSTOMER and RECENTLY folders accept songs here; any other folder returns -1
        // without writing.
        int foldAttribute = folder.getAttribute();
        if(TFolderAttribute.CUSTOMER.getType() == foldAttribute) {
            return addMusicToFolder(music, folder.getId());
        }else if(TFolderAttribute.RECENTLY.getType() == foldAttribute) {
            int addNum = addMusicToFolder(music, folder.getId());
            // The live results ordered by Index descending put the oldest row last, so
            // deleteLastFromRealm trims the folder back to 100 after the 101st addition. The cast
            // holds because needQueryCopy false returns the RealmResults itself.
            RealmResults<PlaylistEntity> dstPlaylists = (RealmResults<PlaylistEntity>) queryPlaylistsInFolder(folder, false, Sort.DESCENDING);
            //超過100首時移除最舊的一首
            if(dstPlaylists.size() > 100){
                playlistDAO.getRealm().beginTransaction();
                dstPlaylists.deleteLastFromRealm();
                playlistDAO.getRealm().commitTransaction();
            }
            return addNum;
        }
        return -1;
    }
    //批次新增歌曲至自建清單
     public void createPlaylists(List<MusicEntity> srcMusics, FolderEntity folder){
         // Only CUSTOMER folders are accepted; any other folder returns without writing.
         if(TFolderAttribute.CUSTOMER.getType() != folder.getAttribute()){
             return;
         }

         List<MusicEntity> srcFolderNewMusics = new ArrayList<>();
         List<MusicEntity> srcNewMusics = new ArrayList<>();
         List<MusicEntity> dstNewMusics = new ArrayList<>();
         int musicId = musicDAO.getNewId();
         if (musicId <= 0) {
             musicId = 1;
         }
         long time1stand1x = System.currentTimeMillis();
         for (MusicEntity music : srcMusics) {
             MusicEntity srcOldMusic = musicDAO.getQuery().equalTo("SourceId", music.getSourceId()).findFirst();
             // A stored song keeps its id; it joins the library folder batches only when it has no
             // all-songs row, and joins the target folder only when that folder does not already
             // list it, so duplicates are skipped.
             if (srcOldMusic != null) {
                 music.setId(srcOldMusic.getId());
                 PlaylistEntity srcPlaylist = queryMyPlaylist(music.getSourceId());
                 if(srcPlaylist == null){
                     //全部清單是否有
                     srcNewMusics.add(music);
                 }
                 PlaylistEntity srcExistedPlaylist = playlistDAO.getQuery().equalTo("Folder_id", folder.getId()).equalTo("Music.SourceId", music.getSourceId()).findFirst();
                 if(srcExistedPlaylist == null){
                     //現有歌單清單是否有
                     srcFolderNewMusics.add(music);
                 }
             }else {
                 // Unknown songs get fresh consecutive ids and go to both lists.
                 music.setId(musicId);
                 srcNewMusics.add(music);
                 srcFolderNewMusics.add(music);
                 musicId++;
             }
             dstNewMusics.add(music);
         }
         Log.d("SDbController", "音樂物件產生花費時間：" + (System.currentTimeMillis() - time1stand1x) + "ms");

         Realm realm = musicDAO.getRealm();
         realm.beginTransaction();
         try {
             long time2stand1x = System.currentTimeMillis();
             // Writes every song in one batch, then adds the new songs to the library folders and
             // the target folder; addPlaylistsToFolder runs between the genre and platform
             // batches.
             realm.copyToRealmOrUpdate(dstNewMusics);
             realm.commitTransaction();
             Log.d("SDbController", "音樂物件寫入DB花費時間：" + (System.currentTimeMillis() - time2stand1x) + "ms");
             createAllSongPlaylists(srcNewMusics);
             createAlbumPlaylists(srcNewMusics);
             createArtistPlaylists(srcNewMusics);
             createGenrePlaylists(srcNewMusics);
             addPlaylistsToFolder(srcFolderNewMusics, folder);
             createPlatformPlaylists(srcNewMusics);
         } catch (Exception e) {
             if (realm.isInTransaction()) {
                 realm.cancelTransaction();
             }
         }
     }

    //query Folder by id
    public @Nullable FolderEntity queryFolderById(int id){
        // Returns null when no folder has the id, otherwise the folder through copyFromRealm.
        FolderEntity srcFolder = folderDAO.getQuery().equalTo("id", id).findFirst();
        return srcFolder == null ? null : folderDAO.copyFromRealm(srcFolder);
    }
    //query自建清單目錄下指定名稱的Folder
    public FolderEntity queryFolderByTitle(String title) throws IOException {
        // Opens a second controller only to find the PLAYLISTS root, and try-with-resources closes
        // it on exit; the title search itself uses this controller's folderDAO and matches
        // case-insensitively among direct children of that root.
        try (SDbController db = new SDbController(context)) {
            db.init();
            FolderEntity playlistFolder = db.getPlaylistFolder();
            String folderPath = playlistFolder.getPath() + "/" + playlistFolder.getId();
            FolderEntity srcFolder = folderDAO.getQuery()
                    .equalTo("Title", title, Case.INSENSITIVE)
                    .equalTo("Path", folderPath)
                    .findFirst();
            return srcFolder == null ? null : folderDAO.copyFromRealm(srcFolder);
        }
    }
    //query帶有某關鍵字的Folder清單
    public List<FolderEntity> queryFolderByKeyWord(FolderEntity parentFolder, String keyword){
        // Builds the children's Path of the parent, e.g. id 7 with Path "/2" gives "/2/7", so only
        // direct children are searched.
        String folderPath = parentFolder.getPath() + "/" + parentFolder.getId();
        return queryFolderByKeyWord(folderPath, keyword);
    }
    //query帶有某關鍵字的Folder清單
    public List<FolderEntity> queryFolderByKeyWord(String folderPath, String keyword){
        // Case-insensitive substring match on titles within exactly one Path.
        RealmResults<FolderEntity> srcAllFolders = folderDAO.getQuery()
                .contains("Title", keyword, Case.INSENSITIVE)
                .equalTo("Path", folderPath)
                .findAll();
        List<FolderEntity> dstAllFolders = folderDAO.copyFromRealm(srcAllFolders);
        return dstAllFolders;
    }

    //加入分享清單
    public void createSharePlaylists(SparseArray<MusicEntity> dstMusics){
        // All rows go to the share folder; row ids start at playlistDAO.getNewId(), or 1 when it
        // is not positive, and rise by one per song.
        Map<Integer, Integer> firstFolderIds = new HashMap();
        List<PlaylistEntity> dstNewPlaylists = new ArrayList<>();
        int playlistId = playlistDAO.getNewId();
        if (playlistId <= 0) {
            playlistId = 1;
        }
        FolderEntity folder = getShareFolder();
        System.currentTimeMillis();
        // The SparseArray is walked by position with keyAt, so songs are taken in ascending key
        // order.
        for (int i = 0; i < dstMusics.size(); i++){
            MusicEntity music = dstMusics.get(dstMusics.keyAt(i));
            PlaylistEntity srcNewPlaylist = new PlaylistEntity();
            srcNewPlaylist.setFolder_id(folder.getId());
            srcNewPlaylist.setMusic(music);
            srcNewPlaylist.setId(playlistId);

            // firstFolderIds keeps the last index given per folder, because the stored maximum
            // does not change until insertPlaylists runs at the end; e.g. a stored maximum of 7
            // gives the new rows 8, 9 and 10.
            Integer integer = firstFolderIds.get(folder.getId());
            if(integer != null){
                integer++;
                srcNewPlaylist.setIndex(integer);
                firstFolderIds.put(folder.getId(), integer);
            } else {
                int playlistIndex = queryMaxPlaylistIndex(folder.getId());
                playlistIndex++;
                srcNewPlaylist.setIndex(playlistIndex);
                firstFolderIds.put(folder.getId(), playlistIndex);
            }
            dstNewPlaylists.add(srcNewPlaylist);

            playlistId++;
        }
        insertPlaylists(dstNewPlaylists);
    }
    /**
     * Builds one artist row per new song with a non-empty artist, finding or creating the artist
     * folder by title among ARTISTS folders, then writes all rows in one batch.
     */
    public final void createArtistPlaylists(List<MusicEntity> srcNewMusics){
        Map<String, Object> condition = new HashMap<>();
        Map<Integer, Integer> firstFolderIds = new HashMap();
        List<PlaylistEntity> dstNewPlaylists = new ArrayList<>();
        int playlistId = playlistDAO.getNewId();
        if (playlistId <= 0) {
            playlistId = 1;
        }
        getAllSongFolder();
        int artistAttribute = TFolderAttribute.ARTISTS.getType();
        long time3stand1x = System.currentTimeMillis();
        for (MusicEntity srcNewMusic : srcNewMusics) {
            String artist = srcNewMusic.getArtist();
            if(TextUtils.isEmpty(artist) == true){
                continue;
            }
            //歌曲可否產生Folder
            condition.put("Attribute", artistAttribute);
            // The condition map is reused across songs; both keys are overwritten in each pass, so
            // no value from an earlier song remains.
            condition.put("Title", artist);
            List<FolderEntity> existedFolders = folderDAO.query(condition);
            FolderEntity artistFolder;
            if(existedFolders.size() == 0){
                FolderEntity srcAlbumFolder = new FolderEntity();
                srcAlbumFolder.setTitle(artist);
                // saveFolder under the ARTISTS root gives the new folder the ARTISTS attribute and
                // Path "/" plus the root id, so later lookups by attribute and title find it.
                artistFolder = saveFolder(srcAlbumFolder, getArtistsFolder(), false);
            }else{
                artistFolder = existedFolders.get(0);
            }
            PlaylistEntity srcNewPlaylist = new PlaylistEntity();
            srcNewPlaylist.setFolder_id(artistFolder.getId());
            srcNewPlaylist.setMusic(srcNewMusic);
            srcNewPlaylist.setId(playlistId);

            //產生Playlist, Playlist indx
            Integer integer = firstFolderIds.get(artistFolder.getId());
            // Same index continuation as in createSharePlaylists, kept per artist folder, so two
            // new songs by one artist get consecutive indexes.
            if(integer != null){
                integer++;
                srcNewPlaylist.setIndex(integer);
                firstFolderIds.put(artistFolder.getId(), integer);
            } else {
                int playlistIndex = queryMaxPlaylistIndex(artistFolder.getId());
                playlistIndex++;
                srcNewPlaylist.setIndex(playlistIndex);
                firstFolderIds.put(artistFolder.getId(), playlistIndex);
            }

            dstNewPlaylists.add(srcNewPlaylist);
            playlistId++;
        }
        Log.d("SDbController", "歌手Playlist產生花費時間：" + (System.currentTimeMillis() - time3stand1x) + "ms");
        insertPlaylists(dstNewPlaylists);
    }
    /**
     * Album counterpart of createArtistPlaylists: songs with an empty album are skipped, and a
     * newly created album folder records the song's artist, or "" when it has none, as Creator.
     */
    public final void createAlbumPlaylists(List<MusicEntity> dstMusics){
        Map<String, Object> condition = new HashMap<>();
        Map<Integer, Integer> firstFolderIds = new HashMap();
        List<PlaylistEntity> dstNewPlaylists = new ArrayList<>();
        int playlistId = playlistDAO.getNewId();
        if (playlistId <= 0) {
            playlistId = 1;
        }
        getAllSongFolder();
        int albumAttribute = TFolderAttribute.ALBUMS.getType();
        long time3stand1x = System.currentTimeMillis();
        for (MusicEntity srcNewMusic : dstMusics) {
            String album = srcNewMusic.getAlbum();
            if(TextUtils.isEmpty(album) == true){
                continue;
            }
            //歌曲可否產生Folder
            condition.put("Attribute", albumAttribute);
            condition.put("Title", album);
            List<FolderEntity> existedFolders = folderDAO.query(condition);
            FolderEntity albumFolder;
            if(existedFolders.size() == 0){
                FolderEntity srcAlbumFolder = new FolderEntity();
                srcAlbumFolder.setTitle(album);
                String artistCreator = srcNewMusic.getArtist();
                if(TextUtils.isEmpty(artistCreator) == true){
                    artistCreator = "";
                }
                srcAlbumFolder.setCreator(artistCreator);
                albumFolder = saveFolder(srcAlbumFolder, getAlbumsFolder(), false);
            }else{
                albumFolder = existedFolders.get(0);
            }
            PlaylistEntity srcNewPlaylist = new PlaylistEntity();
            srcNewPlaylist.setFolder_id(albumFolder.getId());
            srcNewPlaylist.setMusic(srcNewMusic);
            srcNewPlaylist.setId(playlistId);

            //產生Playlist, Playlist indx
            Integer integer = firstFolderIds.get(albumFolder.getId());
            if(integer != null){
                integer++;
                srcNewPlaylist.setIndex(integer);
                firstFolderIds.put(albumFolder.getId(), integer);
            } else {
                int playlistIndex = queryMaxPlaylistIndex(albumFolder.getId());
                playlistIndex++;
                srcNewPlaylist.setIndex(playlistIndex);
                firstFolderIds.put(albumFolder.getId(), playlistIndex);
            }

            dstNewPlaylists.add(srcNewPlaylist);
            playlistId++;
        }

        Log.d("SDbController", "專輯Playlist產生花費時間：" + (System.currentTimeMillis() - time3stand1x) + "ms");
        insertPlaylists(dstNewPlaylists);
    }
    public final void createAllSongPlaylists(List<MusicEntity> dstMusics){
        // Puts every given song into the single all-songs folder, numbered after that folder's
        // current maximum Index, and writes the rows in one batch.
        Map<Integer, Integer> firstFolderIds = new HashMap();
        List<PlaylistEntity> dstNewPlaylists = new ArrayList<>();
        int playlistId = playlistDAO.getNewId();
        if (playlistId <= 0) {
            playlistId = 1;
        }
        FolderEntity folder = getAllSongFolder();
        long time1stand1x = System.currentTimeMillis();
        for (MusicEntity music : dstMusics) {
            PlaylistEntity srcPlaylist = new PlaylistEntity();
            srcPlaylist.setFolder_id(folder.getId());
            srcPlaylist.setMusic(music);
            srcPlaylist.setId(playlistId);

            Integer integer = firstFolderIds.get(folder.getId());
            if(integer != null){
                integer++;
                srcPlaylist.setIndex(integer);
                firstFolderIds.put(folder.getId(), integer);
            } else {
                int playlistIndex = queryMaxPlaylistIndex(folder.getId());
                playlistIndex++;
                srcPlaylist.setIndex(playlistIndex);
                firstFolderIds.put(folder.getId(), playlistIndex);
            }
            dstNewPlaylists.add(srcPlaylist);
            playlistId++;
        }
        Log.d("SDbController", "所有音樂Playlist產生花費時間：" + (System.currentTimeMillis() - time1stand1x) + "ms");
        insertPlaylists(dstNewPlaylists);
    }
    //批次加入指定Folder, 並更新Folder的更新時間
    public final void addPlaylistsToFolder(List<MusicEntity> dstMusics, FolderEntity folder){
        // Like createAllSongPlaylists but for the given folder, whose UpdateTime is refreshed and
        // written before the rows are inserted. No duplicate check is made here, so callers pass
        // only songs the folder does not list yet.
        Map<Integer, Integer> firstFolderIds = new HashMap();
        List<PlaylistEntity> dstNewPlaylists = new ArrayList<>();
        int playlistId = playlistDAO.getNewId();
        if (playlistId <= 0) {
            playlistId = 1;
        }
        long time1stand1x = System.currentTimeMillis();
        for (MusicEntity music : dstMusics) {
            PlaylistEntity srcPlaylist = new PlaylistEntity();
            srcPlaylist.setFolder_id(folder.getId());
            srcPlaylist.setMusic(music);
            srcPlaylist.setId(playlistId);

            Integer integer = firstFolderIds.get(folder.getId());
            if(integer != null){
                integer++;
                srcPlaylist.setIndex(integer);
                firstFolderIds.put(folder.getId(), integer);
            } else {
                int playlistIndex = queryMaxPlaylistIndex(folder.getId());
                playlistIndex++;
                srcPlaylist.setIndex(playlistIndex);
                firstFolderIds.put(folder.getId(), playlistIndex);
            }
            dstNewPlaylists.add(srcPlaylist);
            playlistId++;
        }
        folder.setUpdateTime(new Date().getTime());
        folderDAO.update(folder);
        Log.d("SDbController", "所有音樂Playlist產生花費時間：" + (System.currentTimeMillis() - time1stand1x) + "ms");
        insertPlaylists(dstNewPlaylists);
    }
    /**
     * Each song's genre number indexes TGenresAttribute.values(), so it must be a valid ordinal;
     * an out-of-range value throws ArrayIndexOutOfBoundsException. The genre subfolder is found or
     * created for each song.
     */
    public final void createGenrePlaylists(List<MusicEntity> dstMusics){
        Map<Integer, Integer> firstFolderIds = new HashMap();
        List<PlaylistEntity> dstNewPlaylists = new ArrayList<>();
        int playlistId = playlistDAO.getNewId();
        if (playlistId <= 0) {
            playlistId = 1;
        }
        FolderEntity folder;
        long time3stand1x = System.currentTimeMillis();
        for (MusicEntity music : dstMusics) {
            TGenresAttribute genresAttribute = TGenresAttribute.values()[music.getGenre()];
            folder = getGenresSubfolder(genresAttribute);

            PlaylistEntity srcNewPlaylist = new PlaylistEntity();
            srcNewPlaylist.setFolder_id(folder.getId());
            srcNewPlaylist.setMusic(music);
            srcNewPlaylist.setId(playlistId);

            Integer integer = firstFolderIds.get(folder.getId());
            if(integer != null){
                integer++;
                srcNewPlaylist.setIndex(integer);
                firstFolderIds.put(folder.getId(), integer);
            } else {
                int playlistIndex = queryMaxPlaylistIndex(folder.getId());
                playlistIndex++;
                srcNewPlaylist.setIndex(playlistIndex);
                firstFolderIds.put(folder.getId(), playlistIndex);
            }

            dstNewPlaylists.add(srcNewPlaylist);
            playlistId++;
        }
        Log.d("SDbController", "曲風Playlist產生花費時間：" + (System.currentTimeMillis() - time3stand1x) + "ms");
        insertPlaylists(dstNewPlaylists);
    }
    public final void createPlatformPlaylists(List<MusicEntity> dstMusics){
        Map<Integer, Integer> firstFolderIds = new HashMap();
        List<PlaylistEntity> dstNewPlaylists = new ArrayList<>();
        int playlistId = playlistDAO.getNewId();
        if (playlistId <= 0) {
            playlistId = 1;
        }
        long time1stand1x = System.currentTimeMillis();
        for (MusicEntity music : dstMusics) {
            // Only LOCAL, YOUTUBE, SPOTIFY and RADIOYOUTUBE map to a folder; a song of any other
            // platform gets no row and uses up no playlist id.
            TMusicPlatform musicPlatform = TMusicPlatform.identify(music.getPlatform());
            FolderEntity folder = null;
            switch (musicPlatform){
                case LOCAL:{folder = getLocalFolder();}break;
                case YOUTUBE:{folder = getYoutubeFolder();}break;
                case SPOTIFY:{folder = getSpotifyFolder();}break;
                case RADIOYOUTUBE:{folder = getRadioFolder();}break;
            }
            if(folder != null){
                PlaylistEntity srcPlaylist = new PlaylistEntity();
                srcPlaylist.setFolder_id(folder.getId());
                srcPlaylist.setMusic(music);
                srcPlaylist.setId(playlistId);

                Integer integer = firstFolderIds.get(folder.getId());
                if(integer != null){
                    integer++;
                    srcPlaylist.setIndex(integer);
                    firstFolderIds.put(folder.getId(), integer);
                } else {
                    int playlistIndex = queryMaxPlaylistIndex(folder.getId());
                    playlistIndex++;
                    srcPlaylist.setIndex(playlistIndex);
                    firstFolderIds.put(folder.getId(), playlistIndex);
                }
                dstNewPlaylists.add(srcPlaylist);
                playlistId++;
            }
            // Logs the elapsed time once per song, inside the loop.
            Log.d("SDbController", "來源Playlist產生花費時間：" + (System.currentTimeMillis() - time1stand1x) + "ms");
        }
        insertPlaylists(dstNewPlaylists);
    }
    //批次寫入Playlist
    public final void insertPlaylists(List<PlaylistEntity> dstPlaylists){
        // One transaction for the whole batch; copyToRealmOrUpdate replaces rows with matching
        // ids, and a failure cancels the batch without a report.
        Realm realm = playlistDAO.getRealm();
        realm.beginTransaction();
        try {
            long time1stand1x = System.currentTimeMillis();
            realm.copyToRealmOrUpdate(dstPlaylists);
            realm.commitTransaction();
            Log.d("SDbController", "Playlist寫入花費時間：" + (System.currentTimeMillis() - time1stand1x) + "ms");
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }
    public FolderEntity getGenresSubfolder(TGenresAttribute genresType){
        // Genre subfolders are matched by Path under the GENRES root, by attribute and by genre
        // title; a missing one is created through saveFolder, which gives it the GENRES attribute.
        Map<String, Object> condition = new HashMap<>();
        FolderEntity genresFolder = getGenresFolder();
        condition.put("Path", genresFolder.getPath() + "/" + genresFolder.getId());
        condition.put("Attribute", genresFolder.getAttribute());
        condition.put("Title" , genresType.getTitle());
        List<FolderEntity> srcFolders = folderDAO.query(condition);
        FolderEntity srcSubfolder = null;
        if(srcFolders.size() == 0){
            srcSubfolder = new FolderEntity();
            srcSubfolder.setTitle(genresType.getTitle());
            srcSubfolder = saveFolder(srcSubfolder, getGenresFolder(), false);
        }else{
            srcSubfolder = srcFolders.get(0);
        }
        return srcSubfolder;
    }
    public final void linkArtistFolder(MusicEntity entity){
        Map<String, Object> condition = new HashMap<>();
        String artist = entity.getArtist();
        // Songs with no artist are not linked; otherwise the artist folder is found among ARTISTS
        // folders by exact title or created under the ARTISTS root.
        if(artist == null || true == artist.isEmpty()){
            return;
        }
        FolderEntity srcArtistFolder = null;
        condition.put("Attribute", TFolderAttribute.ARTISTS.getType());
        condition.put("Title", artist);
        List<FolderEntity> srcArtistFolders = folderDAO.query(condition);
        if(srcArtistFolders.size() == 0) {
            srcArtistFolder = new FolderEntity();
            srcArtistFolder.setTitle(artist);
            srcArtistFolder = saveFolder(srcArtistFolder, getArtistsFolder(), false);
        }
        else{
            srcArtistFolder = srcArtistFolders.get(0);
        }
        // addMusicToFolder also stores the song if its SourceId is new and moves an existing row
        // to the end.
        addMusicToFolder(entity, srcArtistFolder.getId());
    }
    public final void linkAlbumFolder(MusicEntity entity){
        Map<String, Object> condition = new HashMap<>();
        String album = entity.getAlbum();
        if(album == null || true == album.isEmpty()){
            return;
        }
        FolderEntity srcAlbumFolder = null;
        condition.put("Attribute", TFolderAttribute.ALBUMS.getType());
        condition.put("Title", album);
        List<FolderEntity> srcAlbumFolders = folderDAO.query(condition);
        if(srcAlbumFolders.size() == 0) {
            srcAlbumFolder = new FolderEntity();
            srcAlbumFolder.setTitle(album);
            String artist = entity.getArtist();
            if(TextUtils.isEmpty(artist) == true){
                artist = "";
            }
            // The album folder records the artist of the song that caused its creation, or "" when
            // there is none.
            srcAlbumFolder.setCreator(artist);
            srcAlbumFolder = saveFolder(srcAlbumFolder, getAlbumsFolder(), false);
        }
        else{
            srcAlbumFolder = srcAlbumFolders.get(0);
        }
        addMusicToFolder(entity, srcAlbumFolder.getId());
    }
    public final void linkGenreFolder(MusicEntity entity){
        int genresType = entity.getGenre();
        // Same ordinal lookup as createGenrePlaylists; an out-of-range genre number throws.
        TGenresAttribute genresAttribute = TGenresAttribute.values()[genresType];
        FolderEntity genreFolder = getGenresSubfolder(genresAttribute);
        addMusicToFolder(entity, genreFolder.getId());
    }
    public final void linkPlatformFolder(MusicEntity entity){
        TMusicPlatform musicPlatform = TMusicPlatform.identify(entity.getPlatform());
        FolderEntity srcPlatformFolder = null;
        switch (musicPlatform){
            case LOCAL:{srcPlatformFolder = getLocalFolder();}break;
            case YOUTUBE:{srcPlatformFolder = getYoutubeFolder();}break;
            case SPOTIFY:{srcPlatformFolder = getSpotifyFolder();}break;
            case RADIOYOUTUBE:{srcPlatformFolder = getRadioFolder();}break;
            // Platforms without a folder fall to default and leave the song unlinked.
            default:srcPlatformFolder = null;
        }
        if(srcPlatformFolder == null ){
            return;
        }
        addMusicToFolder(entity, srcPlatformFolder.getId());
    }
    public final void linkAllSongFolder(MusicEntity entity){
        addMusicToFolder(entity, getAllSongFolder().getId());
    }
    //加入指定Folder, 已存在時移到最後
    public final int addMusicToFolder(MusicEntity music, int folderId){
        // newId stays 0 when the song is already stored, which later selects the stored song for a
        // new row.
        int newId = 0;
        List<MusicEntity> srcMusics = musicDAO.getQuery().equalTo("SourceId", music.getSourceId()).findAll();

        // The folder's UpdateTime is refreshed before the song is added, even when the song is
        // already listed; an unknown folder id skips this step, but the row is still written.
        FolderEntity srcFolder = folderDAO.getQuery().equalTo("id", folderId).findFirst();
        if(srcFolder != null){
            srcFolder = folderDAO.copyFromRealm(srcFolder);
            srcFolder.setUpdateTime(new Date().getTime());
            folderDAO.update(srcFolder);
        }
        // A song not yet stored is inserted first and takes the id the insert returns.
        if(srcMusics.size() == 0) {
            newId = musicDAO.insert(music);
            music.setId(newId);
        }
        PlaylistEntity srcPlaylist = playlistDAO.getQuery().equalTo("Folder_id", folderId).equalTo("Music.SourceId", music.getSourceId()).findFirst();
        // An existing row in the folder moves to the end by taking the maximum Index plus one;
        // e.g. in a folder with indexes 1 to 4, adding again the song at 2 sets it to 5. The
        // result is that of the update call.
        if(srcPlaylist != null){
            srcPlaylist = playlistDAO.copyFromRealm(srcPlaylist);
            srcPlaylist.setIndex(queryMaxPlaylistIndex(folderId)+1);
            return playlistDAO.update(srcPlaylist);
        }else {
            PlaylistEntity dstPlaylist = new PlaylistEntity();
            // A new row refers to the stored song when it already existed, otherwise to the
            // freshly inserted entity.
            dstPlaylist.setMusic(newId == 0 ? musicDAO.copyFromRealm(srcMusics.get(0)) : music);
            dstPlaylist.setFolder_id(folderId);
            dstPlaylist.setIndex(queryMaxPlaylistIndex(folderId)+1);
            return playlistDAO.insert(dstPlaylist);
        }
    }
    public final boolean deletePlaylistById(int playlistId){
        return playlistDAO.delete(playlistId);
    }

    public final List<FolderEntity> queryChildFolders(FolderEntity parentFolder, boolean needQueryCopy, Sort sort){
        // Children have a Path equal to the parent's Path plus "/" plus the parent id, e.g. root
        // id 3 with Path "" gives "/3". Without needQueryCopy the live RealmResults is returned,
        // which clearFolderPlaylists casts back in order to delete from it.
        RealmResults<FolderEntity> srcAllFolders = folderDAO.getQuery().equalTo("Path", parentFolder.getPath() + "/" + parentFolder.getId()).findAllSorted("UpdateTime", sort);
        List<FolderEntity> dstAllFolders = null;
        if(true == needQueryCopy){
            dstAllFolders = folderDAO.copyFromRealm(srcAllFolders);
        }
        else{
            dstAllFolders = srcAllFolders;
        }
        return dstAllFolders;
    }
    public final List<PlaylistEntity> queryPlaylistsInFolder(FolderEntity parentFolder, boolean needQueryCopy, Sort sort){
        // Rows are sorted by Index; with needQueryCopy false the live RealmResults is returned,
        // which createPlaylist and importRecentlyFromFirst rely on to delete or renumber rows.
        RealmResults<PlaylistEntity> srcAllPlaylists = playlistDAO.getQuery().equalTo("Folder_id", parentFolder.getId()).findAllSorted("Index", sort);
        List<PlaylistEntity> dstAllPlaylists = null;
        if(true == needQueryCopy){
            dstAllPlaylists = playlistDAO.copyFromRealm(srcAllPlaylists);
        }
        else{
            dstAllPlaylists = srcAllPlaylists;
        }
        return dstAllPlaylists;
    }
    //取得系統根目錄, 不存在時建立
    public final FolderEntity getOrCreateSystemFolder(TFolderAttribute folderAttribute){
        // A system root is identified by an empty Path and its attribute; when missing it is
        // created with the attribute's own title, and when several match the first is returned.
        Map<String, Object> condition = new HashMap<>();
        condition.put("Path", "");
        condition.put("Attribute", folderAttribute.getType());
        List<FolderEntity> rootFolders = folderDAO.query(condition);
        FolderEntity rootFolder = null;
        if(rootFolders.size() != 0) {
            rootFolder = rootFolders.get(0);
        }
        else {
            FolderEntity srcFolder = new FolderEntity();
            srcFolder.setTitle(folderAttribute.getTitle());
            srcFolder.setAttribute(folderAttribute.getType());
            rootFolder = createRootFolder(srcFolder);
        }
        return rootFolder;
    }
    public final int queryMaxPlaylistIndex(int folderId){
        int resultQuery = 0;
        try{
            // Realm's max returns null for a folder with no rows, so intValue throws and the catch
            // leaves 0; the first row added to an empty folder therefore gets Index 1.
            resultQuery = playlistDAO.getQuery().equalTo("Folder_id", folderId).max("Index").intValue();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return resultQuery;
    }
    public final int queryMaxHistoryIndex(){
        int resultQuery = 0;
        try{
            // Same fallback for an empty history table: 0, so the first stored search gets Index
            // 1; the exception is swallowed without logging.
            resultQuery = historyDAO.getQuery().max("Index").intValue();
        }
        catch (Exception e){

        }
        return resultQuery;
    }
    //刪除指定Folder下的所有子目錄
    public final boolean clearFolderPlaylists(FolderEntity entity){
        // Deletes only the folders directly under the given folder, in one transaction; their
        // playlist rows are not touched here and the given folder stays. Returns false when the
        // transaction is cancelled.
        RealmResults<FolderEntity> srcPlaylists = (RealmResults<FolderEntity>) queryChildFolders(entity, false, Sort.ASCENDING);
        Realm realm = folderDAO.getRealm();
        realm.beginTransaction();
        try {
            srcPlaylists.deleteAllFromRealm();
            realm.commitTransaction();
        }
        catch (Exception ex){
            realm.cancelTransaction();
            return false;
        }
        return true;
    }
    //同一路徑下有同名Folder時, 加上(編號)直到不重複
    public final String uniqueFolderTitle(FolderEntity entity, int index){
        String findingTitle = entity.getTitle();
        // Index 0 tests the bare title; any other index tests "Title(index)". Each taken title
        // adds one level of recursion until a free title is found.
        if(index != 0){
            findingTitle = entity.getTitle() + "(" + index + ")";
        }

        Map<String, Object> condition = new HashMap<>();
        condition.put("Title", findingTitle);
        condition.put("Attribute", entity.getAttribute());
        condition.put("Path", entity.getPath());
        if(folderDAO.query(condition).size() == 0){
            return findingTitle;
        }
        else{
            findingTitle = uniqueFolderTitle(entity, index + 1);
        }
        return findingTitle;
    }
    //更新已存在的歌曲, 並調整所屬清單(createOrUpdateMusic呼叫)
    public final int updateExistingMusic(MusicEntity dstMusic, MusicEntity srcMusic){
        // Both genre subfolders are found or created before the transaction begins.
        int folderId = getGenresSubfolder(TGenresAttribute.values()[dstMusic.getGenre()]).getId();
        int newFolderId = getGenresSubfolder(TGenresAttribute.values()[srcMusic.getGenre()]).getId();
        Realm realm = musicDAO.getRealm();
        realm.beginTransaction();
        try {
            // When the genre changed, the song's row in the old genre folder moves to the new one
            // and goes to its end; this edits the managed row inside the open transaction.
            if(folderId != newFolderId){
                PlaylistEntity srcExistedPlaylist = playlistDAO.getQuery().equalTo("Folder_id", folderId).equalTo("Music.id", dstMusic.getId()).findFirst();
                if(srcExistedPlaylist != null){
                    srcExistedPlaylist.setFolder_id(newFolderId);
                    srcExistedPlaylist.setIndex(queryMaxPlaylistIndex(newFolderId)+1);
                }
            }
            // The song row itself is then replaced by the incoming entity, whose id the caller has
            // already set to the stored one.
            realm.copyToRealmOrUpdate(srcMusic);
            realm.commitTransaction();
            //不在所有歌曲清單時補建各清單
            long playlistCount = playlistDAO.getQuery().equalTo("Folder_id", getAllSongFolder().getId()).equalTo("Music.id", srcMusic.getId()).findAll().size();
            if( 0 == playlistCount ){
                linkAllSongFolder(srcMusic);
                linkAlbumFolder(srcMusic);
                linkArtistFolder(srcMusic);
                linkPlatformFolder(srcMusic);
            }
            //不在曲風清單時補建曲風清單
            playlistCount = playlistDAO.getQuery().equalTo("Folder_id"
                    , getGenresSubfolder(TGenresAttribute.values()[srcMusic.getGenre()]).getId())
                    .equalTo("Music.id", srcMusic.getId())
                    .findAll().size();
            if( 0 == playlistCount ){
                linkGenreFolder(srcMusic);
            }
        }
        catch (Exception ex){
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            // Any failure cancels the transaction if it is still open and returns -1; success
            // returns 1, not an id.
            return -1;
        }

        return 1;
    }
    /************以上為Playlist CRUD************/
}
