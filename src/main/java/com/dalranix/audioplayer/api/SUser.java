/*
 * Handles account sign-in and sign-out for Facebook, Google, Spotify and the Caltazo backend, plus
 * Caltazo profile updates and email or phone validation. Facebook, Google and Spotify logins each
 * run in a nested helper activity that the caller launches with startActivityForResult, so the
 * outcome reaches the caller's onActivityResult under the return code it chose. Caltazo calls
 * instead fetch a request built by SCaltazo and report back through IFetchCallback or IFetchNotify
 * wrappers. Account data read and written along the way lives in SUserModel. init must first store
 * the context that logoutGoogle and the Google activity read.
 */
package com.dalranix.audioplayer.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IFetchNotify;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserInfoResponseDTO;
import com.dalranix.audioplayer.api.dto.caltazo.account.SUpdateUserPhoneResponseDTO;
import com.dalranix.audioplayer.api.entities.SLoginResultEntity;
import com.dalranix.audioplayer.api.entities.SLoginUserEntity;
import com.dalranix.audioplayer.api.entities.SValidateCodeEntity;
import com.dalranix.audioplayer.api.google.ExchangeAccessToken;
import com.dalranix.audioplayer.api.google.SGoogle;
import com.dalranix.audioplayer.api.google.Y2AuthSignIn;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.spotify.sdk.android.authentication.AuthenticationClient;
import com.spotify.sdk.android.authentication.AuthenticationRequest;
import com.spotify.sdk.android.authentication.AuthenticationResponse;

import java.util.Arrays;

import unnamed.FetchNotifyCallback;
import unnamed.GoogleAccountCallback;
import unnamed.GoogleExchangeTokenWrapper;
import unnamed.ValidateTypeCallback;
import unnamed.GoogleLoginCallbackWrapper;
import unnamed.FacebookLoginCallback;
import unnamed.SpotifyExchangeFetchWrapper;
import unnamed.SpotifyLoginErrorListener;
import unnamed.LoginCallbackWrapper;

public class SUser {

    /**
     * Set only by init. GoogleAuthActivity2.onCreate calls getString on getContext(), so launching
     * loginGoogle before init throws a NullPointerException; logoutGoogle also passes this context
     * on.
     */
    public static Context context = null;
    public static SUserEntity userEntity = null;

    public static Context getContext() {
        return context;
    }

    /**
     * Both this getter and isLoginFacebook read the Facebook SDK's current access token, so login
     * state is whatever the SDK holds, not the fields stored in SUserModel.
     */
    public static AccessToken getTokenFacebook() {
        return AccessToken.getCurrentAccessToken();
    }

    public static void init(Context context, SUserEntity userEntity) {
        SUser.context = context;
        SUser.userEntity = userEntity;
    }

    public static boolean isLoginFacebook() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    /**
     * Only starts SFacebookLoginActivity. The login result reaches the calling activity's
     * onActivityResult with requestCode equal to returnCode; loginGoogle and loginSpotify work the
     * same way.
     */
    public static void loginFacebook(Activity activity, int returnCode) {
        activity.startActivityForResult(
                new Intent(
                        activity,
                        SFacebookLoginActivity.class
                ),
                returnCode
        );
    }

    public static void loginGoogle(Activity activity, int returnCode) {
        activity.startActivityForResult(
                new Intent(
                        activity,
                        GoogleAuthActivity2.class
                ),
                returnCode
        );
    }

    /**
     * The credentials travel with the device model from Build.MODEL in one SLoginUserEntity. The
     * result goes to callback through LoginCallbackWrapper, and errorListener may be null.
     */
    public static void loginCaltazo(String account, String password, IFetchCallback<SLoginResultEntity> callback,
                                   @Nullable Response.ErrorListener errorListener) {
        SCaltazo.getLogin(errorListener).fetch(
                new SLoginUserEntity(account, password, Build.MODEL, "android_id"),
                new LoginCallbackWrapper(callback));
    }

    public static void loginSpotify(Activity activity, int returnCode) {
        activity.startActivityForResult(
                new Intent(activity, SSpotifyLoginActivity.class),
                returnCode
        );
    }

    /**
     * Clears the stored Facebook email, token and icon URL and commits them before the SDK logout.
     * It then returns the resulting login check, so false means no Facebook access token remains.
     */
    public static boolean logoutFacebook() {
        SUserModel.getUser().setFacebookEmail("");
        SUserModel.getUser().setFacebookToken("");
        SUserModel.getUser().setFacebookIconUrl("");
        SUserModel.commitUserObject();
        LoginManager.getInstance().logOut();
        return isLoginFacebook();
    }

    /**
     * When SGoogle reports that the token needs refreshing, only local Google data is cleared and
     * notify fires at once, with no sign-out request. Otherwise the stored Google token is signed
     * out through Y2AuthSignIn, and notify is reached via GoogleAccountCallback.
     */
    public static void logoutGoogle(IFetchNotify notify, @Nullable Response.ErrorListener listener) {
        if(SGoogle.isTokenRefreshNeeded()) {
            SUserModel.clearAccountDataGoogle();
            notify.onFetch();
            return;
        }
        Y2AuthSignIn.signOut(
                context,
                SUserModel.getUser().getGoogleToken(),
                new GoogleAccountCallback(notify));
    }

    public static void logoutCaltazo(IFetchNotify notify, @Nullable Response.ErrorListener listener) {
        SCaltazo.getLogout(listener).fetch(new FetchNotifyCallback(notify));
    }

    /**
     * Local Spotify data is cleared before the SDK logout. The return value is
     * SUserModel.isSpotifyLogin() read afterwards, so false signals a completed logout.
     */
    public static boolean logoutSpotify(Context context) {
        SUserModel.clearAccountDataSpotify();
        AuthenticationClient.logout(context);
        return SUserModel.isSpotifyLogin();
    }

    /**
     * The new display name goes into the request factory, so fetch is given null as its input;
     * updatePhone follows the same pattern with the phone number.
     */
    public static void updateInfo(
            String displayName,
            IFetchCallback<SUpdateUserInfoResponseDTO> callback,
            @Nullable Response.ErrorListener listener
    ) {
        SCaltazo.updateUserInfo(displayName, listener).fetch(null, callback);
    }

    public static void updatePhone(
            String phone,
            IFetchCallback<SUpdateUserPhoneResponseDTO> callback,
            @Nullable Response.ErrorListener listener
    ) {
        SCaltazo.updateUserPhone(phone, listener).fetch(null, callback);
    }

    public static void validateEmailSend(IFetchNotify notify, @Nullable Response.ErrorListener errorListener) {
        SCaltazo.getValidateEmailSend(errorListener)
                .fetch(null, new FetchNotifyCallback(notify));
    }

    /**
     * validate the user's phone number
     *
     * @param code     the sms code of the validate phone send
     * @param callback notify callback of the validation
     */
    public static void validatePhoneCode(String code, IFetchNotify callback, Response.ErrorListener errorListener) {
        SCaltazo.getValidatePhoneCode(errorListener)
                .fetch(new SValidateCodeEntity(code), new FetchNotifyCallback(callback));
    }

    public static void validatePhoneSend(IFetchNotify notify, @Nullable Response.ErrorListener errorListener) {
        SCaltazo.getValidatePhoneSend(errorListener).fetch(null, new FetchNotifyCallback(notify));
    }

    /**
     * Starts Google sign-in as soon as it is created, stores the account profile in SUserModel,
     * then hands the server auth code to ExchangeAccessToken. The failure path ends in
     * finishWithResult, which reports a TValidateType name as the result intent's action.
     */
    public static class GoogleAuthActivity2 extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

        public ProgressDialog progressDialog = null;

        /**
         * progressDialog is created in onCreate, so finish must not run before onCreate. The
         * dialog is dismissed first so it does not outlive the window; the two other login
         * activities do the same.
         */
        @Override
        public void finish() {
            progressDialog.dismiss();
            super.finish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // 1234 is the request code used in onCreate to start the Google sign-in intent, so
            // results with any other code are ignored here.
            if (requestCode == 1234) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            }
        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.app_loading));

            // The ID token and the server auth code are both requested for the client id read
            // through SUser.getContext(). The true flag forces a code that can be exchanged for a
            // refresh token.
            final GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestProfile()
                    .requestIdToken(SUser.getContext().getString(R.string.google_clientId))
                    .requestServerAuthCode(SUser.getContext().getString(R.string.google_clientId), true)
                    .build();

            // enableAutoManage ties the client's connect and disconnect to this activity's
            // lifecycle and routes connection failures to onConnectionFailed above.
            GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(GoogleAuthActivity2.this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                    .build();

            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(intent, 1234);
        }

        /**
         * The state string becomes the action of the result intent, for example RESULT_CANCELED
         * with "UNKNOWN" after a failed sign-in. The check skips a second setResult once the
         * activity is already finishing or destroyed, and any exception is swallowed so a late
         * callback cannot crash.
         */
        public final void finishWithResult(int result_code, String state) {
            try {
                if (!this.isDestroyed() && !this.isFinishing()) {
                    Intent intentInfo = new Intent(state);
                    setResult(result_code, intentInfo);
                    finish();
                }
            } catch (Exception ignore) {
            }
        }

        public final void handleSignInResult(GoogleSignInResult result) {
            // Sign-in counts as failed when the result reports failure or when no account is
            // attached; both cases cancel with UNKNOWN.
            @SuppressWarnings("ConstantConditions") boolean isSignInSuccess = result.isSuccess() && result.getSignInAccount() != null;
            if (!isSignInSuccess) {
                finishWithResult(Activity.RESULT_CANCELED, TValidateType.UNKNOWN.name());
                return;
            }

            GoogleSignInAccount account = result.getSignInAccount();
            SUserEntity userInfo = SUserModel.getUser();
            //noinspection ConstantConditions
            userInfo.setGoogleIconUrl(account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "");
            userInfo.setGoogleEmail(account.getEmail());
            userInfo.setGoogleDisplayName(account.getDisplayName());
            // The profile is committed before the display info update and the token exchange, so
            // it is saved even if the exchange later fails.
            SUserModel.commitUserObject();

            SUserModel.updateUserDisplayInfo(userInfo.getGoogleDisplayName(), userInfo.getGoogleIconUrl());
            // This activity is passed to both the exchange and its wrapper, so the exchange
            // outcome is handled against this activity once sign-in succeeds.
            new ExchangeAccessToken(this,
                    new GoogleExchangeTokenWrapper(this),
                    account.getServerAuthCode()).exchange();
        }

        /**
         * If already logged in to Caltazo, finishes with RESULT_OK and NONE without sending a
         * request.
         */
        public final void loginCaltazoWithGoogle() {
            if (SUserModel.isCaltazoLogin()) {
                finishWithResult(Activity.RESULT_OK, TValidateType.NONE.name());
                return;
            }
            SCaltazo.getLoginWithGoogle(new GoogleLoginCallbackWrapper(this)).fetch(new ValidateTypeCallback(this));
        }
    }

    /**
     * Starts a web-only Facebook login as soon as it is created and relies on
     * FacebookLoginCallback, built with this activity, to handle the outcome.
     */
    public static class SFacebookLoginActivity extends Activity {
        public CallbackManager callbackManager;
        public ProgressDialog progressDialog = null;

        @Override
        public void finish() {
            progressDialog.dismiss();
            super.finish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Every result is forwarded to callbackManager, because the Facebook SDK delivers the
            // login outcome to the registered callback only through this call.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.app_loading));

            // A zero dim amount leaves whatever is behind this window undimmed while the login
            // runs; the Spotify activity does the same.
            getWindow().getAttributes().dimAmount = 0.0F;

            // build the callbackManager which is used to handle facebook callback
            callbackManager = CallbackManager.Factory.create();
            // get the instance of login manager which is used to login with facebook
            LoginManager facebookLoginManager = LoginManager.getInstance();
            // WEB_ONLY makes the SDK use its web login dialog instead of a Facebook app.
            facebookLoginManager.setLoginBehavior(LoginBehavior.WEB_ONLY);
            // set the login callback
            facebookLoginManager.registerCallback(callbackManager, new FacebookLoginCallback(this));
            facebookLoginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        }
    }

    /**
     * Opens the Spotify login for an authorization code, then exchanges that code through SSpotify
     * while a progress dialog is shown.
     */
    public static class SSpotifyLoginActivity extends Activity {
        /**
         * 1339 is both the request code given to openLoginActivity and the filter applied in
         * onActivityResult.
         */
        public final int requestCode = 1339;
        public ProgressDialog progressDialog = null;

        /**
         * onActivityResult checks that response.getCode() is non-empty before calling here. Errors
         * and the exchange result go to the listener and the wrapper built with this activity.
         */
        public final void exchangeSpotifyCode(AuthenticationResponse response) {
            SSpotify.getExchangeToken(new SpotifyLoginErrorListener(this))
                    .fetch(response.getCode(), new SpotifyExchangeFetchWrapper(this));
        }

        @Override
        public void finish() {
            progressDialog.dismiss();
            super.finish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
            super.onActivityResult(requestCode, resultCode, returnIntent);

            if (requestCode != this.requestCode) return;

            final AuthenticationResponse response = AuthenticationClient.getResponse(resultCode, returnIntent);

            // A non-OK result, a missing response, a response type other than CODE, or an empty
            // code each cancels the login without contacting the exchange endpoint.
            if (resultCode != RESULT_OK
                    || response == null
                    || response.getType() != AuthenticationResponse.Type.CODE
                    || TextUtils.isEmpty(response.getCode())) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }

            progressDialog.show();
            exchangeSpotifyCode(response);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.app_loading));

            getWindow().getAttributes().dimAmount = 0.0F;

            // Response type CODE asks for an authorization code rather than a token, which is why
            // the separate exchange step follows.
            AuthenticationRequest.Builder builder = new AuthenticationRequest.Builder(
                    getString(R.string.spotify_clientId),
                    AuthenticationResponse.Type.CODE,
                    getString(R.string.apiSpotify_authRedirectUri)
            );
            builder.setScopes(new String[]{
                    "user-read-private",
                    "streaming",
                    "playlist-read-private",
                    "user-read-email"
            });
            AuthenticationClient.openLoginActivity(this, requestCode, builder.build());
        }
    }
}
