/*
 * Final step of the onboarding questions, where the user links YouTube (Google) and Spotify
 * accounts before entering the main screen. Each row shows a signed-in label or a sign-in icon
 * from the user model's login flags; a row that is not signed in starts SUser.loginGoogle or
 * SUser.loginSpotify. onActivityResult handles those logins by marking the row, importing
 * playlists and, when needed, opening a phone-verification screen whose own result comes back here
 * as a toast. Done clears the first-use flag and opens MainActivity; back returns to
 * QuestionsTwoActivity.
 */
package com.dalranix.audioplayer.view.loginquestions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.login.LogInForSpotifyToPhoneActivity;
import com.dalranix.audioplayer.view.login.LoginForYoutubeToPhoenActivity;
import com.dalranix.audioplayer.view.main.MainActivity;

import unnamed.FinishQuestionsCallback;
import unnamed.FinishQuestionsErrorListener;
import unnamed.QuestionsErrorListener;
import unnamed.FinishQuestionsYoutubeNoneErrorListener;
import unnamed.SpotifyPlaylistFetchListener;
import unnamed.YoutubeNoneFetchListener;

public class FinishQuestionsActivity extends QuestionsBaseActivity implements View.OnClickListener {

    public LinearLayout youtubeLoginLayout = null;
    public LinearLayout spotifyLoginLayout = null;
    public TextView youtubeLoginOnText = null;
    public TextView spotifyLoginOnText = null;
    public ImageView youtubeLoginOffIcon = null;
    public ImageView spotifyLoginOffIcon = null;
    public RelativeLayout doneToolbarButton = null;
    /**
     * Both start methods return early while this dialog is showing; onDestroy drops the reference.
     */
    public AlertDialog loginDialog = null;

    /**
     * When signed in, the row loses its listener and clickability so it cannot start a second
     * login. When not, setOnClickListener also makes the view clickable again, so no
     * setClickable(true) is needed.
     */
    public final void setYoutubeLoginState(boolean isLogin) {
        if (isLogin) {
            // Logged on every call with true, which happens on create, on each resume and after a
            // successful login.
            GA.getInstance().vLog("E10-30-06-22");

            youtubeLoginOnText.setVisibility(View.VISIBLE);
            youtubeLoginOffIcon.setVisibility(View.GONE);
            youtubeLoginLayout.setOnClickListener(null);
            youtubeLoginLayout.setClickable(false);
        } else {
            youtubeLoginOnText.setVisibility(View.GONE);
            youtubeLoginOffIcon.setVisibility(View.VISIBLE);
            youtubeLoginLayout.setOnClickListener(this);
        }
    }

    public final void setSpotifyLoginState(boolean isLogin) {
        if (isLogin) {
            GA.getInstance().vLog("E10-30-08-22");
            spotifyLoginOnText.setVisibility(View.VISIBLE);
            spotifyLoginOffIcon.setVisibility(View.GONE);
            spotifyLoginLayout.setOnClickListener(null);
            spotifyLoginLayout.setClickable(false);
        } else {
            spotifyLoginOnText.setVisibility(View.GONE);
            spotifyLoginOffIcon.setVisibility(View.VISIBLE);
            spotifyLoginLayout.setOnClickListener(this);
        }
    }

    /**
     * 重新更新所有的登入狀態
     */
    public final void refreshLoginStates() {
        setYoutubeLoginState(SUserModel.isGoogleLogin());
        setSpotifyLoginState(SUserModel.isSpotifyLogin());
    }

    /**
     * Must run after setContentView, because each lookup returns null until the layout is set.
     */
    public final void initViews() {
        doneToolbarButton = (RelativeLayout) findViewById(R.id.toolbar_done);
        youtubeLoginLayout = (LinearLayout) findViewById(R.id.finish_questions_youtube_login);
        spotifyLoginLayout = (LinearLayout) findViewById(R.id.finish_questions_spotify_login);
        youtubeLoginOnText = (TextView) findViewById(R.id.finish_questions_youtube_loginon);
        spotifyLoginOnText = (TextView) findViewById(R.id.finish_questions_spotify_loginon);
        youtubeLoginOffIcon = (ImageView) findViewById(R.id.finish_questions_youtube_loginoff);
        spotifyLoginOffIcon = (ImageView) findViewById(R.id.finish_questions_spotify_loginoff);

        TextView subTitle = (TextView) findViewById(R.id.toolbar_title);
        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.blue_back_btn);
        backButton.setVisibility(View.VISIBLE);
        doneToolbarButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        subTitle.setText(getString(R.string.acc_bind));
        doneToolbarButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideMusicSystemUI();
        setContentView(R.layout.activity_finish_questions);
        initViews();
        // Needs initViews first, since the state setters touch the fields it fills.
        refreshLoginStates();
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.finish_questions_root));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blue_back_btn:
                onBackPressed();
                break;

            case R.id.finish_questions_youtube_login:
                // The request code 4000 passed here selects the Google branch in onActivityResult.
                GA.getInstance().vLog("E10-30-06-21");
                // 用Google登入
                SUser.loginGoogle(this, 4000);
                break;

            case R.id.finish_questions_spotify_login:
                // Request code 4300 selects the Spotify branch in onActivityResult.
                GA.getInstance().vLog("E10-30-08-21");
                // 用Spotify登入
                SUser.loginSpotify(this, 4300);
                break;

            case R.id.toolbar_done:
                GA.getInstance().vLog("E10-30-04");
                // Clearing the first-use flag and committing it before leaving means this flow is
                // recorded as done; finish removes this screen from the back stack.
                SUserModel.getUser().setFirstUsetage(false);
                SUserModel.commitUserObject();
                final Intent it = new Intent();
                it.setClass(this, MainActivity.class);
                startActivity(it);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens QuestionsTwoActivity as a new screen and finishes this one, rather than
        // relying on the back stack.
        GA.getInstance().vLog("E10-30-01");
        Intent it = new Intent();
        it.setClass(this, QuestionsTwoActivity.class);
        startActivity(it);
        finish();
    }

    public final void startYoutubeLogin() {
        if(loginDialog != null && loginDialog.isShowing()) {
            return ;
        }
        final Intent it = new Intent();
        final Bundle b = new Bundle();
        // The phone screen reads this 4002 as its type. When its own request 4002 returns 4011 it
        // sets 4011 and finishes, which the 4001 branch below reports as a welcome.
        b.putInt("type", 4002);
        it.putExtras(b);
        it.setClass(this, LoginForYoutubeToPhoenActivity.class);
        startActivityForResult(it, 4001);
    }

    public final void startSpotifyLogin() {
        if(loginDialog != null && loginDialog.isShowing()) {
            return ;
        }

        final Intent it = new Intent();
        it.setClass(this, LogInForSpotifyToPhoneActivity.class);
        // No extras are sent; the result comes back under 4303.
        startActivityForResult(it, 4303);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 4303 :
                switch (resultCode) {
                    // Only 4311 counts as success; 4312 and every other code, including a plain
                    // cancel, show the same not-signed-in toast.
                    case 4311:
                        vShowToast(getString(R.string.welcome_to_sing_in));
                        break;

                    case 4312:
                        vShowToast(getString(R.string.singin_not));
                        break;

                    default:
                        vShowToast(getString(R.string.singin_not));
                        break;
                }
                break;

            case 4001 :
                switch (resultCode) {
                    // Only 4011 counts as success; 4012, the 4013 the phone screen sets on failure
                    // and any other code show the not-signed-in toast.
                    case 4011:
                        vShowToast(getString(R.string.welcome_to_sing_in));
                        break;

                    case 4012:
                        vShowToast(getString(R.string.singin_not));
                        break;

                    default:
                        vShowToast(getString(R.string.singin_not));
                        break;
                }
                break;

            case 4000:
                // -1 is Activity.RESULT_OK; any other result leaves the row unchanged. The
                // returned intent must not be null, because its action is read here.
                if (resultCode == -1) {
                    switch (TValidateType.identify(intent.getAction())) {
                        // PHONE starts the playlist import, marks the row and then opens the phone
                        // screen. NONE needs no phone step and only welcomes the user and imports.
                        // Any other value resets the row and shows the Google error.
                        case PHONE:
                            //瀏覧電話驗證
                            SYoutube.getPlaylistImport(new FinishQuestionsErrorListener(this)).fetch(new FinishQuestionsCallback(this));
                            setYoutubeLoginState(true);
                            // The row is marked before the phone screen opens, so it shows signed
                            // in even if phone verification later fails.
                            startYoutubeLogin();
                            break;
                        case NONE:
                            vShowToast(getString(R.string.welcome));
                            setYoutubeLoginState(true);
                            SYoutube.getPlaylistImport(new FinishQuestionsYoutubeNoneErrorListener(this)).fetch(new YoutubeNoneFetchListener(this));
                            break;
                        default:
                            setYoutubeLoginState(false);
                            vShowToast(getString(R.string.google_login_err));
                    }
                }
                break;

            case 4300 :
                // -1 (RESULT_OK) marks the row and imports playlists before the phone check; 0
                // (RESULT_CANCELED) resets the row; any other code is ignored.
                if (resultCode == -1) {
                    setSpotifyLoginState(true);
                    SSpotify.getPlaylistImport(new QuestionsErrorListener(this)).fetch(new SpotifyPlaylistFetchListener(this));
                    // With a Caltazo login already present, no phone step is needed. Otherwise the
                    // Spotify phone screen opens.
                    if (SUserModel.isCaltazoLogin()) {
                        vShowToast(getString(R.string.welcome));
                    } else {
                        startSpotifyLogin();
                    }
                } else if (resultCode == 0) {
                    vShowToast(getString(R.string.singin_not));
                    setSpotifyLoginState(false);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch this repeats the state set in onCreate. After returning from a login
        // screen it reloads both flags from the user model.
        setYoutubeLoginState(SUserModel.isGoogleLogin());
        setSpotifyLoginState(SUserModel.isSpotifyLogin());
    }

    @Override
    public void onDestroy() {
        // Drops the dialog reference before the base class tears the activity down.
        loginDialog = null;
        super.onDestroy();
    }
}
