package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * The type of a recommended list's "deleted" map (playlist index to removed source ids), kept for
 * Gson at runtime.
 */
public class DeletedIdsTypeToken extends TypeToken<Map<Integer, List<String>>> {
    public final CaltazoRecommendFetcher2 owner;

    public DeletedIdsTypeToken(CaltazoRecommendFetcher2 owner) {
        this.owner = owner;
    }
}
