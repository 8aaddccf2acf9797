/*
 * Stand-in for Google's sign-in service behind the served play-services-auth (not reachable
 * here): signIn plays Google's sign-in screen for an activity that started it, answering with the
 * signed-in account and a one-time server auth code (which the OAuth token stand-in exchanges);
 * the route revokes an OAuth token on the YouTube sign-out
 * (accounts.google.com/o/oauth2/revoke?token=...). A token can be revoked once.
 */
package standin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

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

    /** Signs the user in on the sign-in screen that the activity started. */
    public static void signIn(Activity activity, String email, String displayName) throws Exception {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        JSONObject account = new JSONObject()
                .put("id", String.valueOf(Math.abs(email.hashCode())))
                .put("email", email)
                .put("displayName", displayName)
                .put("serverAuthCode", "auth-" + UUID.randomUUID())
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", email)
                .put("grantedScopes", new JSONArray().put("email").put("profile"));
        shadow.receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString())));
    }

    public boolean isRevoked(String token) {
        synchronized (revoked) {
            return revoked.contains(token);
        }
    }
}
