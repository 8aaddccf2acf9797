package unnamed;

import com.dalranix.audioplayer.api.caltazo.SRecommendByTypeDB;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * The type of a recommended list's "deleted" map (playlist index to removed source ids), kept for
 * Gson at runtime.
 */
public class DeletedTracksTypeToken extends TypeToken<Map<Integer, List<String>>> {
    public final SRecommendByTypeDB owner;

    public DeletedTracksTypeToken(SRecommendByTypeDB owner) {
        this.owner = owner;
    }
}
