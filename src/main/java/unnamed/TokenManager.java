package unnamed;

import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.google.SGoogle;

import java.util.HashSet;
import java.util.Set;

/**
 * Refreshes the tokens that are due before the callback runs. tokenCache holds the sources this
 * manager keeps fresh; each refresh under way is in pendingSources, and the callback runs once none
 * is left. A source whose refresh fails is dropped from tokenCache and the others go on without it.
 */
public class TokenManager implements IFetch<Void> {
    public final Set<String> tokenCache = new HashSet<>();
    public final Set<String> pendingSources = new HashSet<>();

    public TokenManager() {
        tokenCache.add("TYPE_GOOGLE");
    }

    @Override
    public void fetch(IFetchCallback<Void> callback) {
        requestToken(this, callback);
    }

    public static void requestToken(TokenManager manager, IFetchCallback callback) {
        manager.pendingSources.clear();
        if (manager.tokenCache.contains("TYPE_GOOGLE") && SGoogle.isTokenRefreshNeeded()) {
            manager.pendingSources.add("TYPE_GOOGLE");
            SGoogle.getRefreshToken(new GoogleTokenErrorListener(manager, callback))
                    .fetch(new SourceRemovingCallback(manager, callback));
        }
        continueFetch(manager, callback);
    }

    @SuppressWarnings("unchecked")
    public static void continueFetch(TokenManager manager, IFetchCallback callback) {
        if (manager.pendingSources.isEmpty()) {
            callback.onFetch(null);
        }
    }
}
