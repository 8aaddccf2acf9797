package com.dalranix.audioplayer.view.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.editblemusiclist.AllMusicTrackListFragment;
import com.dalranix.audioplayer.view.editblemusiclist.EditbleMusicListActivity;
import com.dalranix.audioplayer.view.editblemusiclist.MyMusicType;
import com.dalranix.audioplayer.view.editblemusiclist.FolderFragment;
import com.dalranix.audioplayer.view.editblemusiclist.MyMusicCoverListFragment;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListActivity;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;
import com.dalranix.audioplayer.view.musicsetting.AddFolderFragment;
import com.dalranix.audioplayer.view.refactorviews.TrackListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import standin.StandInRule;

/**
 * J26 and J27 from the My Music tab: the library's songs, albums, artists, genres and recent
 * plays, and a playlist the user makes, fills (one song, then a batch), reorders, renames and
 * deletes; J31: the older My Music screens open from the intents that launched them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class, ShadowSessionTransportControls.class})
public class MyMusicActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private MyMusicActivity activity;

    private static MusicEntity song(String id, String title, String artist, String album, int genre) {
        MusicEntity music = new MusicEntity();
        music.setSourceId("content://media/external/audio/media/" + id);
        music.setTitle(title);
        music.setArtist(artist);
        music.setAlbum(album);
        music.setGenre(genre);
        music.setPlatform(TMusicPlatform.LOCAL.getValue());
        return music;
    }

    @Before
    public void setUp() {
        PlayerBinding.bind();
        SLocal.createOrUpdateMusicEntity(new ArrayList<>(Arrays.asList(
                song("1", "Harbour Lights", "Lin Harbour", "Harbour Lights", 5),
                song("2", "Slow Ferry", "Lin Harbour", "Slow Ferry", 6),
                song("3", "Blue Lighthouse", "Lin Harbour", "Harbour Lights", 6),
                song("4", "Last Tram Home", "Moonlight Tram", "Last Tram Home", 5))));
        // the My Music tab of the tab bar opens this screen
        activity = Robolectric.buildActivity(MyMusicActivity.class, new Intent().putExtra("GA", "E50-50")).setup().get();
    }

    private Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private Fragment open(int row) {
        activity.findViewById(row).performClick();
        return top();
    }

    private void back() {
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    /** Taps a row of a list, as a finger would. */
    private static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1440, 6000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static HashSet<String> titles(List<STrack> tracks) {
        HashSet<String> titles = new HashSet<>();
        for (STrack track : tracks) {
            titles.add(track.m_trackEntity.m_musicEntity.getTitle());
        }
        return titles;
    }

    private static List<String> names(List<SFolder> folders) {
        List<String> names = new ArrayList<>();
        for (SFolder folder : folders) {
            names.add(folder.folderEntity.getTitle());
        }
        return names;
    }

    private static HashSet<String> set(String... items) {
        return new HashSet<>(Arrays.asList(items));
    }

    private MyMusicCoverListFragment openFolder(int row, String title) {
        FolderFragment folders = (FolderFragment) open(row);
        tap((RecyclerView) folders.getView().findViewById(R.id.folderFragment_list), names(folders.folders).indexOf(title));
        return (MyMusicCoverListFragment) top();
    }

    @Test
    public void libraryShowsSongsAlbumsArtistsGenresAndRecentPlays() {
        AllMusicTrackListFragment all = (AllMusicTrackListFragment) open(R.id.rl_all);
        assertEquals(set("Harbour Lights", "Slow Ferry", "Blue Lighthouse", "Last Tram Home"), titles(all.tracks));
        // playing a song puts it in the recent plays
        tap(all.recyclerView, 0);
        String played = all.tracks.get(0).m_trackEntity.m_musicEntity.getTitle();
        back();

        assertEquals(set("Harbour Lights", "Blue Lighthouse"), titles(openFolder(R.id.rl_album, "Harbour Lights").tracks));
        back();
        back();
        assertEquals(set("Lin Harbour", "Moonlight Tram"), new HashSet<>(names(((FolderFragment) open(R.id.rl_artist)).folders)));
        back();
        FolderFragment genres = (FolderFragment) open(R.id.rl_genre);
        assertEquals(7, genres.folders.size());
        back();
        assertEquals(set("Harbour Lights", "Last Tram Home"), titles(openFolder(R.id.rl_genre, genres.folders.get(5).folderEntity.getTitle()).tracks));
        back();
        back();

        MusicPlayListFragment recent = (MusicPlayListFragment) open(R.id.rl_recent);
        assertEquals(set(played), titles(recent.tracks));
    }

    @Test
    public void playlistIsMadeFilledReorderedRenamedAndDeleted() {
        MyMusicContextFragment mine = (MyMusicContextFragment) open(R.id.rl_my);
        MyEditListFragment lists = (MyEditListFragment) mine.getChildFragmentManager().getFragments().get(0);
        lists.folderNameEdit.setText("   ");
        lists.getView().findViewById(R.id.btn_create_folder).performClick();
        assertTrue(lists.folders.isEmpty());
        lists.folderNameEdit.setText("Road");
        lists.getView().findViewById(R.id.btn_create_folder).performClick();
        assertEquals(Arrays.asList("Road"), names(lists.folders));
        back();

        // one song from all songs, through its options
        AllMusicTrackListFragment all = (AllMusicTrackListFragment) open(R.id.rl_all);
        all.recyclerView.measure(0, 0);
        all.recyclerView.layout(0, 0, 1440, 6000);
        all.recyclerView.findViewHolderForAdapterPosition(titlesInOrder(all.tracks).indexOf("Harbour Lights"))
                .itemView.findViewById(R.id.itemTrack_optionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_my_folder).performClick();
        AddFolderFragment picker = (AddFolderFragment) top();
        tap(picker.recyclerList, 0);
        back();

        // the whole album in a batch: its first song is not added twice
        MyMusicCoverListFragment album = openFolder(R.id.rl_album, "Harbour Lights");
        album.getView().findViewById(R.id.itemCoverListHeader_batchAddMusic).performClick();
        tap(((AddFolderFragment) top()).recyclerList, 0);
        back();
        back();

        mine = (MyMusicContextFragment) open(R.id.rl_my);
        lists = (MyEditListFragment) mine.getChildFragmentManager().getFragments().get(0);
        tap((RecyclerView) lists.getView().findViewById(R.id.uprecycler_view), 0);
        MyMusicCoverListFragment road = (MyMusicCoverListFragment) top();
        List<String> order = titlesInOrder(road.tracks);
        assertEquals(set("Harbour Lights", "Blue Lighthouse"), new HashSet<>(order));

        // dragging the second row above the first; the order is kept
        MyMusicCoverListFragment.TrackDragCallback drag = road.new TrackDragCallback();
        drag.onSwap(1, 2);
        drag.onSwapFinish();
        back();
        tap((RecyclerView) lists.getView().findViewById(R.id.uprecycler_view), 0);
        assertEquals(Arrays.asList(order.get(1), order.get(0)), titlesInOrder(((MyMusicCoverListFragment) top()).tracks));
        back();

        // rename through the row menu of the edit screen; a blank name is not taken
        mine.getView().findViewById(R.id.edit_btn).performClick();
        FolderEditFragment edit = (FolderEditFragment) top();
        RecyclerView rows = (RecyclerView) edit.getView().findViewById(R.id.search_activity_RecyclerView_view);
        rename(rows, "  ");
        assertEquals(Arrays.asList("Road"), names(playlists()));
        rename(rows, "Trip");
        assertEquals(Arrays.asList("Trip"), names(playlists()));

        rows.measure(0, 0);
        rows.layout(0, 0, 1440, 6000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemEditFolder_settingButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playlists().isEmpty());
        // the songs stay in the library
        back();
        back();
        assertEquals(4, ((AllMusicTrackListFragment) open(R.id.rl_all)).tracks.size());
    }

    @Test
    public void legacyScreensOpenFromTheirIntents() {
        Application app = RuntimeEnvironment.getApplication();
        SLocal.createPlaylistFolder("Road");
        SFolder road = playlists().get(0);
        SLocal.addTrackToPlaylist(road.folderEntity, "content://media/external/audio/media/2");

        // (its all-songs list is the player tests' MyMusicScreen)
        EditbleMusicListActivity albums = Robolectric.buildActivity(EditbleMusicListActivity.class, new Intent(app, EditbleMusicListActivity.class)
                .putExtra("GA", "E50-20").putExtra("type", MyMusicType.ALBUM.getValue())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((FolderFragment) albums.getSupportFragmentManager().getFragments().get(0)).folders.size());

        MyMusicCustomActivity custom = Robolectric.buildActivity(MyMusicCustomActivity.class,
                new Intent(app, MyMusicCustomActivity.class).putExtra("GA", "E50-50")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        custom.findViewById(R.id.edit_btn).performClick();
        Intent editIntent = shadowOf(custom).getNextStartedActivity();
        FolderEditActivity edit = Robolectric.buildActivity(FolderEditActivity.class, editIntent).setup().get();
        assertEquals(Arrays.asList("Road"), names(edit.adapter.m_folderList));
        custom.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.blue_back_btn).performClick();
        assertTrue(custom.isFinishing());

        MusicPlayListActivity recent = Robolectric.buildActivity(MusicPlayListActivity.class, new Intent(app, MusicPlayListActivity.class)
                .putExtra("GA", "E50-60").putExtra("type", ShaitecType.LookMore.getValue())).setup().get();
        assertEquals(1, recent.viewPager.getAdapter().getCount());

        TrackListActivity list = Robolectric.buildActivity(TrackListActivity.class, new Intent(app, TrackListActivity.class)
                .putExtra("ARG_PATH", "/" + road.folderEntity.getId())).setup().get();
        assertEquals(set("Slow Ferry"), titles(list.tracks));
    }

    private void rename(RecyclerView rows, String name) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1440, 6000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemEditFolder_settingButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<SFolder> playlists() {
        final List<SFolder> out = new ArrayList<>();
        SLocal.getPlaylists().fetch("", result -> out.addAll(result));
        return out;
    }

    private static List<String> titlesInOrder(List<STrack> tracks) {
        List<String> titles = new ArrayList<>();
        for (STrack track : tracks) {
            titles.add(track.m_trackEntity.m_musicEntity.getTitle());
        }
        return titles;
    }
}
