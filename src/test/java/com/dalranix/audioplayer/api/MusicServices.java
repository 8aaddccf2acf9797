package com.dalranix.audioplayer.api;

import android.content.Context;

import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.google.SGoogle;
import com.dalranix.audioplayer.api.google.SGoogleOptions;
import com.dalranix.audioplayer.api.kkbox.SKKBOXOptions;
import com.dalranix.audioplayer.api.local.SLocalOptions;
import com.dalranix.audioplayer.api.spotify.SSpotifyOptions;
import com.dalranix.audioplayer.api.youtube.SYoutubeOptions;
import com.dalranix.audioplayer.model.database.dao.SBaseDAO;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.SingletonMusicSearch;

import org.robolectric.RuntimeEnvironment;

/**
 * While the tests run on a plain Application, this starts the user, the music services and GA the way
 * SApplication.onCreate does.
 */
public final class MusicServices {
    private MusicServices() {
    }

    public static void start() {
        Context app = RuntimeEnvironment.getApplication();
        // each test starts on a store of its own
        SBaseDAO.configuration = null;
        SUserModel.init(app);
        SUserEntity user = SUserModel.getUser();
        SUser.init(app, user);
        SGoogle.init(app, new SGoogleOptions(user));
        SAPI.init(app);
        SSearch.init(app,
                new SYoutubeOptions(user, app.getString(R.string.google_apiKey)),
                new SSpotifyOptions(user),
                new SCaltazoOptions(user),
                new SLocalOptions(),
                new SKKBOXOptions(user, app.getString(R.string.kkbox_apiKey)));
        GA.getInstance().init(app, user.getUuid());
        SingletonMusicSearch.init(app);
    }
}
