package com.dalranix.audioplayer.view.musicsetting;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.player.MyMusicScreen;
import com.dalranix.audioplayer.controller.player.PlayerTestLibrary;
import com.dalranix.audioplayer.controller.player.SMusicPlayerService;
import com.dalranix.audioplayer.model.database.SDbController;
import com.dalranix.audioplayer.model.database.TGenresAttribute;
import com.dalranix.audioplayer.model.database.TLikeState;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
 * J19: the options of a track like it, take it out of My Music and back in, and add it to a playlist.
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

    /** The titles of the tracks in the user's playlist of this title. */
    List<String> playlist(String title) {
        SDbController database = new SDbController(RuntimeEnvironment.getApplication());
        database.init();
        List<String> titles = new ArrayList<>();
        for (FolderEntity folder : SLocal.queryMyFolderEntities()) {
            if (!folder.getTitle().equals(title)) continue;
            for (PlaylistEntity entry : database.getPlaylist(folder)) titles.add(entry.getMusic().getTitle());
        }
        return titles;
    }

    /** The folder picker that the track options of "Morning" open. */
    AddFolderFragment folderPicker() {
        screen.row("Morning").findViewById(R.id.itemTrack_optionButton).performClick();
        click((MusicSettingDialog) ShadowDialog.getLatestDialog(), R.id.btn_add_my_folder);
        return (AddFolderFragment) screen.activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ADD_FOLDER");
    }

    @Test
    public void theTrackOptionsAddTheTrackToAPlaylistOrANewOne() {
        SLocal.createPlaylistFolder("Evening");
        RecyclerView folders = folderPicker().recyclerList;
        folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        folders.layout(0, 0, 1080, 1920);
        folders.getChildAt(0).findViewById(R.id.llayout).performClick();
        assertEquals(Collections.singletonList("Morning"), playlist("Evening"));

        AddFolderFragment picker = folderPicker();
        picker.folderNameInput.setText("Road");
        picker.rootView.findViewById(R.id.btn_create_folder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Morning"), playlist("Road"));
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
