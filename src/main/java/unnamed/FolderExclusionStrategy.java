package unnamed;

import com.dalranix.audioplayer.api.base.SFolder;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import io.realm.RealmObject;

/**
 * Keeps Realm's own bookkeeping (the fields RealmObject declares) out of a folder's JSON, so only
 * the folder's data is written or read.
 */
public class FolderExclusionStrategy implements ExclusionStrategy {
    public final SFolder folder;

    public FolderExclusionStrategy() {
        this(null);
    }

    public FolderExclusionStrategy(SFolder folder) {
        this.folder = folder;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return field.getDeclaringClass() == RealmObject.class;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
