package com.dalranix.audioplayer.api.local;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TGenresAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * The genre folders of the local library: one per TGenresAttribute, in the enum's order, each with
 * its own cover. A genre's folder is created on first use, so every genre is listed. All come in
 * the first page.
 */
public class SLocalGenres implements IPlaylistSearch {
    /**
     * Covers in the order of TGenresAttribute.values().
     */
    public static final int[] COVERS = {R.drawable.placeholder_my_genre_standard,
            R.drawable.placeholder_my_genre_vocal, R.drawable.placeholder_my_genre_dance,
            R.drawable.placeholder_my_genre_classical, R.drawable.placeholder_my_genre_jazz,
            R.drawable.placeholder_my_genre_rock, R.drawable.placeholder_my_genre_pop};

    public final Context context;
    public final SLocalOptions options;

    public SLocalGenres(Context context, SLocalOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public void fetch(IFetchCallback<List<SFolder>> callback) {
        callback.onFetch(new ArrayList<SFolder>());
    }

    /**
     * The genres are a fixed list, so the key is not used.
     */
    @Override
    public void fetch(String key, IFetchCallback<List<SFolder>> callback) {
        List<SFolder> folders = new ArrayList<>();
        try (SDbController dbController = new SDbController(context)) {
            dbController.init();
            for (TGenresAttribute genre : TGenresAttribute.values()) {
                folders.add(new SLocalFolder(context, options, dbController.getGenresSubfolder(genre),
                        COVERS[genre.ordinal()]));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        callback.onFetch(folders);
    }
}
