/*
 * Gson type token that captures Map<Integer, List<String>> so JSON can be parsed into that generic
 * type despite erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class MapTypeToken extends TypeToken<Map<Integer, List<String>>> {
   public final CaltazoRecommendByTagFetcher fetcher;
    public MapTypeToken(CaltazoRecommendByTagFetcher fetcher2) {
        this.fetcher = fetcher2;
    }
}
