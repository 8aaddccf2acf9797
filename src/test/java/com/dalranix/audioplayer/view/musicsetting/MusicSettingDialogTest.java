package com.dalranix.audioplayer.view.musicsetting;

import android.os.Looper;
import android.widget.ImageView;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.player.MyMusicScreen;
import com.dalranix.audioplayer.controller.player.PlayerTestLibrary;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.model.database.TGenresAttribute;
import com.dalranix.audioplayer.model.database.TLikeState;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import mediasession.BoundServices;
import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J19: the options of a track in My Music like it and take it out of My Music and back in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class MusicSettingDialogTest {
    ServiceController<SMusicPlayerService> service;
    MyMusicScreen screen;
    MusicEntity track;

    @Before
    public void setUp() {
        PlayerTestLibrary.start();
        track = PlayerTestLibrary.addLocalTrack(1, "Morning", TGenresAttribute.POP.ordinal());
        service = BoundServices.bind(SMusicPlayerService.class);
        screen = new MyMusicScreen();
    }

    @After
    public void tearDown() {
        screen.controller.pause().destroy();
        service.destroy();
    }

    int icon(MusicSettingDialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    void click(MusicSettingDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTrackOptionsLikeTheTrackAndPutItInMyMusic() {
        screen.row("Morning").findViewById(R.id.itemTrack_optionButton).performClick();
        MusicSettingDialog dialog = (MusicSettingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        click(dialog, R.id.img_like);
        assertEquals(TLikeState.LIKE, SCaltazo.determineLikeState(track));
        assertEquals(R.drawable.icon_likeonpop_on, icon(dialog, R.id.img_like));

        click(dialog, R.id.img_myMusic);
        assertFalse(SLocal.isInAllMusic(track.getSourceId()));
        assertEquals(R.drawable.icon_addtoonpop, icon(dialog, R.id.img_myMusic));
        click(dialog, R.id.img_myMusic);
        assertTrue(SLocal.isInAllMusic(track.getSourceId()));
        assertEquals(R.drawable.icon_addedonpop_on, icon(dialog, R.id.img_myMusic));
    }
}
