/*
 * Stand-in for Google's sign-in service behind the served play-services-auth (not reachable
 * here): the revocation of an OAuth token that the YouTube sign-out sends
 * (accounts.google.com/o/oauth2/revoke?token=...). A token can be revoked once.
 */
package standin;

import java.util.HashSet;
import java.util.Set;

import standin.StandInServer.Reply;

public final class GoogleSignIn implements StandInServer.Service {
    private final Set<String> revoked = new HashSet<>();

    @Override
    public void register(StandInServer server) {
        server.route("accounts.google.com", "POST", "/o/oauth2/revoke", call -> {
            String token = call.query.getOrDefault("token", "");
            synchronized (revoked) {
                if (token.isEmpty() || !revoked.add(token)) {
                    return Reply.json(400, "{\"error\":\"invalid_token\"}");
                }
            }
            return Reply.json(200, "{}");
        });
    }

    public boolean isRevoked(String token) {
        synchronized (revoked) {
            return revoked.contains(token);
        }
    }
}
